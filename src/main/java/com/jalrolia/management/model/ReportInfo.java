/*
 * Extends PageInfo with rows of thirteen strings, so one page of a reply is a size string plus a
 * list of these rows.
 */
package com.jalrolia.management.model;

/** Reply to action GetParty. */
public class ReportInfo extends PageInfo<ReportInfo.InfoBean> {
    /**
     * No field is assigned inside this class, so a getter returns null for any field never filled.
     */
    public static class InfoBean {
        private String ID;
        private String Title;
        /**
         * Persons and Zhuoshu are strings too; any count a caller needs has to be parsed from
         * them, and a missing field reads null.
         */
        private String Persons;
        private String Zhuoshu;
        private String Times;
        private String Address;
        private String People;
        private String RealName;
        private String RealPhone;
        private String Source;
        private String ActionName;
        private String ActionRemark;
        /**
         * Status is a String here, unlike the int Status of PatrolInfo.InfoBean, so it is compared
         * as text.
         */
        private String Status;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public String getPersons() {
            return Persons;
        }

        public String getZhuoshu() {
            return Zhuoshu;
        }

        public String getTimes() {
            return Times;
        }

        public String getAddress() {
            return Address;
        }

        public String getPeople() {
            return People;
        }

        public String getRealName() {
            return RealName;
        }

        public String getRealPhone() {
            return RealPhone;
        }

        public String getSource() {
            return Source;
        }

        public String getActionName() {
            return ActionName;
        }

        public String getActionRemark() {
            return ActionRemark;
        }

        public String getStatus() {
            return Status;
        }
    }
}
