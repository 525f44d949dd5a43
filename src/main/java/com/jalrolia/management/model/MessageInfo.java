package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetMessages. */
public class MessageInfo {
    private String size;
    private List<InfoBean> info;

    public String getSize() {
        return size;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String Title;
        private String AddTime;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getContent() {
            return Content;
        }
    }
}
