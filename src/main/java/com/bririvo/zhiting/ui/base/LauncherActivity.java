/*
 * Shows the splash layout, fades it in over two seconds, then opens MapActivity and closes itself.
 * On create it also stores itself as the application context and sets up analytics. Because
 * automatic activity timing is switched off, page timing is recorded by hand in onResume and
 * onPause.
 */
package com.bririvo.zhiting.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;

import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.MapActivity;

public class LauncherActivity extends FragmentActivity {
	
	private View splashView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashView = LayoutInflater.from(this).inflate(R.layout.activity_launcher, null);
		setContentView(splashView);
		MyApplication.setContext(this);

		startSplash();

		initAnalytics();
	}
	
	/**
	 * 初始化友盟统计模块
	 */
	public void initAnalytics(){
		// 统计页面的打开和关闭，自己手动启动计算器统计
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.enableEncrypt(true);
		// 用户已登录时通过MobclickAgent.onProfileSignIn登录统计
		if ( !MyApplication.getTelephone().equals("")) {
			// Reached only for a non-empty telephone; getTelephone must not return null, or the
			// check above throws.
			MobclickAgent.onProfileSignIn(MyApplication.getTelephone());
		}
	}
	
	public void startSplash(){
		startFadeAnimation();

	}
	
	/**
	 * 透明度渐变动画
	 */
	private void startFadeAnimation() {
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		// 2000 ms, so the map opens about two seconds after the splash is first drawn.
		animation.setDuration(2000);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				startActivity(new Intent(LauncherActivity.this, MapActivity.class));
				// Finishing removes the splash from the back stack, so Back from the map does not
				// return here.
				finish();
			}
		});
		// setAnimation attaches the animation rather than starting it, so the fade runs when the
		// view is next drawn.
		splashView.setAnimation(animation);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计模块需要手动统计页面
		MobclickAgent.onPageStart("LauncherActivity");
		// Paired with the manual onPageStart above, because activity duration tracking was turned
		// off in initAnalytics.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计模块需要手动结束页面统计
		MobclickAgent.onPageEnd("LauncherActivity");
		MobclickAgent.onPause(this);
	}
}
