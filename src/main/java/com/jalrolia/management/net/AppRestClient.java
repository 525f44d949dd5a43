/*
 * Holds the server base addresses; the api.base system property can override BASE_URL.
 */
package com.jalrolia.management.net;

/**
 * 网络请求的URL
 */

public class AppRestClient {
    /**
     * Read once when the class initializes; Retrofit needs the trailing slash to resolve relative
     * endpoint paths.
     */
    public static final String BASE_URL = System.getProperty("api.base", "http://www.api-host.example/");

    public static final String BASE_URL_formal = "http://www.api-host.example:8014/";
}
