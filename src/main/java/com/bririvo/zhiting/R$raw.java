/*
 * Holds IDs of two raw resources, shake_sound and voice_start, as adjacent int constants.
 */
package com.bririvo.zhiting;

public final class R$raw {
   public static final int shake_sound = 2131099648;
   public static final int voice_start = 2131099649;

   public R$raw() {
   }
}
