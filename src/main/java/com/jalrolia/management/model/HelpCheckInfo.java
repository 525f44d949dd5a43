package com.jalrolia.management.model;

/** One item of the banquet on-site check, built by ReportCheckActivity. */
public class HelpCheckInfo {
    private String name;
    private String state;

    public HelpCheckInfo(String name, String state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
