/*
 * Gives each dimension name its own public static final int, read as R$dimen.name with no object
 * involved. Because every field is a constant variable, the Java compiler copies its value into
 * each class that refers to it, so a changed value only reaches callers that are compiled again
 * with this class. The 174 fields hold 174 different values that together fill 2131230720 to
 * 2131230893 with no gaps. The fields are listed in name order, but the values are not, so a
 * field's place in the file does not give its value.
 */
package com.bririvo.zhiting;

/**
 * Declared final so no subclass can extend the table. Every member but the constructor is static,
 * so nothing here needs an instance.
 */
public final class R$dimen {
    /**
     * Among the abc_ entries, the value does not follow name order. This first field holds
     * 2131230732, while abc_alert_dialog_button_bar_height further down holds 2131230720, the
     * lowest value in the class. Code that takes neighbouring names to have neighbouring values
     * would therefore pick the wrong field here.
     */
    public static final int abc_action_bar_content_inset_material = 2131230732;
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_material = 2131230722;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230740;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230733;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230734;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230741;
    public static final int abc_action_bar_progress_bar_size = 2131230723;
    public static final int abc_action_bar_stacked_max_height = 2131230742;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230743;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230744;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230745;
    public static final int abc_action_button_min_height_material = 2131230746;
    public static final int abc_action_button_min_width_material = 2131230747;
    public static final int abc_action_button_min_width_overflow_material = 2131230748;
    /**
     * Holds 2131230720, the bottom of the range. The 19 values from 2131230720 to 2131230738 are
     * spread over scattered names, such as the toolbar text sizes, the dialog_fixed_ group,
     * md_default_dialog_width, searchview_height and toolbar_padding_top. They are not kept as one
     * alphabetical block.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230749;
    public static final int abc_button_inset_vertical_material = 2131230750;
    public static final int abc_button_padding_horizontal_material = 2131230751;
    public static final int abc_button_padding_vertical_material = 2131230752;
    public static final int abc_config_prefDialogWidth = 2131230726;
    /**
     * From here to abc_text_size_title_material, the fields mostly take consecutive values,
     * 2131230753 upward. The run breaks only where an entry takes its value from the low
     * 2131230720–2131230738 group. For example, abc_search_view_text_min_width holds 2131230727
     * and abc_switch_padding holds 2131230736, placed between 2131230772 and 2131230773.
     */
    public static final int abc_control_corner_material = 2131230753;
    public static final int abc_control_inset_material = 2131230754;
    public static final int abc_control_padding_material = 2131230755;
    public static final int abc_dialog_list_padding_vertical_material = 2131230756;
    public static final int abc_dialog_min_width_major = 2131230757;
    public static final int abc_dialog_min_width_minor = 2131230758;
    public static final int abc_dialog_padding_material = 2131230759;
    public static final int abc_dialog_padding_top_material = 2131230760;
    /**
     * Like every field in the class, this one is only an int. Nothing here holds the alpha or size
     * that the name suggests, so changing the number changes which entry callers reach, not the
     * look of anything.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230761;
    public static final int abc_disabled_alpha_material_light = 2131230762;
    public static final int abc_dropdownitem_icon_width = 2131230763;
    public static final int abc_dropdownitem_text_padding_left = 2131230764;
    public static final int abc_dropdownitem_text_padding_right = 2131230765;
    public static final int abc_edit_text_inset_bottom_material = 2131230766;
    public static final int abc_edit_text_inset_horizontal_material = 2131230767;
    public static final int abc_edit_text_inset_top_material = 2131230768;
    public static final int abc_floating_window_z = 2131230769;
    public static final int abc_list_item_padding_horizontal_material = 2131230770;
    public static final int abc_panel_menu_list_width = 2131230771;
    public static final int abc_search_view_preferred_width = 2131230772;
    public static final int abc_search_view_text_min_width = 2131230727;
    public static final int abc_switch_padding = 2131230736;
    public static final int abc_text_size_body_1_material = 2131230773;
    public static final int abc_text_size_body_2_material = 2131230774;
    public static final int abc_text_size_button_material = 2131230775;
    public static final int abc_text_size_caption_material = 2131230776;
    public static final int abc_text_size_display_1_material = 2131230777;
    public static final int abc_text_size_display_2_material = 2131230778;
    public static final int abc_text_size_display_3_material = 2131230779;
    public static final int abc_text_size_display_4_material = 2131230780;
    public static final int abc_text_size_headline_material = 2131230781;
    public static final int abc_text_size_large_material = 2131230782;
    public static final int abc_text_size_medium_material = 2131230783;
    public static final int abc_text_size_menu_material = 2131230784;
    public static final int abc_text_size_small_material = 2131230785;
    public static final int abc_text_size_subhead_material = 2131230786;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
    public static final int abc_text_size_title_material = 2131230787;
    public static final int abc_text_size_title_material_toolbar = 2131230725;
    /**
     * The plain activity_horizontal_margin holds 2131230739, which sits between the low scattered
     * group and the abc_ run. Its suffixed siblings start at 2131230788 with _half, 49 higher, and
     * run in name order up to _xxxxxlarge at 2131230798.
     */
    public static final int activity_horizontal_margin = 2131230739;
    public static final int activity_horizontal_margin_half = 2131230788;
    public static final int activity_horizontal_margin_large = 2131230789;
    public static final int activity_horizontal_margin_normal = 2131230790;
    public static final int activity_horizontal_margin_quarter = 2131230791;
    public static final int activity_horizontal_margin_slarge = 2131230792;
    public static final int activity_horizontal_margin_xlarge = 2131230793;
    public static final int activity_horizontal_margin_xnormal = 2131230794;
    public static final int activity_horizontal_margin_xxlarge = 2131230795;
    public static final int activity_horizontal_margin_xxxlarge = 2131230796;
    public static final int activity_horizontal_margin_xxxxlarge = 2131230797;
    public static final int activity_horizontal_margin_xxxxxlarge = 2131230798;
    /**
     * From here on, value order follows name order without a break. activity_vertical_margin is
     * 2131230799, and its eleven suffixed variants follow at 2131230800 through 2131230810.
     */
    public static final int activity_vertical_margin = 2131230799;
    public static final int activity_vertical_margin_half = 2131230800;
    public static final int activity_vertical_margin_large = 2131230801;
    public static final int activity_vertical_margin_normal = 2131230802;
    public static final int activity_vertical_margin_quarter = 2131230803;
    public static final int activity_vertical_margin_slarge = 2131230804;
    public static final int activity_vertical_margin_xlarge = 2131230805;
    public static final int activity_vertical_margin_xnormal = 2131230806;
    public static final int activity_vertical_margin_xxlarge = 2131230807;
    public static final int activity_vertical_margin_xxxlarge = 2131230808;
    public static final int activity_vertical_margin_xxxxlarge = 2131230809;
    public static final int activity_vertical_margin_xxxxxlarge = 2131230810;
    /**
     * The five button_dimen fields take 2131230811 to 2131230815. Capital letters sort before
     * lowercase ones by character code, so _Large (812) and _Small (813) come before _xLarge (814)
     * and _xSmall (815).
     */
    public static final int button_dimen = 2131230811;
    public static final int button_dimen_Large = 2131230812;
    public static final int button_dimen_Small = 2131230813;
    public static final int button_dimen_xLarge = 2131230814;
    public static final int button_dimen_xSmall = 2131230815;
    public static final int circular_progress_border = 2131230816;
    public static final int controller_vertical_margin_bottom_delta = 2131230817;
    public static final int controller_vertical_margin_bottom_down = 2131230818;
    public static final int controller_vertical_margin_bottom_up = 2131230819;
    public static final int detail_vertical_margin_bottom = 2131230820;
    /**
     * The four dialog_fixed_ fields belong to the low scattered group, 2131230728 to 2131230731.
     * Their neighbours in the file, dialog and disabled entries, are at 2131230821 and above.
     */
    public static final int dialog_fixed_height_major = 2131230728;
    public static final int dialog_fixed_height_minor = 2131230729;
    public static final int dialog_fixed_width_major = 2131230730;
    public static final int dialog_fixed_width_minor = 2131230731;
    public static final int disabled_alpha_material_dark = 2131230821;
    public static final int disabled_alpha_material_light = 2131230822;
    public static final int floating_button_radius = 2131230823;
    public static final int floating_button_radius_small = 2131230824;
    public static final int floating_button_radius_tiny = 2131230825;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230826;
    /**
     * The twelve layout_dimens_ fields run from 2131230827 to 2131230838 under the same
     * capitals-first ordering. For example, layout_dimens_Small at 2131230831 comes before
     * layout_dimens_xLarge at 2131230832.
     */
    public static final int layout_dimens_Large = 2131230827;
    public static final int layout_dimens_Normal = 2131230828;
    public static final int layout_dimens_Normal_Large = 2131230829;
    public static final int layout_dimens_Normal_Small = 2131230830;
    public static final int layout_dimens_Small = 2131230831;
    public static final int layout_dimens_xLarge = 2131230832;
    public static final int layout_dimens_xSmall = 2131230833;
    public static final int layout_dimens_xxLarge = 2131230834;
    public static final int layout_dimens_xxSmall = 2131230835;
    public static final int layout_dimens_xxxLarge = 2131230836;
    public static final int layout_dimens_xxxSmall = 2131230837;
    public static final int layout_dimens_xxxxSmall = 2131230838;
    public static final int marker_selected_margin_top = 2131230839;
    public static final int md_action_corner_radius = 2131230840;
    public static final int md_bg_corner_radius = 2131230841;
    public static final int md_button_frame_vertical_padding = 2131230842;
    public static final int md_button_height = 2131230843;
    public static final int md_button_inset_horizontal = 2131230844;
    public static final int md_button_inset_vertical = 2131230845;
    public static final int md_button_min_width = 2131230846;
    public static final int md_button_padding_frame_side = 2131230847;
    public static final int md_button_padding_horizontal = 2131230848;
    public static final int md_button_padding_horizontal_internalexternal = 2131230849;
    public static final int md_button_padding_vertical = 2131230850;
    public static final int md_button_textpadding_horizontal = 2131230851;
    public static final int md_button_textsize = 2131230852;
    public static final int md_content_padding_bottom = 2131230853;
    public static final int md_content_padding_top = 2131230854;
    public static final int md_content_textsize = 2131230855;
    /**
     * md_default_dialog_width breaks the md_ run. md_content_textsize is 2131230855 and
     * md_dialog_frame_margin is 2131230856, but this field between them holds 2131230735 from the
     * low group.
     */
    public static final int md_default_dialog_width = 2131230735;
    public static final int md_dialog_frame_margin = 2131230856;
    public static final int md_divider_height = 2131230857;
    public static final int md_icon_margin = 2131230858;
    public static final int md_icon_max_size = 2131230859;
    public static final int md_listitem_control_margin = 2131230860;
    public static final int md_listitem_height = 2131230861;
    public static final int md_listitem_margin_left = 2131230862;
    public static final int md_listitem_textsize = 2131230863;
    public static final int md_neutral_button_margin = 2131230864;
    public static final int md_notitle_vertical_padding = 2131230865;
    public static final int md_simplelist_icon = 2131230866;
    public static final int md_simplelist_icon_margin = 2131230867;
    public static final int md_simplelistitem_padding_top = 2131230868;
    public static final int md_title_frame_margin_bottom = 2131230869;
    public static final int md_title_textsize = 2131230870;
    public static final int navigation_drawer_width = 2131230871;
    public static final int notification_large_icon_height = 2131230872;
    public static final int notification_large_icon_width = 2131230873;
    public static final int notification_subtext_size = 2131230874;
    /**
     * searchview_height holds 2131230737 from the low group. The three other searchview_ fields
     * take 2131230875 to 2131230877.
     */
    public static final int searchview_height = 2131230737;
    public static final int searchview_settings_margin_left = 2131230875;
    public static final int searchview_settings_margin_right = 2131230876;
    public static final int searchview_vertical_margin_top = 2131230877;
    /**
     * The eleven textSize_ fields fill 2131230878 to 2131230888. Within them, _Medium (879) comes
     * before _Medium_Large (880) because a name that is a prefix of another sorts first.
     */
    public static final int textSize_Large = 2131230878;
    public static final int textSize_Medium = 2131230879;
    public static final int textSize_Medium_Large = 2131230880;
    public static final int textSize_Medium_Small = 2131230881;
    public static final int textSize_Small = 2131230882;
    public static final int textSize_xLarge = 2131230883;
    public static final int textSize_xSmall = 2131230884;
    public static final int textSize_xxLarge = 2131230885;
    public static final int textSize_xxSmall = 2131230886;
    public static final int textSize_xxxLarge = 2131230887;
    public static final int textSize_xxxSmall = 2131230888;
    /**
     * toolbar_padding_top, at 2131230738, is the highest value in the low scattered group. The
     * next value up, 2131230739, belongs to activity_horizontal_margin.
     */
    public static final int toolbar_padding_top = 2131230738;
    public static final int txt_large = 2131230889;
    public static final int txt_middle = 2131230890;
    public static final int txt_small = 2131230891;
    public static final int txt_xlarge = 2131230892;
    /**
     * This is both the last field and the top of the range. 2131230893 minus 2131230720 is 173, so
     * it is slot 173 counting from zero, which makes 174 distinct values.
     */
    public static final int voice_search_gradient_width = 2131230893;

    /**
     * A public no-argument constructor that does nothing. All data is static, so an instance
     * carries no state, and the constants can be read without one.
     */
    public R$dimen() {
    }
}
