// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer.xrecyclerview), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    // The app passes these and the plain numbers 22 / 7 at the same call sites.
    public static final int BallSpinFadeLoader = 22;
    public static final int BallRotate = 7;
}
