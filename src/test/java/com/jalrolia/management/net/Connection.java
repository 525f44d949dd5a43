package com.jalrolia.management.net;

import com.jalrolia.management.Backend;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Drops the app's connection: until restore(), each request for the given action (every request when
 * it is null) fails with an IOException that has no message, as some dropped connections do.
 */
public final class Connection {
    private static Retrofit kept;

    public static void drop(String action) {
        HttpInit init = HttpInit.getInstance();
        kept = init.retrofit;
        init.retrofit = new Retrofit.Builder()
                .baseUrl(AppRestClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(init.client.newBuilder().addInterceptor(chain -> {
                    if (action == null || sent(chain.request()).contains("action=" + action)) throw new IOException();
                    return chain.proceed(chain.request());
                }).build())
                .build();
    }

    /** Takes the step with the connection dropped and waits until the screen reports it. */
    public static void reported(Runnable step) {
        ShadowToast.reset();
        drop(null);
        try {
            step.run();
            Backend.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            restore();
        }
    }

    public static void restore() {
        if (kept != null) HttpInit.getInstance().retrofit = kept;
        kept = null;
    }

    private static String sent(Request request) throws IOException {
        Buffer body = new Buffer();
        if (request.body() != null) request.body().writeTo(body);
        return request.url() + "&" + body.readUtf8();
    }
}
