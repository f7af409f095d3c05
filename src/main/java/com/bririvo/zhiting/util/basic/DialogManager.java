/*
 * Wraps one ProgressDialog made for the given context with a fixed waiting message. The user
 * cannot cancel it, so only dismiss closes it.
 */
package com.bririvo.zhiting.util.basic;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows and hides a waiting dialog while a request is under way.
 */
public class DialogManager {

    private ProgressDialog dialog;

    public DialogManager(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes dismiss harmless when called twice or before show.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
