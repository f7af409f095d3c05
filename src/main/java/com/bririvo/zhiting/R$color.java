/*
 * Maps each color resource name to the integer ID that Android APIs such as Resources.getColor,
 * ContextCompat.getColor or a layout's color attribute expect, so Java code can refer to a color
 * by a checked name rather than a raw number. Every value shares the upper half 0x7f0c, the
 * package byte 0x7f and the type byte 0x0c, and differs only in the low 16-bit entry index. There
 * is no state, no method and no call order: callers read a constant and hand it to a resource
 * lookup, which resolves it against the compiled resource table packaged with the app.
 */
package com.bririvo.zhiting;

/**
 * Holds only static final int fields with constant initializers, so javac inlines each value into
 * every class that reads it. If a value here changes, callers compiled earlier keep the old number
 * until they are recompiled too. An ID that no longer matches the resource table makes the lookup
 * fail at run time with Resources.NotFoundException instead of failing at compile time.
 */
public final class R$color {
    /**
     * This ID breaks down as package 0x7f, type 0x0c and entry 0x0181, which is 385. The entries
     * from 0x0000 to 0x0180 run alphabetically by name. This constant and ten others sit after
     * them at 0x0181 to 0x018b, so sorting the fields by value does not give alphabetical order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0181;
    /**
     * Entry 0x0182 follows the _dark variant directly above, one index apart. Code that offsets an
     * ID to reach a sibling color depends on this exact adjacency and would break if the indices
     * were renumbered.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0182;
    /**
     * Entry index 0x0000 is the first slot of the color type, and the full ID 0x7f0c0000 is still
     * nonzero. That means it cannot clash with 0, the value Android lookups commonly treat as "no
     * resource".
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0183;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c0184;
    public static final int abc_primary_text_material_dark = 0x7f0c0185;
    public static final int abc_primary_text_material_light = 0x7f0c0186;
    /**
     * Entry 0x0187 sits in the high block, but its three similarly named neighbours below take
     * 0x0001 to 0x0003 in the low block. A shared name prefix therefore says nothing about nearby
     * IDs.
     */
    public static final int abc_search_url_text = 0x7f0c0187;
    /**
     * 0x7f0c0001 is the low block's second entry. Because 0x7f is below 0x80, every ID in this
     * class is a positive int, so comparing IDs as signed integers or using them as keys in a
     * SparseArray works without sign handling.
     */
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c0188;
    public static final int abc_secondary_text_material_light = 0x7f0c0189;
    /**
     * accent, accent_material_dark and accent_material_light are separate entries, 0x0004 to
     * 0x0006, each resolving to its own value. Swapping one for another in a caller changes which
     * resource is read even when the names look related.
     */
    public static final int accent = 0x7f0c0004;
    public static final int accent_material_dark = 0x7f0c0005;
    public static final int accent_material_light = 0x7f0c0006;
    public static final int background_floating_material_dark = 0x7f0c0007;
    public static final int background_floating_material_light = 0x7f0c0008;
    public static final int background_material_dark = 0x7f0c0009;
    public static final int background_material_light = 0x7f0c000a;
    public static final int background_tab_pressed = 0x7f0c000b;
    /**
     * black (0x000c) and md_black (0x0054) are different entries. Code that compares color IDs for
     * equality treats them as distinct even if the resolved colors happened to match.
     */
    public static final int black = 0x7f0c000c;
    public static final int blue = 0x7f0c000d;
    public static final int blue_dark = 0x7f0c000e;
    public static final int blue_deep = 0x7f0c000f;
    public static final int blue_light = 0x7f0c0010;
    public static final int blue_mid = 0x7f0c0011;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0012;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0013;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0014;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0015;
    public static final int bright_foreground_material_dark = 0x7f0c0016;
    public static final int bright_foreground_material_light = 0x7f0c0017;
    public static final int button_material_dark = 0x7f0c0018;
    public static final int button_material_light = 0x7f0c0019;
    /**
     * These four gray names are kept exactly as they appear in the resource table. The field name
     * must match the resource name for the build's lookup by name, for example
     * Resources.getIdentifier with type "color", to give the same ID as this constant.
     */
    public static final int dddddkgray = 0x7f0c001a;
    public static final int ddddkgray = 0x7f0c001b;
    public static final int dddkgray = 0x7f0c001c;
    public static final int ddkgray = 0x7f0c001d;
    /**
     * ddkgreen (0x001e) and dkgreen (0x0024) sit apart because the entries are ordered
     * alphabetically and the dim_foreground names fall between them. Anything that depends on
     * related colors having neighbouring IDs would not hold here.
     */
    public static final int ddkgreen = 0x7f0c001e;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c001f;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0020;
    public static final int dim_foreground_material_dark = 0x7f0c0021;
    public static final int dim_foreground_material_light = 0x7f0c0022;
    public static final int dkgray = 0x7f0c0023;
    public static final int dkgreen = 0x7f0c0024;
    public static final int floating = 0x7f0c0025;
    public static final int floating_transparent = 0x7f0c0026;
    public static final int gray = 0x7f0c0027;
    public static final int green = 0x7f0c0028;
    public static final int grey_deep = 0x7f0c0029;
    public static final int grey_light = 0x7f0c002a;
    public static final int grey_mid = 0x7f0c002b;
    public static final int grey_very_deep = 0x7f0c002c;
    public static final int highlighted_text_material_dark = 0x7f0c002d;
    public static final int highlighted_text_material_light = 0x7f0c002e;
    public static final int hint_foreground_material_dark = 0x7f0c002f;
    public static final int hint_foreground_material_light = 0x7f0c0030;
    public static final int link_text_material_dark = 0x7f0c0031;
    public static final int link_text_material_light = 0x7f0c0032;
    /**
     * In this name the "S" is uppercase. Resource and field names are case sensitive, so a lookup
     * by name has to use "listSelector_transparent_dark" exactly or it will not find entry 0x0033.
     */
    public static final int listSelector_transparent_dark = 0x7f0c0033;
    public static final int listSelector_transparent_light = 0x7f0c0034;
    public static final int listSelector_transparent_normal = 0x7f0c0035;
    /**
     * Entries 0x0036 to 0x0039 follow the same repeated-letter naming as the darker grays above,
     * and their IDs are consecutive in alphabetical order of the full names.
     */
    public static final int llllltgray = 0x7f0c0036;
    public static final int lllltgray = 0x7f0c0037;
    public static final int llltgray = 0x7f0c0038;
    public static final int lltgray = 0x7f0c0039;
    public static final int lock_control_bg_gray = 0x7f0c003a;
    /**
     * The uppercase letters in HHmm and yyyyMMdd are part of the resource names. The resources
     * sharing the lock_ prefix take consecutive indices 0x003a to 0x003d.
     */
    public static final int lock_time_HHmm_gray = 0x7f0c003b;
    public static final int lock_time_label_gray = 0x7f0c003c;
    public static final int lock_time_yyyyMMdd_gray = 0x7f0c003d;
    public static final int ltgray = 0x7f0c003e;
    public static final int marker_blue = 0x7f0c003f;
    public static final int marker_red = 0x7f0c0040;
    public static final int material_blue_grey_800 = 0x7f0c0041;
    public static final int material_blue_grey_900 = 0x7f0c0042;
    public static final int material_blue_grey_950 = 0x7f0c0043;
    public static final int material_deep_teal_200 = 0x7f0c0044;
    public static final int material_deep_teal_500 = 0x7f0c0045;
    /**
     * The md_ groups use one pattern per hue: levels 100 to 900 first, then 50, because "50" sorts
     * after "400" as text, then a100 to a700. For amber, 100 through 400 take 0x0046 to 0x0049,
     * md_amber_50 takes 0x004a, 500 through 900 take 0x004b to 0x004f, and the a-levels take
     * 0x0050 to 0x0053.
     */
    public static final int md_amber_100 = 0x7f0c0046;
    public static final int md_amber_200 = 0x7f0c0047;
    public static final int md_amber_300 = 0x7f0c0048;
    public static final int md_amber_400 = 0x7f0c0049;
    public static final int md_amber_50 = 0x7f0c004a;
    public static final int md_amber_500 = 0x7f0c004b;
    public static final int md_amber_600 = 0x7f0c004c;
    public static final int md_amber_700 = 0x7f0c004d;
    public static final int md_amber_800 = 0x7f0c004e;
    public static final int md_amber_900 = 0x7f0c004f;
    public static final int md_amber_a100 = 0x7f0c0050;
    public static final int md_amber_a200 = 0x7f0c0051;
    public static final int md_amber_a400 = 0x7f0c0052;
    public static final int md_amber_a700 = 0x7f0c0053;
    /**
     * md_black stands alone between the amber and blue groups because plain alphabetical order
     * puts "black" there. Code that walks a hue's IDs by adding one to its first entry must stop
     * at the group's last index, or it runs into this unrelated color.
     */
    public static final int md_black = 0x7f0c0054;
    public static final int md_blue_100 = 0x7f0c0055;
    public static final int md_blue_200 = 0x7f0c0056;
    public static final int md_blue_300 = 0x7f0c0057;
    public static final int md_blue_400 = 0x7f0c0058;
    public static final int md_blue_50 = 0x7f0c0059;
    public static final int md_blue_500 = 0x7f0c005a;
    public static final int md_blue_600 = 0x7f0c005b;
    public static final int md_blue_700 = 0x7f0c005c;
    public static final int md_blue_800 = 0x7f0c005d;
    public static final int md_blue_900 = 0x7f0c005e;
    public static final int md_blue_a100 = 0x7f0c005f;
    public static final int md_blue_a200 = 0x7f0c0060;
    public static final int md_blue_a400 = 0x7f0c0061;
    public static final int md_blue_a700 = 0x7f0c0062;
    /**
     * md_blue_grey_* (0x0063 to 0x006c) sorts right after md_blue_a700 (0x0062), because
     * "blue_grey" sorts after "blue_a". It has no a-levels, so the group holds ten entries instead
     * of fourteen.
     */
    public static final int md_blue_grey_100 = 0x7f0c0063;
    public static final int md_blue_grey_200 = 0x7f0c0064;
    public static final int md_blue_grey_300 = 0x7f0c0065;
    public static final int md_blue_grey_400 = 0x7f0c0066;
    public static final int md_blue_grey_50 = 0x7f0c0067;
    public static final int md_blue_grey_500 = 0x7f0c0068;
    public static final int md_blue_grey_600 = 0x7f0c0069;
    public static final int md_blue_grey_700 = 0x7f0c006a;
    public static final int md_blue_grey_800 = 0x7f0c006b;
    public static final int md_blue_grey_900 = 0x7f0c006c;
    public static final int md_brown_100 = 0x7f0c006d;
    public static final int md_brown_200 = 0x7f0c006e;
    public static final int md_brown_300 = 0x7f0c006f;
    public static final int md_brown_400 = 0x7f0c0070;
    public static final int md_brown_50 = 0x7f0c0071;
    public static final int md_brown_500 = 0x7f0c0072;
    public static final int md_brown_600 = 0x7f0c0073;
    public static final int md_brown_700 = 0x7f0c0074;
    public static final int md_brown_800 = 0x7f0c0075;
    public static final int md_brown_900 = 0x7f0c0076;
    /**
     * md_btn_selected and its _dark variant take 0x0077 and 0x0078, between the brown and cyan
     * groups, in alphabetical position rather than beside any related color.
     */
    public static final int md_btn_selected = 0x7f0c0077;
    public static final int md_btn_selected_dark = 0x7f0c0078;
    public static final int md_cyan_100 = 0x7f0c0079;
    public static final int md_cyan_200 = 0x7f0c007a;
    public static final int md_cyan_300 = 0x7f0c007b;
    public static final int md_cyan_400 = 0x7f0c007c;
    public static final int md_cyan_50 = 0x7f0c007d;
    public static final int md_cyan_500 = 0x7f0c007e;
    public static final int md_cyan_600 = 0x7f0c007f;
    public static final int md_cyan_700 = 0x7f0c0080;
    public static final int md_cyan_800 = 0x7f0c0081;
    public static final int md_cyan_900 = 0x7f0c0082;
    public static final int md_cyan_a100 = 0x7f0c0083;
    public static final int md_cyan_a200 = 0x7f0c0084;
    public static final int md_cyan_a400 = 0x7f0c0085;
    public static final int md_cyan_a700 = 0x7f0c0086;
    public static final int md_deep_orange_100 = 0x7f0c0087;
    public static final int md_deep_orange_200 = 0x7f0c0088;
    public static final int md_deep_orange_300 = 0x7f0c0089;
    public static final int md_deep_orange_400 = 0x7f0c008a;
    public static final int md_deep_orange_50 = 0x7f0c008b;
    public static final int md_deep_orange_500 = 0x7f0c008c;
    public static final int md_deep_orange_600 = 0x7f0c008d;
    public static final int md_deep_orange_700 = 0x7f0c008e;
    public static final int md_deep_orange_800 = 0x7f0c008f;
    public static final int md_deep_orange_900 = 0x7f0c0090;
    public static final int md_deep_orange_a100 = 0x7f0c0091;
    public static final int md_deep_orange_a200 = 0x7f0c0092;
    public static final int md_deep_orange_a400 = 0x7f0c0093;
    public static final int md_deep_orange_a700 = 0x7f0c0094;
    public static final int md_deep_purple_100 = 0x7f0c0095;
    public static final int md_deep_purple_200 = 0x7f0c0096;
    public static final int md_deep_purple_300 = 0x7f0c0097;
    public static final int md_deep_purple_400 = 0x7f0c0098;
    public static final int md_deep_purple_50 = 0x7f0c0099;
    public static final int md_deep_purple_500 = 0x7f0c009a;
    public static final int md_deep_purple_600 = 0x7f0c009b;
    public static final int md_deep_purple_700 = 0x7f0c009c;
    public static final int md_deep_purple_800 = 0x7f0c009d;
    public static final int md_deep_purple_900 = 0x7f0c009e;
    public static final int md_deep_purple_a100 = 0x7f0c009f;
    public static final int md_deep_purple_a200 = 0x7f0c00a0;
    public static final int md_deep_purple_a400 = 0x7f0c00a1;
    public static final int md_deep_purple_a700 = 0x7f0c00a2;
    /**
     * These three md_ names, 0x00a3 to 0x00a5, are not hue levels. They sit between deep_purple
     * and green only because of alphabetical order.
     */
    public static final int md_divider_black = 0x7f0c00a3;
    public static final int md_divider_white = 0x7f0c00a4;
    public static final int md_edittext_error = 0x7f0c00a5;
    public static final int md_green_100 = 0x7f0c00a6;
    public static final int md_green_200 = 0x7f0c00a7;
    public static final int md_green_300 = 0x7f0c00a8;
    public static final int md_green_400 = 0x7f0c00a9;
    public static final int md_green_50 = 0x7f0c00aa;
    public static final int md_green_500 = 0x7f0c00ab;
    public static final int md_green_600 = 0x7f0c00ac;
    public static final int md_green_700 = 0x7f0c00ad;
    public static final int md_green_800 = 0x7f0c00ae;
    public static final int md_green_900 = 0x7f0c00af;
    public static final int md_green_a100 = 0x7f0c00b0;
    public static final int md_green_a200 = 0x7f0c00b1;
    public static final int md_green_a400 = 0x7f0c00b2;
    public static final int md_green_a700 = 0x7f0c00b3;
    public static final int md_grey_100 = 0x7f0c00b4;
    /**
     * md_grey_1000 takes 0x00b5, right after md_grey_100 and before md_grey_200, because "1000"
     * sorts after "100" and before "200" as text. Indexing this group numerically by level would
     * pick the wrong entry.
     */
    public static final int md_grey_1000 = 0x7f0c00b5;
    public static final int md_grey_200 = 0x7f0c00b6;
    public static final int md_grey_300 = 0x7f0c00b7;
    public static final int md_grey_400 = 0x7f0c00b8;
    public static final int md_grey_50 = 0x7f0c00b9;
    public static final int md_grey_500 = 0x7f0c00ba;
    public static final int md_grey_600 = 0x7f0c00bb;
    public static final int md_grey_700 = 0x7f0c00bc;
    public static final int md_grey_800 = 0x7f0c00bd;
    public static final int md_grey_900 = 0x7f0c00be;
    public static final int md_indigo_100 = 0x7f0c00bf;
    public static final int md_indigo_200 = 0x7f0c00c0;
    public static final int md_indigo_300 = 0x7f0c00c1;
    public static final int md_indigo_400 = 0x7f0c00c2;
    public static final int md_indigo_50 = 0x7f0c00c3;
    public static final int md_indigo_500 = 0x7f0c00c4;
    public static final int md_indigo_600 = 0x7f0c00c5;
    public static final int md_indigo_700 = 0x7f0c00c6;
    public static final int md_indigo_800 = 0x7f0c00c7;
    public static final int md_indigo_900 = 0x7f0c00c8;
    public static final int md_indigo_a100 = 0x7f0c00c9;
    public static final int md_indigo_a200 = 0x7f0c00ca;
    public static final int md_indigo_a400 = 0x7f0c00cb;
    public static final int md_indigo_a700 = 0x7f0c00cc;
    /**
     * md_light_blue_* starts at 0x00cd, after the indigo group, and not next to md_blue_*. In the
     * name-based ordering the "light_" prefix moves the whole group away from blue.
     */
    public static final int md_light_blue_100 = 0x7f0c00cd;
    public static final int md_light_blue_200 = 0x7f0c00ce;
    public static final int md_light_blue_300 = 0x7f0c00cf;
    public static final int md_light_blue_400 = 0x7f0c00d0;
    public static final int md_light_blue_50 = 0x7f0c00d1;
    public static final int md_light_blue_500 = 0x7f0c00d2;
    public static final int md_light_blue_600 = 0x7f0c00d3;
    public static final int md_light_blue_700 = 0x7f0c00d4;
    public static final int md_light_blue_800 = 0x7f0c00d5;
    public static final int md_light_blue_900 = 0x7f0c00d6;
    public static final int md_light_blue_a100 = 0x7f0c00d7;
    public static final int md_light_blue_a200 = 0x7f0c00d8;
    public static final int md_light_blue_a400 = 0x7f0c00d9;
    public static final int md_light_blue_a700 = 0x7f0c00da;
    public static final int md_light_green_100 = 0x7f0c00db;
    public static final int md_light_green_200 = 0x7f0c00dc;
    public static final int md_light_green_300 = 0x7f0c00dd;
    public static final int md_light_green_400 = 0x7f0c00de;
    public static final int md_light_green_50 = 0x7f0c00df;
    public static final int md_light_green_500 = 0x7f0c00e0;
    public static final int md_light_green_600 = 0x7f0c00e1;
    public static final int md_light_green_700 = 0x7f0c00e2;
    public static final int md_light_green_800 = 0x7f0c00e3;
    public static final int md_light_green_900 = 0x7f0c00e4;
    public static final int md_light_green_a100 = 0x7f0c00e5;
    public static final int md_light_green_a200 = 0x7f0c00e6;
    public static final int md_light_green_a400 = 0x7f0c00e7;
    public static final int md_light_green_a700 = 0x7f0c00e8;
    public static final int md_lime_100 = 0x7f0c00e9;
    public static final int md_lime_200 = 0x7f0c00ea;
    public static final int md_lime_300 = 0x7f0c00eb;
    public static final int md_lime_400 = 0x7f0c00ec;
    public static final int md_lime_50 = 0x7f0c00ed;
    public static final int md_lime_500 = 0x7f0c00ee;
    public static final int md_lime_600 = 0x7f0c00ef;
    public static final int md_lime_700 = 0x7f0c00f0;
    public static final int md_lime_800 = 0x7f0c00f1;
    public static final int md_lime_900 = 0x7f0c00f2;
    public static final int md_lime_a100 = 0x7f0c00f3;
    public static final int md_lime_a200 = 0x7f0c00f4;
    public static final int md_lime_a400 = 0x7f0c00f5;
    public static final int md_lime_a700 = 0x7f0c00f6;
    /**
     * md_material_blue_600 and _800 take 0x00f7 and 0x00f8, between lime and orange, apart from
     * both md_blue_* and material_blue_grey_*. They are separate resources with their own values.
     */
    public static final int md_material_blue_600 = 0x7f0c00f7;
    public static final int md_material_blue_800 = 0x7f0c00f8;
    public static final int md_orange_100 = 0x7f0c00f9;
    public static final int md_orange_200 = 0x7f0c00fa;
    public static final int md_orange_300 = 0x7f0c00fb;
    public static final int md_orange_400 = 0x7f0c00fc;
    public static final int md_orange_50 = 0x7f0c00fd;
    public static final int md_orange_500 = 0x7f0c00fe;
    public static final int md_orange_600 = 0x7f0c00ff;
    public static final int md_orange_700 = 0x7f0c0100;
    public static final int md_orange_800 = 0x7f0c0101;
    public static final int md_orange_900 = 0x7f0c0102;
    public static final int md_orange_a100 = 0x7f0c0103;
    public static final int md_orange_a200 = 0x7f0c0104;
    public static final int md_orange_a400 = 0x7f0c0105;
    public static final int md_orange_a700 = 0x7f0c0106;
    public static final int md_pink_100 = 0x7f0c0107;
    public static final int md_pink_200 = 0x7f0c0108;
    public static final int md_pink_300 = 0x7f0c0109;
    public static final int md_pink_400 = 0x7f0c010a;
    public static final int md_pink_50 = 0x7f0c010b;
    public static final int md_pink_500 = 0x7f0c010c;
    public static final int md_pink_600 = 0x7f0c010d;
    public static final int md_pink_700 = 0x7f0c010e;
    public static final int md_pink_800 = 0x7f0c010f;
    public static final int md_pink_900 = 0x7f0c0110;
    public static final int md_pink_a100 = 0x7f0c0111;
    public static final int md_pink_a200 = 0x7f0c0112;
    public static final int md_pink_a400 = 0x7f0c0113;
    public static final int md_pink_a700 = 0x7f0c0114;
    public static final int md_purple_100 = 0x7f0c0115;
    public static final int md_purple_200 = 0x7f0c0116;
    public static final int md_purple_300 = 0x7f0c0117;
    public static final int md_purple_400 = 0x7f0c0118;
    public static final int md_purple_50 = 0x7f0c0119;
    public static final int md_purple_500 = 0x7f0c011a;
    public static final int md_purple_600 = 0x7f0c011b;
    public static final int md_purple_700 = 0x7f0c011c;
    public static final int md_purple_800 = 0x7f0c011d;
    public static final int md_purple_900 = 0x7f0c011e;
    public static final int md_purple_a100 = 0x7f0c011f;
    public static final int md_purple_a200 = 0x7f0c0120;
    public static final int md_purple_a400 = 0x7f0c0121;
    public static final int md_purple_a700 = 0x7f0c0122;
    /**
     * The red group spans 0x0123 to 0x0130, fourteen entries laid out like the other hues with
     * a-levels, which makes this group's index arithmetic the same as amber's shifted by 0x00dd.
     */
    public static final int md_red_100 = 0x7f0c0123;
    public static final int md_red_200 = 0x7f0c0124;
    public static final int md_red_300 = 0x7f0c0125;
    public static final int md_red_400 = 0x7f0c0126;
    public static final int md_red_50 = 0x7f0c0127;
    public static final int md_red_500 = 0x7f0c0128;
    public static final int md_red_600 = 0x7f0c0129;
    public static final int md_red_700 = 0x7f0c012a;
    public static final int md_red_800 = 0x7f0c012b;
    public static final int md_red_900 = 0x7f0c012c;
    public static final int md_red_a100 = 0x7f0c012d;
    public static final int md_red_a200 = 0x7f0c012e;
    public static final int md_red_a400 = 0x7f0c012f;
    public static final int md_red_a700 = 0x7f0c0130;
    public static final int md_teal_100 = 0x7f0c0131;
    public static final int md_teal_200 = 0x7f0c0132;
    public static final int md_teal_300 = 0x7f0c0133;
    public static final int md_teal_400 = 0x7f0c0134;
    public static final int md_teal_50 = 0x7f0c0135;
    public static final int md_teal_500 = 0x7f0c0136;
    public static final int md_teal_600 = 0x7f0c0137;
    public static final int md_teal_700 = 0x7f0c0138;
    public static final int md_teal_800 = 0x7f0c0139;
    public static final int md_teal_900 = 0x7f0c013a;
    public static final int md_teal_a100 = 0x7f0c013b;
    public static final int md_teal_a200 = 0x7f0c013c;
    public static final int md_teal_a400 = 0x7f0c013d;
    public static final int md_teal_a700 = 0x7f0c013e;
    /**
     * md_white (0x013f) and the plain white constant (0x0180) are separate entries, in the same
     * way as md_black and black.
     */
    public static final int md_white = 0x7f0c013f;
    public static final int md_yellow_100 = 0x7f0c0140;
    public static final int md_yellow_200 = 0x7f0c0141;
    public static final int md_yellow_300 = 0x7f0c0142;
    public static final int md_yellow_400 = 0x7f0c0143;
    public static final int md_yellow_50 = 0x7f0c0144;
    public static final int md_yellow_500 = 0x7f0c0145;
    public static final int md_yellow_600 = 0x7f0c0146;
    public static final int md_yellow_700 = 0x7f0c0147;
    public static final int md_yellow_800 = 0x7f0c0148;
    public static final int md_yellow_900 = 0x7f0c0149;
    public static final int md_yellow_a100 = 0x7f0c014a;
    public static final int md_yellow_a200 = 0x7f0c014b;
    public static final int md_yellow_a400 = 0x7f0c014c;
    public static final int md_yellow_a700 = 0x7f0c014d;
    /**
     * 0x014e is the first entry after all the md_ groups, which together fill 0x0046 to 0x014d,
     * 264 entries.
     */
    public static final int park_detail_light_gray = 0x7f0c014e;
    /**
     * primary, primaryDark, primaryGreen and primaryLight take 0x014f to 0x0152, while
     * primary_dark and primary_light take 0x0153 and 0x0156. Camel-case and underscore spellings
     * are independent resources, so replacing one spelling with the other in a caller silently
     * switches to a different color entry.
     */
    public static final int primary = 0x7f0c014f;
    /**
     * Uppercase 'D' sorts before lowercase letters and the underscore in resource ordering, which
     * is why primaryDark comes before primaryGreen and both come ahead of primary_dark.
     */
    public static final int primaryDark = 0x7f0c0150;
    public static final int primaryGreen = 0x7f0c0151;
    public static final int primaryLight = 0x7f0c0152;
    public static final int primary_dark = 0x7f0c0153;
    public static final int primary_dark_material_dark = 0x7f0c0154;
    public static final int primary_dark_material_light = 0x7f0c0155;
    public static final int primary_light = 0x7f0c0156;
    public static final int primary_material_dark = 0x7f0c0157;
    public static final int primary_material_light = 0x7f0c0158;
    public static final int primary_text_default_material_dark = 0x7f0c0159;
    public static final int primary_text_default_material_light = 0x7f0c015a;
    public static final int primary_text_disabled_material_dark = 0x7f0c015b;
    public static final int primary_text_disabled_material_light = 0x7f0c015c;
    /**
     * red, red_deep, red_t and red_tt are consecutive, 0x015d to 0x0160. They are unrelated to
     * md_red_* at 0x0123 onward.
     */
    public static final int red = 0x7f0c015d;
    public static final int red_deep = 0x7f0c015e;
    public static final int red_t = 0x7f0c015f;
    public static final int red_tt = 0x7f0c0160;
    public static final int ripple_material_dark = 0x7f0c0161;
    public static final int ripple_material_light = 0x7f0c0162;
    public static final int secondary_text_default_material_dark = 0x7f0c0163;
    public static final int secondary_text_default_material_light = 0x7f0c0164;
    public static final int secondary_text_disabled_material_dark = 0x7f0c0165;
    public static final int secondary_text_disabled_material_light = 0x7f0c0166;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0167;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0168;
    /**
     * switch_thumb_material_dark and _light take 0x018a and 0x018b, the last two IDs in the class.
     * Their names sort between the disabled and normal variants, yet their IDs come after every
     * other entry, so order by name and order by value disagree here too.
     */
    public static final int switch_thumb_material_dark = 0x7f0c018a;
    public static final int switch_thumb_material_light = 0x7f0c018b;
    /**
     * The normal variants follow the disabled ones directly at 0x0169 and 0x016a. Between them,
     * the names in alphabetical order have been given to the high block instead.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f0c0169;
    public static final int switch_thumb_normal_material_light = 0x7f0c016a;
    /**
     * This name is used exactly as it stands, at 0x016b, between the switch_thumb and text names
     * in the low block.
     */
    public static final int tb_munion_item_force = 0x7f0c016b;
    /**
     * The text* names, 0x016c to 0x0173, use camel case throughout, with four Black and four White
     * variants in alphabetical order of their suffixes: Divider, Hint, Primary, Secondary.
     */
    public static final int textBlackDivider = 0x7f0c016c;
    public static final int textBlackHint = 0x7f0c016d;
    public static final int textBlackPrimary = 0x7f0c016e;
    public static final int textBlackSecondary = 0x7f0c016f;
    public static final int textWhiteDivider = 0x7f0c0170;
    public static final int textWhiteHint = 0x7f0c0171;
    public static final int textWhitePrimary = 0x7f0c0172;
    public static final int textWhiteSecondary = 0x7f0c0173;
    /**
     * transparent and its eight suffixed variants fill 0x0174 to 0x017c. Each is its own entry, so
     * a caller that needs a particular variant must name it exactly; this constant does not stand
     * in for the others.
     */
    public static final int transparent = 0x7f0c0174;
    public static final int transparent_black = 0x7f0c0175;
    public static final int transparent_half = 0x7f0c0176;
    public static final int transparent_semi = 0x7f0c0177;
    public static final int transparent_semi_b = 0x7f0c0178;
    public static final int transparent_semi_es = 0x7f0c0179;
    public static final int transparent_semi_ff = 0x7f0c017a;
    public static final int transparent_semi_w = 0x7f0c017b;
    public static final int transparent_semi_ww = 0x7f0c017c;
    /**
     * voice_gradient_end (0x017d) comes before voice_gradient_start (0x017e) by alphabetical
     * order. Code that reads the pair by index has to account for end coming first.
     */
    public static final int voice_gradient_end = 0x7f0c017d;
    public static final int voice_gradient_start = 0x7f0c017e;
    public static final int voice_water = 0x7f0c017f;
    /**
     * white is entry 0x0180, 384, the last of the contiguous low block. Adding one to it gives
     * 0x7f0c0181, the first high-block ID, not a white-related color.
     */
    public static final int white = 0x7f0c0180;
}
