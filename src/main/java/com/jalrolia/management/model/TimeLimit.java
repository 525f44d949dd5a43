package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetBookOut. */
public class TimeLimit {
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
        private String Type;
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
