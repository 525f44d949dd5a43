/*
 * Holds one company's detail as flat string fields plus a nested list of products, each product
 * with its own Id, Title, Img_url and three more strings.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action Detail. */
public class FirmStatusInfo {
    /**
     * Nothing in the class assigns these fields, so a getter returns null for any field that was
     * never filled from outside.
     */
    private String FaceImg;
    private String CompanyName;
    private String CompanyCode;
    private String Section;
    private String TelPhone;
    private String CompanyAddress;
    private String FaceTime;
    /**
     * CheckCount is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String CheckCount;
    private String SafeClass;
    private String SourceUrl;
    /**
     * getProducts returns this list itself, which is null when the reply had no products field, so
     * callers iterating it need a null check.
     */
    private List<ProductsBean> Products;

    public String getFaceImg() {
        return FaceImg;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getSection() {
        return Section;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public String getFaceTime() {
        return FaceTime;
    }

    public String getCheckCount() {
        return CheckCount;
    }

    public String getSafeClass() {
        return SafeClass;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    /**
     * Product rows; ProductInfo.InfoBean has the same six fields, but the two are separate types
     * and cannot be passed for each other.
     */
    public static class ProductsBean {
        private String Id;
        private String Title;
        private String Img_url;
        private String Companytitle;
        private String Guige;
        private String Y_sc_time;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getImg_url() {
            return Img_url;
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
    }
}
