package com.bririvo.zhiting.ui.user;

class RegisterActivity$CountingDownRunnable$1
        implements Runnable {
    final RegisterActivity$CountingDownRunnable runnable;

    RegisterActivity$CountingDownRunnable$1(RegisterActivity$CountingDownRunnable paramCountingDownRunnable) {
        runnable = paramCountingDownRunnable;
    }

    @Override
    public void run() {
        this.runnable.activity.sendCodeButton.setText(this.runnable.activity.countdownSeconds + "秒后重新获取验证码");
    }
}
