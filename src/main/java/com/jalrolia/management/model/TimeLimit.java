/*
 * Extends PageInfo with rows of CompanyName, Type, OutTime and Content strings.
 */
package com.jalrolia.management.model;

/** Reply to action GetBookOut. */
public class TimeLimit extends PageInfo<TimeLimit.InfoBean> {
    public static class InfoBean {
        private String CompanyName;
        private String Type;
        /**
         * OutTime is a raw string; comparing it with the current time needs parsing by the caller.
         */
        private String OutTime;
        private String Content;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getType() {
            return Type;
        }

        public String getOutTime() {
            return OutTime;
        }

        public String getContent() {
            return Content;
        }
    }
}
