package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable multi-type list item for the navigation section. It holds the section's data
 * entries and an item type that callers set and that getItemType reports to the adapter.
 */
public class HomePageNavigationBean implements Serializable, MultiItemEntity {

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
