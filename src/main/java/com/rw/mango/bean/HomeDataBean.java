/*
 * Groups what one home screen payload carries: contact and link strings plus four lists of nested
 * item types for banners, products, plans and cards. Each nested class is a static holder with its
 * own fields and accessors, and none refers back to the outer bean, so each can be built and used
 * on its own. No method computes anything: setters store values as given and getters hand back the
 * same references.
 */
package com.rw.mango.bean;

import java.util.List;

public class HomeDataBean {

    private String contactNumber;
    private String whatIsApp;
    private String supportUrl;
    private String voucherCodeUrl;
    /**
     * The list setters keep the caller's list object rather than a copy, so later changes to that
     * list, or to a list a getter returned, show up in this bean. A list that was never set stays
     * null, so callers that iterate it must check for null first.
     */
    private List<HomeBannersBean> homeBanners;
    private List<HotProductsBean> hotProducts;
    private List<HotPlansBean> hotPlans;
    private List<HotCardsBean> hotCards;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getWhatIsApp() {
        return whatIsApp;
    }

    public void setWhatIsApp(String whatIsApp) {
        this.whatIsApp = whatIsApp;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getVoucherCodeUrl() {
        return voucherCodeUrl;
    }

    public void setVoucherCodeUrl(String voucherCodeUrl) {
        this.voucherCodeUrl = voucherCodeUrl;
    }

    public List<HomeBannersBean> getHomeBanners() {
        return homeBanners;
    }

    public void setHomeBanners(List<HomeBannersBean> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public List<HotProductsBean> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(List<HotProductsBean> hotProducts) {
        this.hotProducts = hotProducts;
    }

    public List<HotPlansBean> getHotPlans() {
        return hotPlans;
    }

    public void setHotPlans(List<HotPlansBean> hotPlans) {
        this.hotPlans = hotPlans;
    }

    public List<HotCardsBean> getHotCards() {
        return hotCards;
    }

    public void setHotCards(List<HotCardsBean> hotCards) {
        this.hotCards = hotCards;
    }

    /**
     * Holds one banner entry. Unlike the wrapper-typed beans, its number and flag fields are
     * primitives, so unset values read as 0 and false rather than null. A caller therefore cannot
     * tell an unset field from a real zero.
     */
    public static class HomeBannersBean {

        private String bannerImgUrl;
        private String bannerTarget;
        /**
         * This is a plain int, not an enum, so any integer is accepted, and this class attaches no
         * meaning to particular values.
         */
        private int bannerType;
        private String createTimeShow;
        private int id;
        private boolean willBeSaved;
        private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
        /**
         * The value is only stored. Nothing in this class sorts banners by it, so any ordering
         * must be applied by whoever reads the list.
         */
        private int sortOrder;

        public String getCreateTimeShow() {
            return createTimeShow;
        }

        public void setCreateTimeShow(String createTimeShow) {
            this.createTimeShow = createTimeShow;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public String getBannerTarget() {
            return bannerTarget;
        }

        public void setBannerTarget(String bannerTarget) {
            this.bannerTarget = bannerTarget;
        }

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The getter uses the is prefix because the field is a primitive boolean, and the
         * JavaBeans convention allows that prefix only for that type. The beans with a Boolean
         * field use get instead.
         */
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

        /**
         * Because it is nested under the banner type, it is a distinct class from the same-named
         * holder in HomeProductData and from the suffixed variants below. Values cannot be
         * assigned across them.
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

    /**
     * Holds one hot product entry. It has the same fields as HomeProductData except productDesc,
     * but the two are unrelated types, so moving a product between them means copying it field by
     * field.
     */
    public static class HotProductsBean {

        private String productName;
        /**
         * price is an int and priceShow is a String. They are independent fields, so setting one
         * leaves the other unchanged.
         */
        private int price;
        private String productDetailUrl;
        private int sortOrder;
        private int subCategoryId;
        private int id;
        private boolean willBeSaved;
        private AvoidCascadeSaveLoopsBeanX avoidCascadeSaveLoops;
        private String priceShow;
        private String createTimeShow;
        /**
         * Holds a list of image strings. The setter keeps the given list object, and an unset
         * value is null rather than an empty list.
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

        public AvoidCascadeSaveLoopsBeanX getAvoidCascadeSaveLoops() {
            return avoidCascadeSaveLoops;
        }

        public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBeanX avoidCascadeSaveLoops) {
            this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
        }

        public List<String> getImagesShow() {
            return imagesShow;
        }

        public void setImagesShow(List<String> imagesShow) {
            this.imagesShow = imagesShow;
        }

        /**
         * This class differs from the banner holder only in its name. The shape is identical, but
         * the types are not interchangeable.
         */
        public static class AvoidCascadeSaveLoopsBeanX {

            private int threadLocalHashCode;

            public int getThreadLocalHashCode() {
                return threadLocalHashCode;
            }

            public void setThreadLocalHashCode(int threadLocalHashCode) {
                this.threadLocalHashCode = threadLocalHashCode;
            }
        }
    }

    /**
     * Holds one plan entry. Several values appear in two forms, a raw field and a Show field, for
     * example price with priceShow or agingDays with agingDaysShow. Nothing here derives one form
     * from the other.
     */
    public static class HotPlansBean {

        private String plansName;
        private int price;
        private String plansNo;
        private int sourcePlanGaugeId;
        private int agingDays;
        /**
         * status is a plain int with no allowed range checked here, and statusShow is set
         * separately.
         */
        private int status;
        private String benefits;
        private String planImage;
        private String plansDesc;
        /**
         * kvDescribe is one String, while kvDescShow is a list of key and value pairs. Neither is
         * built from the other in this class, so a caller that changes one must also set the
         * other.
         */
        private String kvDescribe;
        /**
         * This follows the same split as kvDescribe: features is a single String and featuresShow
         * is a list of strings, each with its own setter.
         */
        private String features;
        private int id;
        private boolean willBeSaved;
        private AvoidCascadeSaveLoopsBeanXX avoidCascadeSaveLoops;
        private String priceShow;
        private String sourcePlanGaugeShow;
        private String agingDaysShow;
        private String statusShow;
        private String subPriceShow;
        private String createTimeShow;
        /**
         * Both list fields keep whatever list object the setter received, so the caller and this
         * bean share it. Either field is null until set.
         */
        private List<KvDescShowBean> kvDescShow;
        private List<String> featuresShow;

        public String getSourcePlanGaugeShow() {
            return sourcePlanGaugeShow;
        }

        public void setSourcePlanGaugeShow(String sourcePlanGaugeShow) {
            this.sourcePlanGaugeShow = sourcePlanGaugeShow;
        }

        public String getAgingDaysShow() {
            return agingDaysShow;
        }

        public void setAgingDaysShow(String agingDaysShow) {
            this.agingDaysShow = agingDaysShow;
        }

        public String getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(String statusShow) {
            this.statusShow = statusShow;
        }

        public String getSubPriceShow() {
            return subPriceShow;
        }

        public void setSubPriceShow(String subPriceShow) {
            this.subPriceShow = subPriceShow;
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

        public String getPlansName() {
            return plansName;
        }

        public void setPlansName(String plansName) {
            this.plansName = plansName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPlansNo() {
            return plansNo;
        }

        public void setPlansNo(String plansNo) {
            this.plansNo = plansNo;
        }

        public int getSourcePlanGaugeId() {
            return sourcePlanGaugeId;
        }

        public void setSourcePlanGaugeId(int sourcePlanGaugeId) {
            this.sourcePlanGaugeId = sourcePlanGaugeId;
        }

        public int getAgingDays() {
            return agingDays;
        }

        public void setAgingDays(int agingDays) {
            this.agingDays = agingDays;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBenefits() {
            return benefits;
        }

        public void setBenefits(String benefits) {
            this.benefits = benefits;
        }

        public String getPlanImage() {
            return planImage;
        }

        public void setPlanImage(String planImage) {
            this.planImage = planImage;
        }

        public String getPlansDesc() {
            return plansDesc;
        }

        public void setPlansDesc(String plansDesc) {
            this.plansDesc = plansDesc;
        }

        public String getKvDescribe() {
            return kvDescribe;
        }

        public void setKvDescribe(String kvDescribe) {
            this.kvDescribe = kvDescribe;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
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

        public AvoidCascadeSaveLoopsBeanXX getAvoidCascadeSaveLoops() {
            return avoidCascadeSaveLoops;
        }

        public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBeanXX avoidCascadeSaveLoops) {
            this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
        }

        public List<KvDescShowBean> getKvDescShow() {
            return kvDescShow;
        }

        public void setKvDescShow(List<KvDescShowBean> kvDescShow) {
            this.kvDescShow = kvDescShow;
        }

        public List<String> getFeaturesShow() {
            return featuresShow;
        }

        public void setFeaturesShow(List<String> featuresShow) {
            this.featuresShow = featuresShow;
        }

        /**
         * This holder has the same single-field shape as the other holders. The XX suffix keeps
         * its name apart from the banner and product holders in this file.
         */
        public static class AvoidCascadeSaveLoopsBeanXX {

            private int threadLocalHashCode;

            public int getThreadLocalHashCode() {
                return threadLocalHashCode;
            }

            public void setThreadLocalHashCode(int threadLocalHashCode) {
                this.threadLocalHashCode = threadLocalHashCode;
            }
        }

        /**
         * Holds one key and value pair for kvDescShow, and either string may be null. The class
         * does not override equals or hashCode, so two pairs with the same text are still unequal
         * objects.
         */
        public static class KvDescShowBean {

            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public void setK(String k) {
                this.k = k;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }

    /**
     * Holds one card entry with only an image string and a target type string. Unlike the other
     * entries it has no id, sort order or save flag, so nothing in it identifies a card beyond
     * these two strings and its position in the list.
     */
    public static class HotCardsBean {

        private String imageUrl;
        /**
         * This is held as a String, unlike the int bannerType, so the two type fields cannot be
         * compared directly.
         */
        private String targetType;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }
    }
}
