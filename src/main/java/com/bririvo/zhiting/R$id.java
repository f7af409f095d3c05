/*
 * Maps each ID resource name to the int that the app's packaged resources assign it, so code can
 * find, compare or switch on views by name. Every member is a public static final int set from a
 * literal. No field depends on another, nothing is computed, and no call order matters. Fields are
 * sorted by name rather than by value, so neighbouring lines often hold distant numbers. Code
 * should rely only on the names, not on arithmetic with the numbers. A value here means something
 * only to Android calls that resolve it against the same resources.
 */
package com.bririvo.zhiting;

/**
 * Final and made only of static constants, so no instance is ever needed. Each field is a constant
 * expression, so javac copies its literal into every class that reads it and accepts it as a
 * switch case label. Callers compiled against one set of values therefore keep those values.
 */
public final class R$id {
   /**
    * Lines sort by name, which is why action0 (2131558640) sits above action_bar (2131558467) even
    * though its value is 173 higher. Search this class by name, not by number.
    */
   public static final int action0 = 2131558640;
   public static final int action_bar = 2131558467;
   public static final int action_bar_activity_content = 2131558400;
   public static final int action_bar_container = 2131558466;
   public static final int action_bar_root = 2131558462;
   public static final int action_bar_spinner = 2131558401;
   public static final int action_bar_subtitle = 2131558439;
   public static final int action_bar_title = 2131558438;
   public static final int action_context_bar = 2131558468;
   public static final int action_divider = 2131558644;
   public static final int action_menu_divider = 2131558402;
   public static final int action_menu_presenter = 2131558403;
   public static final int action_mode_bar = 2131558464;
   public static final int action_mode_bar_stub = 2131558463;
   public static final int action_mode_close_button = 2131558440;
   /**
    * action_refresh, action_register, action_settings and action_send take 2131558672 through
    * 2131558675. Their lines sort as refresh, register, send, settings, so the values read 672,
    * 673, 675, 674 down the page.
    */
   public static final int action_refresh = 2131558672;
   public static final int action_register = 2131558673;
   public static final int action_send = 2131558675;
   public static final int action_settings = 2131558674;
   public static final int activity_chooser_view_content = 2131558441;
   public static final int ad_image = 2131558653;
   public static final int address_fee = 2131558611;
   public static final int alertTitle = 2131558451;
   public static final int always = 2131558425;
   public static final int beginning = 2131558423;
   /**
    * btn_cancel (2131558595), btn_cancel_record (2131558591) and btn_cancle_order (2131558554)
    * have close names. All are plain ints, so a lookup with the wrong one still compiles and shows
    * up only at runtime, as a null or a different view.
    */
   public static final int btn_cancel = 2131558595;
   public static final int btn_cancel_record = 2131558591;
   public static final int btn_cancle_order = 2131558554;
   public static final int btn_confirm = 2131558504;
   public static final int btn_detail_show = 2131558619;
   public static final int btn_down = 2131558531;
   public static final int btn_exit = 2131558569;
   public static final int btn_finish = 2131558510;
   public static final int btn_forget = 2131558492;
   public static final int btn_like_park = 2131558601;
   public static final int btn_login = 2131558493;
   public static final int btn_logout = 2131558522;
   public static final int btn_navi = 2131558553;
   public static final int btn_pay = 2131558528;
   public static final int btn_re_record = 2131558594;
   public static final int btn_record_over = 2131558590;
   public static final int btn_register = 2131558507;
   public static final int btn_requestLocButton = 2131558559;
   public static final int btn_rise = 2131558532;
   public static final int btn_scan = 2131558533;
   public static final int btn_search = 2131558566;
   public static final int btn_send_code = 2131558503;
   public static final int btn_setting = 2131558565;
   public static final int btn_show_hide = 2131558491;
   public static final int btn_sure = 2131558580;
   public static final int btn_unfinished_trip = 2131558524;
   public static final int btn_update = 2131558483;
   public static final int btn_voice_search = 2131558568;
   /**
    * btn_zoom_in is 2131558557 and btn_zoom_out is one higher at 2131558558, but adjacency is not
    * a rule in this class. Name each field rather than adding an offset to another.
    */
   public static final int btn_zoom_in = 2131558557;
   public static final int btn_zoom_out = 2131558558;
   /**
    * Name order and value order disagree here: Neutral is 2131558635, Negative 2131558636 and
    * Positive 2131558637.
    */
   public static final int buttonDefaultNegative = 2131558636;
   public static final int buttonDefaultNeutral = 2131558635;
   public static final int buttonDefaultPositive = 2131558637;
   public static final int buttonPanel = 2131558457;
   public static final int cancel_action = 2131558641;
   public static final int center = 2131558410;
   public static final int checkbox = 2131558459;
   public static final int chronometer = 2131558647;
   public static final int collapseActionView = 2131558426;
   public static final int content = 2131558628;
   public static final int contentListView = 2131558633;
   public static final int contentListViewFrame = 2131558632;
   public static final int contentPanel = 2131558452;
   public static final int contentScrollView = 2131558627;
   public static final int control = 2131558634;
   public static final int custom = 2131558456;
   public static final int customPanel = 2131558455;
   public static final int customViewFrame = 2131558630;
   public static final int decor_content_parent = 2131558465;
   public static final int default_activity_button = 2131558444;
   public static final int dialog = 2131558430;
   public static final int disableHome = 2131558416;
   public static final int dropdown = 2131558431;
   public static final int edit_password = 2131558490;
   public static final int edit_query = 2131558469;
   public static final int edit_result = 2131558593;
   public static final int edit_txt = 2131558486;
   /**
    * edit_username through btn_login form a run of five values, 2131558489 to 2131558493:
    * edit_username, edit_password, btn_show_hide, btn_forget, btn_login. Their lines are scattered
    * by the alphabetical sort.
    */
   public static final int edit_username = 2131558489;
   public static final int end = 2131558411;
   public static final int end_padder = 2131558652;
   /**
    * et_phone (2131558500), et_code (2131558501), et_password (2131558502), btn_send_code
    * (2131558503) and btn_confirm (2131558504) hold consecutive values even though the name sort
    * places their lines far apart.
    */
   public static final int et_code = 2131558501;
   public static final int et_nickname = 2131558509;
   public static final int et_password = 2131558502;
   public static final int et_password2 = 2131558511;
   public static final int et_phone = 2131558500;
   public static final int et_search = 2131558570;
   public static final int expand_activities_button = 2131558442;
   public static final int expanded_menu = 2131558458;
   public static final int glock_num = 2131558617;
   public static final int head_progressBar = 2131558589;
   public static final int home = 2131558404;
   public static final int homeAsUp = 2131558417;
   public static final int icon = 2131558446;
   public static final int ifRoom = 2131558427;
   public static final int im_land_lock = 2131558529;
   public static final int im_navigate = 2131558564;
   public static final int image = 2131558443;
   public static final int img_avartar = 2131558515;
   public static final int img_check_icon = 2131558624;
   public static final int img_defualt_avartar = 2131558513;
   public static final int img_mic = 2131558588;
   public static final int img_paymethod_icon = 2131558623;
   public static final int img_volume = 2131558587;
   public static final int info = 2131558651;
   public static final int item_about = 2131558521;
   public static final int item_address = 2131558576;
   public static final int item_favorite = 2131558519;
   public static final int item_feedback = 2131558520;
   public static final int item_method = 2131558579;
   public static final int item_order = 2131558518;
   public static final int item_order_id = 2131558573;
   public static final int item_park_space = 2131558577;
   public static final int item_start_time = 2131558574;
   public static final int item_status = 2131558578;
   public static final int item_touch_helper_previous_elevation = 2131558405;
   public static final int item_zhifubao = 2131558527;
   public static final int label = 2131558638;
   public static final int layout_control = 2131558555;
   public static final int layout_control_panel = 2131558495;
   public static final int layout_login_main = 2131558488;
   public static final int layout_order_detail = 2131558607;
   public static final int layout_park_detail = 2131558561;
   public static final int layout_settings = 2131558556;
   public static final int layout_step1 = 2131558505;
   public static final int layout_step2 = 2131558508;
   public static final int layout_unfinished_trip = 2131558523;
   /**
    * R$layout also has a layout_voice_pannel, valued 2130968626 against 2131558582 here. Only the
    * class prefix decides which one a reference gets, so a mix-up still compiles.
    */
   public static final int layout_voice_pannel = 2131558582;
   public static final int layouts_detail = 2131558599;
   public static final int line1 = 2131558645;
   public static final int line3 = 2131558649;
   public static final int listMode = 2131558413;
   public static final int listView = 2131558487;
   public static final int list_item = 2131558445;
   public static final int ll_divider = 2131558598;
   public static final int ll_result = 2131558592;
   public static final int ll_volume = 2131558586;
   public static final int lv_item_favorite_park = 2131558605;
   /**
    * The same name appears in R$layout with 2130968628. The two are distinct ints in separate
    * classes, and because both are int, passing this 2131558496 where a layout is expected still
    * compiles.
    */
   public static final int lv_item_favorite_park_bottom = 2131558496;
   public static final int lv_navi = 2131558596;
   public static final int lv_search_tips = 2131558571;
   public static final int ly_btn_detail = 2131558612;
   public static final int map = 2131558499;
   /**
    * map (2131558499) and map_view (2131558494) are separate IDs that never compare equal, so a
    * click or lookup check on one will not match the other.
    */
   public static final int map_view = 2131558494;
   public static final int media_actions = 2131558643;
   public static final int middle = 2131558424;
   public static final int minMax = 2131558631;
   public static final int multiply = 2131558433;
   public static final int never = 2131558428;
   public static final int none = 2131558418;
   public static final int normal = 2131558414;
   public static final int order_begin_time_linear = 2131558546;
   public static final int order_list_item = 2131558606;
   public static final int parentPanel = 2131558448;
   public static final int park_address = 2131558620;
   public static final int park_count = 2131558621;
   public static final int park_end_time_linear = 2131558550;
   public static final int park_icon = 2131558613;
   public static final int park_name = 2131558614;
   public static final int progress_circular = 2131558406;
   public static final int progress_horizontal = 2131558407;
   public static final int radio = 2131558461;
   public static final int rl_account = 2131558514;
   public static final int rl_tourist = 2131558512;
   public static final int root = 2131558629;
   public static final int root_layout = 2131558484;
   public static final int screen = 2131558434;
   public static final int scrollView = 2131558453;
   public static final int search_badge = 2131558471;
   public static final int search_bar = 2131558470;
   public static final int search_button = 2131558472;
   public static final int search_close_btn = 2131558477;
   public static final int search_edit_frame = 2131558473;
   public static final int search_go_btn = 2131558479;
   public static final int search_mag_icon = 2131558474;
   public static final int search_panel = 2131558497;
   public static final int search_plate = 2131558475;
   public static final int search_src_text = 2131558476;
   public static final int search_voice_btn = 2131558480;
   public static final int select_dialog_listview = 2131558481;
   public static final int shortcut = 2131558460;
   public static final int showCustom = 2131558419;
   public static final int showHome = 2131558420;
   public static final int showTitle = 2131558421;
   public static final int split_action_bar = 2131558408;
   public static final int src_atop = 2131558435;
   public static final int src_in = 2131558436;
   public static final int src_over = 2131558437;
   public static final int st_time = 2131558609;
   public static final int start = 2131558412;
   public static final int status = 2131558610;
   public static final int status_bar_latest_event_content = 2131558642;
   public static final int submit_area = 2131558478;
   public static final int tabMode = 2131558415;
   public static final int tabs = 2131558560;
   public static final int text = 2131558650;
   public static final int text2 = 2131558648;
   public static final int textSpacerNoButtons = 2131558454;
   public static final int text_marker_img = 2131558654;
   public static final int text_marker_text = 2131558655;
   public static final int time = 2131558646;
   /**
    * time_point_1 to time_point_4 and time_line_1 to time_line_3 interleave in value, alternating
    * point, line, point from 2131558539 to 2131558545. Adding 1 to time_point_1 gives time_line_1
    * (2131558540), not time_point_2, so index through the named fields instead of doing
    * arithmetic.
    */
   public static final int time_line_1 = 2131558540;
   public static final int time_line_2 = 2131558542;
   public static final int time_line_3 = 2131558544;
   public static final int time_point_1 = 2131558539;
   public static final int time_point_2 = 2131558541;
   public static final int time_point_3 = 2131558543;
   public static final int time_point_4 = 2131558545;
   public static final int time_status = 2131558608;
   public static final int title = 2131558447;
   public static final int titleFrame = 2131558639;
   public static final int title_template = 2131558450;
   public static final int toolbar = 2131558581;
   public static final int topPanel = 2131558449;
   public static final int total_fee = 2131558618;
   public static final int total_tf = 2131558616;
   public static final int total_time = 2131558615;
   public static final int tv_alert = 2131558506;
   public static final int tv_park_name = 2131558562;
   public static final int tv_park_number = 2131558563;
   public static final int tv_status = 2131558530;
   public static final int tv_tip = 2131558622;
   public static final int tv_title = 2131558567;
   public static final int txt_arrive_time = 2131558549;
   public static final int txt_book_data = 2131558548;
   public static final int txt_book_time = 2131558547;
   public static final int txt_chewei = 2131558536;
   public static final int txt_detail_address = 2131558602;
   public static final int txt_distance = 2131558597;
   public static final int txt_fee = 2131558526;
   public static final int txt_glock_id = 2131558525;
   public static final int txt_info = 2131558625;
   public static final int txt_left_date = 2131558552;
   public static final int txt_left_time = 2131558551;
   public static final int txt_name = 2131558600;
   public static final int txt_order_id = 2131558538;
   public static final int txt_park_end_time = 2131558575;
   public static final int txt_park_name = 2131558537;
   public static final int txt_park_space_id = 2131558535;
   public static final int txt_phone = 2131558517;
   public static final int txt_position_left = 2131558604;
   public static final int txt_price_quarter = 2131558603;
   public static final int txt_remain_time = 2131558534;
   public static final int txt_submit_status = 2131558572;
   public static final int txt_username = 2131558516;
   public static final int txt_value = 2131558626;
   public static final int txt_version = 2131558482;
   /**
    * The sixteen umeng_ fields take each value from 2131558656 to 2131558671 exactly once. They
    * are ordinary constants like the rest and carry no extra behaviour in this class.
    */
   public static final int umeng_common_icon_view = 2131558656;
   public static final int umeng_common_notification = 2131558660;
   public static final int umeng_common_notification_controller = 2131558657;
   public static final int umeng_common_progress_bar = 2131558663;
   public static final int umeng_common_progress_text = 2131558662;
   public static final int umeng_common_rich_notification_cancel = 2131558659;
   public static final int umeng_common_rich_notification_continue = 2131558658;
   public static final int umeng_common_title = 2131558661;
   public static final int umeng_update_content = 2131558667;
   public static final int umeng_update_frame = 2131558664;
   public static final int umeng_update_id_cancel = 2131558670;
   public static final int umeng_update_id_check = 2131558668;
   public static final int umeng_update_id_close = 2131558666;
   public static final int umeng_update_id_ignore = 2131558671;
   public static final int umeng_update_id_ok = 2131558669;
   public static final int umeng_update_wifi_indicator = 2131558665;
   public static final int up = 2131558409;
   public static final int useLogo = 2131558422;
   public static final int viewpager = 2131558485;
   public static final int voice_search_close = 2131558583;
   public static final int voice_search_gradient = 2131558584;
   public static final int voice_search_level = 2131558585;
   public static final int voice_search_panel = 2131558498;
   public static final int withText = 2131558429;
   /**
    * wrap_content is only an ID name here, with value 2131558432. It is unrelated to
    * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so it must never stand in for a layout
    * size.
    */
   public static final int wrap_content = 2131558432;

   /**
    * Empty public constructor; an instance offers nothing the static fields do not already give.
    */
   public R$id() {
   }
}
