/*
 * Multi-type list item for a timed sale section. It carries the section's goods, the begin and end
 * times and the server's current time, all as strings, plus the item type reported to the adapter.
 */
package module.bbmalls.home.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.goodslist.GoodsListBean;

import java.util.List;

public class HomePageSecKillBean implements MultiItemEntity {

  private List<GoodsListBean> dataList;

  private String beginTime;

  private String endTime;

  private int itemType;   //item view 类型

  private String serviceCurrentTime;

  public List<GoodsListBean> getDataList() {
    return dataList;
  }

  public void setDataList(List<GoodsListBean> dataList) {
    this.dataList = dataList;
  }

  public String getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
  }

  public String getEndTime() {
    // A null or empty end time is replaced by "0" and written back to the field, so this getter
    // never returns null; for example, a missing endTime reads as "0" on this call and every later
    // one, until setEndTime stores a new value.
    if (TextUtils.isEmpty(endTime)) {
      endTime = "0";
    }
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getServiceCurrentTime() {
    return serviceCurrentTime;
  }

  public void setServiceCurrentTime(String serviceCurrentTime) {
    this.serviceCurrentTime = serviceCurrentTime;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
