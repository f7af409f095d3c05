/**
 * Stand-in for the iFlytek speech SDK's SynthesizerListener (the real SDK needs native libraries and iFlytek's
 * servers). The app passes none, and this synthesizer plays no sound, so nothing is called back.
 */
package com.iflytek.cloud;

/**
 * Declares no callbacks, unlike the real listener's speaking-progress methods.
 */
public interface SynthesizerListener {
}
