/*
 * Holds one int constant per string resource name, which code can pass wherever a string resource
 * id is expected. The class declares no methods and no mutable state; all 114 fields are static
 * final compile-time constants. Their values are distinct and fill 0x7f070000 through 0x7f070071
 * with no gaps, so each name maps to its own entry. Because they are constant ints, the Java
 * compiler copies each value into the class files that read it. Editing a value here does not
 * change classes compiled earlier until they are rebuilt.
 */
package com.bririvo.zhiting;

/**
 * Being final, the class cannot be subclassed, and every member is reached statically, e.g.
 * R$string.app_name, without creating an instance.
 */
public final class R$string {
    /**
     * These update-related ids take 0x7f07000d to 0x7f070019 in name order, except UMUpdateCheck.
     * Values follow no single ordering by name, so code should compare ids only for equality,
     * never by size.
     */
    public static final int UMAppUpdate = 0x7f07000d;
    public static final int UMBreak_Network = 0x7f07000e;
    public static final int UMDialog_InstallAPK = 0x7f07000f;
    public static final int UMGprsCondition = 0x7f070010;
    public static final int UMIgnore = 0x7f070011;
    public static final int UMNewVersion = 0x7f070012;
    public static final int UMNotNow = 0x7f070013;
    public static final int UMTargetSize = 0x7f070014;
    public static final int UMToast_IsUpdating = 0x7f070015;
    /**
     * This id sits at 0x7f07006c, far from its neighbours in the 0x7f070014 to 0x7f070016 range.
     * This shows that a field's position in the file does not predict its value.
     */
    public static final int UMUpdateCheck = 0x7f07006c;
    public static final int UMUpdateContent = 0x7f070016;
    public static final int UMUpdateNow = 0x7f070017;
    public static final int UMUpdateSize = 0x7f070018;
    public static final int UMUpdateTitle = 0x7f070019;
    /**
     * The abc_ ids are split into two blocks. Entries 0x0000 to 0x000c come first, and 0x006d to
     * 0x0070 sit near the end of the range.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    /**
     * Together with the next id, this takes one of the high entries, 0x7f07006d and 0x7f07006e,
     * rather than continuing the 0x7f070000 block above.
     */
    public static final int abc_action_bar_home_description_format = 0x7f07006d;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f07006e;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    /**
     * Id 0x7f07006f falls between 0x7f070006 and 0x7f070007 in name order, yet is numerically
     * larger than both.
     */
    public static final int abc_search_hint = 0x7f07006f;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    /**
     * 0x7f070070 is the second-highest value in the class; only
     * status_bar_notification_info_overflow is higher.
     */
    public static final int abc_toolbar_collapse_description = 0x7f070070;
    /**
     * From this field through umeng_common_start_patch_notification, values rise by one per line.
     * The run goes from 0x7f07001a to 0x7f07006b, and app_name sits at 0x7f07001b, entry 27.
     */
    public static final int action_settings = 0x7f07001a;
    public static final int app_name = 0x7f07001b;
    public static final int btn_about_update = 0x7f07001c;
    public static final int btn_cancel = 0x7f07001d;
    public static final int btn_confirm = 0x7f07001e;
    public static final int btn_login = 0x7f07001f;
    public static final int btn_logout = 0x7f070020;
    public static final int btn_navi = 0x7f070021;
    public static final int btn_please_login = 0x7f070022;
    public static final int btn_re_record = 0x7f070023;
    public static final int btn_record_over = 0x7f070024;
    public static final int btn_regist = 0x7f070025;
    public static final int btn_settings_about = 0x7f070026;
    public static final int btn_settings_favorites = 0x7f070027;
    public static final int btn_settings_feedback = 0x7f070028;
    public static final int btn_settings_offline_map = 0x7f070029;
    public static final int btn_settings_order = 0x7f07002a;
    public static final int copyright = 0x7f07002b;
    public static final int hello_world = 0x7f07002c;
    public static final int intell_bd_title = 0x7f07002d;
    /**
     * Pitch, speed and volume each have a default, a key and a title id. Role has only a default
     * id here, and only speed and volume have a dialog-title id.
     */
    public static final int preference_default_tts_pitch = 0x7f07002e;
    public static final int preference_default_tts_role = 0x7f07002f;
    public static final int preference_default_tts_speed = 0x7f070030;
    public static final int preference_default_tts_volume = 0x7f070031;
    public static final int preference_dialog_title_tts_speed = 0x7f070032;
    public static final int preference_dialog_title_tts_volume = 0x7f070033;
    /**
     * The key ids pair with the title ids below by the same suffix. For example,
     * preference_key_tts_speed is 0x7f070035 and preference_title_tts_speed is 0x7f070038, three
     * entries apart, the same gap as for pitch and volume.
     */
    public static final int preference_key_tts_pitch = 0x7f070034;
    public static final int preference_key_tts_speed = 0x7f070035;
    public static final int preference_key_tts_volume = 0x7f070036;
    public static final int preference_title_tts_pitch = 0x7f070037;
    public static final int preference_title_tts_speed = 0x7f070038;
    public static final int preference_title_tts_volume = 0x7f070039;
    /**
     * 0x7f07003a is entry 58, which places rmb alphabetically between preference_title_tts_volume
     * and tb_munion_tip_download_prefix.
     */
    public static final int rmb = 0x7f07003a;
    /**
     * At 0x7f070071 this is the largest value in the class, the last of the 114 consecutive
     * entries.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070071;
    public static final int tb_munion_tip_download_prefix = 0x7f07003b;
    public static final int title_activity_about = 0x7f07003c;
    public static final int title_activity_control_lock = 0x7f07003d;
    public static final int title_activity_favorite = 0x7f07003e;
    public static final int title_activity_login = 0x7f07003f;
    public static final int title_activity_map = 0x7f070040;
    public static final int title_activity_navigation = 0x7f070041;
    public static final int title_activity_order = 0x7f070042;
    public static final int title_activity_profile = 0x7f070043;
    public static final int title_activity_register = 0x7f070044;
    public static final int title_activity_retrievepswd = 0x7f070045;
    public static final int title_activity_submit_order = 0x7f070046;
    public static final int title_settings = 0x7f070047;
    public static final int txt_feedback_hint = 0x7f070048;
    public static final int txt_find_psword_back = 0x7f070049;
    public static final int txt_forget = 0x7f07004a;
    public static final int txt_invalid_passwd = 0x7f07004b;
    public static final int txt_invalid_username_phone = 0x7f07004c;
    public static final int txt_loading = 0x7f07004d;
    public static final int txt_login = 0x7f07004e;
    public static final int txt_login_as_tourist = 0x7f07004f;
    public static final int txt_login_failed = 0x7f070050;
    public static final int txt_login_password = 0x7f070051;
    public static final int txt_login_phone = 0x7f070052;
    public static final int txt_login_username = 0x7f070053;
    public static final int txt_logining = 0x7f070054;
    public static final int txt_psword_hide = 0x7f070055;
    public static final int txt_psword_show = 0x7f070056;
    public static final int txt_search_hint = 0x7f070057;
    public static final int txt_speak_search = 0x7f070058;
    public static final int txt_voice_result = 0x7f070059;
    public static final int txt_voice_result2 = 0x7f07005a;
    public static final int txt_voice_tips = 0x7f07005b;
    public static final int txt_wait = 0x7f07005c;
    /**
     * The umeng_common_ ids run from 0x7f07005d to 0x7f07006b, fifteen consecutive values. They
     * end just before UMUpdateCheck at 0x7f07006c.
     */
    public static final int umeng_common_action_cancel = 0x7f07005d;
    public static final int umeng_common_action_continue = 0x7f07005e;
    public static final int umeng_common_action_info_exist = 0x7f07005f;
    public static final int umeng_common_action_pause = 0x7f070060;
    public static final int umeng_common_download_failed = 0x7f070061;
    public static final int umeng_common_download_finish = 0x7f070062;
    public static final int umeng_common_download_notification_prefix = 0x7f070063;
    public static final int umeng_common_icon = 0x7f070064;
    public static final int umeng_common_info_interrupt = 0x7f070065;
    public static final int umeng_common_network_break_alert = 0x7f070066;
    public static final int umeng_common_patch_finish = 0x7f070067;
    public static final int umeng_common_pause_notification_prefix = 0x7f070068;
    public static final int umeng_common_silent_download_finish = 0x7f070069;
    public static final int umeng_common_start_download_notification = 0x7f07006a;
    public static final int umeng_common_start_patch_notification = 0x7f07006b;
}
