package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetAreaReport. */
public class RecordInfo {
    private String size;
    private List<InfoBean> info;

    public String getSize() {
        return size;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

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
