/*
 * Extends PageInfo with company rows of six strings each.
 */
package com.jalrolia.management.model;

/** Reply to action MoreCompany. */
public class OtherFirm extends PageInfo<OtherFirm.InfoBean> {
    /**
     * None of the fields is assigned inside the class, so each getter returns null until the field
     * is filled from outside.
     */
    public static class InfoBean {
        private String Id;
        private String CompanyName;
        private String CompanyCode;
        private String TelPhone;
        /**
         * Persons is a String, not a number, so a caller that needs a count must parse it.
         */
        private String Persons;
        private String CompanyAddress;

        public String getId() {
            return Id;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public String getPersons() {
            return Persons;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }
    }
}
