/*
 * Runs the sign-in screen. onClick checks the account and password with FormatChecker, starts
 * TaskManager.login, and locks the form behind a progress dialog until refresh receives the result
 * message. On success the returned token, user name and telephone go into MyApplication, and the
 * activity finishes with result code 999. On failure the form is unlocked and a toast is shown. A
 * global layout listener on the scroll container tracks the soft keyboard against the status bar
 * height, and the password field's focus listener scrolls the form toward its bottom.
 */
package com.bririvo.zhiting.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.util.basic.FormatChecker;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Low 32 bits of the current time, set once in init and passed to TaskManager.login; refresh
     * does not compare it against incoming messages.
     */
    private int requestId;
    private EditText accountInput;
    private EditText passwordInput;
    private Button forgotPasswordButton;
    private Button loginButton;
    private Button togglePasswordButton;
    private String account;
    private String password;
    private MaterialDialog progressDialog;
    /**
     * Boxed flag flipped by the visibility button; it starts false, so the first press switches
     * the field to plain text.
     */
    private Boolean passwordVisible = false;
    ScrollView scrollView;
    Handler handler = new Handler();
    /**
     * Posted with a 300 ms delay when the password field gains focus; losing focus does not remove
     * a pending post.
     */
    Runnable scrollToBottomRunnable = new Runnable() {
        @Override
        public void run() {
            scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
    };

    // Detects the soft keyboard by comparing the visible frame with the root view height
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visibleFrame = new Rect();
            scrollView.getWindowVisibleDisplayFrame(visibleFrame);
            // Worked example: root height 1920 with a visible frame from 75 to 1120 gives hidden
            // 1920 - 1045 = 875. With a status bar of 75 that counts as the keyboard, and the
            // first such layout records keyboardHeight 800.
            int hiddenHeight = scrollView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
            // keyboardHeight is recorded only once, on the first layout where more than the status
            // bar is hidden.
            if ((keyboardHeight == 0) &&
                    (hiddenHeight > statusBarHeight)) {
                keyboardHeight = (hiddenHeight - statusBarHeight);
            }
            // State changes only on transitions, so scrollToBottom runs once each time the
            // keyboard appears rather than on every layout pass. If getStatusBarHeight returned 0,
            // any positive hidden height counts as the keyboard.
            if (keyboardVisible) {
                if (hiddenHeight <= statusBarHeight) {
                    keyboardVisible = false;
                    onKeyboardHidden();
                }
            } else if (hiddenHeight > statusBarHeight) {
                keyboardVisible = true;
                scrollToBottom();
            }
        }
    };

    /**
     * Status bar height in pixels, read in initView before the layout listener is registered; the
     * listener compares hidden heights against it.
     */
    int statusBarHeight;
    int keyboardHeight;
    boolean keyboardVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init only sets requestId, so it needs no views; initView must run before any listener
        // fires, since the listeners use scrollView and the fields.
        init();
        initView();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);

        // Set before the layout listener is attached, so the first layout pass compares against
        // the measured height.
        statusBarHeight = getStatusBarHeight(getApplicationContext());

        scrollView = (ScrollView) findViewById(R.id.scroll_container);
        accountInput = (EditText) findViewById(R.id.input_account);
        passwordInput = (EditText) findViewById(R.id.input_password);
        loginButton = (Button) findViewById(R.id.button_login);
        forgotPasswordButton = (Button) findViewById(R.id.button_forget_password);
        togglePasswordButton = (Button) findViewById(R.id.button_toggle_visible);

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("onFocusChange", hasFocus + ", " + scrollView.getBottom());
                if (hasFocus) {
                    handler.postDelayed(scrollToBottomRunnable, 300L);
                }
            }
        });

        forgotPasswordButton.setOnClickListener(this);
        togglePasswordButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public void init() {
        requestId = (int) System.currentTimeMillis();
    }

    @Override
    public void refresh(Message msg) {
        switch (msg.what) {
            case 6: // login succeeded
                // If a key is missing, getString throws and the later fields and the analytics
                // sign-in are skipped, but the form is still unlocked and the screen still closes
                // with result 999.
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    MyApplication.setToken(jsonObject.getString("token"));
                    MyApplication.setUserName(jsonObject.getString("username"));
                    MyApplication.setTelephone(jsonObject.getString("telephone"));

                    MobclickAgent.onProfileSignIn(jsonObject.getString("telephone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setFieldsEnabled(true);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The caller receives 999 as the result code for a successful sign-in.
                setResult(999);
                finish();
                break;
            case 7: // login failed
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                setFieldsEnabled(true);
                Toast.makeText(this, R.string.login_fail, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();
                // The account passes if it has either a telephone or a user name format. Each
                // rejection breaks out before any request is made, leaving the form enabled.
                if (!FormatChecker.isTelephone(account) && !FormatChecker.isUserName(account)) {
                    Toast.makeText(this, R.string.hint_account, Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!FormatChecker.isPassword(password)) {
                    Toast.makeText(this, R.string.hint_password, Toast.LENGTH_SHORT).show();
                    break;
                }
                // The request goes out first, then the form is disabled and an indeterminate
                // progress dialog (progress(true, 0)) is shown; both result branches of refresh
                // dismiss it and re-enable the form.
                TaskManager.login(requestId, account, password);
                setFieldsEnabled(false);
                progressDialog = new MaterialDialog.Builder(this).title(R.string.title_login).content(R.string.hint_plz_hold_on).progress(true, 0).build();
                progressDialog.show();
                break;
            case R.id.button_toggle_visible:
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them; the button label always names the
                // opposite action.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    togglePasswordButton.setText(R.string.hide_password);
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    togglePasswordButton.setText(R.string.show_password);
                }
                passwordInput.postInvalidate();
                // Puts the cursor back at the end of the text after the transformation swap.
                Editable editable = passwordInput.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection((Spannable) editable, editable.length());
                }
                break;
            case R.id.button_forget_password:
                startActivity(new Intent(this, RetrievePswdActivity.class));
                break;
        }
    }

    final void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    final void onKeyboardHidden() {
    }

    // Reads the status bar height from the internal system dimension resource
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int resourceId = 0, height = 0;
        try {
            // Takes the resource id from the static status_bar_height field of the internal dimen
            // class, then converts that dimension to pixels for the given context.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Called with false when a login request starts and with true in both result branches of
     * refresh.
     */
    private void setFieldsEnabled(Boolean enabled) {
        accountInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        forgotPasswordButton.setEnabled(enabled);
        loginButton.setEnabled(enabled);
        togglePasswordButton.setEnabled(enabled);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsume = true;
        switch (item.getItemId()) {
            // The submit menu item opens the registration screen, home acts as the back key, and
            // other items fall through to the superclass.
            case R.id.submit:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isConsume = super.onOptionsItemSelected(item);
        }
        return isConsume;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start and resume calls here are paired with page end and pause in
        // onPause.
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);

    }
}
