/*
 * Binds ChefInfoActivity's views to its fields and routes clicks on three of them to
 * onViewClicked. inject looks up twelve views by id in source and casts each to its field's type.
 * For tvChefCheck, llChefGreens and llChefMaterials it also attaches a listener that passes the
 * clicked view on, so onViewClicked can switch on its id. reset sets the same twelve fields back
 * to null.
 */
package com.jalrolia.management.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalrolia.management.R;
import com.jalrolia.management.utils.TitleBar;

/**
 * Description:ChefInfoActivity View Injector <br>
 */
public class ChefInfoActivity$$ViewInjector {
    /**
     * Each lookup throws an exception naming the described field when its id is missing from the
     * inflated layout, so inject must run after setContentView.
     */
    public static void inject(ButterKnife.Finder finder, final ChefInfoActivity target, Object source) {
        View view;
        target.titleChef = (TitleBar) finder.findRequiredView(source, R.id.title_chef, "field 'titleChef'");
        target.imgChefLogo = (ImageView) finder.findRequiredView(source, R.id.img_chef_logo, "field 'imgChefLogo'");
        target.tvChefName = (TextView) finder.findRequiredView(source, R.id.tv_chef_name, "field 'tvChefName'");
        target.tvChefGender = (TextView) finder.findRequiredView(source, R.id.tv_chef_gender, "field 'tvChefGender'");
        target.tvChefAge = (TextView) finder.findRequiredView(source, R.id.tv_chef_age, "field 'tvChefAge'");
        target.tvChefID = (TextView) finder.findRequiredView(source, R.id.tv_chef_ID, "field 'tvChefID'");
        // The shared view variable lets one lookup serve both the field assignment and the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_chef_check, "field 'tvChefCheck' and method 'onViewClicked'");
        target.tvChefCheck = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGerrnsNumber = (TextView) finder.findRequiredView(source, R.id.tv_gerrns_number, "field 'tvGerrnsNumber'");
        // The whole llChefGreens row is the click target; its count text tvGerrnsNumber is bound
        // without a listener.
        view = finder.findRequiredView(source, R.id.ll_chef_greens, "field 'llChefGreens' and method 'onViewClicked'");
        target.llChefGreens = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMaterialsNumber = (TextView) finder.findRequiredView(source, R.id.tv_materials_number, "field 'tvMaterialsNumber'");
        view = finder.findRequiredView(source, R.id.ll_chef_materials, "field 'llChefMaterials' and method 'onViewClicked'");
        target.llChefMaterials = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The XRecyclerView is only bound here; ChefInfoActivity sets its layout manager, adapter
        // and loading listener in initData.
        target.ryStaff = (XRecyclerView) finder.findRequiredView(source, R.id.ry_staff, "field 'ryStaff'");
    }

    /**
     * Clears each field that inject set; listeners already attached to the views are not removed.
     */
    public static void reset(ChefInfoActivity target) {
        target.titleChef = null;
        target.imgChefLogo = null;
        target.tvChefName = null;
        target.tvChefGender = null;
        target.tvChefAge = null;
        target.tvChefID = null;
        target.tvChefCheck = null;
        target.tvGerrnsNumber = null;
        target.llChefGreens = null;
        target.tvMaterialsNumber = null;
        target.llChefMaterials = null;
        target.ryStaff = null;
    }
}
