/*
 * Holds IDs of six menu resources, 2131623936 through 2131623941 in name order; each is a handle
 * that menu inflation resolves, not a menu itself.
 */
package com.bririvo.zhiting;

public final class R$menu {
   public static final int menu_favorite = 2131623936;
   public static final int menu_login = 2131623937;
   public static final int menu_navigation = 2131623938;
   public static final int menu_profile = 2131623939;
   public static final int menu_send = 2131623940;
   public static final int menu_submit_order = 2131623941;

   public R$menu() {
   }
}
