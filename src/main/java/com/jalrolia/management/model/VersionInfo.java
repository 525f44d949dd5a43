/*
 * Holds a VersionCode, a download Url and a Content string; SettingActivity downloads Url only
 * when VersionCode is greater than the installed version code.
 */
package com.jalrolia.management.model;

/** Reply to action GetAppVersion. */
public class VersionInfo {
    private int VersionCode;
    private String Url;
    private String Content;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getUrl() {
        return Url;
    }

    public String getContent() {
        return Content;
    }
}
