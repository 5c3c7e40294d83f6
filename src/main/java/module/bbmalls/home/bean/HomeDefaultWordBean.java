/*
 * Read-only description of a search default word and how tapping it should jump, with fields that
 * match the sample keys in the comment above them. No setters exist, so an instance gets its
 * values only through field writes from outside the class.
 */
package module.bbmalls.home.bean;

public class HomeDefaultWordBean {

  /**
   * classificationType : 1
   * id : 77c59816acc149689a5c2f47b904e4d2
   * isShow : 1
   * jumpType : 1
   * moduleId :
   * moduleType : 1
   * moduleUrl :
   * searchName : 会动的眼睛
   * searchNameType : 1
   */

  private String classificationType;
  private String id;
  /**
   * isShow is the only int field and so reads 0 when unset, while the other flag-like values, such
   * as jumpType and moduleType, are kept as strings.
   */
  private int isShow;
  private String jumpType;
  private String moduleId;
  private String moduleType;
  private String moduleUrl;
  private String searchName;
  private String searchNameType;

  public String getClassificationType() {
    return classificationType;
  }

  public String getId() {
    return id;
  }

  public int getIsShow() {
    return isShow;
  }

  public String getJumpType() {
    return jumpType;
  }

  public String getModuleId() {
    return moduleId;
  }

  public String getModuleType() {
    return moduleType;
  }

  public String getModuleUrl() {
    return moduleUrl;
  }

  public String getSearchName() {
    return searchName;
  }

  public String getSearchNameType() {
    return searchNameType;
  }
}
