package com.bririvo.zhiting.ui.user;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.bean.app.MyApplication;

class SettingsActivity$2 extends MaterialDialog.ButtonCallback {
    final SettingsActivity activity;

    SettingsActivity$2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        /**
         * 清除数据
         */
        MyApplication.clearUserData();
        activity.updateLoginState(false);
        MobclickAgent.onProfileSignOff();
    }
}
