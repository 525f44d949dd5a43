/*
 * Extends PageInfo with rows of six strings, so getInfo yields these rows and getSize the
 * inherited size string.
 */
package com.jalrolia.management.model;

/** Reply to action GetTrain. */
public class NoticeInfo extends PageInfo<NoticeInfo.InfoBean> {
    public static class InfoBean {
        private String ID;
        private String Title;
        private String ZhaiYao;
        /**
         * TrainTime and AddTime are raw strings; any ordering or formatting of them is left to
         * callers.
         */
        private String TrainTime;
        private String AddTime;
        private String Address;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public String getZhaiYao() {
            return ZhaiYao;
        }

        public String getTrainTime() {
            return TrainTime;
        }

        public String getAddTime() {
            return AddTime;
        }

        public String getAddress() {
            return Address;
        }
    }
}
