/*
 * Extends PageInfo with product rows of six strings; FirmStatusInfo.ProductsBean has the same
 * fields, yet the two row types are separate and not interchangeable.
 */
package com.jalrolia.management.model;

/** Reply to action GetProduct. */
public class ProductInfo extends PageInfo<ProductInfo.InfoBean> {
    public static class InfoBean {
        private String Id;
        private String Title;
        private String Companytitle;
        private String Guige;
        private String Y_sc_time;
        /**
         * Img_url is an unchecked string; loading the image is left to the caller.
         */
        private String Img_url;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getCompanytitle() {
            return Companytitle;
        }

        public String getGuige() {
            return Guige;
        }

        public String getY_sc_time() {
            return Y_sc_time;
        }

        public String getImg_url() {
            return Img_url;
        }
    }
}
