/*
 * Registers an account in two steps that share one screen: step one takes the phone number and
 * verification code, and step two takes the user name and password. showStepOne and showStepTwo
 * swap which layout is visible. Sending a code disables the send button and starts a one-second
 * countdown on a single-thread scheduled executor. Its ticks post label updates to the main-thread
 * handler until the last one re-enables the button and shuts the executor down. refresh stores the
 * expected code, and after a successful registration it saves the token, name and phone in
 * MyApplication and opens MapActivity.
 */
package com.bririvo.zhiting.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.ui.map.MapActivity;
import com.bririvo.zhiting.util.basic.FormatChecker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private int requestId;

    /**
     * Replaced by startCountdown once a finished countdown has shut it down; onDestroy shuts down
     * whichever instance is current.
     */
    ScheduledExecutorService countdownExecutor;

    private View stepOneLayout;
    private View stepTwoLayout;

    private EditText usernameInput;
    private EditText phoneInput;
    private EditText passwordInput;
    private EditText codeInput;

    Button sendCodeButton;
    private Button nextButton;
    private Button registerButton;

    private String username = "";
    private String password = "";
    private String phone = "";
    private String code = "";
    /**
     * Set from the code reply in refresh; step two becomes reachable only once this is non-empty
     * and equals the typed code.
     */
    private String expectedCode = "";

    /**
     * Decremented once per tick on the executor thread, and reset to 60 only when a new executor
     * is created.
     */
    int countdownSeconds = 60;

    /**
     * Bound to the main looper so that countdown ticks, which run on the executor thread, can
     * update the button.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        init();
    }

    @Override
    public void initView() {
        stepOneLayout = findViewById(R.id.part_register_1);
        stepTwoLayout = findViewById(R.id.part_register_2);

        usernameInput = (EditText) findViewById(R.id.user_name);
        phoneInput = (EditText) findViewById(R.id.phone_verify_content1);
        passwordInput = (EditText) findViewById(R.id.new_pwd);
        codeInput = (EditText) findViewById(R.id.identity_number);

        sendCodeButton = (Button) findViewById(R.id.parameter_check_next2);
        nextButton = (Button) findViewById(R.id.parameter_check_next);
        registerButton = (Button) findViewById(R.id.button_register);

        showStepOne();

        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void init() {
        requestId = (int) System.currentTimeMillis();
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    private void startCountdown() {
        // A finished countdown shuts its executor down, so a new one is needed
        if (countdownExecutor.isShutdown()) {
            countdownExecutor = Executors.newSingleThreadScheduledExecutor();
            // Reset only here. The send button stays disabled for the whole countdown, so a new
            // countdown cannot start while one is running.
            countdownSeconds = 60;
        }
        // With zero initial delay the first tick runs at once and the label shows 59 immediately;
        // after that the count drops one second after each run finishes.
        countdownExecutor.scheduleWithFixedDelay(new CountingDownRunnable(), 0L, 1L, TimeUnit.SECONDS);
    }

    @Override
    public void refresh(Message msg) {
        switch (msg.what) {
            case 8: // registration succeeded
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    MyApplication.setToken(jsonObject.getString("token"));
                    // The stored name and phone come from the form fields, not from the reply;
                    // only the token is read from the JSON.
                    MyApplication.setUserName(username);
                    MyApplication.setTelephone(phone);

                    MobclickAgent.onProfileSignIn(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setFieldsEnabled(true);
                // MapActivity opens even when the token could not be read from the reply.
                startActivity(new Intent(this, MapActivity.class));
                finish();
                break;
            case 9: // registration failed
                // arg2 is shown in front of the failure text.
                Toast.makeText(this, msg.arg2 + "注册失败", Toast.LENGTH_SHORT).show();
                setFieldsEnabled(true);
                break;
            case 20: // verification code received
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    expectedCode = jsonObject.optString("identity_number");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 21: // verification code request failed
                Toast.makeText(this, msg.arg2 + "获取验证码失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parameter_check_next2:
                phone = phoneInput.getText().toString();
                if (FormatChecker.isMobileNumber(phone)) {
                    // Disabled before the request so repeated presses cannot start overlapping
                    // countdowns; only the final countdown tick re-enables it.
                    sendCodeButton.setEnabled(false);
                    phone = phoneInput.getText().toString();
                    startCountdown();
                    TaskManager.requestIdentityNumber(phone);
                } else {
                    Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.parameter_check_next:
                code = codeInput.getText().toString();
                // An empty expectedCode never matches, so step two stays hidden until a code reply
                // has arrived.
                if (expectedCode != null && !"".equals(expectedCode) && code.equals(expectedCode)) {
                    showStepTwo();
                } else {
                    Toast.makeText(this, "请填写正确的验证码", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.button_register:
                password = passwordInput.getText().toString();
                username = usernameInput.getText().toString();
                if ("".equals(password) || "".equals(username)) {
                    Toast.makeText(this, "请填写昵称和密码", Toast.LENGTH_SHORT).show();
                } else {
                    // code is the value captured when step one was passed; the form stays disabled
                    // until refresh handles message 8 or 9.
                    TaskManager.register(username, password, phone, code);
                    setFieldsEnabled(false);
                }
                break;
        }
    }

    private void showStepOne() {
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
    }

    private void showStepTwo() {
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves sendCodeButton alone, because the countdown controls its enabled state.
     */
    private void setFieldsEnabled(Boolean enabled) {
        nextButton.setEnabled(enabled);
        registerButton.setEnabled(enabled);
        usernameInput.setEnabled(enabled);
        phoneInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        codeInput.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that no further countdown runs happen after the activity is
        // destroyed.
        countdownExecutor.shutdownNow();
    }

    private class CountingDownRunnable
            implements Runnable {

        @Override
        public void run() {
            // Example: from 60 the first tick leaves 59 and posts that label. The tick that
            // reaches 0 posts the reset, which restores the label, re-enables the button and shuts
            // the executor down from the main thread.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads countdownSeconds when the posted runnable runs on the main thread,
                        // not when it was posted.
                        sendCodeButton.setText(countdownSeconds + "秒后重新获取验证码");
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendCodeButton.setText("获取验证码");
                        sendCodeButton.setEnabled(true);
                        countdownExecutor.shutdownNow();
                    }
                });
            }
        }
    }
}
