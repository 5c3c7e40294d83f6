package module.bbmalls.me.bean;

/**
 * Result type of the logout reason request. The screen reads nothing from it.
 */
public class LogoutAccountReasonTypeBean {
}
