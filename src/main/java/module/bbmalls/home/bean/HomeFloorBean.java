/*
 * Read-only settings for one home floor: its setting id, the nested category, and an optional
 * activity image and link, with no setters.
 */
package module.bbmalls.home.bean;

public class HomeFloorBean {

  /**
   * settingId : 9be88708cc3f4e4c811a0371fc9aec8a
   * categorysInfoListResDTO : {"categoryId":"","categoryName":"蛋白糖"}
   * isOpenAppActivity : true
   * activityImg :
   * activityLinkUrl :
   */

  private String settingId;
  private CategorysInfoListResDTO categorysInfoListResDTO;
  /**
   * Kept as a String even though the sample shows true, so callers compare text rather than a
   * boolean; its getter is named getOpenAppActivity, without the is prefix.
   */
  private String isOpenAppActivity;
  private String activityImg;
  private String activityLinkUrl;

  public String getSettingId() {
    return settingId;
  }

  public CategorysInfoListResDTO getCategorysInfoListResDTO() {
    return categorysInfoListResDTO;
  }

  public String getOpenAppActivity() {
    return isOpenAppActivity;
  }

  public String getActivityImg() {
    return activityImg;
  }

  public String getActivityLinkUrl() {
    return activityLinkUrl;
  }
}
