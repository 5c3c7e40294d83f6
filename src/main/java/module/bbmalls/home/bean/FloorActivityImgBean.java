/*
 * Holds an activity image and the link opened for it, matching the two keys in the field comment;
 * both are plain settable strings that start out null.
 */
package module.bbmalls.home.bean;

public class FloorActivityImgBean {

  /**
   * {
   * "activityImg": "",
   * "activityLinkUrl":""
   * }
   */
  private String activityImg;
  private String activityLinkUrl;


  public String getActivityImg() {
    return activityImg;
  }

  public String getActivityLinkUrl() {
    return activityLinkUrl;
  }

  public void setActivityImg(String activityImg) {
    this.activityImg = activityImg;
  }

  public void setActivityLinkUrl(String activityLinkUrl) {
    this.activityLinkUrl = activityLinkUrl;
  }
}
