package com.bririvo.zhiting.ui.user;

class RetrievePswdActivity$CountingDownRunnable$2 implements Runnable {
    final RetrievePswdActivity$CountingDownRunnable runnable;

    RetrievePswdActivity$CountingDownRunnable$2(RetrievePswdActivity$CountingDownRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
                              /*改变按钮文字*/
        runnable.activity.getCodeButton.setText("获取验证码");
        runnable.activity.getCodeButton.setEnabled(true);
        runnable.activity.scheduler.shutdownNow();//关闭线程池
    }
}
