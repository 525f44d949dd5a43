/*
 * Holds a list of Id and Title pairs; MainActivity keeps the whole reply in App.Productbody and
 * copies each Title into App.product.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetProductCategory. */
public class ProducInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String Id;
        private String Title;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }
    }
}
