/*
 * Top-level holder for the page's list of page data beans, with a plain getter and setter.
 */
package module.bbmalls.home.bean;

import java.util.List;

public class HomePagerManagerBean {

  private List<HomePagerDataBean> pageData;

  public List<HomePagerDataBean> getPageData() {
    return pageData;
  }

  public void setPageData(List<HomePagerDataBean> pageData) {
    this.pageData = pageData;
  }
}
