/*
 * Extends PageInfo with InfoBean as the row type, so one reply page is a size string plus a list
 * of these rows.
 */
package com.jalrolia.management.model;

/** Reply to action GetFoodsMembers. */
public class ManagerInfo extends PageInfo<ManagerInfo.InfoBean> {
    /**
     * Eleven string fields, all private and unassigned within the class, so each getter returns
     * null for any field that was never filled.
     */
    public static class InfoBean {
        private String Id;
        private String SubName;
        private String Code;
        private String Name;
        private String Section;
        private String AssignArea;
        private String SafeClass;
        /**
         * Okbook, Zhizhao and JianKang are plain strings as well; no format is checked here.
         */
        private String Okbook;
        private String Zhizhao;
        private String JianKang;
        private String Phone;

        public String getId() {
            return Id;
        }

        public String getSubName() {
            return SubName;
        }

        public String getCode() {
            return Code;
        }

        public String getName() {
            return Name;
        }

        public String getSection() {
            return Section;
        }

        public String getAssignArea() {
            return AssignArea;
        }

        public String getSafeClass() {
            return SafeClass;
        }

        public String getOkbook() {
            return Okbook;
        }

        public String getZhizhao() {
            return Zhizhao;
        }

        public String getJianKang() {
            return JianKang;
        }

        public String getPhone() {
            return Phone;
        }
    }
}
