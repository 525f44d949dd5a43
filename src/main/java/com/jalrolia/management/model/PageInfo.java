package com.jalrolia.management.model;

import java.util.List;

/** One page of a list reply: size is the page count, info the page's rows. */
public class PageInfo<T> {
    private String size;
    private List<T> info;

    public String getSize() {
        return size;
    }

    public List<T> getInfo() {
        return info;
    }
}
