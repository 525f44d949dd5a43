package com.jalrolia.management.net;

import android.os.Looper;

import com.jalrolia.management.Backend;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drops or holds the app's connection until restore(): with drop, each request for the given action
 * (every request when it is null) fails with an IOException that has no message, as some dropped
 * connections do.
 */
public final class Connection {
    private static Retrofit kept;
    private static CountDownLatch gate;

    public static void drop(String action) {
        swap(chain -> {
            if (action == null || sent(chain.request()).contains("action=" + action)) throw new IOException();
            return chain.proceed(chain.request());
        });
    }

    /** Until release(), requests wait before they are sent. */
    public static void hold() {
        CountDownLatch held = gate = new CountDownLatch(1);
        swap(chain -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
    }

    public static void release() {
        gate.countDown();
    }

    private static void swap(Interceptor interceptor) {
        HttpInit init = HttpInit.getInstance();
        kept = init.retrofit;
        init.retrofit = new Retrofit.Builder()
                .baseUrl(AppRestClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(init.client.newBuilder().addInterceptor(interceptor).build())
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

    /** Waits until no request is running and the answers have been handed to the screens. */
    public static void settle() {
        Backend.waitFor(() -> HttpInit.getInstance().client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void restore() {
        if (gate != null) gate.countDown();
        if (kept != null) HttpInit.getInstance().retrofit = kept;
        kept = null;
    }

    private static String sent(Request request) throws IOException {
        Buffer body = new Buffer();
        if (request.body() != null) request.body().writeTo(body);
        return request.url() + "&" + body.readUtf8();
    }
}
