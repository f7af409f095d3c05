/*
 * Creates iFlytek speech objects with parameters preset. The recognizer is set to the dictation
 * domain "iat" with the caller's language and accent, and the synthesizer gets the caller's voice
 * name, speed and volume, all passed as strings.
 */
package com.bririvo.zhiting.util.voice;

import android.content.Context;

import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;

public class VoiceUtil {

    public static SpeechRecognizer createRecognizer(Context context, String language, String accent){
        // The null second argument supplies no initialization listener.
        SpeechRecognizer recognizer = SpeechRecognizer.createRecognizer(context, null); //语音听写对象

        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("language", language);
        recognizer.setParameter("accent", accent);

        return recognizer;
    }

    public static SpeechSynthesizer createSynthesizer(Context context, String voiceName, String speed, String volume){
        SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(context, null);

        synthesizer.setParameter("voice_name", voiceName);
        synthesizer.setParameter("speed", speed);
        synthesizer.setParameter("volume", volume);

        return synthesizer;
    }
}
