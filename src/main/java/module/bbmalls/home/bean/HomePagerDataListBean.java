package module.bbmalls.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a home component (banner slide, navigation icon, news, capsule, tangram slot).
 * jumpType, modelType, modelId and href say where a tap leads; clickType "none" makes it inert.
 * Serializable because HomePageNavigationBean, which holds these, is.
 */
public class HomePagerDataListBean implements Serializable {

  /**
   * Slot of a tangram entry: "left", "rightTop" or "rightBottom".
   */
  public String position;

  private String name;
  private String src;
  private String href;
  private String jumpType;
  private String clickType;
  private String modelType;
  private String modelId;
  /**
   * Which buyers see the entry (see BusinessUtils.getAdvertVisibility).
   */
  private int customerType;
  /**
   * Auto-play interval of a tangram banner, in seconds.
   */
  private int interval;
  /**
   * Slides of a tangram "left" banner.
   */
  private List<HomePagerDataListBean> dataList;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSrc() {
    return src;
  }

  public void setSrc(String src) {
    this.src = src;
  }

  public String getHref() {
    return href;
  }

  public void setHref(String href) {
    this.href = href;
  }

  public String getJumpType() {
    return jumpType;
  }

  public void setJumpType(String jumpType) {
    this.jumpType = jumpType;
  }

  public String getClickType() {
    return clickType;
  }

  public String getModelType() {
    return modelType;
  }

  public String getModelId() {
    return modelId;
  }

  public int getCustomerType() {
    return customerType;
  }

  public int getInterval() {
    return interval;
  }

  public List<HomePagerDataListBean> getDataList() {
    return dataList;
  }
}
