// Stand-in for XRecyclerView's refresh header (com.jcodecraeer.xrecyclerview), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Header row: shown only while a refresh is under way. */
public class ArrowRefreshHeader extends TextView {
    private boolean timeVisible;
    private Date lastRefresh;

    /**
     * A plain text row with no arrow or progress animation, unlike the library's header.
     */
    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        XRecyclerView.showRow(this, false);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeVisible = show;
    }

    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            String text = "正在刷新...";
            if (timeVisible && lastRefresh != null) {
                text += "\n上次更新时间：" + new SimpleDateFormat("HH:mm:ss").format(lastRefresh);
            }
            setText(text);
        } else {
            lastRefresh = new Date();
        }
        XRecyclerView.showRow(this, refreshing);
    }
}
