package com.bririvo.zhiting.ui.user;

class RegisterActivity$CountingDownRunnable
        implements Runnable {
    final RegisterActivity activity;

    RegisterActivity$CountingDownRunnable(RegisterActivity paramRegisterActivity) {
        activity = paramRegisterActivity;
    }

    @Override
    public void run() {
        this.activity.countdownSeconds--;
        if (this.activity.countdownSeconds > 0) {
            this.activity.handler.post(new RegisterActivity$CountingDownRunnable$1(this));
        } else {
            this.activity.handler.post(new RegisterActivity$CountingDownRunnable$2(this));
        }
    }
}
