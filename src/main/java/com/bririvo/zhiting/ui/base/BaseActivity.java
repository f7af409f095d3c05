/*
 * Gives subclass screens a shared frame. onCreate installs the base layout and turns on the action
 * bar's up arrow. The setContentView overrides then insert each subclass layout into that frame's
 * content container instead of replacing it. Screens stay registered with the application's
 * controller manager from resume until pause.
 */
package com.bririvo.zhiting.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;

public abstract class BaseActivity extends FragmentActivity implements IActivity{
	private LinearLayout contentContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the FragmentActivity version directly, because the overrides below would look for
		// a container that is not on screen yet.
		super.setContentView(R.layout.base_activity);
		if ( getActionBar() != null){
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	@Override
	public void setContentView(int layoutResID) {
		setContentView(View.inflate(this, layoutResID, null));
	}
	/**
	 * 父类定义了一个base的XML文件, 子类的内容加入其中
	 */
	@Override
	public void setContentView(View view) {
		contentContainer = (LinearLayout) findViewById(R.id.content_layout);//要操作父类的基准 view, base_activity
		// If the base layout is absent, for example when a subclass calls setContentView before
		// super.onCreate, the view is silently dropped.
		if (contentContainer != null)
			contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Removed again in onPause, so the manager holds this screen only while it is resumed.
		MyApplication.getControllerManager().addIActivity(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MyApplication.getControllerManager().removeIActivity(this);
	}

}
