package com.bririvo.zhiting.ui.user;

class RegisterActivity$CountingDownRunnable$2
        implements Runnable {
    final RegisterActivity$CountingDownRunnable runnable;

    RegisterActivity$CountingDownRunnable$2(RegisterActivity$CountingDownRunnable paramCountingDownRunnable) {
        runnable = paramCountingDownRunnable;
    }

    @Override
    public void run() {
        this.runnable.activity.sendCodeButton.setText("获取验证码");
        this.runnable.activity.sendCodeButton.setEnabled(true);
        this.runnable.activity.countdownExecutor.shutdownNow();
    }
}
