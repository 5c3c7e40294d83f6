/*
 * Declares an empty public class with no fields or methods.
 */
package com.library.ui.bean;

public class CouponBean_$$ExternalSynthetic1 {
}
