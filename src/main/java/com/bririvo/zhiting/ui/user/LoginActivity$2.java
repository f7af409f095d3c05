package com.bririvo.zhiting.ui.user;

import android.util.Log;
import android.view.View;

class LoginActivity$2
        implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginActivity$2(LoginActivity paramLoginActivity) {
        activity = paramLoginActivity;
    }

    @Override
    public void onFocusChange(View paramView, boolean paramBoolean) {
        Log.d("onFocusChange", paramBoolean + ", " + this.activity.scrollView.getBottom());
        if (paramBoolean) {
            this.activity.handler.postDelayed(this.activity.scrollToBottomRunnable, 300L);
        }
    }
}
