package com.bririvo.zhiting.ui.user;

class LoginActivity$1
        implements Runnable {
    final LoginActivity activity;

    LoginActivity$1(LoginActivity paramLoginActivity) {
        activity = paramLoginActivity;
    }

    @Override
    public void run() {
        this.activity.scrollView.smoothScrollTo(0, this.activity.scrollView.getBottom());
    }
}
