/*
 * Registers its single instance as AMapNavi's listener when first created, so route results and
 * spoken prompts from any navigation request reach it. A successful route calculation starts
 * NavigationActivity from the application context, and a failure shows a short toast. Each
 * navigation text goes to a synthesizer made lazily; stop cuts the current speech and keeps the
 * synthesizer, while release frees it.
 */
package com.bririvo.zhiting.controller.map;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.NavigationActivity;
import com.bririvo.zhiting.util.voice.VoiceUtil;

/**
 * The app's one navigation listener: a calculated route opens NavigationActivity, and the
 * navigation texts are spoken. Everything runs on the application context.
 */
public class TTSController implements AMapNaviListener {

    private static TTSController instance;

    /** Made on the first text to speak; release destroys it and the next text makes a new one. */
    private SpeechSynthesizer synthesizer;

    /**
     * Only the first getInstance call runs this, so any context passed in later calls is ignored.
     */
    private TTSController(Context context) {
        AMapNavi.getInstance(context).setAMapNaviListener(this);
    }

    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    @Override
    public void onCalculateRouteSuccess() {
        Context context = MyApplication.getContext();
        Intent intent = new Intent(context, NavigationActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        Toast.makeText(MyApplication.getContext(), "路线计算失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        if (synthesizer == null) {
            synthesizer = VoiceUtil.createSynthesizer(MyApplication.getContext(), "xiaoyan", "50", "50");
        }
        // Every text is passed straight to startSpeaking, whatever is being spoken at the time.
        synthesizer.startSpeaking(text, null);
    }

    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    public void release() {
        if (synthesizer != null) {
            synthesizer.destroy();
            synthesizer = null;
        }
    }
}
