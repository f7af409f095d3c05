/*
 * Runs a two-step password reset screen. The phone step requests a code for a well-formed phone
 * number and starts a 60-second countdown on the get-code button. The reset step opens only after
 * the typed code equals the identity_number delivered to refresh, and it sends the phone, code and
 * new password through TaskManager. Replies arrive as Messages in refresh, which stores
 * identityNumber, shows toasts, and re-enables or closes the form. The countdown ticks on a
 * single-thread scheduler and posts button changes to the main-thread handler; the scheduler shuts
 * itself down at zero, and startCountdown makes a new one when needed.
 */
package com.bririvo.zhiting.ui.user;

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
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.util.basic.FormatChecker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePswdActivity extends BaseActivity implements View.OnClickListener{

    private View phoneStepView;
    private View resetStepView;
    private EditText phoneEdit;//手机号码
    private EditText codeEdit;//验证码
    private EditText passwordEdit;//新密码1
    private EditText confirmPasswordEdit;//新密码2
    private Button nextButton;
    private Button submitButton;
    Button getCodeButton;
    private String newPassword="";
    private String confirmPassword="";//确认新密码
    private String phone="";//手机号码
    private String inputCode="";//验证码
    private String identityNumber="";
    /**
     * Set in init from the millisecond clock cast to int, so it keeps only the low 32 bits and can
     * be negative.
     */
    private int timestamp;
    /**
     * Seconds left before another code request; it is written on the scheduler thread and read
     * inside the runnables posted to the main thread.
     */
    int countdown=60;//倒计时
    /**
     * Bound to the main looper so runnables posted from the scheduler thread may touch the button.
     */
    Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Created in init and replaced in startCountdown once shut down; the countdown's last tick
     * calls shutdownNow on it.
     */
    ScheduledExecutorService scheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pswd);
        // initView runs before init, but clicks only arrive after onCreate returns, so the
        // scheduler exists by the time startCountdown can run.
        initView();
        init();
    }

    @Override
    public void initView() {
        phoneStepView=findViewById(R.id.phone_step);
        resetStepView=findViewById(R.id.reset_step);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_pswd_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        passwordEdit = (EditText) findViewById(R.id.pswd_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);
        getCodeButton = (Button) findViewById(R.id.get_code_button);
        nextButton = (Button) findViewById(R.id.next_button);
        submitButton = (Button) findViewById(R.id.submit_button);
        showPhoneStep();
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void init() {
        timestamp = (int) System.currentTimeMillis();
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * 启动重新获取手机验证码倒计时
     */
    private void startCountdown(){
        // The first tick runs at once with zero delay and decrements before showing, so the button
        // first reads 59 and the last visible number is 1.
        countdown = 60;
        //上一次倒计时结束后线程池已关闭
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // Fixed delay of one second; on the 60th tick countdown reaches 0 and the task posts the
        // button reset and the shutdown.
        scheduler.scheduleWithFixedDelay(new CountingDownRunnable(), 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void refresh(Message msg) {
        String content;
        JSONObject obj;
        switch (msg.what) {
            // optString gives an empty string when identity_number is missing, and the next-button
            // check rejects an empty value.
            case 30:
                content = (String) msg.obj;
                try{
                    obj = new JSONObject(content);
                    identityNumber = obj.optString("identity_number");

                }catch(JSONException e){
                    e.printStackTrace();
                }
                break;
            case 31:
                // msg.arg2 is shown as a prefix to the text, whatever number the sender set.
                Toast.makeText(this, msg.arg2 + "获取验证码失败",Toast.LENGTH_SHORT).show();
                break;
            case 32:
                // Re-enables the form that submit disabled, though the screen then closes.
                setFormEnabled(true);
                Toast.makeText(this,msg.arg2 + "重置密码成功，请重新登录",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 33:
                Toast.makeText(this,msg.arg2 + "重置密码失败",Toast.LENGTH_SHORT).show();
                setFormEnabled(true);
                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get_code_button://获取验证码
                // phone takes the typed text even when the format check fails, and submit later
                // sends whatever phone held at the last get-code click.
                phone=phoneEdit.getText().toString();
                if (FormatChecker.isPhoneNumber(phone)) {//验证电话号码格式
                    // The button stays disabled until the countdown's final tick re-enables it, so
                    // a code can be requested at most once per 60 seconds.
                    getCodeButton.setEnabled(false);//暂停按钮
                    phone=phoneEdit.getText().toString();
                    startCountdown();//等待重新获取倒计时
                    TaskManager.requestIdentityNumberReset(phone);//获取验证码
                } else {
                    Toast.makeText(this,"请填写正确的手机号",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.next_button://下一步
                inputCode=codeEdit.getText().toString();
                // The reset step is reachable only after a reply has stored a non-empty
                // identityNumber that the typed code matches exactly.
                if(identityNumber==null||"".equals(identityNumber)||!inputCode.equals(identityNumber)){
                    Toast.makeText(this,"请填写正确的验证码",Toast.LENGTH_SHORT).show();
                    break;
                }else{
                    showResetStep();
                }
                break;
            case R.id.submit_button:
                newPassword=passwordEdit.getText().toString();//新密码
                confirmPassword=confirmPasswordEdit.getText().toString();//确认新密码
                // Checks run as empty, then mismatch, then length, each stopping with its own
                // toast; a matching 5-character pair fails the length check, while exactly 6
                // passes.
                if("".equals(newPassword)||"".equals(confirmPassword)) {
                    Toast.makeText(this,"请填写密码",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!newPassword.equals(confirmPassword)){ //验证两次输入密码是否一样
                    Toast.makeText(this,"两次输入密码不一样",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (newPassword.length()<6){
                    Toast.makeText(this,"密码必须大于6位",Toast.LENGTH_SHORT).show();
                    break;
                }
                TaskManager.resetPassword(phone,inputCode,newPassword);
                // The form stays disabled until refresh receives the success or failure message;
                // the get-code button is not part of setFormEnabled.
                setFormEnabled(false);
        }
    }


    private void showPhoneStep () {
        phoneStepView.setVisibility(View.VISIBLE);
        resetStepView.setVisibility(View.GONE);
    }

    private void showResetStep () {
        phoneStepView.setVisibility(View.GONE);
        resetStepView.setVisibility(View.VISIBLE);
    }

    private void setFormEnabled(Boolean enabled) {
        nextButton.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        confirmPasswordEdit.setEnabled(enabled);
        phoneEdit.setEnabled(enabled);
        passwordEdit.setEnabled(enabled);
        codeEdit.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RetrievePswdActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RetrievePswdActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Runs on the scheduler thread and changes only countdown here; all view work is posted to the
     * main thread.
     */
    private class CountingDownRunnable implements Runnable {

        @Override
        public void run() {
            countdown--;
            if(countdown > 0){
                handler.post(new Runnable() {//UI线程
                    @Override
                    public void run() {
                        /*改变按钮文字*/
                        getCodeButton.setText(countdown + "秒后重新获取验证码");
                    }
                });
            }else{
                handler.post(new Runnable() {//UI线程
                    @Override
                    public void run() {
                        /*改变按钮文字*/
                        getCodeButton.setText("获取验证码");
                        getCodeButton.setEnabled(true);
                        // After this shutdown, startCountdown must create a new scheduler before
                        // the next request.
                        scheduler.shutdownNow();//关闭线程池
                    }
                });
            }
        }
    }
}
