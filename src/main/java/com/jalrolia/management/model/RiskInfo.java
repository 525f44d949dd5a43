/*
 * Extends PageInfo with rows of seven strings.
 */
package com.jalrolia.management.model;

/** Reply to action GetWarn. */
public class RiskInfo extends PageInfo<RiskInfo.InfoBean> {
    /**
     * All seven fields are private and unassigned here, so each getter returns null for a field
     * never filled; FindTime stays a raw string.
     */
    public static class InfoBean {
        private String Id;
        private String Title;
        private String ZhaiYao;
        private String Area;
        /**
         * Classes is a plain string, so any grouping by it is a string comparison.
         */
        private String Classes;
        private String CategoryName;
        private String FindTime;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getZhaiYao() {
            return ZhaiYao;
        }

        public String getArea() {
            return Area;
        }

        public String getClasses() {
            return Classes;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getFindTime() {
            return FindTime;
        }
    }
}
