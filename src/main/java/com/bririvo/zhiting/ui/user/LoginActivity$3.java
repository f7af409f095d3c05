package com.bririvo.zhiting.ui.user;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class LoginActivity$3
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;

    LoginActivity$3(LoginActivity paramLoginActivity) {
        activity = paramLoginActivity;
    }

    @Override
    public void onGlobalLayout() {
        Rect localRect = new Rect();
        this.activity.scrollView.getWindowVisibleDisplayFrame(localRect);
        int i = this.activity.scrollView.getRootView().getHeight() - (localRect.bottom - localRect.top);
        if ((this.activity.keyboardHeight == 0) &&
                (i > this.activity.statusBarHeight)) {
            this.activity.keyboardHeight = (i - this.activity.statusBarHeight);
        }
        if (this.activity.keyboardVisible) {
            if (i <= this.activity.statusBarHeight) {
                this.activity.keyboardVisible = false;
                this.activity.onKeyboardHidden();
            }
        } else if (i > this.activity.statusBarHeight) {
            this.activity.keyboardVisible = true;
            this.activity.scrollToBottom();
        }
    }
}
