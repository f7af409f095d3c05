/** Stand-in for the iFlytek speech SDK's InitListener (the real SDK needs native libraries and iFlytek's servers). */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
