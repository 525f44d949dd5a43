package com.jalrolia.management.model;

/** Reply to actions SendPhoneCode and ResetPwd. */
public class VerifyInfo {
    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
