package com.bririvo.zhiting.ui.user;

class RetrievePswdActivity$CountingDownRunnable implements Runnable {
    final RetrievePswdActivity activity;

    RetrievePswdActivity$CountingDownRunnable(RetrievePswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        if(activity.countdown > 0){
            activity.handler.post(new RetrievePswdActivity$CountingDownRunnable$1(this));//UI线程
        }else{
            activity.handler.post(new RetrievePswdActivity$CountingDownRunnable$2(this));//UI线程
        }
    }
}
