/*
 * Holds a three-level tree of names: each DataBean has a Name and a list of CitysBean, and each
 * CitysBean has a Name and a list of AreaBean leaves.
 */
package com.jalrolia.management.model;

import java.util.List;

/** Reply to action GetAreas. */
public class AddressBean {
    /**
     * Nothing in these classes assigns a field, so every getter returns null until the fields are
     * filled from outside; getters return the stored lists themselves.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Name;
        private List<CitysBean> Citys;

        public String getName() {
            return Name;
        }

        public List<CitysBean> getCitys() {
            return Citys;
        }
    }

    public static class CitysBean {
        private String Name;
        private List<AreaBean> Area;

        public String getName() {
            return Name;
        }

        public List<AreaBean> getArea() {
            return Area;
        }
    }

    public static class AreaBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
