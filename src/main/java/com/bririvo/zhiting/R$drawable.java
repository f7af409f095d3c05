/*
 * Maps each drawable name to a public static final int, read as R$drawable.name. Because these are
 * constant variables, the Java compiler copies their values into each class that uses them, so
 * callers must be compiled again to see a changed value. The 224 fields fill 2130837504 through
 * 2130837727 with no gaps. Values follow name order with a single exception,
 * notification_template_icon_bg.
 */
package com.bririvo.zhiting;

/**
 * Final and made up only of static fields, so the table cannot be extended by subclassing and
 * needs no instance.
 */
public final class R$drawable {
    /**
     * The first field holds 2130837504, the lowest value. Up to md_transparent, each value equals
     * 2130837504 plus the field's zero-based place in the file. For example, md_transparent is
     * field 176, and 2130837504 + 176 gives its 2130837680.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    /**
     * The _000 and _015 suffixes have the same width, so text order and numeric order agree. 000
     * takes 2130837507 and 015 takes 2130837508, and the _00001 and _00012 pair below follows the
     * same rule.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    /**
     * abc_textfield_search_material, at 2130837562, closes the abc_ block. That block has 59
     * fields covering 2130837504 to 2130837562, and about_logo continues at 2130837563.
     */
    public static final int abc_textfield_search_material = 2130837562;
    public static final int about_logo = 2130837563;
    public static final int about_name = 2130837564;
    public static final int about_slogan = 2130837565;
    public static final int alipay_icon = 2130837566;
    public static final int background_tab = 2130837567;
    public static final int bg_btn_green = 2130837568;
    public static final int bg_btn_green_small = 2130837569;
    /**
     * bg_btn_info (2130837570) comes just before bg_btn_info_pressed (2130837571) because a name
     * that is a prefix of a longer one sorts first. The same holds for the other _pressed pairs
     * below.
     */
    public static final int bg_btn_info = 2130837570;
    public static final int bg_btn_info_pressed = 2130837571;
    public static final int bg_btn_orange = 2130837572;
    public static final int bg_btn_trans = 2130837573;
    public static final int bg_btn_white = 2130837574;
    public static final int bg_login = 2130837575;
    public static final int bg_settings = 2130837576;
    public static final int bg_voice_gradient = 2130837577;
    public static final int book_icon_location = 2130837578;
    public static final int btn_arrow = 2130837579;
    public static final int btn_back = 2130837580;
    public static final int btn_exit = 2130837581;
    public static final int btn_homepage_corner = 2130837582;
    public static final int btn_homepage_zoom_in = 2130837583;
    public static final int btn_homepage_zoom_out = 2130837584;
    public static final int btn_info_panel = 2130837585;
    public static final int btn_landlock_down_pressed = 2130837586;
    public static final int btn_landlock_down_unpressed = 2130837587;
    public static final int btn_landlock_up_pressed = 2130837588;
    public static final int btn_landlock_up_unpressed = 2130837589;
    public static final int btn_outdoor_search = 2130837590;
    public static final int btn_search = 2130837591;
    public static final int btn_setting = 2130837592;
    public static final int btn_voice_search = 2130837593;
    public static final int circle = 2130837594;
    public static final int corner_rectangle = 2130837595;
    /**
     * The nine drawable_microphone_ fields take consecutive values from 2130837596 to 2130837604
     * in letter order. An offset from drawable_microphone_a of 0 to 8 therefore gives one of them.
     * For example, an offset of 4 gives 2130837600, which is drawable_microphone_e.
     */
    public static final int drawable_microphone_a = 2130837596;
    public static final int drawable_microphone_b = 2130837597;
    public static final int drawable_microphone_c = 2130837598;
    public static final int drawable_microphone_d = 2130837599;
    public static final int drawable_microphone_e = 2130837600;
    public static final int drawable_microphone_f = 2130837601;
    public static final int drawable_microphone_g = 2130837602;
    public static final int drawable_microphone_h = 2130837603;
    public static final int drawable_microphone_i = 2130837604;
    public static final int floating_corner_bg = 2130837605;
    public static final int home_bg_nav = 2130837606;
    public static final int home_bg_navigation = 2130837607;
    public static final int home_btn_innerpark = 2130837608;
    public static final int home_btn_innerpark_pressed = 2130837609;
    public static final int home_btn_locaiton_normal = 2130837610;
    public static final int home_btn_location_bg = 2130837611;
    public static final int home_btn_location_bg_pressed = 2130837612;
    public static final int home_btn_nav = 2130837613;
    public static final int home_btn_nav_pressed = 2130837614;
    public static final int home_btn_navarrow = 2130837615;
    public static final int home_btn_park_nervous = 2130837616;
    public static final int home_btn_park_normal = 2130837617;
    public static final int home_btn_park_selected = 2130837618;
    public static final int home_btn_park_small = 2130837619;
    public static final int home_btn_pin = 2130837620;
    public static final int home_btn_save = 2130837621;
    public static final int home_btn_save_pressed = 2130837622;
    public static final int home_btn_search_normal = 2130837623;
    public static final int home_btn_search_pressed = 2130837624;
    public static final int home_btn_setting_normal = 2130837625;
    public static final int home_btn_setting_pressed = 2130837626;
    public static final int home_btn_zoom_bg_down = 2130837627;
    public static final int home_btn_zoom_bg_down_pressed = 2130837628;
    public static final int home_btn_zoom_bg_up = 2130837629;
    public static final int home_btn_zoom_bg_up_pressed = 2130837630;
    public static final int home_btn_zoom_minus_normal = 2130837631;
    public static final int home_btn_zoom_plus_normal = 2130837632;
    public static final int home_logo = 2130837633;
    public static final int home_nav_line = 2130837634;
    public static final int ic_info_fav = 2130837635;
    public static final int ic_info_fav_pressed = 2130837636;
    public static final int ic_info_nav = 2130837637;
    public static final int ic_launcher = 2130837638;
    public static final int ic_outdoor_marker = 2130837639;
    public static final int ic_refresh_grey600_48dp = 2130837640;
    public static final int ico_pay_check = 2130837641;
    public static final int ico_pay_time = 2130837642;
    public static final int icon_pay_check = 2130837643;
    public static final int icon_zfbao = 2130837644;
    public static final int image_book_bg = 2130837645;
    public static final int image_book_notifaction = 2130837646;
    /**
     * image_timeline is 2130837647, image_timeline02 is 2130837648 and image_timeline_gr_yellow is
     * 2130837649. The digit 0 has a lower character code than the underscore, so the 02 name sorts
     * and numbers first.
     */
    public static final int image_timeline = 2130837647;
    public static final int image_timeline02 = 2130837648;
    public static final int image_timeline_gr_yellow = 2130837649;
    public static final int image_timeline_green = 2130837650;
    /**
     * The timepoint group follows the same ordering. image_timepoint is 2130837651, then
     * image_timepoint2 is 2130837652, ahead of the underscore names at 2130837653 and 2130837654.
     */
    public static final int image_timepoint = 2130837651;
    public static final int image_timepoint2 = 2130837652;
    public static final int image_timepoint_green = 2130837653;
    public static final int image_timepoint_yellow = 2130837654;
    public static final int img_landlock_down = 2130837655;
    public static final int img_landlock_up = 2130837656;
    public static final int indicator_back = 2130837657;
    public static final int indicator_close = 2130837658;
    public static final int list_selector = 2130837659;
    public static final int list_selector_order_green = 2130837660;
    public static final int list_selector_order_white = 2130837661;
    public static final int list_selector_settings = 2130837662;
    public static final int login_bg = 2130837663;
    public static final int login_btn_close = 2130837664;
    public static final int login_btn_close_pressed = 2130837665;
    public static final int login_icon_warn = 2130837666;
    public static final int login_logo = 2130837667;
    public static final int login_logo2 = 2130837668;
    /**
     * The twelve md_ fields fill 2130837669 to 2130837680 in name order, ending with
     * md_transparent. That entry is the last one that still matches the base-plus-position rule.
     */
    public static final int md_btn_selected = 2130837669;
    public static final int md_btn_selected_dark = 2130837670;
    public static final int md_btn_selector = 2130837671;
    public static final int md_btn_selector_dark = 2130837672;
    public static final int md_btn_selector_ripple = 2130837673;
    public static final int md_btn_selector_ripple_dark = 2130837674;
    public static final int md_btn_shape = 2130837675;
    public static final int md_item_selected = 2130837676;
    public static final int md_item_selected_dark = 2130837677;
    public static final int md_selector = 2130837678;
    public static final int md_selector_dark = 2130837679;
    public static final int md_transparent = 2130837680;
    /**
     * The only entry out of order: notification_template_icon_bg holds 2130837727, the top of the
     * range, rather than the slot its name would give. So, from pop_up to the end of the file,
     * each field is one below 2130837504 plus its place in the file.
     */
    public static final int notification_template_icon_bg = 2130837727;
    /**
     * pop_up carries on from md_transparent with 2130837681, skipping the line above. Its place in
     * the file, 178, would give 2130837682 under the base-plus-position rule, which shows the
     * shift of one.
     */
    public static final int pop_up = 2130837681;
    public static final int search_bar = 2130837682;
    public static final int search_btn_micro = 2130837683;
    public static final int search_btn_micro_pressed = 2130837684;
    public static final int search_icon_recommend = 2130837685;
    public static final int search_icon_search = 2130837686;
    public static final int setting_bg = 2130837687;
    public static final int setting_btn_arrow_normal = 2130837688;
    public static final int setting_btn_arrow_pressed = 2130837689;
    public static final int setting_icon_about = 2130837690;
    public static final int setting_icon_avater = 2130837691;
    public static final int setting_icon_booklist = 2130837692;
    public static final int setting_icon_mapdownload = 2130837693;
    public static final int setting_icon_message = 2130837694;
    public static final int setting_icon_save = 2130837695;
    public static final int setting_icon_share = 2130837696;
    public static final int sign_up_btn_normal = 2130837697;
    public static final int sign_up_btn_pressed = 2130837698;
    public static final int tb_munion_icon = 2130837699;
    public static final int tb_munion_item_selector = 2130837700;
    /**
     * The 24 fields from here to the _wifi_disable entry fill 2130837701 to 2130837724 in name
     * order. Within them, focused and normal variants come before the selector and tap variants
     * because of plain text sorting.
     */
    public static final int umeng_common_gradient_green = 2130837701;
    public static final int umeng_common_gradient_orange = 2130837702;
    public static final int umeng_common_gradient_red = 2130837703;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837704;
    public static final int umeng_update_btn_check_off_holo_light = 2130837705;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837706;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837707;
    public static final int umeng_update_btn_check_on_holo_light = 2130837708;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837709;
    public static final int umeng_update_button_cancel_bg_focused = 2130837710;
    public static final int umeng_update_button_cancel_bg_normal = 2130837711;
    public static final int umeng_update_button_cancel_bg_selector = 2130837712;
    public static final int umeng_update_button_cancel_bg_tap = 2130837713;
    public static final int umeng_update_button_check_selector = 2130837714;
    public static final int umeng_update_button_close_bg_selector = 2130837715;
    public static final int umeng_update_button_ok_bg_focused = 2130837716;
    public static final int umeng_update_button_ok_bg_normal = 2130837717;
    public static final int umeng_update_button_ok_bg_selector = 2130837718;
    public static final int umeng_update_button_ok_bg_tap = 2130837719;
    public static final int umeng_update_close_bg_normal = 2130837720;
    public static final int umeng_update_close_bg_tap = 2130837721;
    public static final int umeng_update_dialog_bg = 2130837722;
    public static final int umeng_update_title_bg = 2130837723;
    public static final int umeng_update_wifi_disable = 2130837724;
    /**
     * The two voice_pannel_ entries take 2130837725 and 2130837726. The last field in the file is
     * therefore not the highest value, because 2130837727 went to notification_template_icon_bg.
     */
    public static final int voice_pannel_close_btn = 2130837725;
    /**
     * Field 223 in the file holds 2130837726, one less than 2130837504 + 223. That is the shift of
     * one caused by the single entry moved out of name order.
     */
    public static final int voice_pannel_recoreder_mask = 2130837726;

    /**
     * Public no-argument constructor with an empty body. The class holds only static constants, so
     * an object made from it has no state.
     */
    public R$drawable() {
    }
}
