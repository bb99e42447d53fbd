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
        private List<ActivityBean> activity;
        private List<WithdrawBean> withdraw;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<WithdrawBean> getWithdraw() {
            return withdraw;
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
