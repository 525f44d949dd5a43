/*
 * Binds MessageFragment's message list: inject finds ry_message_list in source, throwing if it is
 * absent, and stores it in ryMessageList, and reset sets that field back to null.
 */
package com.jalrolia.management.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;

public class MessageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ry_message_list, "field 'ryMessageList'");
    target.ryMessageList = (XRecyclerView) view;
  }

  public static void reset(MessageFragment target) {
    target.ryMessageList = null;
  }
}
