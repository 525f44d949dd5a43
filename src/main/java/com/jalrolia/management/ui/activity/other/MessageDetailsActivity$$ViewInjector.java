/*
 * Binds the title bar and the message web view of MessageDetailsActivity to its fields and sets no
 * listeners. reset nulls both fields again.
 */
package com.jalrolia.management.ui.activity.other;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class MessageDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MessageDetailsActivity target, Object source){
    target.titleMessageDetails=((TitleBar)finder.findRequiredView(source,R.id.title_message_details,"field 'titleMessageDetails'"));
    target.wvMessageContent=((WebView)finder.findRequiredView(source,R.id.wv_message_content,"field 'wvMessageContent'"));
  }

  public static void reset(MessageDetailsActivity target){
    target.titleMessageDetails=null;
    target.wvMessageContent=null;
  }
}
