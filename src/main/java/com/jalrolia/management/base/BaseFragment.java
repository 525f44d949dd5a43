/*
 * Template for fragments: the host context is captured in onCreate, the subclass builds the root
 * view in initView, and initData runs once the host activity is created. Because onCreate comes
 * before onCreateView, initView can already use mContext.
 */
package com.jalrolia.management.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    /**
     * Set from getActivity in onCreate; null before that.
     */
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored; the subclass returns its own root view.
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views built in initView already exist here.
        initData();
    }

    /**
     * 初始化布局
     */
    protected abstract View initView();

    /**
     * 初始化数据
     */
    protected void initData(){}
}
