/*
 * Holds the withdrawal history reply: a status and a list of entries with time, status code and
 * amount. Only reflection fills the fields, as no setter exists.
 */
package com.calderio.wifi.entity;

import java.util.List;

/**
 * /withdraw/list: the user's withdrawals; status 1 applied, 2 approved, 3 paying, 4 paid.
 */
public class WithdrawRecord {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Unix seconds. */
        private String created_time;
        private String status;
        /** In fen. */
        private int transfer_amount;

        public String getCreated_time() {
            return created_time;
        }

        public String getStatus() {
            return status;
        }

        public int getTransfer_amount() {
            // Fen, so 150 means 1.50 yuan.
            return transfer_amount;
        }
    }
}
