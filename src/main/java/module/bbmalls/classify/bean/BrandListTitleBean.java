package module.bbmalls.classify.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Letter header of the brand grid; the fragment sets its item type (2, full-width title row).
 */
public class BrandListTitleBean implements MultiItemEntity {

    private int itemType;
    private String title;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
