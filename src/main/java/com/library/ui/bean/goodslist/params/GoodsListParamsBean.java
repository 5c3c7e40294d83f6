/*
 * Carries the goods list entry parameters through an Intent or Bundle: writeToParcel writes the
 * five strings and the Parcel constructor reads them back in the same order, while CREATOR lets
 * Android rebuild single objects and arrays. Which fields are filled depends on type; the others
 * stay null and travel as null strings.
 */
package com.library.ui.bean.goodslist.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry parameters of the goods list page, passed as a Parcelable. type is
 * "ACTIVITY_TYPE_CATEGORY" (category fields set) or "ACTIVITY_TYPE_BRAND" (brand fields set).
 */
public class GoodsListParamsBean implements Parcelable {
    private String type;
    private String categoryId;
    private String categoryName;
    private String brandId;
    private String brandName;

    /**
     * Needed beside the Parcel constructor so callers can build the bean and fill it with setters.
     */
    public GoodsListParamsBean() {
    }

    /**
     * Reads in the order writeToParcel writes: type, categoryId, categoryName, brandId, brandName.
     */
    protected GoodsListParamsBean(Parcel in) {
        type = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        brandId = in.readString();
        brandName = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<GoodsListParamsBean> CREATOR = new Creator<GoodsListParamsBean>() {
        @Override
        public GoodsListParamsBean createFromParcel(Parcel in) {
            return new GoodsListParamsBean(in);
        }

        @Override
        public GoodsListParamsBean[] newArray(int size) {
            return new GoodsListParamsBean[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the
        // constructor, or every later field is read shifted.
        dest.writeString(type);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(brandId);
        dest.writeString(brandName);
    }
}
