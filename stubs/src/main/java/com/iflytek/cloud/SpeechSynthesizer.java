/**
 * Stand-in for the iFlytek speech SDK's SpeechSynthesizer (the real SDK needs native libraries, audio output and
 * iFlytek's servers). It plays no sound: it keeps the text it is speaking until stopped.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> parameters = new HashMap<>();
    private String speakingText;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        // The listener is never called, so no completion arrives and isSpeaking stays true until
        // stopSpeaking or destroy, while the real synthesizer reports onCompleted.
        speakingText = text;
        return 0;
    }

    public void stopSpeaking() {
        speakingText = null;
    }

    public boolean isSpeaking() {
        return speakingText != null;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
