/*
 * Keeps the context passed at construction in a private field; no other state is held.
 */
package com.bririvo.zhiting.util.basic;

import android.content.Context;

/**
 * The app's network manager, one per app through MyApplication.getNetworkManager().
 */
public class MyNetworkManager {

    private Context context;

    public MyNetworkManager(Context context) {
        this.context = context;
    }
}
