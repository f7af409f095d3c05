/*
 * Maps each layout resource name to its int ID, the handle that inflation and setContentView-style
 * calls take to build a view tree. Every field is a public static final int with a literal, so
 * readers get the number inlined at compile time, and there is no shared state or call order.
 * Unlike R$id, values here rise by exactly one per line in name order, from 2130968576 to
 * 2130968669.
 */
package com.bririvo.zhiting;

/**
 * Final class of constants only; fields are read through the class name and never need an
 * instance.
 */
public final class R$layout {
   /**
    * Each value equals 2130968576 plus its zero-based position in the list: there are 94 fields,
    * and 2130968669 − 2130968576 = 93. Even so, code should name the field it wants, since nothing
    * here promises the sequence beyond what is listed.
    */
   public static final int abc_action_bar_title_item = 2130968576;
   public static final int abc_action_bar_up_container = 2130968577;
   public static final int abc_action_bar_view_list_nav_layout = 2130968578;
   public static final int abc_action_menu_item_layout = 2130968579;
   public static final int abc_action_menu_layout = 2130968580;
   public static final int abc_action_mode_bar = 2130968581;
   public static final int abc_action_mode_close_item_material = 2130968582;
   public static final int abc_activity_chooser_view = 2130968583;
   public static final int abc_activity_chooser_view_list_item = 2130968584;
   public static final int abc_alert_dialog_material = 2130968585;
   public static final int abc_dialog_title_material = 2130968586;
   public static final int abc_expanded_menu_layout = 2130968587;
   public static final int abc_list_menu_item_checkbox = 2130968588;
   public static final int abc_list_menu_item_icon = 2130968589;
   public static final int abc_list_menu_item_layout = 2130968590;
   public static final int abc_list_menu_item_radio = 2130968591;
   public static final int abc_popup_menu_item_layout = 2130968592;
   public static final int abc_screen_content_include = 2130968593;
   public static final int abc_screen_simple = 2130968594;
   public static final int abc_screen_simple_overlay_action_mode = 2130968595;
   public static final int abc_screen_toolbar = 2130968596;
   public static final int abc_search_dropdown_item_icons_2line = 2130968597;
   public static final int abc_search_view = 2130968598;
   public static final int abc_select_dialog_material = 2130968599;
   public static final int abc_simple_dropdown_hint = 2130968600;
   /**
    * The fifteen activity_ layouts hold 2130968601 through 2130968615, consecutive like the rest
    * of this class.
    */
   public static final int activity_about = 2130968601;
   public static final int activity_base = 2130968602;
   public static final int activity_control_lock = 2130968603;
   public static final int activity_favorite = 2130968604;
   public static final int activity_feedback = 2130968605;
   public static final int activity_launcher = 2130968606;
   public static final int activity_listview = 2130968607;
   public static final int activity_login = 2130968608;
   public static final int activity_map = 2130968609;
   public static final int activity_navigation = 2130968610;
   public static final int activity_profile = 2130968611;
   public static final int activity_register = 2130968612;
   public static final int activity_retrievepswd = 2130968613;
   public static final int activity_settings = 2130968614;
   public static final int activity_submit_order = 2130968615;
   public static final int fragment_lock = 2130968616;
   public static final int fragment_order = 2130968617;
   public static final int layout_controller_pannel = 2130968618;
   public static final int layout_outdoormap_control = 2130968619;
   public static final int layout_outdoormap_settings = 2130968620;
   public static final int layout_pager_sliding_tab_strip = 2130968621;
   public static final int layout_park_detail_panel = 2130968622;
   public static final int layout_search_panel = 2130968623;
   public static final int layout_submit_result = 2130968624;
   public static final int layout_toolbar = 2130968625;
   /**
    * R$id also has a layout_voice_pannel, valued 2131558582, while this one is 2130968626. The
    * class prefix alone decides which a reference gets, so a mix-up still compiles.
    */
   public static final int layout_voice_pannel = 2130968626;
   public static final int layout_voice_search_pannel = 2130968627;
   /**
    * Shares its name with R$id.lv_item_favorite_park_bottom (2131558496). Passing that ID where
    * this layout (2130968628) is expected compiles, because both are plain int, and the error
    * shows only at runtime.
    */
   public static final int lv_item_favorite_park_bottom = 2130968628;
   /**
    * Spelled lv_item_favourite_park, while the similar field in R$id is lv_item_favorite_park
    * (2131558605). The two names are not interchangeable.
    */
   public static final int lv_item_favourite_park = 2130968629;
   public static final int lv_item_order = 2130968630;
   public static final int lv_item_park_list = 2130968631;
   public static final int lv_item_search_tip = 2130968632;
   public static final int lv_pay_item = 2130968633;
   public static final int lv_pay_term_align = 2130968634;
   public static final int lv_settings_item = 2130968635;
   /**
    * The seventeen md_ layouts run from 2130968636 to 2130968652.
    */
   public static final int md_dialog_basic = 2130968636;
   public static final int md_dialog_custom = 2130968637;
   public static final int md_dialog_input = 2130968638;
   public static final int md_dialog_list = 2130968639;
   public static final int md_dialog_progress = 2130968640;
   public static final int md_dialog_progress_indeterminate = 2130968641;
   public static final int md_dialog_progress_indeterminate_horizontal = 2130968642;
   public static final int md_listitem = 2130968643;
   public static final int md_listitem_multichoice = 2130968644;
   public static final int md_listitem_singlechoice = 2130968645;
   public static final int md_simplelist_item = 2130968646;
   public static final int md_stub_actionbuttons = 2130968647;
   public static final int md_stub_inputpref = 2130968648;
   public static final int md_stub_progress = 2130968649;
   public static final int md_stub_progress_indeterminate = 2130968650;
   public static final int md_stub_progress_indeterminate_horizontal = 2130968651;
   public static final int md_stub_titleframe = 2130968652;
   public static final int notification_media_action = 2130968653;
   public static final int notification_media_cancel_action = 2130968654;
   public static final int notification_template_big_media = 2130968655;
   public static final int notification_template_big_media_narrow = 2130968656;
   public static final int notification_template_lines = 2130968657;
   public static final int notification_template_media = 2130968658;
   public static final int notification_template_part_chronometer = 2130968659;
   public static final int notification_template_part_time = 2130968660;
   public static final int select_dialog_item_material = 2130968661;
   public static final int select_dialog_multichoice_material = 2130968662;
   public static final int select_dialog_singlechoice_material = 2130968663;
   public static final int support_simple_spinner_dropdown_item = 2130968664;
   public static final int tb_munion_aditem = 2130968665;
   public static final int text_marker = 2130968666;
   public static final int text_marker_selected = 2130968667;
   public static final int umeng_common_download_notification = 2130968668;
   public static final int umeng_update_dialog = 2130968669;

   /**
    * Empty constructor; an instance adds nothing to the static fields.
    */
   public R$layout() {
   }
}
