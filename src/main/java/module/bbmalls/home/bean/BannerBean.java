/*
 * Holds the list of home-page data entries for a banner, read and replaced through a plain getter
 * and setter pair.
 */
package module.bbmalls.home.bean;

import java.util.List;

public class BannerBean {

  private List<HomePagerDataListBean> dataList;

  public List<HomePagerDataListBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<HomePagerDataListBean> dataList) {
    this.dataList = dataList;
  }
}
