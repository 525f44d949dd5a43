/*
 * A title bar view that inflates its own layout into this FrameLayout, caches the child views,
 * makes the back button call the host activity's onBackPressed, and exposes setters for text,
 * images, listeners and visibility. All three constructors run initTitleBar, so the setters can be
 * called right after construction.
 */
package com.jalrolia.management.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.management.R;

public class TitleImage extends FrameLayout{

	private Button btnBack;

	private TextView tvTitle;

	private ImageButton btnNext;

	private ImageView imageTitle;

	private LinearLayout ll_Title;

	public TitleImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTitleBar();
	}

	public TitleImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTitleBar();
	}

	public TitleImage(Context context) {
		super(context);
		initTitleBar();

	}

	private void initTitleBar() {
		// Passing this as the root attaches the inflated children to this view, which is why the
		// findViewById calls below find them; lookups made before this line would return null.
		LayoutInflater.from(getContext()).inflate(R.layout.title_image, this);
		btnBack = (Button) findViewById(R.id.btn_Back_i);
		tvTitle = (TextView) findViewById(R.id.tv_Title_i);
		btnNext = (ImageButton) findViewById(R.id.btn_Next_i);
		imageTitle = (ImageView) findViewById(R.id.image_Title_i);
		ll_Title = (LinearLayout) findViewById(R.id.ll_Title1_i);
		// 给返回按钮添加点击事件
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((Activity) getContext()).onBackPressed();
			}
		});

	}

	public void setTitle(int resId) {
		tvTitle.setText(resId);
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setLeftText(int resId) {
		btnBack.setText(resId);
	}

	public void setRightText(String title) {
		btnNext.setVisibility(View.VISIBLE);

	}

	public Button getLeftButton() {
		return btnBack;
	}

	public void setLeftsetBackground(int resId) {
		btnBack.setBackgroundResource(resId);
	}

	/**
	 * Sets the right button's image content rather than its background, unlike the other two image
	 * setters.
	 */
	public void setRihtBackground(int resId) {
		btnNext.setImageResource(resId);
	}

	public void setImageTitleBackground(int resId) {
		imageTitle.setBackgroundResource(resId);
	}

	public void setRightButtonListener(OnClickListener listener) {
		btnNext.setOnClickListener(listener);
	}

	/**
	 * A view holds only one click listener, so this replaces the default back handler that
	 * initTitleBar set.
	 */
	public void setLeftButtonListener(OnClickListener listener) {
		btnBack.setOnClickListener(listener);
	}

	public void setTitleButtonListener(OnClickListener listener) {
		tvTitle.setOnClickListener(listener);
	}

	public void setllTitleButtonListener(OnClickListener listener) {
		ll_Title.setOnClickListener(listener);
	}

	/**
	 * These visibility methods only ever show views; nothing in this class hides them again.
	 */
	public void setImageTitleVisible() {
		imageTitle.setVisibility(View.VISIBLE);
	}

	public void setLeftVisible() {
		btnBack.setVisibility(View.VISIBLE);
	}

	public void setRightVisible() {
		btnNext.setVisibility(View.VISIBLE);
	}
}
