/*
 * Generic multi-type list item whose item type is set by the caller and whose icon list holds
 * untyped objects.
 */
package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class ProviderMultiEntity implements MultiItemEntity {
  private int itemType;
  /**
   * Starts as an empty list, so getIconList returns a non-null list unless setIconList is given
   * null.
   */
  private List<Object> iconList = new ArrayList<>();

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public List<Object> getIconList() {
    return iconList;
  }

  public void setIconList(List<Object> iconList) {
    this.iconList = iconList;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
