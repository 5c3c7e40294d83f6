/*
 * Paged search result holding goods records, paging counters, time strings and the same kinds of
 * filter lists that GoodsListFilterItemBean carries. Goods appear in three separate GoodsListBean
 * lists, records, spuDTOList and cspuDTOList, which nothing here merges or keeps in step.
 * beginTime, endTime and serviceCurrentTime have only getters.
 */
package com.library.ui.bean.goodslist;

import java.util.List;

public class GoodsListManagerBean {

    private List<GoodsListBean> records;

    /**
     * Time values are plain strings with no parsing or format check.
     */
    private String beginTime;
    private String endTime;
    private String serviceCurrentTime;

    /**
     * hasPre is a string while hasNext is a boolean, so the two are tested differently and hasPre
     * can be null.
     */
    private String hasPre;
    private boolean hasNext;
    /**
     * current, pages, size and total are ints defaulting to 0; nothing checks that current stays
     * within pages or that total matches the record count.
     */
    private int current;
    private int pages;
    private int size;
    private int total;
    /**
     * Filter lists and goods lists are held by reference and read as null until set.
     */
    private List<GoodsListBrandDTOListBean> brandDTOList;
    private List<GoodsListCategoryDTOListBean> categoryDTOList;
    private List<GoodsListOrderTypeDTOListBean> orderTypeDTOList;
    private List<GoodsLisPropertyDTOListBean> propertyDTOList;
    private List<GoodsListBean> spuDTOList;
    /**
     * The field is cspuDTOList but the accessors are getcSpuDTOList and setcSpuDTOList, so
     * introspection sees cSpuDTOList while field-based mapping sees cspuDTOList.
     */
    private List<GoodsListBean> cspuDTOList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getHasPre() {
        return hasPre;
    }

    public void setHasPre(String hasPre) {
        this.hasPre = hasPre;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<GoodsListBrandDTOListBean> getBrandDTOList() {
        return brandDTOList;
    }

    public void setBrandDTOList(List<GoodsListBrandDTOListBean> brandDTOList) {
        this.brandDTOList = brandDTOList;
    }

    public List<GoodsListCategoryDTOListBean> getCategoryDTOList() {
        return categoryDTOList;
    }

    public void setCategoryDTOList(List<GoodsListCategoryDTOListBean> categoryDTOList) {
        this.categoryDTOList = categoryDTOList;
    }

    public List<GoodsListOrderTypeDTOListBean> getOrderTypeDTOList() {
        return orderTypeDTOList;
    }

    public void setOrderTypeDTOList(List<GoodsListOrderTypeDTOListBean> orderTypeDTOList) {
        this.orderTypeDTOList = orderTypeDTOList;
    }

    public List<GoodsLisPropertyDTOListBean> getPropertyDTOList() {
        return propertyDTOList;
    }

    public void setPropertyDTOList(List<GoodsLisPropertyDTOListBean> propertyDTOList) {
        this.propertyDTOList = propertyDTOList;
    }

    public List<GoodsListBean> getSpuDTOList() {
        return spuDTOList;
    }

    public void setSpuDTOList(List<GoodsListBean> spuDTOList) {
        this.spuDTOList = spuDTOList;
    }

    public List<GoodsListBean> getcSpuDTOList() {
        return cspuDTOList;
    }

    public void setcSpuDTOList(List<GoodsListBean> cSpuDTOList) {
        this.cspuDTOList = cSpuDTOList;
    }

    public List<GoodsListBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsListBean> records) {
        this.records = records;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getServiceCurrentTime() {
        return serviceCurrentTime;
    }
}
