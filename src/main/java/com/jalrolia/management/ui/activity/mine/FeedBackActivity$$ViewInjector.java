/*
 * Binds the feedback screen's title bar, text input and submit button into FeedBackActivity's
 * fields and routes submit clicks to its onViewClicked, while reset clears those three fields.
 */
package com.jalrolia.management.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class FeedBackActivity$$ViewInjector {
  /**
   * Each lookup is required and names its field in the error raised if the id is missing. Only
   * btnSubmit gets a listener, which passes the clicked view on.
   */
  public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_feed, "field 'titleFeed'");
    target.titleFeed = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }
  public static void reset(FeedBackActivity target) {
    target.titleFeed = null;
    target.etContent = null;
    target.btnSubmit = null;
  }
}
