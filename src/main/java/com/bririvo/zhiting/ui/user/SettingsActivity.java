/*
 * Shows the personal center: a login prompt or the user's name and phone, menu rows for favorites,
 * orders, about and feedback, a logout button, and a panel for an unfinished trip.
 * updateLoginState redraws the login-dependent parts. It is called from initView and from
 * onResume, after the login screen returns result 999 for request 10, and after logout is
 * confirmed. onResume also reloads the unfinished trip id, which the submit-order button forwards
 * as the trip_id extra. It registers the screen with the controller manager, and onPause removes
 * it. Favorites and orders require a login and otherwise offer a dialog that leads to
 * LoginActivity.
 */
package com.bririvo.zhiting.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;
import com.bririvo.zhiting.util.parser.Parser;

/**
 * 个人中心
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout loginPromptLayout;
    private RelativeLayout userInfoLayout;

    private TextView nameText;//用户姓名
    private TextView accountText;//用户账号

    private LinearLayout favoriteLayout;
    private LinearLayout orderLayout;
    private LinearLayout aboutLayout;
    private LinearLayout feedbackLayout;
    private Button logoutButton;
    private Button loginButton;

    private ImageView favoriteIcon;
    private ImageView orderIcon;
    private ImageView aboutIcon;
    private ImageView feedbackIcon;

    private TextView favoriteText;
    private TextView orderText;
    private TextView aboutText;
    private TextView feedbackText;

    /**
     * 未完成的订单
     */

    private FrameLayout tripLayout;
    private Button submitOrderButton;

    /**
     * "-1" means no unfinished trip; onResume replaces it with MyApplication.getUnfinishedTripId,
     * and the trip panel is hidden while it equals "-1".
     */
    private String tripId="-1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init does nothing here, and initView calls setContentView itself, so every view lookup
        // happens inside initView.
        init();
        initView();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_settings);
        loginPromptLayout = (RelativeLayout) findViewById(R.id.login_prompt_layout);
        userInfoLayout = (RelativeLayout) findViewById(R.id.settings_user_info_layout);
        favoriteLayout = (LinearLayout) findViewById(R.id.favorite_layout);
        orderLayout = (LinearLayout) findViewById(R.id.order_layout);
        aboutLayout = (LinearLayout) findViewById(R.id.about_layout);
        feedbackLayout = (LinearLayout) findViewById(R.id.feed_back_layout);
        logoutButton = (Button) findViewById(R.id.logout_button);
        loginButton= (Button) findViewById(R.id.login_button);
        // Sets the prompt, user-info and logout visibility before the menu rows are filled.
        if(MyApplication.isLoggedIn()) {
            updateLoginState(true);
        } else {
            updateLoginState(false);
        }

        // Each menu row must hold an ImageView at index 0 and a TextView at index 1; any other
        // child order makes these casts throw ClassCastException.
        favoriteIcon= (ImageView) favoriteLayout.getChildAt(0);
        favoriteText= (TextView) favoriteLayout.getChildAt(1);

        orderIcon= (ImageView) orderLayout.getChildAt(0);
        orderText= (TextView) orderLayout.getChildAt(1);

        aboutIcon= (ImageView) aboutLayout.getChildAt(0);
        aboutText= (TextView) aboutLayout.getChildAt(1);

        feedbackIcon= (ImageView) feedbackLayout.getChildAt(0);
        feedbackText= (TextView) feedbackLayout.getChildAt(1);

        favoriteIcon.setBackgroundResource(R.drawable.setting_favorite);
        favoriteText.setText(R.string.my_favorite);

        orderIcon.setBackgroundResource(R.drawable.setting_note);
        orderText.setText(R.string.my_order);

        aboutIcon.setBackgroundResource(R.drawable.setting_about_us);
        aboutText.setText(R.string.about_us);

        feedbackIcon.setBackgroundResource(R.drawable.setting_feedback);
        feedbackText.setText(R.string.feedback);


        loginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);

        Parser.formatDate("2015-11-16T12:30:27.378Z");
        Parser.formatTime("2015-11-16T12:30:27.378Z");


        //跳转订单提交页面
        tripLayout= (FrameLayout) findViewById(R.id.trip_layout);
        submitOrderButton = (Button) findViewById(R.id.submit_order_button);
        submitOrderButton.setOnClickListener(this);

    }



    /**
     * 处理登录状态的UI
     *
     * @param isLoggedin
     */
    final void updateLoginState(boolean isLoggedin) {
        // The logged-in branch looks up the name and account views again on every call and makes
        // the info panel open ProfileActivity; the logged-out branch hides the panel but leaves
        // its listener set.
        if(isLoggedin) {
            loginPromptLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
            userInfoLayout.setOnClickListener(this);
            nameText = (TextView) findViewById(R.id.userName);
            accountText = (TextView) findViewById(R.id.account);
            nameText.setText(MyApplication.getUserName());
            accountText.setText(MyApplication.getTelephone());
        } else {
            loginPromptLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(Message msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reachable only while logged in, because the listener is attached in the logged-in
            // branch and the panel is hidden otherwise.
            case R.id.settings_user_info_layout:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.login_button:
                Intent loginIntent = new Intent(SettingsActivity.this, LoginActivity.class);
                // Request code 10 pairs with onActivityResult, which redraws the logged-in state
                // only for result code 999.
                startActivityForResult(loginIntent, 10);
                break;
            case R.id.order_layout:
                if(MyApplication.isLoggedIn()) {
                    startActivity(new Intent(this, OrderActivity.class));
                } else {
                    // The dialog's positive button starts LoginActivity with plain startActivity,
                    // so the state is redrawn by onResume on return rather than by
                    // onActivityResult.
                    new MaterialDialog.Builder(this)
                            .title("尚未登录")
                            .content("登录后才能进行操作，现在去登录？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                                }
                            })
                            .show();
                }
                break;
            // Same login gate and dialog as the order row, leading to FavoriteActivity when logged
            // in.
            case R.id.favorite_layout:
                if(MyApplication.isLoggedIn()) {
                    startActivity(new Intent(this, FavoriteActivity.class));
                } else {
                    new MaterialDialog.Builder(this)
                            .title("尚未登录")
                            .content("登录后才能进行操作，现在去登录？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                                }
                            })
                            .show();
                }

                break;
            case R.id.feed_back_layout:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.about_layout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.logout_button:
                // On confirm, stored user data is cleared first, then the UI switches to logged
                // out and analytics records the sign-off.
                new MaterialDialog.Builder(MyApplication.getContext())
                        .title("退出账户")
                        .content("确定退出当前账户吗")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                /**
                                 * 清除数据
                                 */
                                MyApplication.clearUserData();
                                updateLoginState(false);
                                MobclickAgent.onProfileSignOff();
                            }
                        })
                        .show();
                break;
            case R.id.submit_order_button:
                Intent intent = new Intent();
                intent.setClass(this, SubmitOrderActivity.class);
                // Sends the trip id as loaded by the most recent onResume.
                intent.putExtra("trip_id",tripId);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result leaves the UI as is; onResume follows on return and checks the login
        // state again.
        if(requestCode == 10 && resultCode == 999) {
            updateLoginState(true);
        }
    }

    //友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so the analytics page session is
        // closed.
        MobclickAgent.onPageEnd("SettingsActivity");
        MobclickAgent.onPause(this);
        //移 除 当 前 页 面 的 监 听 器
        MyApplication.getControllerManager().removeIActivity(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingsActivity");
        MobclickAgent.onResume(this);
        // Stores this activity in MyApplication on each resume, before registering it with the
        // controller manager.
        MyApplication.setContext(this);
        MyApplication.getControllerManager().addIActivity(this);
        // Reloaded on every resume so the panel follows the stored value each time the screen
        // returns.
        tripId=MyApplication.getUnfinishedTripId();
        if (tripId.equals("-1")){
            tripLayout.setVisibility(View.GONE);
        }else {
            tripLayout.setVisibility(View.VISIBLE);
        }
        // Rechecked so that a login or logout on another screen shows on return.
        if(MyApplication.isLoggedIn()) {
            updateLoginState(true);
        } else {
            updateLoginState(false);
        }

    }
}
