/*
 * Holds one process-wide Retrofit, created lazily on the first getInstance() call. Its
 * OkHttpClient uses 3000-second connect, write and read timeouts, and its Gson converter maps JSON
 * replies onto the model classes. Every service built from it resolves relative paths against
 * AppRestClient.BASE_URL.
 */
package com.jalrolia.management.net;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 初始化
 */

public class HttpInit {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object, so a
     * thread that skips the lock never sees a half-initialized client or retrofit.
     */
    private static volatile HttpInit instance;
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.SECONDS)
            .writeTimeout(3000, TimeUnit.SECONDS)
            .readTimeout(3000, TimeUnit.SECONDS)
            .build();
    /**
     * Field initializers run in declaration order, so client is already built when this builder
     * receives it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppRestClient.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();
    private HttpInit() {

    }

    public static HttpInit getInstance() {
        if (instance == null) {
            synchronized (HttpInit.class) {
                if (instance == null) {
                    instance = new HttpInit();
                }
            }
        }
        return instance;
    }


    public class HttpInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            String resp = response.body().string();
            Log.e("request", "intercept: " + request.url().toString());
            Log.e("ResponseBody", "intercept: " + resp);
            return chain.proceed(request);
        }
    }
}
