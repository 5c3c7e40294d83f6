package module.bbmalls.classify.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One brand of the brandsMap response, shown as a grid cell under its letter header.
 */
public class BrandListBean implements MultiItemEntity {

    private String brandId;
    private String brandName;
    private String logoUrl;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Always a grid cell (ClassifyBrandListMultipleAdapter.ITEM_TYPE_GRID_VIEW); the bean is parsed
     * from JSON, so the type is not a field.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
