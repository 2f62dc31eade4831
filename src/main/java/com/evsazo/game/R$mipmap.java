/*
 * Holds one int constant per image resource name, making a fixed table from a name to a packed id
 * that Android resource calls accept. There are no methods and no mutable state: every field is
 * public static final and set from a literal, so all readers see the same values from class load
 * onward. The ids run without gaps from 0x7f0f0000 to 0x7f0f026f in the order the names sort as
 * strings, so a name's place in that order equals the low 16 bits of its id. Anything that needs
 * one of these images refers to a field here rather than to the raw number.
 */
package com.evsazo.game;

/**
 * The class is final, so it cannot be subclassed. With no constructor written, Java supplies a
 * public no-argument one, but an instance would add nothing because every member is static.
 * Because each field is a constant variable in the sense of the Java language, javac copies the
 * literal into any class that reads it. A class compiled against an older copy of this table keeps
 * the old numbers until it is recompiled, so changing any value here means rebuilding every class
 * that uses it.
 */
public final class R$mipmap {
  /**
   * Each id follows the Android resource layout: the top byte is the package id (0x7f), the next
   * byte is the type id shared by every field here (0x0f), and the low 16 bits are the entry
   * index. For this line that gives 0x7f, 0x0f and entry 0. In decimal 0x7f0f0000 is 2131689472,
   * which is the form a log or debugger may show. Every id here stays below 0x80000000, so each is
   * a positive int.
   */
  public static final int ai_chat_background = 0x7f0f0000;
  /**
   * Names are ordered by plain character comparison. "ai_chat_background" comes before "applogo"
   * because at the second character 'i' (0x69) sorts below 'p' (0x70), which gives applogo entry
   * 1.
   */
  public static final int applogo = 0x7f0f0001;
  /**
   * "bg_" names follow the "a" names because 'b' sorts after 'a'. This entry's index is 2, one
   * more than the entry before it, since entries are numbered with no gaps.
   */
  public static final int bg_badge_bg = 0x7f0f0002;
  public static final int bg_buy_unpay = 0x7f0f0003;
  public static final int bg_download_game = 0x7f0f0004;
  public static final int bg_game_publish_down = 0x7f0f0005;
  public static final int bg_game_publish_up = 0x7f0f0006;
  public static final int bg_game_rank = 0x7f0f0007;
  public static final int bg_goods_lowest = 0x7f0f0008;
  /**
   * A name sorts before any longer name it is a prefix of. So bg_loop_cover takes 0x09 and
   * bg_loop_cover_no_radius takes 0x0a. bg_loop_game_cover then follows at 0x0b, because after
   * "bg_loop_" 'c' sorts below 'g'.
   */
  public static final int bg_loop_cover = 0x7f0f0009;
  public static final int bg_loop_cover_no_radius = 0x7f0f000a;
  public static final int bg_loop_game_cover = 0x7f0f000b;
  public static final int bg_magic_aty = 0x7f0f000c;
  public static final int bg_qc_title = 0x7f0f000d;
  public static final int bg_service_chat = 0x7f0f000e;
  public static final int bg_share_goods = 0x7f0f000f;
  /**
   * bg_share_qc (0x10) directly precedes bg_share_qc_inner (0x11) by the same prefix rule.
   * Inserting a name between them would renumber every later entry in the table.
   */
  public static final int bg_share_qc = 0x7f0f0010;
  public static final int bg_share_qc_inner = 0x7f0f0011;
  public static final int bg_sign_in = 0x7f0f0012;
  public static final int bg_signin_cj = 0x7f0f0013;
  /**
   * This entry's index 0x14 is 20, matching the 20 names above it. Each index can be checked by
   * counting the names before it in sorted order.
   */
  public static final int daily_task_background = 0x7f0f0014;
  public static final int flashlight_off = 0x7f0f0015;
  public static final int flashlight_on = 0x7f0f0016;
  /**
   * ic_add lands at entry 0x17 (23) because 23 names sort before it: 2 "a" names, 18 "bg_" names,
   * and 3 more from daily_task_background and the two flashlight names. Every "ic_" entry follows
   * all "bg_", "daily" and "flashlight" names.
   */
  public static final int ic_add = 0x7f0f0017;
  public static final int ic_add_bbs = 0x7f0f0018;
  public static final int ic_add_bbs_plate = 0x7f0f0019;
  /**
   * ic_add_black, ic_add_community, ic_add_disable and ic_add_enable take 0x1a to 0x1d in letter
   * order of their suffixes, b < c < d < e. This is independent of any meaning the suffixes may
   * carry.
   */
  public static final int ic_add_black = 0x7f0f001a;
  public static final int ic_add_community = 0x7f0f001b;
  public static final int ic_add_disable = 0x7f0f001c;
  public static final int ic_add_enable = 0x7f0f001d;
  public static final int ic_agree_bg = 0x7f0f001e;
  public static final int ic_ai_chat_hello_bg = 0x7f0f001f;
  /**
   * The four chat rating icons take 0x20 to 0x23 as like_checked, like_unchecked, unlike_checked,
   * unlike_unchecked. The checked and unchecked forms of one icon sit next to each other, so each
   * unchecked id is its checked id plus one. That follows from sorting, not from any rule the
   * table enforces.
   */
  public static final int ic_ai_chat_like_checked = 0x7f0f0020;
  public static final int ic_ai_chat_like_unchecked = 0x7f0f0021;
  public static final int ic_ai_chat_unlike_checked = 0x7f0f0022;
  public static final int ic_ai_chat_unlike_unchecked = 0x7f0f0023;
  public static final int ic_ai_feed_head = 0x7f0f0024;
  public static final int ic_ai_feed_hello_bg = 0x7f0f0025;
  public static final int ic_ai_head = 0x7f0f0026;
  public static final int ic_ai_head_arrow = 0x7f0f0027;
  public static final int ic_ai_head_expand = 0x7f0f0028;
  public static final int ic_aichat_coin = 0x7f0f0029;
  public static final int ic_aichat_down_indicator = 0x7f0f002a;
  public static final int ic_aichat_send_button = 0x7f0f002b;
  public static final int ic_aichat_send_button_enable = 0x7f0f002c;
  public static final int ic_alarm = 0x7f0f002d;
  public static final int ic_all_community = 0x7f0f002e;
  public static final int ic_all_order = 0x7f0f002f;
  /**
   * ic_applogo_gray is unrelated in numbering to applogo (entry 1), despite the shared word. It
   * sorts under the "ic_" prefix and lands at 0x30, so similar names can be far apart in id.
   */
  public static final int ic_applogo_gray = 0x7f0f0030;
  public static final int ic_arrow_bold = 0x7f0f0031;
  public static final int ic_arrow_community = 0x7f0f0032;
  public static final int ic_arrow_down = 0x7f0f0033;
  public static final int ic_arrow_down_fill = 0x7f0f0034;
  public static final int ic_arrow_down_login = 0x7f0f0035;
  public static final int ic_arrow_right_brown = 0x7f0f0036;
  public static final int ic_arrow_right_dark_green = 0x7f0f0037;
  public static final int ic_arrow_right_green = 0x7f0f0038;
  public static final int ic_arrow_right_grey = 0x7f0f0039;
  public static final int ic_arrow_right_orange = 0x7f0f003a;
  public static final int ic_arrow_right_pink = 0x7f0f003b;
  public static final int ic_arrow_right_red = 0x7f0f003c;
  /**
   * ic_arrow_right_red (0x3c) sorts before ic_arrow_right_red_2 (0x3d), because the shorter name
   * is a prefix of the longer one.
   */
  public static final int ic_arrow_right_red_2 = 0x7f0f003d;
  public static final int ic_arrow_up = 0x7f0f003e;
  public static final int ic_attention = 0x7f0f003f;
  public static final int ic_attentioned = 0x7f0f0040;
  public static final int ic_avatar_default = 0x7f0f0041;
  public static final int ic_avatar_live = 0x7f0f0042;
  public static final int ic_back = 0x7f0f0043;
  public static final int ic_back_white = 0x7f0f0044;
  public static final int ic_badge_arrow = 0x7f0f0045;
  public static final int ic_badge_bg = 0x7f0f0046;
  public static final int ic_bbs_black = 0x7f0f0047;
  public static final int ic_bbs_edit = 0x7f0f0048;
  public static final int ic_bbs_publish = 0x7f0f0049;
  public static final int ic_bbs_search = 0x7f0f004a;
  public static final int ic_bg_inner = 0x7f0f004b;
  public static final int ic_bilibili = 0x7f0f004c;
  public static final int ic_bird = 0x7f0f004d;
  public static final int ic_black = 0x7f0f004e;
  public static final int ic_bottom_shadowmask = 0x7f0f004f;
  public static final int ic_buy = 0x7f0f0050;
  public static final int ic_buy_dialog_bg = 0x7f0f0051;
  public static final int ic_buy_no_sku = 0x7f0f0052;
  public static final int ic_buy_success = 0x7f0f0053;
  public static final int ic_buy_type_left = 0x7f0f0054;
  public static final int ic_calender = 0x7f0f0055;
  public static final int ic_calender_white = 0x7f0f0056;
  public static final int ic_camera = 0x7f0f0057;
  /**
   * A digit suffix directly after the word with no underscore still sorts after the bare name.
   * ic_camera is 0x57, ic_camera2 is 0x58 and ic_camera3 is 0x59.
   */
  public static final int ic_camera2 = 0x7f0f0058;
  public static final int ic_camera3 = 0x7f0f0059;
  public static final int ic_cancel_collect = 0x7f0f005a;
  public static final int ic_check_cancel = 0x7f0f005b;
  public static final int ic_check_gray_jf = 0x7f0f005c;
  public static final int ic_check_image = 0x7f0f005d;
  public static final int ic_check_red_jf = 0x7f0f005e;
  /**
   * ic_checkbox_false (0x5f) and ic_checkbox_true (0x60) show the hex carry: 0x5f + 1 = 0x60. The
   * next name, ic_checkd_black, takes 0x61 because in "checkb" versus "checkd" 'b' sorts below
   * 'd'.
   */
  public static final int ic_checkbox_false = 0x7f0f005f;
  public static final int ic_checkbox_true = 0x7f0f0060;
  public static final int ic_checkd_black = 0x7f0f0061;
  public static final int ic_checked_grey = 0x7f0f0062;
  public static final int ic_checked_month_sell = 0x7f0f0063;
  public static final int ic_checked_red = 0x7f0f0064;
  public static final int ic_close = 0x7f0f0065;
  public static final int ic_close_black = 0x7f0f0066;
  public static final int ic_close_buy = 0x7f0f0067;
  public static final int ic_close_live = 0x7f0f0068;
  public static final int ic_close_login = 0x7f0f0069;
  public static final int ic_close_new = 0x7f0f006a;
  public static final int ic_close_pink = 0x7f0f006b;
  public static final int ic_close_signin = 0x7f0f006c;
  public static final int ic_close_white = 0x7f0f006d;
  public static final int ic_code = 0x7f0f006e;
  public static final int ic_code_bg = 0x7f0f006f;
  public static final int ic_collect = 0x7f0f0070;
  public static final int ic_collect_add = 0x7f0f0071;
  public static final int ic_collect_heart = 0x7f0f0072;
  public static final int ic_comment = 0x7f0f0073;
  public static final int ic_comment_close = 0x7f0f0074;
  public static final int ic_comment_topic = 0x7f0f0075;
  public static final int ic_community_arrow_down = 0x7f0f0076;
  public static final int ic_community_close = 0x7f0f0077;
  public static final int ic_community_collect_add = 0x7f0f0078;
  public static final int ic_community_common_top = 0x7f0f0079;
  public static final int ic_community_delete = 0x7f0f007a;
  public static final int ic_community_dynamic_top = 0x7f0f007b;
  public static final int ic_community_expand = 0x7f0f007c;
  public static final int ic_community_hot = 0x7f0f007d;
  /**
   * ic_community_hot (0x7d) comes first, then hot_1, hot_2 and hot_3 (0x7e to 0x80), then hot_bg
   * (0x81). Digits (0x30 to 0x39) sort below lowercase letters, so numbered variants come before
   * lettered ones.
   */
  public static final int ic_community_hot_1 = 0x7f0f007e;
  public static final int ic_community_hot_2 = 0x7f0f007f;
  public static final int ic_community_hot_3 = 0x7f0f0080;
  public static final int ic_community_hot_bg = 0x7f0f0081;
  public static final int ic_community_hot_bottom = 0x7f0f0082;
  public static final int ic_community_hot_other = 0x7f0f0083;
  public static final int ic_community_hot_pink = 0x7f0f0084;
  public static final int ic_community_list_close = 0x7f0f0085;
  public static final int ic_community_no_pic = 0x7f0f0086;
  public static final int ic_community_play = 0x7f0f0087;
  public static final int ic_community_right_arrow = 0x7f0f0088;
  public static final int ic_community_search = 0x7f0f0089;
  public static final int ic_community_search_red = 0x7f0f008a;
  public static final int ic_community_square = 0x7f0f008b;
  public static final int ic_community_square_check = 0x7f0f008c;
  public static final int ic_community_square_hot = 0x7f0f008d;
  public static final int ic_community_square_white = 0x7f0f008e;
  public static final int ic_community_tag = 0x7f0f008f;
  public static final int ic_community_time = 0x7f0f0090;
  public static final int ic_community_top_bg = 0x7f0f0091;
  public static final int ic_community_top_big_bg = 0x7f0f0092;
  public static final int ic_community_unexpand = 0x7f0f0093;
  public static final int ic_configuration = 0x7f0f0094;
  public static final int ic_conllection_folder = 0x7f0f0095;
  public static final int ic_conllection_folder2 = 0x7f0f0096;
  public static final int ic_copy = 0x7f0f0097;
  public static final int ic_copy_link = 0x7f0f0098;
  public static final int ic_coupon = 0x7f0f0099;
  public static final int ic_creation_nothing = 0x7f0f009a;
  public static final int ic_cx_aty_bg = 0x7f0f009b;
  public static final int ic_cx_bg = 0x7f0f009c;
  public static final int ic_cx_game_bottom_tip = 0x7f0f009d;
  public static final int ic_cx_left = 0x7f0f009e;
  public static final int ic_cx_right = 0x7f0f009f;
  public static final int ic_daily_task = 0x7f0f00a0;
  public static final int ic_delete = 0x7f0f00a1;
  public static final int ic_delete_bbs = 0x7f0f00a2;
  public static final int ic_delete_black = 0x7f0f00a3;
  public static final int ic_delete_publish = 0x7f0f00a4;
  public static final int ic_deliver = 0x7f0f00a5;
  public static final int ic_dialog_arrow = 0x7f0f00a6;
  public static final int ic_dialog_arrow_down = 0x7f0f00a7;
  public static final int ic_dialog_arrow_left = 0x7f0f00a8;
  public static final int ic_dialog_arrow_right = 0x7f0f00a9;
  public static final int ic_dot = 0x7f0f00aa;
  public static final int ic_dot_green = 0x7f0f00ab;
  public static final int ic_dot_green_big = 0x7f0f00ac;
  public static final int ic_double_arrow = 0x7f0f00ad;
  public static final int ic_douyin = 0x7f0f00ae;
  public static final int ic_download = 0x7f0f00af;
  public static final int ic_dynamic_comment = 0x7f0f00b0;
  public static final int ic_dynamic_comment_bold = 0x7f0f00b1;
  public static final int ic_edit = 0x7f0f00b2;
  public static final int ic_edit_arrow_right = 0x7f0f00b3;
  public static final int ic_edit_arrow_right_gray = 0x7f0f00b4;
  public static final int ic_edit_black = 0x7f0f00b5;
  /**
   * The frame numbers in these names skip values, but the ids do not. ic_egg_00000 is 0xb6,
   * ic_egg_00001 is 0xb7 and ic_egg_00003 is 0xb8. A frame's id therefore cannot be found by
   * adding its number to a base id; each one has to be read from its own field. This run holds 25
   * names, 0xb6 through 0xce.
   */
  public static final int ic_egg_00000 = 0x7f0f00b6;
  public static final int ic_egg_00001 = 0x7f0f00b7;
  public static final int ic_egg_00003 = 0x7f0f00b8;
  public static final int ic_egg_00005 = 0x7f0f00b9;
  public static final int ic_egg_00007 = 0x7f0f00ba;
  public static final int ic_egg_00009 = 0x7f0f00bb;
  public static final int ic_egg_00010 = 0x7f0f00bc;
  public static final int ic_egg_00012 = 0x7f0f00bd;
  public static final int ic_egg_00014 = 0x7f0f00be;
  public static final int ic_egg_00016 = 0x7f0f00bf;
  public static final int ic_egg_00018 = 0x7f0f00c0;
  public static final int ic_egg_00020 = 0x7f0f00c1;
  public static final int ic_egg_00021 = 0x7f0f00c2;
  public static final int ic_egg_00023 = 0x7f0f00c3;
  public static final int ic_egg_00025 = 0x7f0f00c4;
  public static final int ic_egg_00027 = 0x7f0f00c5;
  public static final int ic_egg_00029 = 0x7f0f00c6;
  public static final int ic_egg_00031 = 0x7f0f00c7;
  public static final int ic_egg_00033 = 0x7f0f00c8;
  public static final int ic_egg_00035 = 0x7f0f00c9;
  public static final int ic_egg_00037 = 0x7f0f00ca;
  public static final int ic_egg_00039 = 0x7f0f00cb;
  public static final int ic_egg_00041 = 0x7f0f00cc;
  public static final int ic_egg_00043 = 0x7f0f00cd;
  public static final int ic_egg_00045 = 0x7f0f00ce;
  /**
   * The "unlogin" frames sort after every numbered ic_egg_ frame because 'u' is above every digit.
   * The nine names run from 0xcf to 0xd7, starting at frame 00029 with no earlier frames in this
   * set.
   */
  public static final int ic_egg_unlogin_00029 = 0x7f0f00cf;
  public static final int ic_egg_unlogin_00031 = 0x7f0f00d0;
  public static final int ic_egg_unlogin_00033 = 0x7f0f00d1;
  public static final int ic_egg_unlogin_00035 = 0x7f0f00d2;
  public static final int ic_egg_unlogin_00037 = 0x7f0f00d3;
  public static final int ic_egg_unlogin_00039 = 0x7f0f00d4;
  public static final int ic_egg_unlogin_00041 = 0x7f0f00d5;
  public static final int ic_egg_unlogin_00043 = 0x7f0f00d6;
  public static final int ic_egg_unlogin_00045 = 0x7f0f00d7;
  public static final int ic_empty = 0x7f0f00d8;
  public static final int ic_empty_modifier = 0x7f0f00d9;
  public static final int ic_empty_no_comment = 0x7f0f00da;
  public static final int ic_empty_no_message = 0x7f0f00db;
  public static final int ic_epic = 0x7f0f00dc;
  public static final int ic_epic_light = 0x7f0f00dd;
  public static final int ic_exchange = 0x7f0f00de;
  public static final int ic_exchange_gray = 0x7f0f00df;
  public static final int ic_expend = 0x7f0f00e0;
  public static final int ic_eye = 0x7f0f00e1;
  public static final int ic_fail = 0x7f0f00e2;
  public static final int ic_favorite = 0x7f0f00e3;
  /**
   * '2' (0x32) sorts below '_' (0x5f). So the order is ic_favorite (0xe3), ic_favorite2 (0xe4),
   * ic_favorite2_false (0xe5), ic_favorite_false (0xe6). Two names that read as a true and false
   * pair can end up non-adjacent.
   */
  public static final int ic_favorite2 = 0x7f0f00e4;
  public static final int ic_favorite2_false = 0x7f0f00e5;
  public static final int ic_favorite_false = 0x7f0f00e6;
  public static final int ic_find_hot_bg = 0x7f0f00e7;
  public static final int ic_fire = 0x7f0f00e8;
  public static final int ic_focuns = 0x7f0f00e9;
  public static final int ic_friend_chat = 0x7f0f00ea;
  public static final int ic_game = 0x7f0f00eb;
  public static final int ic_game_buy = 0x7f0f00ec;
  public static final int ic_game_checked = 0x7f0f00ed;
  public static final int ic_game_collect_normal = 0x7f0f00ee;
  public static final int ic_game_collect_selected = 0x7f0f00ef;
  public static final int ic_game_collect_white = 0x7f0f00f0;
  public static final int ic_game_comment = 0x7f0f00f1;
  public static final int ic_game_cx_bg = 0x7f0f00f2;
  public static final int ic_game_cx_time_bg = 0x7f0f00f3;
  public static final int ic_game_detail_bg = 0x7f0f00f4;
  public static final int ic_game_filter = 0x7f0f00f5;
  public static final int ic_game_filter_background = 0x7f0f00f6;
  public static final int ic_game_hard = 0x7f0f00f7;
  public static final int ic_game_hard_gray = 0x7f0f00f8;
  public static final int ic_game_help = 0x7f0f00f9;
  public static final int ic_game_label = 0x7f0f00fa;
  public static final int ic_game_month_sell_top = 0x7f0f00fb;
  public static final int ic_game_order = 0x7f0f00fc;
  public static final int ic_game_price_arrow = 0x7f0f00fd;
  public static final int ic_game_price_progress = 0x7f0f00fe;
  /**
   * ic_game_score_bg is 0xff and the next name, ic_game_selected, is 0x100. The carry stays inside
   * the 16-bit entry field, which can hold indices up to 0xffff before spilling into the type
   * byte.
   */
  public static final int ic_game_score_bg = 0x7f0f00ff;
  public static final int ic_game_selected = 0x7f0f0100;
  public static final int ic_game_timer = 0x7f0f0101;
  public static final int ic_game_top = 0x7f0f0102;
  public static final int ic_game_type_bg = 0x7f0f0103;
  public static final int ic_game_uncheck = 0x7f0f0104;
  public static final int ic_game_video_pause = 0x7f0f0105;
  public static final int ic_game_video_play = 0x7f0f0106;
  public static final int ic_game_video_unplay = 0x7f0f0107;
  public static final int ic_gender_nan = 0x7f0f0108;
  public static final int ic_gender_women = 0x7f0f0109;
  public static final int ic_gl_ai_card_background = 0x7f0f010a;
  public static final int ic_gl_ai_image = 0x7f0f010b;
  public static final int ic_gl_ai_text_background = 0x7f0f010c;
  public static final int ic_gonglve_collection = 0x7f0f010d;
  public static final int ic_good_comment = 0x7f0f010e;
  public static final int ic_green_ok = 0x7f0f010f;
  public static final int ic_hand = 0x7f0f0110;
  public static final int ic_head_image = 0x7f0f0111;
  public static final int ic_heart_grey = 0x7f0f0112;
  public static final int ic_heart_red = 0x7f0f0113;
  public static final int ic_heart_red_small = 0x7f0f0114;
  public static final int ic_heart_white = 0x7f0f0115;
  public static final int ic_heart_white_small = 0x7f0f0116;
  public static final int ic_help = 0x7f0f0117;
  public static final int ic_hobby_bg = 0x7f0f0118;
  public static final int ic_hobby_select = 0x7f0f0119;
  public static final int ic_home = 0x7f0f011a;
  public static final int ic_home_community = 0x7f0f011b;
  public static final int ic_home_community_arrow = 0x7f0f011c;
  public static final int ic_home_game_bg = 0x7f0f011d;
  public static final int ic_home_game_cover = 0x7f0f011e;
  public static final int ic_home_selected = 0x7f0f011f;
  public static final int ic_home_sell_looper = 0x7f0f0120;
  public static final int ic_hot = 0x7f0f0121;
  public static final int ic_hot_gl = 0x7f0f0122;
  public static final int ic_item_independent_discount_card_shadow = 0x7f0f0123;
  public static final int ic_item_independent_recomment_card_shadow = 0x7f0f0124;
  public static final int ic_jf = 0x7f0f0125;
  public static final int ic_jf_select = 0x7f0f0126;
  public static final int ic_jf_unselect = 0x7f0f0127;
  public static final int ic_jg_indicator_select = 0x7f0f0128;
  public static final int ic_jg_indicator_unselect = 0x7f0f0129;
  public static final int ic_keyboard_input = 0x7f0f012a;
  public static final int ic_kf = 0x7f0f012b;
  /**
   * ic_launcher and its variants _debug, _release and _round take 0x12c to 0x12f. Each is a
   * separate resource with its own id; the table itself does not choose between them.
   */
  public static final int ic_launcher = 0x7f0f012c;
  public static final int ic_launcher_debug = 0x7f0f012d;
  public static final int ic_launcher_release = 0x7f0f012e;
  public static final int ic_launcher_round = 0x7f0f012f;
  public static final int ic_leaseback = 0x7f0f0130;
  public static final int ic_leaving = 0x7f0f0131;
  public static final int ic_level_background = 0x7f0f0132;
  public static final int ic_license = 0x7f0f0133;
  public static final int ic_lightning = 0x7f0f0134;
  public static final int ic_live_bg = 0x7f0f0135;
  public static final int ic_live_expand_white = 0x7f0f0136;
  public static final int ic_loading = 0x7f0f0137;
  public static final int ic_login_bg = 0x7f0f0138;
  public static final int ic_login_bg_2 = 0x7f0f0139;
  public static final int ic_login_close = 0x7f0f013a;
  public static final int ic_login_dialog_close = 0x7f0f013b;
  public static final int ic_logo_big = 0x7f0f013c;
  public static final int ic_logo_small = 0x7f0f013d;
  public static final int ic_logo_travel = 0x7f0f013e;
  public static final int ic_lottery = 0x7f0f013f;
  public static final int ic_lou = 0x7f0f0140;
  /**
   * String order, not numeric order, places these names. ic_lv1 is 0x141, ic_lv10 to ic_lv16 are
   * 0x142 to 0x148, and ic_lv2 is 0x149. So ic_lv2 minus ic_lv1 is 8, not 1, and level N's id
   * cannot be found as ic_lv1 plus N minus 1.
   */
  public static final int ic_lv1 = 0x7f0f0141;
  public static final int ic_lv10 = 0x7f0f0142;
  public static final int ic_lv11 = 0x7f0f0143;
  public static final int ic_lv12 = 0x7f0f0144;
  public static final int ic_lv13 = 0x7f0f0145;
  public static final int ic_lv14 = 0x7f0f0146;
  public static final int ic_lv15 = 0x7f0f0147;
  public static final int ic_lv16 = 0x7f0f0148;
  public static final int ic_lv2 = 0x7f0f0149;
  public static final int ic_lv3 = 0x7f0f014a;
  public static final int ic_lv4 = 0x7f0f014b;
  public static final int ic_lv5 = 0x7f0f014c;
  public static final int ic_lv6 = 0x7f0f014d;
  public static final int ic_lv7 = 0x7f0f014e;
  public static final int ic_lv8 = 0x7f0f014f;
  /**
   * ic_lv9 closes the run at 0x150. A lookup by level number needs an explicit mapping from each
   * number to the named field.
   */
  public static final int ic_lv9 = 0x7f0f0150;
  public static final int ic_magic_buy_success = 0x7f0f0151;
  public static final int ic_me = 0x7f0f0152;
  public static final int ic_me_collect = 0x7f0f0153;
  public static final int ic_me_community = 0x7f0f0154;
  public static final int ic_me_history = 0x7f0f0155;
  public static final int ic_me_message = 0x7f0f0156;
  public static final int ic_me_selected = 0x7f0f0157;
  public static final int ic_message = 0x7f0f0158;
  public static final int ic_metac_big = 0x7f0f0159;
  public static final int ic_metac_small = 0x7f0f015a;
  public static final int ic_month_sell_like = 0x7f0f015b;
  public static final int ic_month_sell_unlike = 0x7f0f015c;
  public static final int ic_month_sell_unlike_white = 0x7f0f015d;
  public static final int ic_more_black = 0x7f0f015e;
  public static final int ic_more_gray = 0x7f0f015f;
  public static final int ic_more_v = 0x7f0f0160;
  public static final int ic_more_white = 0x7f0f0161;
  public static final int ic_msg_chat = 0x7f0f0162;
  public static final int ic_msg_email = 0x7f0f0163;
  public static final int ic_msg_friends = 0x7f0f0164;
  public static final int ic_msg_hd = 0x7f0f0165;
  public static final int ic_msg_notice = 0x7f0f0166;
  public static final int ic_msg_top = 0x7f0f0167;
  public static final int ic_my_badge = 0x7f0f0168;
  public static final int ic_my_calender = 0x7f0f0169;
  public static final int ic_my_data_arrow = 0x7f0f016a;
  public static final int ic_my_order = 0x7f0f016b;
  public static final int ic_new_ai_arrow_right = 0x7f0f016c;
  public static final int ic_new_ai_image = 0x7f0f016d;
  public static final int ic_new_person_bg = 0x7f0f016e;
  public static final int ic_new_person_timer_bg = 0x7f0f016f;
  public static final int ic_new_play = 0x7f0f0170;
  public static final int ic_news = 0x7f0f0171;
  public static final int ic_news_comment = 0x7f0f0172;
  public static final int ic_news_comment_bold = 0x7f0f0173;
  public static final int ic_news_search = 0x7f0f0174;
  public static final int ic_no_sku_red = 0x7f0f0175;
  public static final int ic_nothing = 0x7f0f0176;
  public static final int ic_notification = 0x7f0f0177;
  public static final int ic_notification_selected = 0x7f0f0178;
  /**
   * These five names fall in alphabetical order: five 0x179, four 0x17a, one 0x17b, three 0x17c,
   * two 0x17d. Their ids run in a different order from the numbers the words spell.
   */
  public static final int ic_number_five = 0x7f0f0179;
  public static final int ic_number_four = 0x7f0f017a;
  public static final int ic_number_one = 0x7f0f017b;
  public static final int ic_number_three = 0x7f0f017c;
  public static final int ic_number_two = 0x7f0f017d;
  public static final int ic_ok = 0x7f0f017e;
  public static final int ic_one_pic_height_error = 0x7f0f017f;
  /**
   * The one_pic names group by size word first (height, small, width) and only then by error or
   * loading. That gives height_error 0x17f, height_loading 0x180, small_error 0x181, and so on.
   */
  public static final int ic_one_pic_height_loading = 0x7f0f0180;
  public static final int ic_one_pic_small_error = 0x7f0f0181;
  public static final int ic_one_pic_small_loading = 0x7f0f0182;
  public static final int ic_one_pic_width_error = 0x7f0f0183;
  public static final int ic_one_pic_width_loading = 0x7f0f0184;
  public static final int ic_online_calander = 0x7f0f0185;
  public static final int ic_online_top = 0x7f0f0186;
  public static final int ic_order = 0x7f0f0187;
  public static final int ic_order_arrow_top = 0x7f0f0188;
  public static final int ic_order_filter_selected_bg = 0x7f0f0189;
  public static final int ic_original_background = 0x7f0f018a;
  public static final int ic_original_icon = 0x7f0f018b;
  public static final int ic_original_title = 0x7f0f018c;
  public static final int ic_pause = 0x7f0f018d;
  public static final int ic_pay_wx = 0x7f0f018e;
  public static final int ic_pay_wx_small = 0x7f0f018f;
  public static final int ic_pay_zfb = 0x7f0f0190;
  public static final int ic_payment = 0x7f0f0191;
  public static final int ic_pc = 0x7f0f0192;
  public static final int ic_pend_fh = 0x7f0f0193;
  public static final int ic_pend_pay = 0x7f0f0194;
  public static final int ic_pend_receive = 0x7f0f0195;
  public static final int ic_percent_bad = 0x7f0f0196;
  public static final int ic_percent_good = 0x7f0f0197;
  public static final int ic_phone = 0x7f0f0198;
  public static final int ic_photo = 0x7f0f0199;
  public static final int ic_photo2 = 0x7f0f019a;
  public static final int ic_photo3 = 0x7f0f019b;
  public static final int ic_picture = 0x7f0f019c;
  public static final int ic_pingfen = 0x7f0f019d;
  public static final int ic_play = 0x7f0f019e;
  public static final int ic_play_expand = 0x7f0f019f;
  public static final int ic_plus = 0x7f0f01a0;
  public static final int ic_plus_none = 0x7f0f01a1;
  public static final int ic_pop_arrow_left = 0x7f0f01a2;
  public static final int ic_pop_empty = 0x7f0f01a3;
  public static final int ic_praise = 0x7f0f01a4;
  /**
   * ic_praise2 (0x1a5) comes before ic_praised (0x1a6) because '2' sorts below 'd'. ic_praised2
   * follows at 0x1a7.
   */
  public static final int ic_praise2 = 0x7f0f01a5;
  public static final int ic_praised = 0x7f0f01a6;
  public static final int ic_praised2 = 0x7f0f01a7;
  public static final int ic_prize_logo = 0x7f0f01a8;
  public static final int ic_psn = 0x7f0f01a9;
  public static final int ic_psn_bj = 0x7f0f01aa;
  public static final int ic_psn_by = 0x7f0f01ab;
  public static final int ic_psn_gold = 0x7f0f01ac;
  public static final int ic_psn_light = 0x7f0f01ad;
  public static final int ic_psn_qt = 0x7f0f01ae;
  public static final int ic_psnlogo = 0x7f0f01af;
  public static final int ic_publish_black = 0x7f0f01b0;
  public static final int ic_qq = 0x7f0f01b1;
  public static final int ic_question = 0x7f0f01b2;
  public static final int ic_question_blue = 0x7f0f01b3;
  public static final int ic_quick_buy = 0x7f0f01b4;
  public static final int ic_receive = 0x7f0f01b5;
  public static final int ic_recommend_game_ai_chat_background = 0x7f0f01b6;
  public static final int ic_recommend_zx = 0x7f0f01b7;
  public static final int ic_recording = 0x7f0f01b8;
  public static final int ic_recording_cancle = 0x7f0f01b9;
  public static final int ic_reduce = 0x7f0f01ba;
  public static final int ic_reduce_bg = 0x7f0f01bb;
  public static final int ic_reduce_none = 0x7f0f01bc;
  public static final int ic_reduction_disable = 0x7f0f01bd;
  public static final int ic_reduction_enable = 0x7f0f01be;
  public static final int ic_refresh = 0x7f0f01bf;
  public static final int ic_refund = 0x7f0f01c0;
  public static final int ic_reply = 0x7f0f01c1;
  public static final int ic_report = 0x7f0f01c2;
  public static final int ic_report_bbs = 0x7f0f01c3;
  public static final int ic_reviewing = 0x7f0f01c4;
  public static final int ic_save_local = 0x7f0f01c5;
  public static final int ic_scan = 0x7f0f01c6;
  public static final int ic_scan_black = 0x7f0f01c7;
  public static final int ic_scan_photo = 0x7f0f01c8;
  public static final int ic_scan_white = 0x7f0f01c9;
  public static final int ic_scanning = 0x7f0f01ca;
  public static final int ic_sd = 0x7f0f01cb;
  public static final int ic_sdm_hot = 0x7f0f01cc;
  public static final int ic_search_black = 0x7f0f01cd;
  public static final int ic_search_game_empty = 0x7f0f01ce;
  public static final int ic_search_grey = 0x7f0f01cf;
  /**
   * ic_search_grey (0x1cf) precedes ic_search_grey_1 (0x1d0) by the prefix rule. ic_search_white
   * follows at 0x1d1.
   */
  public static final int ic_search_grey_1 = 0x7f0f01d0;
  public static final int ic_search_white = 0x7f0f01d1;
  public static final int ic_setting = 0x7f0f01d2;
  public static final int ic_setting_black = 0x7f0f01d3;
  public static final int ic_share = 0x7f0f01d4;
  public static final int ic_share_bold = 0x7f0f01d5;
  public static final int ic_share_friends = 0x7f0f01d6;
  public static final int ic_share_magic_1 = 0x7f0f01d7;
  public static final int ic_share_magic_2 = 0x7f0f01d8;
  public static final int ic_share_magic_buy_bg = 0x7f0f01d9;
  public static final int ic_share_qq = 0x7f0f01da;
  public static final int ic_share_qq_qzone = 0x7f0f01db;
  public static final int ic_share_sign = 0x7f0f01dc;
  public static final int ic_share_topic = 0x7f0f01dd;
  public static final int ic_share_wechat = 0x7f0f01de;
  public static final int ic_share_wechat_moments = 0x7f0f01df;
  public static final int ic_share_white = 0x7f0f01e0;
  public static final int ic_share_zero = 0x7f0f01e1;
  public static final int ic_shop = 0x7f0f01e2;
  public static final int ic_shop_3dm = 0x7f0f01e3;
  public static final int ic_shop_car = 0x7f0f01e4;
  public static final int ic_shop_edit = 0x7f0f01e5;
  public static final int ic_shop_fhyx = 0x7f0f01e6;
  public static final int ic_shop_selected = 0x7f0f01e7;
  public static final int ic_shop_sonkwo = 0x7f0f01e8;
  public static final int ic_shop_xiaoheihe = 0x7f0f01e9;
  public static final int ic_shrink = 0x7f0f01ea;
  public static final int ic_sign = 0x7f0f01eb;
  public static final int ic_sign_after = 0x7f0f01ec;
  public static final int ic_sign_badge_dialog_bg = 0x7f0f01ed;
  public static final int ic_sign_badge_dialog_bg_big = 0x7f0f01ee;
  public static final int ic_sign_badge_dialog_bg_small = 0x7f0f01ef;
  public static final int ic_sign_badge_top = 0x7f0f01f0;
  /**
   * ic_sign_before_sidned (0x1f1) and ic_sign_before_unsign (0x1f2) sit side by side because 's'
   * sorts just below 'u' and no other name here falls between them.
   */
  public static final int ic_sign_before_sidned = 0x7f0f01f1;
  public static final int ic_sign_before_unsign = 0x7f0f01f2;
  public static final int ic_sign_big_bg = 0x7f0f01f3;
  public static final int ic_sign_code_bg = 0x7f0f01f4;
  public static final int ic_sign_cover = 0x7f0f01f5;
  public static final int ic_sign_cover_1 = 0x7f0f01f6;
  public static final int ic_sign_days_bg = 0x7f0f01f7;
  public static final int ic_sign_dialog_close = 0x7f0f01f8;
  public static final int ic_sign_game = 0x7f0f01f9;
  public static final int ic_sign_in = 0x7f0f01fa;
  public static final int ic_sign_in_success = 0x7f0f01fb;
  public static final int ic_sign_today = 0x7f0f01fc;
  public static final int ic_simple_game = 0x7f0f01fd;
  public static final int ic_sina = 0x7f0f01fe;
  public static final int ic_smile = 0x7f0f01ff;
  public static final int ic_special_bg = 0x7f0f0200;
  public static final int ic_special_hot = 0x7f0f0201;
  /**
   * ic_splash (0x202) is followed by _1 and _2 (0x203, 0x204) and then _bg and _logo (0x205,
   * 0x206), again with digits before letters.
   */
  public static final int ic_splash = 0x7f0f0202;
  public static final int ic_splash_1 = 0x7f0f0203;
  public static final int ic_splash_2 = 0x7f0f0204;
  public static final int ic_splash_bg = 0x7f0f0205;
  public static final int ic_splash_logo = 0x7f0f0206;
  public static final int ic_spread = 0x7f0f0207;
  public static final int ic_star = 0x7f0f0208;
  /**
   * ic_star_dark is 0x209, ic_star_dark_2 is 0x20a and ic_star_dark_small is 0x20b. In this table
   * the numbered variant sorts ahead of the word variant.
   */
  public static final int ic_star_dark = 0x7f0f0209;
  public static final int ic_star_dark_2 = 0x7f0f020a;
  public static final int ic_star_dark_small = 0x7f0f020b;
  public static final int ic_star_empty = 0x7f0f020c;
  public static final int ic_star_small = 0x7f0f020d;
  public static final int ic_star_sy = 0x7f0f020e;
  public static final int ic_steam = 0x7f0f020f;
  public static final int ic_steam_down = 0x7f0f0210;
  public static final int ic_steam_follow = 0x7f0f0211;
  public static final int ic_steam_light = 0x7f0f0212;
  public static final int ic_steam_ping = 0x7f0f0213;
  public static final int ic_steam_selected = 0x7f0f0214;
  public static final int ic_steam_unfollow = 0x7f0f0215;
  public static final int ic_steam_up = 0x7f0f0216;
  public static final int ic_steamlogo = 0x7f0f0217;
  public static final int ic_stream_bg = 0x7f0f0218;
  public static final int ic_success = 0x7f0f0219;
  public static final int ic_switch = 0x7f0f021a;
  public static final int ic_switch_light = 0x7f0f021b;
  public static final int ic_sy_edit = 0x7f0f021c;
  public static final int ic_sy_top = 0x7f0f021d;
  /**
   * The false form of each of these names sorts just before its true form, so ic_system_ns_false
   * is 0x21e and ic_system_ns_true is 0x21f. The pc pair follows at 0x220 and 0x221. For the pairs
   * in this run the true id is the false id plus one.
   */
  public static final int ic_system_ns_false = 0x7f0f021e;
  public static final int ic_system_ns_true = 0x7f0f021f;
  public static final int ic_system_pc_false = 0x7f0f0220;
  public static final int ic_system_pc_true = 0x7f0f0221;
  public static final int ic_system_psn_false = 0x7f0f0222;
  public static final int ic_system_psn_true = 0x7f0f0223;
  public static final int ic_system_xbox_false = 0x7f0f0224;
  public static final int ic_system_xbox_true = 0x7f0f0225;
  public static final int ic_tab_setting = 0x7f0f0226;
  public static final int ic_thematic_games = 0x7f0f0227;
  /**
   * The three_pic error and loading names do not pair up directly. The order is error 0x228,
   * left_error 0x229, left_loading 0x22a, loading 0x22b, right_error 0x22c, right_loading 0x22d.
   * The plain error and loading ids are therefore 3 apart.
   */
  public static final int ic_three_pic_error = 0x7f0f0228;
  public static final int ic_three_pic_left_error = 0x7f0f0229;
  public static final int ic_three_pic_left_loading = 0x7f0f022a;
  public static final int ic_three_pic_loading = 0x7f0f022b;
  public static final int ic_three_pic_right_error = 0x7f0f022c;
  public static final int ic_three_pic_right_loading = 0x7f0f022d;
  public static final int ic_timeline_bg = 0x7f0f022e;
  public static final int ic_timeline_green = 0x7f0f022f;
  public static final int ic_timeline_grey = 0x7f0f0230;
  public static final int ic_timeline_orgen = 0x7f0f0231;
  public static final int ic_today_game_headlines = 0x7f0f0232;
  public static final int ic_topic_black = 0x7f0f0233;
  public static final int ic_topic_new = 0x7f0f0234;
  /**
   * ic_true (0x235) and ic_true_green (0x236) follow the prefix rule. ic_two_pic_left_error comes
   * next at 0x237 because "tru" sorts below "two".
   */
  public static final int ic_true = 0x7f0f0235;
  public static final int ic_true_green = 0x7f0f0236;
  public static final int ic_two_pic_left_error = 0x7f0f0237;
  public static final int ic_two_pic_left_loading = 0x7f0f0238;
  public static final int ic_two_pic_right_error = 0x7f0f0239;
  public static final int ic_two_pic_right_loading = 0x7f0f023a;
  public static final int ic_uncheck_image = 0x7f0f023b;
  public static final int ic_unlike = 0x7f0f023c;
  public static final int ic_unlogin = 0x7f0f023d;
  public static final int ic_unpassing = 0x7f0f023e;
  public static final int ic_update_bg = 0x7f0f023f;
  public static final int ic_update_icon = 0x7f0f0240;
  public static final int ic_user_back_black = 0x7f0f0241;
  public static final int ic_user_bg_default = 0x7f0f0242;
  public static final int ic_user_center_bg = 0x7f0f0243;
  public static final int ic_video_mute = 0x7f0f0244;
  public static final int ic_voice_input = 0x7f0f0245;
  public static final int ic_voice_open = 0x7f0f0246;
  public static final int ic_web_back_black = 0x7f0f0247;
  public static final int ic_web_back_white = 0x7f0f0248;
  public static final int ic_web_share_black = 0x7f0f0249;
  public static final int ic_web_share_white = 0x7f0f024a;
  public static final int ic_wechat = 0x7f0f024b;
  public static final int ic_weibo = 0x7f0f024c;
  public static final int ic_wining_game_bg = 0x7f0f024d;
  public static final int ic_xbox = 0x7f0f024e;
  public static final int ic_xbox_light = 0x7f0f024f;
  public static final int ic_zan = 0x7f0f0250;
  public static final int ic_zhifubao = 0x7f0f0251;
  public static final int ic_zl_comment = 0x7f0f0252;
  /**
   * The "icon_" names come after every "ic_" name, since after "ic" the underscore (0x5f) sorts
   * below 'o' (0x6f). That is why icon_activity takes 0x253, one past ic_zl_comment at 0x252.
   */
  public static final int icon_activity = 0x7f0f0253;
  public static final int icon_addsteamlist_btn = 0x7f0f0254;
  public static final int icon_addsteamlist_fail = 0x7f0f0255;
  public static final int icon_addsteamlist_loading = 0x7f0f0256;
  public static final int icon_addsteamlist_ok = 0x7f0f0257;
  public static final int icon_arrow_right_black = 0x7f0f0258;
  public static final int icon_arrow_right_white = 0x7f0f0259;
  public static final int icon_award_leaves_left = 0x7f0f025a;
  public static final int icon_award_leaves_right = 0x7f0f025b;
  public static final int icon_home_message = 0x7f0f025c;
  public static final int icon_home_message_white = 0x7f0f025d;
  public static final int icon_realname_dialog_close = 0x7f0f025e;
  public static final int icon_realname_verify_success = 0x7f0f025f;
  public static final int icon_realname_verify_top_background = 0x7f0f0260;
  public static final int icon_search_empty = 0x7f0f0261;
  public static final int icon_solid_triangle_small = 0x7f0f0262;
  public static final int icon_steam_go_bind_arrow_right = 0x7f0f0263;
  public static final int icon_steam_memory_check_arrow = 0x7f0f0264;
  public static final int icon_topic_banner_slogan = 0x7f0f0265;
  public static final int icon_topic_publish_slogan = 0x7f0f0266;
  /**
   * img (0x267) follows every "icon_" name because 'm' sorts above 'c'. iv_load_handle_error then
   * takes 0x268 because 'v' sorts above 'm'.
   */
  public static final int img = 0x7f0f0267;
  public static final int iv_load_handle_error = 0x7f0f0268;
  public static final int iv_load_net_error = 0x7f0f0269;
  /**
   * photo (0x26a) and ic_photo (0x199) are separate entries with separate ids. A name's prefix,
   * not its last word, decides where it falls.
   */
  public static final int photo = 0x7f0f026a;
  public static final int scankit_back_mirroring = 0x7f0f026b;
  public static final int scankit_ic_photo = 0x7f0f026c;
  /**
   * state_empty (0x26d) and state_error (0x26e) are adjacent because "emp" sorts below "err" at
   * the second letter.
   */
  public static final int state_empty = 0x7f0f026d;
  public static final int state_error = 0x7f0f026e;
  /**
   * This is the last entry, at index 0x26f (623), so the table holds 624 names. In decimal this id
   * is 2131689472 + 623 = 2131690095. Any name that sorts before it, if added, would shift this id
   * and every id after the new name by one.
   */
  public static final int test = 0x7f0f026f;
}
