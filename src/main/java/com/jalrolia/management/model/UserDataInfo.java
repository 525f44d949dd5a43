/*
 * Wraps one DataBean with five strings; MainActivity reads only Area, and only after checking that
 * both the reply body and data are non-null.
 */
package com.jalrolia.management.model;

/** Reply to action GetLoginInfo. */
public class UserDataInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String Name;
        private String Orgnation;
        /**
         * Area may hold commas; MainActivity drops them for App.area and turns them into bars for
         * App.area1.
         */
        private String Area;
        private String Phone;
        private String ImgUrl;

        public String getName() {
            return Name;
        }

        public String getOrgnation() {
            return Orgnation;
        }

        public String getArea() {
            return Area;
        }

        public String getPhone() {
            return Phone;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
