/*
 * Wraps one DataBean holding a single Title; getData returns null when the data field was never
 * filled.
 */
package com.jalrolia.management.model;

/** Reply to action GetProject. */
public class CheckNameInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String Title;

        public String getTitle() {
            return Title;
        }
    }
}
