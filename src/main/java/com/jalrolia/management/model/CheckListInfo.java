/*
 * Holds a list of entries under data, each an ID and a Title string; getData returns the stored
 * list itself, not a copy.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetCheckProjectList. */
public class CheckListInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ID;
        private String Title;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }
    }
}
