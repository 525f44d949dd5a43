/*
 * Extends PageInfo with InfoBean as the row type, so getInfo returns a list of these rows and
 * getSize the inherited size string.
 */
package com.jalrolia.management.model;

/** Reply to action GetSorry. */
public class ComplaintInfo extends PageInfo<ComplaintInfo.InfoBean> {
    /**
     * Six string fields, none assigned inside the class, so each getter returns null for any field
     * that was never filled from outside.
     */
    public static class InfoBean {
        private String PersonName;
        private String PersonPhone;
        private String CompanyName;
        private String ProductName;
        private String Content;
        private String ReplayContent;

        public String getPersonName() {
            return PersonName;
        }

        public String getPersonPhone() {
            return PersonPhone;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getContent() {
            return Content;
        }

        public String getReplayContent() {
            return ReplayContent;
        }
    }
}
