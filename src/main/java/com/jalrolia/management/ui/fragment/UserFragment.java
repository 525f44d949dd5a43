/*
 * Shows a user profile of name, organisation, area, phone number and picture, fetched with
 * HttpManager.getUserData each time the view is created. onCreateView binds the views first so the
 * reply can write into them, and onDestroyView clears them again. The settings and manage note
 * rows open SettingActivity and ManageNoteActivity, and tapping the picture does nothing.
 */
package com.jalrolia.management.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseFragment;
import com.jalrolia.management.model.UserDataInfo;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.ui.activity.SettingActivity;
import com.jalrolia.management.ui.activity.mine.ManageNoteActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFragment extends BaseFragment {
    /**
     * These fields are filled by UserFragment$$ViewInjector and are null after onDestroyView.
     */
    @InjectView(R.id.img_pic)
    ImageView imgPic;
    @InjectView(R.id.ll_my_setting)
    LinearLayout mySetting;
    @InjectView(R.id.ll_manage_note)
    LinearLayout manageNote;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_org_name)
    TextView tvOrgName;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.tv_phone_number)
    TextView tvPhoneNumber;


    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.fragment_user, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        // Runs on every view creation, so the profile is fetched again whenever the view is
        // rebuilt.
        getUserData();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.img_pic, R.id.ll_my_setting, R.id.ll_manage_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picture is bound for clicks, but its case is empty.
            case R.id.img_pic:
                break;
            case R.id.ll_my_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_manage_note:

                startActivity(new Intent(getActivity(), ManageNoteActivity.class));


                break;
        }
    }

    private void getUserData() {

        HttpManager.getUserData(getActivity()).enqueue(new Callback<UserDataInfo>() {
            @Override
            public void onResponse(Call<UserDataInfo> call, Response<UserDataInfo> response) {
                // A reply that arrives after the screen closed has no views left to fill.
                if (getActivity() == null) return;



                // A missing response or body shows a toast and leaves the text views as they were.
                if (response!=null && response.body()!=null){

                    UserDataInfo.DataBean data = response.body().getData();

                    // A null name, organisation or phone becomes empty text, so setText never gets
                    // null.
                    tvUserName.setText(data.getName()==null? "" : data.getName());
                    tvOrgName.setText(data.getOrgnation()==null? "" : data.getOrgnation());

                    String area = data.getArea()==null? "" : data.getArea();
                    // The area is split on commas and the pieces are joined with no separator, so
                    // "A,B,C" shows as "ABC". A null area becomes "", which splits to one empty
                    // piece and shows empty text.
                    String[] split = area.split(",");
                    String areas = "";
                    for (int i = 0; i < split.length; i++) {
                        areas += split[i];
                    }
                    if (!Objects.equals(areas, "")) {
                        tvArea.setText(areas);

                    } else {
                        tvArea.setText("");
                    }

                    tvPhoneNumber.setText(data.getPhone()==null? "" : data.getPhone());



                    // Glide shows the logo while the image loads and also when the load fails.
                    Glide.with(getActivity()).load(data.getImgUrl())
                            .placeholder(R.mipmap.logo)
                            .error(R.mipmap.logo)
                            .into(imgPic);


                }else {
                    Toast.makeText(getActivity(), "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserDataInfo> call, Throwable t) {
                // As in onResponse, a failure that arrives after the screen closed is dropped.
                if (getActivity() == null) return;
                HttpError.ErrorMessage(t.getMessage(),getActivity());
            }
        });
    }
}
