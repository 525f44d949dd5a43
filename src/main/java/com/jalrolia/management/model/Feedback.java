package com.jalrolia.management.model;

/** Reply to action SubmitSuggest. */
public class Feedback {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
