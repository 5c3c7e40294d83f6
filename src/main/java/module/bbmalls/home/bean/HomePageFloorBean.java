package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type list item that wraps a list of page data entries; getItemType gives the adapter
 * library the type it uses to choose this item's view.
 */
public class HomePageFloorBean implements MultiItemEntity {

  private List<HomePagerDataListBean> dataList;

  /**
   * There is no setter in this class, so a new instance reports 0 unless the field is written from
   * outside.
   */
  private int itemType;

  public List<HomePagerDataListBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<HomePagerDataListBean> dataList) {
    this.dataList = dataList;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
