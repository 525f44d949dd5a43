/*
 * Binds PatrolCountActivity's title, three filter radio buttons, list and empty-state layout to
 * its layout views by id; each radio button's click goes to the one onViewClicked, which tells the
 * filters apart by view id.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleImage;

public class PatrolCountActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final PatrolCountActivity target, Object source)
  {
    target.titlePatrol = ((TitleImage)finder.findRequiredView(source, R.id.title_patrol, "field 'titlePatrol'"));
    // The view local is reused for each clickable button; its description names both the field and
    // the method because the view serves both.
    View view = finder.findRequiredView(source, R.id.rb_patrol_all, "field 'rbPatrolAll' and method 'onViewClicked'");
    target.rbPatrolAll = ((RadioButton)view);
    // Forwarding the clicked view through target lets onViewClicked see which radio button was
    // pressed.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_patrol_pass, "field 'rbPatrolPass' and method 'onViewClicked'");
    target.rbPatrolPass = ((RadioButton)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_patrol_fial, "field 'rbPatrolFial' and method 'onViewClicked'");
    target.rbPatrolFial = ((RadioButton)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.ryPatrol = ((XRecyclerView)finder.findRequiredView(source, R.id.ry_patrol, "field 'ryPatrol'"));
    target.llPatrolWwl = ((LinearLayout)finder.findRequiredView(source, R.id.ll_patrol_wwl, "field 'llPatrolWwl'"));
  }

  /**
   * Drops all six view references so the activity no longer holds its layout after unbinding.
   */
  public static void reset(PatrolCountActivity target)
  {
    target.titlePatrol = null;
    target.rbPatrolAll = null;
    target.rbPatrolPass = null;
    target.rbPatrolFial = null;
    target.ryPatrol = null;
    target.llPatrolWwl = null;
  }
}
