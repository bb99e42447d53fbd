/*
 * Holds the user info reply: a status and one data object of account ids, totals and attribution
 * values. The totals are typed differently: gold_total is a string, while red_total and
 * coupon_total are ints, and last_withdraw is a long. With no setters or constructor, only
 * reflection fills the fields.
 */
package com.calderio.wifi.entity;

/**
 * /user/info: the user's coins and account details.
 */
public class UInfo {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    /**
     * Null until filled, for example when the reply carries no data object.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * A string, so parse it before comparing amounts.
         */
        private String gold_total;
        private int red_total;
        private String campaign;
        private int coupon_total;
        private long last_withdraw;
        private String clickid;
        private String tkip;
        private String agent;
        private String media;
        private String openid;

        public String getId() {
            return id;
        }

        public String getGold_total() {
            return gold_total;
        }

        public int getRed_total() {
            return red_total;
        }

        public String getCampaign() {
            return campaign;
        }

        public int getCoupon_total() {
            return coupon_total;
        }

        public long getLast_withdraw() {
            return last_withdraw;
        }

        public String getClickid() {
            return clickid;
        }

        public String getTkip() {
            return tkip;
        }

        public String getAgent() {
            return agent;
        }

        public String getMedia() {
            return media;
        }

        public String getOpenid() {
            return openid;
        }
    }
}
