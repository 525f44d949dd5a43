/*
 * Shows a short toast for a failed request, turning a null message or one known connection-failure
 * text into a generic network hint.
 */
package com.jalrolia.management.net;

import android.content.Context;
import android.widget.Toast;

/**
 * 网络请求错误提示
 */

public class HttpError {
    /**
     * 统一错误处理；没有说明的失败（msg 为 null）也按网络错误提示
     **/
    public static void ErrorMessage(String msg, Context context) {
        // The match is exact, so any other host, port or wording falls through and shows the raw
        // message.
        if (msg == null || msg.equals("Failed to connect to /192.168.0.158:7780")) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
