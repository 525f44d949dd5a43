// Stand-in for XRecyclerView's load-more footer (com.jcodecraeer.xrecyclerview), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Footer row: shows the loading hint while loading, the no-more hint once there is no more. */
public class LoadingMoreFooter extends TextView {
    static final int STATE_COMPLETE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NOMORE = 2;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        XRecyclerView.showRow(this, false);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        setState(state);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        setState(state);
    }

    void setState(int state) {
        this.state = state;
        setText(state == STATE_NOMORE ? noMoreHint : loadingHint);
        XRecyclerView.showRow(this, state != STATE_COMPLETE);
    }
}
