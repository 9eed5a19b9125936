/*
 * Holds one usage snapshot as plain mutable state: a top-level consumed-data string, a nested
 * detail object with amounts and volumes, and a loosely typed list. Every field has its own getter
 * and setter pair, which store and return the reference as given with no checks, copying or
 * conversion. Nothing here computes, validates or derives one value from another.
 */
package com.rw.mango.bean;

import java.util.List;

public class MyPhonePlanBean {
    private String dataConsumed;
    private TaoCanDetailBean taoCanDetail;
    /**
     * Declared as a wildcard list, so callers read elements only as Object and can add nothing but
     * null through the returned reference, while the setter accepts a list of any element type.
     */
    private List<?> kvDescShow;


    public String getDataConsumed() {
        return dataConsumed;
    }

    public void setDataConsumed(String dataConsumed) {
        this.dataConsumed = dataConsumed;
    }

    public TaoCanDetailBean getTaoCanDetail() {
        return taoCanDetail;
    }

    public void setTaoCanDetail(TaoCanDetailBean taoCanDetail) {
        this.taoCanDetail = taoCanDetail;
    }

    public List<?> getKvDescShow() {
        return kvDescShow;
    }

    public void setKvDescShow(List<?> kvDescShow) {
        this.kvDescShow = kvDescShow;
    }

    /**
     * Static nested class, so it can be created without an enclosing MyPhonePlanBean. All its
     * quantities are strings, so no arithmetic or unit handling happens here, and any parsing is
     * left to callers.
     */
    public static class TaoCanDetailBean {
        private String amount_used;
        private String bundle_hist;
        /**
         * 手机号码
         */
        private String msisdn;
        private String remain_amt;
        private String remain_volume;
        private String total_volume;
        /**
         * Each Show field is stored independently of its raw twin: setting remain_volume leaves
         * remain_volumeShow unchanged, so a caller that updates one must update the other itself.
         */
        private String remain_volumeShow;
        private String remain_amtShow;
        private String total_volumeShow;

        public String getTotal_volumeShow() {
            return total_volumeShow;
        }

        public void setTotal_volumeShow(String total_volumeShow) {
            this.total_volumeShow = total_volumeShow;
        }

        public String getRemain_volumeShow() {
            return remain_volumeShow;
        }

        public void setRemain_volumeShow(String remain_volumeShow) {
            this.remain_volumeShow = remain_volumeShow;
        }

        public String getRemain_amtShow() {
            return remain_amtShow;
        }

        public void setRemain_amtShow(String remain_amtShow) {
            this.remain_amtShow = remain_amtShow;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public String getRemain_amt() {
            return remain_amt;
        }

        public void setRemain_amt(String remain_amt) {
            this.remain_amt = remain_amt;
        }

        public String getTotal_volume() {
            return total_volume;
        }

        public void setTotal_volume(String total_volume) {
            this.total_volume = total_volume;
        }

        public String getRemain_volume() {
            return remain_volume;
        }

        public void setRemain_volume(String remain_volume) {
            this.remain_volume = remain_volume;
        }

        public String getBundle_hist() {
            return bundle_hist;
        }

        public void setBundle_hist(String bundle_hist) {
            this.bundle_hist = bundle_hist;
        }

        public String getAmount_used() {
            return amount_used;
        }

        public void setAmount_used(String amount_used) {
            this.amount_used = amount_used;
        }
    }
}
