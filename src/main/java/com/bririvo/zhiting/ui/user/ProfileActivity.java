/*
 * Resets a password in two steps. The send-code button checks the phone number and asks
 * TaskManager for a reset code, and refresh stores the code from the reply in expectedCode. The
 * submit button calls TaskManager.resetPassword with the phone, the typed code and the new
 * password, but only when the typed code equals expectedCode. Results arrive in refresh as toasts,
 * and the screen stays open after success.
 */
package com.bririvo.zhiting.ui.user;

import android.os.Bundle;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    EditText phoneInput;
    EditText codeInput;
    EditText newPasswordInput;
    Button sendCodeButton;
    Button submitButton;

    /**
     * phone holds the number captured at the last send-code press; resetPassword receives that
     * value even if the field is edited later.
     */
    String phone = "";
    String code = "";
    String newPassword = "";
    /**
     * Filled from the identity_number key of the code reply; optString falls back to its default
     * when the key is absent.
     */
    String expectedCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
        init();
    }

    @Override
    public void initView() {
        phoneInput=(EditText)findViewById(R.id.phone_verify_content1);
        codeInput=(EditText) findViewById(R.id.identity_number);
        newPasswordInput=(EditText) findViewById(R.id.new_pwd);
        sendCodeButton=(Button)findViewById(R.id.parameter_check_next2);
        submitButton=(Button)findViewById(R.id.parameter_check_next1);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void refresh(Message msg) {
        switch (msg.what){
            case 30: // verification code received
                try {
                    // The reply is read through toString, so msg.obj of any type is accepted; a
                    // parse failure leaves the previous expectedCode in place.
                    JSONObject jsonObject=new JSONObject(msg.obj.toString());
                    expectedCode=jsonObject.optString("identity_number","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 31: // verification code request failed
                Toast.makeText(this,"无法获取验证码",Toast.LENGTH_SHORT).show();
                break;
            case 32: // password reset succeeded
                Toast.makeText(this,"修改密码成功",Toast.LENGTH_SHORT).show();
                break;
            case 33: // password reset failed
                Toast.makeText(this,"修改密码失败",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.parameter_check_next2:
                phone=phoneInput.getText().toString();
                // An invalid number only shows a toast; no request is made, although phone already
                // holds the new text.
                if(FormatChecker.isMobileNumber(phone)){
                    TaskManager.requestIdentityNumberReset(phone);
                }else{
                    Toast.makeText(this,"请填写正确的手机号",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.parameter_check_next1:
                code=codeInput.getText().toString();
                newPassword=newPasswordInput.getText().toString();
                // The typed code is compared with the last code received; newPassword is sent
                // without any format check here.
                if(expectedCode.equals(code)){
                    TaskManager.resetPassword(phone,code,newPassword);
                }else{
                    Toast.makeText(this,"请填写正确的验证码",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // Home finishes the activity directly instead of going through onBackPressed.
        if (id == android.R.id.home) {
            finish();
            result = true;
        }else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProfileActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProfileActivity");
        MobclickAgent.onPause(this);
    }
}
