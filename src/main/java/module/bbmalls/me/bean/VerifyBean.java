/*
 * Declares an empty class with no fields or methods of its own.
 */
package module.bbmalls.me.bean;

public class VerifyBean {
}
