/*
 * Holds a quiz reply: a status, a total and a list of questions, each with a title, its answer and
 * up to six option texts named a to f. No setter or constructor sets any field, so an instance is
 * only filled by reflection, as Gson does for HttpClient replies, and the JSON keys must match the
 * field names.
 */
package com.calderio.wifi.entity;

import java.util.List;

/**
 * A page of quiz questions. answer holds the right options' numbers, e.g. "2" or "1,3".
 */
public class QuestionBank {
    private String status;
    /**
     * Taken as the server sends it; it need not equal the size of data.
     */
    private int total;
    /**
     * Null when the reply carries no data, so check before iterating.
     */
    private List<QuestionData> data;

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<QuestionData> getData() {
        return data;
    }

    public static class QuestionData {
        private String title;
        private String answer;
        private String answer_a;
        private String answer_b;
        private String answer_c;
        private String answer_d;
        private String answer_e;
        /**
         * Options a question lacks stay null.
         */
        private String answer_f;

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_a() {
            return answer_a;
        }

        public String getAnswer_b() {
            return answer_b;
        }

        public String getAnswer_c() {
            return answer_c;
        }

        public String getAnswer_d() {
            return answer_d;
        }

        public String getAnswer_e() {
            return answer_e;
        }

        public String getAnswer_f() {
            return answer_f;
        }
    }
}
