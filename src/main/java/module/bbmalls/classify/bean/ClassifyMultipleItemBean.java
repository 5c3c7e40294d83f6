package module.bbmalls.classify.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the right grid of the category page built from a level-2 category; the fragment sets
 * its item type (2, the full-width title row).
 */
public class ClassifyMultipleItemBean implements MultiItemEntity {

    private int itemType;
    private String mobile_name;
    private String categoryId;
    private String categoryName;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    public void setMobile_name(String mobile_name) {
        this.mobile_name = mobile_name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
