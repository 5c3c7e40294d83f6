/*
 * Carries one floor's activity banner (an image and the link it opens) together with that floor's
 * goods list and the category the floor belongs to, all as plain mutable properties. The JSON
 * sketch above the first field lists only the three activity keys, while the category position, id
 * and name sit alongside them as extra settable values.
 */
package module.bbmalls.home.bean;

import com.library.ui.bean.goodslist.GoodsListBean;

import java.util.List;

public class FloorActivityGoodsListBean {

  /**
   * {
   * "activityImg": "",
   * "activityLinkUrl":"",
   * "goodsListBeanList":[]
   * }
   */
  private String activityImg;
  private String activityLinkUrl;
  /**
   * Stays null until setGoodsListBeanList is called, so a caller that iterates it has to check for
   * null first.
   */
  private List<GoodsListBean> goodsListBeanList;

  /**
   * An int, so it reads 0 until setCategory_Position is called; 0 cannot be told apart from an
   * unset position.
   */
  private int category_Position;
  private String categoryId;
  private String categoryName;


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

  public List<GoodsListBean> getGoodsListBeanList() {
    return goodsListBeanList;
  }

  public void setGoodsListBeanList(List<GoodsListBean> goodsListBeanList) {
    this.goodsListBeanList = goodsListBeanList;
  }

  public int getCategory_Position() {
    return category_Position;
  }

  public void setCategory_Position(int category_Position) {
    this.category_Position = category_Position;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }
}
