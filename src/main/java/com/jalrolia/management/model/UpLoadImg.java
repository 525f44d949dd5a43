package com.jalrolia.management.model;

/** Reply to Login, Add, Business/DayTable/StaticFood and file uploads. */
public class UpLoadImg {
    private String flag;
    private String msg;
    private String info;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
