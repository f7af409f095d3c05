/*
 * Hosts an AMap navigation view and starts emulated guidance as soon as the screen is created.
 * Lifecycle calls are passed on to the view, and destroy stops guidance and speech. Cancelling
 * navigation brings MapActivity to the front and closes this screen. The other navigation view
 * callbacks and the IActivity methods do nothing.
 */
package com.bririvo.zhiting.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.controller.map.TTSController;
import com.bririvo.zhiting.ui.base.BaseActivity;

public class NavigationActivity extends BaseActivity implements AMapNaviViewListener {

    private AMapNaviView naviView;
    /**
     * Defaults stay as set here unless the launching intent carries extras.
     */
    private boolean emulator = true;
    private int activityIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Values come from the intent's extras, not the saved state; if extras exist but lack
        // activityindex, getInt gives 0 rather than -1.
        restoreState(getIntent().getExtras());
        initNavi(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            emulator = savedInstanceState.getBoolean("isemulator", true);
            activityIndex = savedInstanceState.getInt("activityindex");
        }
    }

    private void initNavi(Bundle savedInstanceState) {
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navigation view receives the real saved state, unlike restoreState.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        TTSController.getInstance(this).release();
        // Sets the simulated speed and starts emulator mode, so the route is driven by simulation
        // rather than by the device's position.
        AMapNavi.getInstance(this).setEmulatorNaviSpeed(100);
        AMapNavi.getInstance(this).startNavi(AMapNavi.EmulatorNaviMode);
    }

    @Override
    public void onNaviCancel() {
        Intent intent = new Intent(this, MapActivity.class);
        // REORDER_TO_FRONT brings an existing MapActivity in the task forward instead of stacking
        // a new one; finish then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigation view saves its own state into the same bundle.
        naviView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        naviView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is destroyed first, then navigation and voice output are stopped.
        naviView.onDestroy();
        // Guidance goes on while the screen is paused and stops only when it closes.
        AMapNavi.getInstance(this).stopNavi();
        TTSController.getInstance(this).stop();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int mapMode) {
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean locked) {
    }

    @Override
    public boolean onNaviBackClick() {

        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh(Message msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home button acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
