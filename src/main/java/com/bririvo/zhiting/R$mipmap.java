/*
 * Holds the single mipmap resource ID, ic_launcher, as a compile-time int constant.
 */
package com.bririvo.zhiting;

public final class R$mipmap {
   public static final int ic_launcher = 2130903040;

   public R$mipmap() {
   }
}
