/*
 * Describes one product: name, price, description, detail link, image list, ordering and category
 * numbers, an id, a save flag and a nested holder. All members are plain getters and setters over
 * primitives, strings and one list. Its field set matches HomeDataBean.HotProductsBean plus
 * productDesc, but the two classes are unrelated types.
 */
package com.rw.mango.bean;

import java.util.List;

public class HomeProductData {

    private String productName;
    /**
     * Primitive ints read as 0 when unset, so a zero price, sort order, category or id cannot be
     * told apart from a missing one.
     */
    private int price;
    private int sortOrder;
    private int subCategoryId;
    private int id;
    private boolean willBeSaved;
    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
    private String priceShow;
    private String createTimeShow;
    private String productDesc;
    private String productDetailUrl;
    /**
     * The setter keeps the caller's list object rather than a copy, and the field is null until
     * set.
     */
    private List<String> imagesShow;

    public String getProductDetailUrl() {
        return productDetailUrl;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isWillBeSaved() {
        return willBeSaved;
    }

    public void setWillBeSaved(boolean willBeSaved) {
        this.willBeSaved = willBeSaved;
    }

    public AvoidCascadeSaveLoopsBean getAvoidCascadeSaveLoops() {
        return avoidCascadeSaveLoops;
    }

    public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops) {
        this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
    }

    public List<String> getImagesShow() {
        return imagesShow;
    }

    public void setImagesShow(List<String> imagesShow) {
        this.imagesShow = imagesShow;
    }

    /**
     * This holder shares its simple name with the banner holder in HomeDataBean, but as a member
     * of this class it is a different type. Code that uses both must qualify each one by its outer
     * class.
     */
    public static class AvoidCascadeSaveLoopsBean {

        private int threadLocalHashCode;

        public int getThreadLocalHashCode() {
            return threadLocalHashCode;
        }

        public void setThreadLocalHashCode(int threadLocalHashCode) {
            this.threadLocalHashCode = threadLocalHashCode;
        }
    }
}
