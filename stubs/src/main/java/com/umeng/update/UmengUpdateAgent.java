/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (the real SDK asks Umeng's servers and downloads apks).
 * There is never a newer version: a check answers 1 ("no update").
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int NO_UPDATE = 1;

    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener updateListener;

    /** A background check that only pops up for an update, of which there is none. */
    public static void silentUpdate(Context context) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        // Stored but never read here, because no dialog is ever shown.
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener != null) {
            // The response passed is always null, and no network is used.
            new Handler(Looper.getMainLooper()).post(() -> listener.onUpdateReturned(NO_UPDATE, null));
        }
    }

    /** Only asked for after an update was found, which never happens here. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
