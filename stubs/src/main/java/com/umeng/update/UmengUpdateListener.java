/** Stand-in for the Umeng update SDK's UmengUpdateListener (the real SDK asks Umeng's servers). */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
