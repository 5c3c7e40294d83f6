package module.bbmalls.home.bean;

import java.util.List;

/**
 * Page-level properties: a settable list of data entries, plus a header background and a theme
 * colour that have getters only and so must be filled from outside.
 */
public class HomePagerPropsBean {
  private List<HomePagerDataListBean> dataList;
  private String headBg;
  private String themeColor;

  public List<HomePagerDataListBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<HomePagerDataListBean> dataList) {
    this.dataList = dataList;
  }

  public String getHeadBg() {
    return headBg;
  }

  public String getThemeColor() {
    return themeColor;
  }
}
