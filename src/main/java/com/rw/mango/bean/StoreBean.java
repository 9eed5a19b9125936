/*
 * Mutable data holder made of a String and a list of nested entry objects, each entry a set of
 * private fields with plain getters and setters plus one further nested type holding a single int.
 * No method validates, converts or derives anything: coordinates and times are kept as Strings,
 * and lists are stored and returned by reference. References start null and ints at 0, so an unset
 * storeList reads as null rather than as an empty list.
 */
package com.rw.mango.bean;

import java.util.List;

public class StoreBean {

    private String mapUrl;
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show up
     * through getStoreList.
     */
    private List<StoreListBean> storeList;

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * Static nested class with only the default constructor; every String and list field is null
     * and id is 0 until set.
     */
    public static class StoreListBean {
        private String location;
        private String facadeName;
        private String workTime;
        private String cityName;
        private String province;
        private String area;

        /**
         * These accessors come before the createTimeShow field declaration; Java lets a field be
         * declared anywhere in the class body, so the placement has no effect.
         */
        public String getCreateTimeShow() {
            return createTimeShow;
        }

        public void setCreateTimeShow(String createTimeShow) {
            this.createTimeShow = createTimeShow;
        }

        private String createTimeShow;
        private String facadeImage;
        private String contactNumber;
        /**
         * precision, longitude, dimension and latitude are all Strings; nothing here parses them
         * as numbers, so any numeric use must parse them and handle text that is not a number.
         */
        private String precision;
        private String longitude;
        private String dimension;
        private String latitude;
        private String locationImg;
        private int id;
        private boolean willBeSaved;
        private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
        /**
         * These lists are separate from the contactNumber and workTime strings; nothing here
         * splits a string into its list, so both must be set to stay in step.
         */
        private List<String> contactNumberShow;
        private List<String> workTimeShow;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getFacadeName() {
            return facadeName;
        }

        public void setFacadeName(String facadeName) {
            this.facadeName = facadeName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getFacadeImage() {
            return facadeImage;
        }

        public void setFacadeImage(String facadeImage) {
            this.facadeImage = facadeImage;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getPrecision() {
            return precision;
        }

        public void setPrecision(String precision) {
            this.precision = precision;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocationImg() {
            return locationImg;
        }

        public void setLocationImg(String locationImg) {
            this.locationImg = locationImg;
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

        public List<String> getContactNumberShow() {
            return contactNumberShow;
        }

        public void setContactNumberShow(List<String> contactNumberShow) {
            this.contactNumberShow = contactNumberShow;
        }

        public List<String> getWorkTimeShow() {
            return workTimeShow;
        }

        public void setWorkTimeShow(List<String> workTimeShow) {
            this.workTimeShow = workTimeShow;
        }

        /**
         * A distinct class from ServiceNumberBean.AvoidCascadeSaveLoopsBean even though both hold
         * one int, so their instances are not interchangeable.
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
