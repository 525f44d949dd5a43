/*
 * Carries a msg string plus a DataBean with two strings, ResultImg and ResultUrl; nothing in the
 * class sets these fields, so they stay null until filled from outside.
 */
package com.jalrolia.management.model;

/** Reply to action SubmitReport. */
public class CheckSubmitInfo {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ResultImg;
        private String ResultUrl;

        public String getResultImg() {
            return ResultImg;
        }

        public String getResultUrl() {
            return ResultUrl;
        }
    }
}
