/*
 * Holds a list of rows, each with an ID, Title and Options read from the reply plus two values the
 * app keeps per row.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetCheckItemList; result and state are set by the app. */
public class CheckTableInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ID;
        private String Title;
        private String Options;
        /**
         * Both are transient, so Java serialization leaves them out; state starts at 1 for every
         * instance built through the class's constructor, and result starts as null.
         */
        private transient String result;
        private transient int state = 1;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public String getOptions() {
            return Options;
        }

        public String getresult() {
            return result;
        }

        public void setresult(String result) {
            this.result = result;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
