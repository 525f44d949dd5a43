package com.jalrolia.management.model;

/** Reply to action BackOrOkParty. */
public class ReplyInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
