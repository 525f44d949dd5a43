/*
 * Extends PageInfo with rows of six strings; ReportImg and ResultUrl here are separate fields of a
 * separate type from the ResultImg and ResultUrl of CheckSubmitInfo.DataBean.
 */
package com.jalrolia.management.model;

/** Reply to action GetAreaReport. */
public class RecordInfo extends PageInfo<RecordInfo.InfoBean> {
    /**
     * Nothing in the row class assigns a field, so each getter returns null until filled from
     * outside; CheckTime stays a raw string.
     */
    public static class InfoBean {
        private String CompanyName;
        private String CheckPerson;
        private String CheckTime;
        private String CheckItem;
        private String ReportImg;
        private String ResultUrl;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCheckPerson() {
            return CheckPerson;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public String getCheckItem() {
            return CheckItem;
        }

        public String getReportImg() {
            return ReportImg;
        }

        public String getResultUrl() {
            return ResultUrl;
        }
    }
}
