/*
 * Contract for screens: build views, initialise, and update from a Message.
 */
package com.dorreria.big4.ui;

import android.os.Message;

public interface IActivity {
    void initView();
    void init();
    void refresh(Message msg);

}
