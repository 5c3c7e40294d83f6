package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type list item that holds the new-user section's data entries; its item type has no setter
 * and reads 0 unless the field is written from outside.
 */
public class HomePageNewUserBean implements MultiItemEntity {

  private List<HomePagerDataListBean> dataList;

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
