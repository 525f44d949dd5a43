/*
 * Holds an int size and a list of company rows with eight string fields each; unlike the PageInfo
 * subclasses, this class does not extend PageInfo, and its size is an int rather than a String.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action Company. */
public class CompanyListInfo {
    private int size;
    private List<InfoBean> info;

    public int getSize() {
        return size;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String CompanyName;
        private String CompanyCode;
        private String TelPhone;
        private String CompanyAddress;
        private String Cid;
        /**
         * CheckTime is kept as a raw string, with no date parsing here.
         */
        private String CheckTime;
        private String CategoryName;
        /**
         * CheckCount is a String, not a number, so a caller has to parse it before doing
         * arithmetic; like every field here it is null until filled from outside.
         */
        private String CheckCount;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public String getCid() {
            return Cid;
        }

        public String getCheckTime() {
            return CheckTime;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getCheckCount() {
            return CheckCount;
        }
    }
}
