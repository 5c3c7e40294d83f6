package module.bbmalls.classify.bean.category;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A level-3 category, shown as a grid cell with its image on the category page.
 */
public class CategoryThirdBean implements MultiItemEntity {

    private String categoryId;
    private String categoryName;
    private String imageUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Always a grid cell (ClassifyMultipleAdapter.ITEM_TYPE_GRID_VIEW); the bean is parsed from
     * JSON, so the type is not a field.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
