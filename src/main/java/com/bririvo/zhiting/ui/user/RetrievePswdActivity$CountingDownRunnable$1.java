package com.bririvo.zhiting.ui.user;

class RetrievePswdActivity$CountingDownRunnable$1 implements Runnable {
    final RetrievePswdActivity$CountingDownRunnable runnable;

    RetrievePswdActivity$CountingDownRunnable$1(RetrievePswdActivity$CountingDownRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
                                 /*改变按钮文字*/
        runnable.activity.getCodeButton.setText(runnable.activity.countdown + "秒后重新获取验证码");
    }
}
