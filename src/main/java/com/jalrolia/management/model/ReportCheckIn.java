/*
 * Carries two strings, Url and msg, both null unless filled from outside.
 */
package com.jalrolia.management.model;

/** Reply to action SubmitCheckParty. */
public class ReportCheckIn {
    private String Url;
    private String msg;

    public String getUrl() {
        return Url;
    }

    public String getMsg() {
        return msg;
    }
}
