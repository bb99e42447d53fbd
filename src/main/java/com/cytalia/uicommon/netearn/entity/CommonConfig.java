/*
 * Mirrors the JSON of the config reply: a status string and a data block with feature switches, a
 * list of activities and a list of withdraw options, each holding detail rows. Field names follow
 * the JSON keys, underscores included. A key missing from the JSON leaves its field null, or 0 for
 * the int fields, so callers check for null at each level.
 */
package com.cytalia.uicommon.netearn.entity;

import java.util.List;

/**
 * The server config (/config-app/list), parsed by Gson and cached as JSON. Activities and
 * withdraw options are found by their diy_id.
 */
public class CommonConfig {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SwitchBean switches;
        /**
         * Each activity pairs a diy_id with its detail rows; the list itself may be null or empty.
         */
        private List<ActivityBean> activity;
        /**
         * Withdraw options, kept in the order the JSON lists them.
         */
        private List<WithdrawBean> withdraw;

        public SwitchBean getSwitches() {
            return switches;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<WithdrawBean> getWithdraw() {
            return withdraw;
        }

        /**
         * Feature switches ("1" on) and the seconds before a dialog's close button shows.
         */
        public static class SwitchBean {
            /**
             * Switch values are strings, so a check compares text, as in "1".equals(getAd()),
             * which is false when the key is absent.
             */
            private String ad;
            private String privacy_dialog;
            private String withdraw;
            private String signin;
            private String guide_mode;
            private String outside;
            private String net_earn;
            /**
             * These two are ints, so a missing key reads as 0 rather than null.
             */
            private int signin_close_seconds;
            private int redbag_close_seconds;

            public String getAd() {
                return ad;
            }

            public String getPrivacy_dialog() {
                return privacy_dialog;
            }

            public String getWithdraw() {
                return withdraw;
            }

            public String getSignin() {
                return signin;
            }

            public String getGuide_mode() {
                return guide_mode;
            }

            public String getOutside() {
                return outside;
            }

            public String getNet_earn() {
                return net_earn;
            }

            public int getSignin_close_seconds() {
                return signin_close_seconds;
            }

            public int getRedbag_close_seconds() {
                return redbag_close_seconds;
            }
        }

        public static class ActivityBean {
            private String diy_id;
            private List<DetailBean> detail;

            public String getDiy_id() {
                return diy_id;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public static class DetailBean {
                private String type;
                /**
                 * num is kept as the text given in the JSON; any arithmetic needs a parse by the
                 * caller.
                 */
                private String num;
                private String condition;

                public String getType() {
                    return type;
                }

                public String getNum() {
                    return num;
                }

                public String getCondition() {
                    return condition;
                }
            }
        }

        public static class WithdrawBean {
            private String diy_id;
            private List<DetailBean> detail;

            public String getDiy_id() {
                return diy_id;
            }

            /**
             * Unlike ActivityBean, WithdrawBean and its detail rows have setters for some fields,
             * so code can change or build entries after parsing; num, the conditions and last_num
             * stay read-only.
             */
            public void setDiy_id(String diy_id) {
                this.diy_id = diy_id;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            public static class DetailBean {
                private String id;
                private String type;
                private String num;
                private String condition1;
                private String condition2;
                private String condition3;
                /**
                 * The only int among the detail fields; an absent key reads as 0.
                 */
                private int last_num;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getNum() {
                    return num;
                }

                public String getCondition1() {
                    return condition1;
                }

                public String getCondition2() {
                    return condition2;
                }

                public String getCondition3() {
                    return condition3;
                }

                public int getLast_num() {
                    return last_num;
                }
            }
        }
    }
}
