/**
 * Stand-in for the Amap navigation SDK's AMapNaviView (the real one renders guidance with a native GL renderer).
 * clickCancel lets a test press the view's cancel button.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These lifecycle calls do nothing here, while the real view drives its guidance renderer
     * through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Host side: the user presses the cancel button. */
    public void clickCancel() {
        if (listener != null) {
            listener.onNaviCancel();
        }
    }
}
