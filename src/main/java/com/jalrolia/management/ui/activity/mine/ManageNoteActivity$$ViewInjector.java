/*
 * Binds ManageNoteActivity's three view fields: inject looks up each required view by ID in the
 * source and casts it into its field, and reset sets the same fields back to null.
 */
package com.jalrolia.management.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

public class ManageNoteActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if the source lacks that view, so the
   * layout must contain all three IDs.
   */
  public static void inject(ButterKnife.Finder finder, final ManageNoteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_note, "field 'titleNote'");
    target.titleNote = (TitleBar) view;
    view = finder.findRequiredView(source, R.id.ry_manage_note, "field 'ryManageNote'");
    target.ryManageNote = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_time_sizer, "field 'tvTimeSizer'");
    target.tvTimeSizer = (TextView) view;
  }

  public static void reset(ManageNoteActivity target) {
    target.titleNote = null;
    target.ryManageNote = null;
    target.tvTimeSizer = null;
  }
}
