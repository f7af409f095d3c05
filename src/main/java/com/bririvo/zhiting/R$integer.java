/*
 * Holds IDs of integer resources, not the integers themselves: abc_max_action_buttons is
 * 2131427328, a handle that a resource lookup turns into the actual count.
 */
package com.bririvo.zhiting;

public final class R$integer {
   public static final int abc_config_activityDefaultDur = 2131427329;
   public static final int abc_config_activityShortDur = 2131427330;
   public static final int abc_max_action_buttons = 2131427328;
   public static final int cancel_button_image_alpha = 2131427331;
   public static final int status_bar_notification_info_maxnum = 2131427332;

   public R$integer() {
   }
}
