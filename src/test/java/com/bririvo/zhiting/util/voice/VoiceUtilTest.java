/*
 * Checks that VoiceUtil's factories return iFlytek recognizer and synthesizer objects with their
 * parameters set from the arguments. Also checks that VoiceJsonParser turns a dictation result
 * into plain text.
 */
package com.bririvo.zhiting.util.voice;

import static org.junit.Assert.assertEquals;

import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VoiceUtil configures the iFlytek objects; VoiceJsonParser joins the recognised words. */
@RunWith(RobolectricTestRunner.class)
public class VoiceUtilTest {

    @Test
    public void recognizerAndSynthesizerAreConfigured() {
        SpeechRecognizer recognizer = VoiceUtil.createRecognizer(RuntimeEnvironment.getApplication(), "zh_cn", "mandarin");
        // The recognizer always uses the "iat" domain, while language and accent come straight
        // from the arguments.
        assertEquals("iat", recognizer.getParameter("domain"));
        assertEquals("zh_cn", recognizer.getParameter("language"));
        assertEquals("mandarin", recognizer.getParameter("accent"));

        SpeechSynthesizer synthesizer = VoiceUtil.createSynthesizer(RuntimeEnvironment.getApplication(), "xiaoyan", "50", "80");
        // Speed and volume are passed in as strings and stored unchanged.
        assertEquals("xiaoyan", synthesizer.getParameter("voice_name"));
        assertEquals("50", synthesizer.getParameter("speed"));
        assertEquals("80", synthesizer.getParameter("volume"));
    }

    @Test
    public void resultJoinsTheFirstCandidateOfEachWord() {
        // Only the first "w" of each "cw" list is kept, so the alternative candidate is dropped.
        // Text that isn't JSON, or JSON without "ws", gives an empty string.
        assertEquals("合肥", VoiceJsonParser.parseResult(
                "{\"ws\":[{\"cw\":[{\"w\":\"合\"},{\"w\":\"和\"}]},{\"cw\":[{\"w\":\"肥\"}]}]}"));
        assertEquals("", VoiceJsonParser.parseResult("not json"));
        assertEquals("", VoiceJsonParser.parseResult("{\"sn\":1}"));
    }
}
