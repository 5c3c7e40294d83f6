package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type list item for the news section. It holds a list of data entries, each shaped like the
 * sample with a component id, a data array and a sort index, plus an item type that callers set.
 */
public class HomePageNewsBean implements MultiItemEntity {

  /**
   * dataList : [{"componentId":"54","data":[],"sortIndex":0}]
   */

  private List<HomePagerDataListBean> dataList;

  private int itemType;

  public List<HomePagerDataListBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<HomePagerDataListBean> dataList) {
    this.dataList = dataList;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
