/*
 * Read-only pair of a category id and its name; with no setters here, both fields stay null unless
 * they are filled from outside the class.
 */
package module.bbmalls.home.bean;

public class CategorysInfoListResDTO {

  private String categoryId;
  private String categoryName;

  public String getCategoryId() {
    return categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }
}
