/*
 * Holds a coin history reply: a status and a list of entries with name, time, type, status and
 * amount, all as strings. Only getters exist, so reflection is the only way the fields are filled.
 */
package com.calderio.wifi.entity;

import java.util.List;

/**
 * /user/gold-list: coins earned (status "1") and spent, newest first.
 */
public class TransactionDetails {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /** Unix seconds. */
        private String created_time;
        private String type;
        private String status;
        /**
         * A string; parse it before doing any arithmetic.
         */
        private String gold;

        public String getName() {
            return name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getGold() {
            return gold;
        }
    }
}
