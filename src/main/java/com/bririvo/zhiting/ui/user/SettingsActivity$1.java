package com.bririvo.zhiting.ui.user;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

class SettingsActivity$1 extends MaterialDialog.ButtonCallback {
    final SettingsActivity activity;

    SettingsActivity$1(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
