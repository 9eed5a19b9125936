/*
 * Models a catalogue response as a tree of mutable holders. A pack carries banners and a list of
 * pay types, each pay type lists plan types, each plan type lists gauges, and each gauge lists
 * individual plans with price, duration, status and text fields. Data moves only by setters
 * filling the tree and getters reading it back, and no method walks, sorts or filters the lists.
 * Lists left unset stay null rather than empty, so readers must check each level before iterating.
 * Several identifiers repeat across levels, and nothing here keeps the copies in agreement.
 */
package com.rw.mango.bean;

import java.util.List;

public class PackBean {
    /**
     * The getter returns this same list object, so changes a caller makes to it are seen by every
     * later reader of this bean.
     */
    private List<BannersBean> banners;
    private List<PayTypePacksBean> payTypePacks;

    /**
     * Pay types stay in the list order supplied, and no lookup by payTypeValue exists, so finding
     * one means scanning the list.
     */
    public List<PayTypePacksBean> getPayTypePacks() {
        return payTypePacks;
    }

    public void setPayTypePacks(List<PayTypePacksBean> payTypePacks) {
        this.payTypePacks = payTypePacks;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * Static nested class holding one banner entry. Its int fields default to 0 when never set,
     * which cannot be told apart here from a stored 0.
     */
    public static class BannersBean {
        private String bannerImgUrl;
        private String bannerTarget;
        private int bannerType;
        /**
         * Stored as given. The banners list is not reordered by this value, so any ordering by
         * sortOrder has to be done by the caller.
         */
        private int sortOrder;
        private String gmtCreate;
        /**
         * An int flag kept as it is. This class does not drop or hide entries whose isDelete is
         * nonzero, so filtering is up to readers.
         */
        private int isDelete;
        private int id;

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

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One pay type groups its plan types in planTypeVOS. Its payTypeValue is repeated as a
     * separate field in each SourcePlanGaugesBean below it.
     */
    public static class PayTypePacksBean {
        private String payTypeName;
        private int payTypeValue;

        public int getPayTypeValue() {
            return payTypeValue;
        }

        public void setPayTypeValue(int payTypeValue) {
            this.payTypeValue = payTypeValue;
        }

        /**
         * Declared after the accessors above it, which Java allows without any change in
         * behaviour. Like the other lists, it is null until setPlanTypeVOS is called.
         */
        private List<PlanTypeVOSBean> planTypeVOS;

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public List<PlanTypeVOSBean> getPlanTypeVOS() {
            return planTypeVOS;
        }

        public void setPlanTypeVOS(List<PlanTypeVOSBean> planTypeVOS) {
            this.planTypeVOS = planTypeVOS;
        }

        /**
         * Middle level of the tree: a named plan type whose sourcePlanGauges list holds the gauges
         * under it, each of which holds its plans.
         */
        public static class PlanTypeVOSBean {
            private String planTypeName;
            /**
             * An int that defaults to 0. It is compared with nothing here, and each gauge below
             * stores its own planTypeValue separately.
             */
            private int planTypeValue;
            /**
             * 套餐计量
             */
            private List<SourcePlanGaugesBean> sourcePlanGauges;

            public String getPlanTypeName() {
                return planTypeName;
            }

            public void setPlanTypeName(String planTypeName) {
                this.planTypeName = planTypeName;
            }

            public int getPlanTypeValue() {
                return planTypeValue;
            }

            public void setPlanTypeValue(int planTypeValue) {
                this.planTypeValue = planTypeValue;
            }

            public List<SourcePlanGaugesBean> getSourcePlanGauges() {
                return sourcePlanGauges;
            }

            public void setSourcePlanGauges(List<SourcePlanGaugesBean> sourcePlanGauges) {
                this.sourcePlanGauges = sourcePlanGauges;
            }

            /**
             * Each gauge repeats payTypeValue and planTypeValue from its parents as separate ints.
             * For example, a gauge under a pay type whose value is 2 still reads payTypeValue 0 if
             * its own setter was never called, since no code copies the parent value down.
             */
            public static class SourcePlanGaugesBean {
                private String gaugeName;
                private String gmtCreate;
                private String gmtModify;
                /**
                 * Same kind of int flag as in BannersBean, kept without filtering, so gauges
                 * marked deleted still sit in the parent list.
                 */
                private int isDelete;
                private int id;
                private int payTypeValue;
                private int planTypeValue;
                /**
                 * Leaf list of plans for this gauge. It is null until set, and an empty list is
                 * stored as it is.
                 */
                private List<SourcePlansListBean> sourcePlansList;

                public int getPlanTypeValue() {
                    return planTypeValue;
                }

                public void setPlanTypeValue(int planTypeValue) {
                    this.planTypeValue = planTypeValue;
                }

                public int getPayTypeValue() {
                    return payTypeValue;
                }

                public void setPayTypeValue(int payTypeValue) {
                    this.payTypeValue = payTypeValue;
                }

                public String getGaugeName() {
                    return gaugeName;
                }

                public void setGaugeName(String gaugeName) {
                    this.gaugeName = gaugeName;
                }

                public String getGmtCreate() {
                    return gmtCreate;
                }

                public void setGmtCreate(String gmtCreate) {
                    this.gmtCreate = gmtCreate;
                }

                public String getGmtModify() {
                    return gmtModify;
                }

                public void setGmtModify(String gmtModify) {
                    this.gmtModify = gmtModify;
                }

                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<SourcePlansListBean> getSourcePlansList() {
                    return sourcePlansList;
                }

                public void setSourcePlansList(List<SourcePlansListBean> sourcePlansList) {
                    this.sourcePlansList = sourcePlansList;
                }

                /**
                 * One plan entry carries numeric fields such as price, agingDays and status
                 * alongside separate String fields suffixed Show. The two sets are independent, so
                 * setPrice(100) leaves priceShow at whatever it held, possibly null.
                 */
                public static class SourcePlansListBean {
                    private String plansName;
                    private String createTimeShow;
                    private String priceShow;
                    private String sourcePlanGaugeShow;
                    private String agingDaysShow;
                    private String statusShow;
                    private String subPriceShow;
                    /**
                     * An int, so it holds whole numbers with no fraction. Reading 0 is also what
                     * an unset price gives.
                     */
                    private int price;
                    private String plansNo;
                    /**
                     * Holds a gauge id as a plain int. Nothing here links it to
                     * SourcePlanGaugesBean.id, so a plan can carry an id that differs from the
                     * gauge whose list contains it.
                     */
                    private int sourcePlanGaugeId;
                    private int agingDays;
                    private int status;
                    private String benefits;
                    /**
                     * A single string kept apart from the featuresShow list. Setting the list does
                     * not update it, and setting it does not update the list.
                     */
                    private String features0Show;
                    private String planImage;
                    private String plansDesc;
                    private int id;
                    /**
                     * A boolean that defaults to false. The accessor uses the is prefix, so
                     * isWillBeSaved reads it and setWillBeSaved writes it.
                     */
                    private boolean willBeSaved;
                    /**
                     * This nested type is separate from PackOrderBean.AvoidCascadeSaveLoopsBean
                     * despite the same name and shape, so an instance of one cannot be assigned to
                     * a field of the other.
                     */
                    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
                    /**
                     * A typed list of string pairs, unlike the wildcard list of the same name in
                     * MyPhonePlanBean, so elements read here as KvDescShowBean with no cast.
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

                    public String getFeatures0Show() {
                        return features0Show;
                    }

                    public void setBenefits(String benefits) {
                        this.benefits = benefits;
                    }

                    public void setFeatures0Show(String features0Show) {
                        this.features0Show = features0Show;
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
                     * Holds two strings, each null until its setter runs. It defines no equals or
                     * hashCode, so two instances holding the same strings count as distinct
                     * objects in lists and sets.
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

                    /**
                     * Holds one int, which is 0 until set. No logic uses it within this class.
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
            }
        }
    }
}
