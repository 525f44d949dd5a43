/*
 * Extends PageInfo with rows of Title, AddTime and Content strings; AddTime stays raw, with no
 * date parsing.
 */
package com.jalrolia.management.model;

/** Reply to action GetMessages. */
public class MessageInfo extends PageInfo<MessageInfo.InfoBean> {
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
