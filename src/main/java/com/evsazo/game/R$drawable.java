/*
 * Gives each drawable resource a fixed int constant, so code can name a drawable by field instead
 * of by a raw number. Each value packs three parts into one int. The top byte is 0x7f, the next
 * byte is 0x08, and the low 16 bits are an entry index. The fields are listed in character-code
 * order of their names, and the values climb one step per line in that same order. Callers pass
 * these numbers to Android resource lookups, for example when setting a view background. The class
 * holds no state and needs no call order.
 */
package com.evsazo.game;

/**
 * Only static constants live here, and the class is final, so no subclass can add members under
 * this name. Each field is a compile-time constant, so javac copies the literal into every class
 * that reads it. A changed value therefore reaches a caller only once that caller is compiled
 * again. Because the fields are constants, they can also serve as switch case labels.
 */
public final class R$drawable {

    /**
     * Worked split of the first value, 0x7f08000f. Shifting right by 24 (id >>> 24) gives 0x7f,
     * which is 127. Taking (id >>> 16) & 0xff gives 8, the byte shared by this whole list. Taking
     * id & 0xffff gives 15, the entry index. In decimal the value is 2131230735, which is the form
     * it takes when an int is printed in a log.
     */
    public static final int abc_ab_share_pack_mtrl_alpha          = 0x7f08000f;
    public static final int abc_action_bar_item_background_material = 0x7f080010;
    public static final int abc_btn_borderless_material           = 0x7f080011;
    public static final int abc_btn_check_material                = 0x7f080012;
    public static final int abc_btn_check_material_anim           = 0x7f080013;
    /**
     * The _000 and _015 names sit on neighbouring lines, with values 0x7f080014 and 0x7f080015.
     * The digits in a name only affect where the name sorts. They do not choose the value, so a
     * suffix such as 015 never adds 15 to the base.
     */
    public static final int abc_btn_check_to_on_mtrl_000          = 0x7f080014;
    public static final int abc_btn_check_to_on_mtrl_015          = 0x7f080015;
    public static final int abc_btn_colored_material              = 0x7f080016;
    public static final int abc_btn_default_mtrl_shape            = 0x7f080017;
    public static final int abc_btn_radio_material                = 0x7f080018;
    public static final int abc_btn_radio_material_anim           = 0x7f080019;
    public static final int abc_btn_radio_to_on_mtrl_000          = 0x7f08001a;
    public static final int abc_btn_radio_to_on_mtrl_015          = 0x7f08001b;
    /**
     * The _00001 and _00012 entries are one step apart (0x7f08001c and 0x7f08001d) even though
     * their suffixes differ by 11. The value follows list position, not the number written in the
     * name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001       = 0x7f08001c;
    public static final int abc_btn_switch_to_on_mtrl_00012       = 0x7f08001d;
    public static final int abc_cab_background_internal_bg        = 0x7f08001e;
    public static final int abc_cab_background_top_material       = 0x7f08001f;
    public static final int abc_cab_background_top_mtrl_alpha     = 0x7f080020;
    public static final int abc_control_background_material       = 0x7f080021;
    public static final int abc_dialog_material_background         = 0x7f080022;
    public static final int abc_edit_text_material                = 0x7f080023;
    public static final int abc_ic_ab_back_material               = 0x7f080024;
    public static final int abc_ic_arrow_drop_right_black_24dp    = 0x7f080025;
    public static final int abc_ic_clear_material                 = 0x7f080026;
    public static final int abc_ic_commit_search_api_mtrl_alpha   = 0x7f080027;
    public static final int abc_ic_go_search_api_material         = 0x7f080028;
    public static final int abc_ic_menu_copy_mtrl_am_alpha        = 0x7f080029;
    public static final int abc_ic_menu_cut_mtrl_alpha            = 0x7f08002a;
    public static final int abc_ic_menu_overflow_material         = 0x7f08002b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha       = 0x7f08002c;
    public static final int abc_ic_menu_selectall_mtrl_alpha      = 0x7f08002d;
    public static final int abc_ic_menu_share_mtrl_alpha          = 0x7f08002e;
    public static final int abc_ic_search_api_material            = 0x7f08002f;
    public static final int abc_ic_voice_search_api_material      = 0x7f080030;
    public static final int abc_item_background_holo_dark         = 0x7f080031;
    public static final int abc_item_background_holo_light        = 0x7f080032;
    public static final int abc_list_divider_material             = 0x7f080033;
    public static final int abc_list_divider_mtrl_alpha           = 0x7f080034;
    public static final int abc_list_focused_holo                 = 0x7f080035;
    public static final int abc_list_longpressed_holo             = 0x7f080036;
    public static final int abc_list_pressed_holo_dark            = 0x7f080037;
    public static final int abc_list_pressed_holo_light           = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_dark  = 0x7f08003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static final int abc_list_selector_holo_dark           = 0x7f08003d;
    public static final int abc_list_selector_holo_light          = 0x7f08003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult      = 0x7f08003f;
    public static final int abc_popup_background_mtrl_mult        = 0x7f080040;
    public static final int abc_ratingbar_indicator_material      = 0x7f080041;
    public static final int abc_ratingbar_material                = 0x7f080042;
    public static final int abc_ratingbar_small_material          = 0x7f080043;
    public static final int abc_scrubber_control_off_mtrl_alpha   = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static final int abc_scrubber_primary_mtrl_alpha       = 0x7f080047;
    public static final int abc_scrubber_track_mtrl_alpha         = 0x7f080048;
    public static final int abc_seekbar_thumb_material            = 0x7f080049;
    public static final int abc_seekbar_tick_mark_material        = 0x7f08004a;
    public static final int abc_seekbar_track_material            = 0x7f08004b;
    public static final int abc_spinner_mtrl_am_alpha             = 0x7f08004c;
    public static final int abc_spinner_textfield_background_material = 0x7f08004d;
    public static final int abc_star_black_48dp                   = 0x7f08004e;
    public static final int abc_star_half_black_48dp              = 0x7f08004f;
    public static final int abc_switch_thumb_material             = 0x7f080050;
    public static final int abc_switch_track_mtrl_alpha           = 0x7f080051;
    public static final int abc_tab_indicator_material            = 0x7f080052;
    public static final int abc_tab_indicator_mtrl_alpha          = 0x7f080053;
    public static final int abc_text_cursor_material              = 0x7f080054;
    public static final int abc_text_select_handle_left_mtrl      = 0x7f080055;
    public static final int abc_text_select_handle_middle_mtrl    = 0x7f080056;
    public static final int abc_text_select_handle_right_mtrl     = 0x7f080057;
    public static final int abc_textfield_activated_mtrl_alpha    = 0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha      = 0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static final int abc_textfield_search_material          = 0x7f08005c;
    public static final int abc_vector_test                       = 0x7f08005d;
    /**
     * Entries stop carrying the abc_ prefix here, and the index simply keeps rising, here to 0x5e
     * (94). Names from different prefixes share one index sequence, so adding a name anywhere in
     * the sorted order shifts the index of every name after it.
     */
    public static final int ani_buy_egg_login                     = 0x7f08005e;
    public static final int ani_buy_egg_unlogin                   = 0x7f08005f;
    public static final int ani_message_audio_from               = 0x7f080060;
    public static final int ani_message_audio_to                  = 0x7f080061;
    public static final int ani_wishlish_loading                  = 0x7f080062;
    public static final int applogo                               = 0x7f080063;
    public static final int avd_hide_password                     = 0x7f080064;
    public static final int avd_show_password                     = 0x7f080065;
    public static final int bc_ripple                              = 0x7f080066;
    /**
     * The bare name bg sorts ahead of bg_ai_chat_100dp because a shorter prefix of a string orders
     * first. So bg is 0x7f080067 and the first bg_ name is 0x7f080068.
     */
    public static final int bg                                  = 0x7f080067;
    public static final int bg_ai_chat_100dp                     = 0x7f080068;
    public static final int bg_ai_chat_edittext                  = 0x7f080069;
    public static final int bg_ai_chat_edittext_11dp              = 0x7f08006a;
    public static final int bg_ai_chat_recommend_11dp             = 0x7f08006b;
    public static final int bg_avatar_more                        = 0x7f08006c;
    public static final int bg_bbs_radius                          = 0x7f08006d;
    public static final int bg_buy_type                           = 0x7f08006e;
    public static final int bg_car_transform                     = 0x7f08006f;
    public static final int bg_card_banner_picture              = 0x7f080070;
    public static final int bg_card_banner_product               = 0x7f080071;
    public static final int bg_chat_pop_menu                    = 0x7f080072;
    public static final int bg_checkout_order_btn                 = 0x7f080073;
    /**
     * The colour-like suffixes in these bg_circle_ names are plain name text, sorted by character
     * code, with digits before letters. bg_circle_666666 gets 0x7f080074 ahead of bg_circle_blud
     * at 0x7f080075. None of these values holds a colour.
     */
    public static final int bg_circle_666666                    = 0x7f080074;
    public static final int bg_circle_blud                       = 0x7f080075;
    public static final int bg_circle_f6f6f6                    = 0x7f080076;
    public static final int bg_circle_green                      = 0x7f080077;
    public static final int bg_circle_orangle                    = 0x7f080078;
    public static final int bg_circle_red                       = 0x7f080079;
    public static final int bg_circle_trans                     = 0x7f08007a;
    public static final int bg_circle_white                      = 0x7f08007b;
    public static final int bg_color_common                     = 0x7f08007c;
    public static final int bg_community_collect_bottom           = 0x7f08007d;
    public static final int bg_community_collect_top              = 0x7f08007e;
    public static final int bg_community_collect_top_normal       = 0x7f08007f;
    public static final int bg_community_gradient                 = 0x7f080080;
    public static final int bg_community_hot_1                    = 0x7f080081;
    public static final int bg_conversation_red_dot             = 0x7f080082;
    public static final int bg_corner_back                      = 0x7f080083;
    public static final int bg_corner_button                    = 0x7f080084;
    public static final int bg_corner_button_unclick           = 0x7f080085;
    public static final int bg_corner_white                      = 0x7f080086;
    public static final int bg_corner_white_stroke               = 0x7f080087;
    public static final int bg_dash_line_h                        = 0x7f080088;
    public static final int bg_dash_line_v                        = 0x7f080089;
    public static final int bg_emoji_ck                          = 0x7f08008a;
    public static final int bg_feed_back_option                 = 0x7f08008b;
    public static final int bg_feed_back_unable                  = 0x7f08008c;
    public static final int bg_file_mask                          = 0x7f08008d;
    public static final int bg_game_detail_steam                 = 0x7f08008e;
    public static final int bg_game_detail_video_selected        = 0x7f08008f;
    public static final int bg_game_gradient                     = 0x7f080090;
    public static final int bg_game_video_progress                = 0x7f080091;
    public static final int bg_gender                           = 0x7f080092;
    public static final int bg_gonglve_folder                     = 0x7f080093;
    public static final int bg_gradient                           = 0x7f080094;
    public static final int bg_gradient_my                       = 0x7f080095;
    public static final int bg_gradient_permission                = 0x7f080096;
    public static final int bg_gradient_trans                     = 0x7f080097;
    public static final int bg_hobby_reset_selector               = 0x7f080098;
    public static final int bg_home_game_gradient                = 0x7f080099;
    public static final int bg_indicator                         = 0x7f08009a;
    public static final int bg_item_community_activity            = 0x7f08009b;
    public static final int bg_item_status_doing                  = 0x7f08009c;
    public static final int bg_line                              = 0x7f08009d;
    public static final int bg_line_1dp                           = 0x7f08009e;
    public static final int bg_line_1dp_radius8dp                = 0x7f08009f;
    public static final int bg_login_agree                       = 0x7f0800a0;
    public static final int bg_login_agree_tip                  = 0x7f0800a1;
    public static final int bg_message_search_et                  = 0x7f0800a2;
    public static final int bg_more_item                        = 0x7f0800a3;
    public static final int bg_more_pic                         = 0x7f0800a4;
    public static final int bg_my_coupon                          = 0x7f0800a5;
    public static final int bg_news_hot                           = 0x7f0800a6;
    public static final int bg_no_sku_select                     = 0x7f0800a7;
    public static final int bg_normal                            = 0x7f0800a8;
    public static final int bg_offline_state                    = 0x7f0800a9;
    public static final int bg_online_state                      = 0x7f0800aa;
    public static final int bg_orange_line                       = 0x7f0800ab;
    public static final int bg_page_gradient                     = 0x7f0800ac;
    public static final int bg_psn                                = 0x7f0800ad;
    public static final int bg_psn_card                          = 0x7f0800ae;
    public static final int bg_radius_gl                        = 0x7f0800af;
    public static final int bg_record_button                    = 0x7f0800b0;
    public static final int bg_record_button_wave                = 0x7f0800b1;
    public static final int bg_round                            = 0x7f0800b2;
    public static final int bg_round_bbs_1                        = 0x7f0800b3;
    public static final int bg_round_bbs_2                        = 0x7f0800b4;
    public static final int bg_round_brown                        = 0x7f0800b5;
    public static final int bg_round_brown2                       = 0x7f0800b6;
    public static final int bg_round_common                       = 0x7f0800b7;
    public static final int bg_round_common_3                    = 0x7f0800b8;
    public static final int bg_round_community                  = 0x7f0800b9;
    public static final int bg_round_community_collect          = 0x7f0800ba;
    public static final int bg_round_community_uncollect       = 0x7f0800bb;
    public static final int bg_round_fff7d6                     = 0x7f0800bc;
    public static final int bg_round_fff9e3                     = 0x7f0800bd;
    /**
     * Sorting by character code puts digits (0x30 to 0x39) before the underscore (0x5f), and the
     * underscore before lowercase letters. So bg_round_gray1 is 0x7f0800bf, bg_round_gray10 is
     * 0x7f0800c0, bg_round_gray1_round_8dp is 0x7f0800c1, and only then bg_round_gray8 at
     * 0x7f0800c2. Adding 1 to gray1 lands on gray10, not gray2.
     */
    public static final int bg_round_gray                        = 0x7f0800be;
    public static final int bg_round_gray1                       = 0x7f0800bf;
    public static final int bg_round_gray10                     = 0x7f0800c0;
    public static final int bg_round_gray1_round_8dp          = 0x7f0800c1;
    public static final int bg_round_gray8                        = 0x7f0800c2;
    public static final int bg_round_gray9                       = 0x7f0800c3;
    public static final int bg_round_green                       = 0x7f0800c4;
    public static final int bg_round_label                        = 0x7f0800c5;
    /**
     * bg_round_orange through bg_round_orange4 are consecutive, from 0x7f0800c6 to 0x7f0800c9. In
     * this small run, adding k-1 to the first value gives suffix k for k from 2 to 4. That holds
     * only while no other name sorts between them.
     */
    public static final int bg_round_orange                      = 0x7f0800c6;
    public static final int bg_round_orange2                    = 0x7f0800c7;
    public static final int bg_round_orange3                     = 0x7f0800c8;
    public static final int bg_round_orange4                     = 0x7f0800c9;
    public static final int bg_round_pink                        = 0x7f0800ca;
    public static final int bg_round_red                         = 0x7f0800cb;
    public static final int bg_round_red_with_stroke            = 0x7f0800cc;
    public static final int bg_round_score                      = 0x7f0800cd;
    public static final int bg_round_service_chat               = 0x7f0800ce;
    public static final int bg_round_slide_select          = 0x7f0800cf;
    /**
     * bg_round_slide_select (0x7f0800cf) comes before bg_rounded_3dp (0x7f0800d0) because the
     * underscore (0x5f) in bg_round_ sorts below the letter e (0x65) in bg_rounde. Names that look
     * alike can fall far apart or close together purely by character codes.
     */
    public static final int bg_rounded_3dp                      = 0x7f0800d0;
    public static final int bg_rounded_4dp          = 0x7f0800d1;
    public static final int bg_rounded_6dp              = 0x7f0800d2;
    public static final int bg_rounded_94dp                      = 0x7f0800d3;
    public static final int bg_rounded_black                     = 0x7f0800d4;
    public static final int bg_rounded_black1                    = 0x7f0800d5;
    public static final int bg_rounded_gray                      = 0x7f0800d6;
    /**
     * bg_rounded_grey is 0x7f0800d7, grey1 to grey7 are 0x7f0800d8 to 0x7f0800de, then grey_18 is
     * 0x7f0800df and grey_19 is 0x7f0800e0. The underscore forms sort after the digit forms, so
     * grey_18 is not eighteen steps past grey.
     */
    public static final int bg_rounded_grey                      = 0x7f0800d7;
    public static final int bg_rounded_grey1                     = 0x7f0800d8;
    public static final int bg_rounded_grey2                     = 0x7f0800d9;
    public static final int bg_rounded_grey3                     = 0x7f0800da;
    public static final int bg_rounded_grey4                     = 0x7f0800db;
    public static final int bg_rounded_grey5                     = 0x7f0800dc;
    public static final int bg_rounded_grey6                     = 0x7f0800dd;
    public static final int bg_rounded_grey7                     = 0x7f0800de;
    public static final int bg_rounded_grey_18                     = 0x7f0800df;
    public static final int bg_rounded_grey_19                     = 0x7f0800e0;
    public static final int bg_rounded_grey_bbs               = 0x7f0800e1;
    public static final int bg_rounded_grey_radius_12dp       = 0x7f0800e2;
    public static final int bg_rounded_grey_radius_2dp           = 0x7f0800e3;
    public static final int bg_rounded_my_creation               = 0x7f0800e4;
    public static final int bg_rounded_orange                   = 0x7f0800e5;
    public static final int bg_rounded_orange2                  = 0x7f0800e6;
    public static final int bg_rounded_orange3                  = 0x7f0800e7;
    public static final int bg_rounded_orange4                  = 0x7f0800e8;
    public static final int bg_rounded_search                     = 0x7f0800e9;
    public static final int bg_rounded_slide                      = 0x7f0800ea;
    public static final int bg_rounded_slide_fefefe              = 0x7f0800eb;
    public static final int bg_rounded_slide_steam               = 0x7f0800ec;
    public static final int bg_rounded_sy_ffffff               = 0x7f0800ed;
    public static final int bg_rounded_unpay_order               = 0x7f0800ee;
    public static final int bg_rounded_user_center               = 0x7f0800ef;
    /**
     * bg_rounded_while is 0x7f0800f0 and while2 to while4 follow at 0x7f0800f1 to 0x7f0800f3. The
     * underscore forms start at while_16, 0x7f0800f4. Treat each field as its own name rather than
     * counting from the first.
     */
    public static final int bg_rounded_while                      = 0x7f0800f0;
    public static final int bg_rounded_while2                     = 0x7f0800f1;
    public static final int bg_rounded_while3                     = 0x7f0800f2;
    public static final int bg_rounded_while4                     = 0x7f0800f3;
    public static final int bg_rounded_while_16              = 0x7f0800f4;
    public static final int bg_rounded_while_20             = 0x7f0800f5;
    public static final int bg_rounded_while_24                  = 0x7f0800f6;
    public static final int bg_shadow                           = 0x7f0800f7;
    public static final int bg_shadow_gray                      = 0x7f0800f8;
    public static final int bg_shape_choice_dialog              = 0x7f0800f9;
    public static final int bg_shape_corner                    = 0x7f0800fa;
    public static final int bg_share_goods_code               = 0x7f0800fb;
    public static final int bg_share_goods_code_qc           = 0x7f0800fc;
    public static final int bg_shop_add                        = 0x7f0800fd;
    public static final int bg_shop_reduce                    = 0x7f0800fe;
    public static final int bg_sign_in_share                    = 0x7f0800ff;
    public static final int bg_steam_card                         = 0x7f080100;
    public static final int bg_steam_open                        = 0x7f080101;
    public static final int bg_sticker_button_normal_layer        = 0x7f080102;
    public static final int bg_sticker_button_pressed_layer       = 0x7f080103;
    /**
     * bg_storke_1dp (0x7f080104) sorts before bg_stroke_1dp_red (0x7f080105) because o (0x6f) is
     * less than r (0x72) at the fifth letter. Both are distinct entries with distinct ids, so one
     * cannot stand in for the other.
     */
    public static final int bg_storke_1dp                         = 0x7f080104;
    public static final int bg_stroke_1dp_red                     = 0x7f080105;
    public static final int bg_tablayout_6dp                      = 0x7f080106;
    public static final int bg_task_selector                      = 0x7f080107;
    public static final int bg_toast                              = 0x7f080108;
    public static final int bg_user_gradient                     = 0x7f080109;
    public static final int bg_user_hobby_icon                    = 0x7f08010a;
    public static final int bg_video_duration                    = 0x7f08010b;
    public static final int brvah_sample_footer_loading           = 0x7f08010c;
    public static final int brvah_sample_footer_loading_progress  = 0x7f08010d;
    public static final int btn_back_selector                    = 0x7f08010e;
    /**
     * The btn_ entries continue the same index sequence from 0x7f08010e. Each *_animation name
     * sits directly after the name it shares a stem with, for example unchecked_mtrl at 0x7f080111
     * and unchecked_to_checked_mtrl_animation at 0x7f080112. This is because the longer name
     * extends the shorter one at a higher-sorting character.
     */
    public static final int btn_checkbox_checked_mtrl             = 0x7f08010f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080110;
    public static final int btn_checkbox_unchecked_mtrl           = 0x7f080111;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080112;
    public static final int btn_foreground_selector            = 0x7f080113;
    public static final int btn_green_shape                         = 0x7f080114;
    public static final int btn_radio_off_mtrl                     = 0x7f080115;
    public static final int btn_radio_off_to_on_mtrl_animation    = 0x7f080116;
    public static final int btn_radio_on_mtrl                       = 0x7f080117;
    public static final int btn_radio_on_to_off_mtrl_animation    = 0x7f080118;
    public static final int chat_message_other_bg                 = 0x7f080119;
    public static final int chat_message_self_bg                   = 0x7f08011a;
    public static final int chat_message_stoke_self_bg             = 0x7f08011b;
    public static final int chat_message_stroke_other_bg          = 0x7f08011c;
    public static final int circle_shape                          = 0x7f08011d;
    public static final int cloors                                = 0x7f08011e;
    public static final int conversation_common_view_holder_selector = 0x7f08011f;
    public static final int conversation_radio_button_not_selected = 0x7f080120;
    public static final int conversation_radio_button_selected    = 0x7f080121;
    public static final int conversation_radio_button_selector    = 0x7f080122;
    public static final int conversation_view_holder_selector     = 0x7f080123;
    public static final int conversation_view_holder_stick_selector = 0x7f080124;
    public static final int ct_account_brand_logo                  = 0x7f080125;
    public static final int customized_checkbox_selector          = 0x7f080126;
    public static final int customized_toggle_button_checked       = 0x7f080127;
    public static final int customized_toggle_button_uncheck      = 0x7f080128;
    /**
     * default_avatar_bg_0 to default_avatar_bg_6 are seven consecutive values, 0x7f080129 to
     * 0x7f08012f. A single-digit suffix k maps to default_avatar_bg_0 + k for k from 0 to 6. For
     * example, k = 4 gives 0x7f08012d, which is default_avatar_bg_4. A k of 7 or more would land
     * on design_fab_background at 0x7f080130.
     */
    public static final int default_avatar_bg_0                  = 0x7f080129;
    public static final int default_avatar_bg_1                  = 0x7f08012a;
    public static final int default_avatar_bg_2                  = 0x7f08012b;
    public static final int default_avatar_bg_3                  = 0x7f08012c;
    public static final int default_avatar_bg_4                  = 0x7f08012d;
    public static final int default_avatar_bg_5                  = 0x7f08012e;
    public static final int default_avatar_bg_6                  = 0x7f08012f;
    public static final int design_fab_background                 = 0x7f080130;
    public static final int design_ic_visibility                  = 0x7f080131;
    public static final int design_ic_visibility_off              = 0x7f080132;
    public static final int design_password_eye                  = 0x7f080133;
    public static final int design_snackbar_background            = 0x7f080134;
    public static final int dialog_loading                         = 0x7f080135;
    public static final int divider_width_8                       = 0x7f080136;
    public static final int drawable_blockquote_selector          = 0x7f080137;
    public static final int drawable_bold_selector               = 0x7f080138;
    public static final int drawable_emoji_selector                = 0x7f080139;
    public static final int drawable_h_selector                   = 0x7f08013a;
    public static final int drawable_image_circle_select         = 0x7f08013b;
    public static final int drawable_image_circle_unselect        = 0x7f08013c;
    public static final int drawable_redo_selector               = 0x7f08013d;
    public static final int drawable_undo_selector               = 0x7f08013e;
    public static final int edit_cursor                            = 0x7f08013f;
    /**
     * emoji_1 is 0x7f080140, but the next value, 0x7f080141, is emoji_10, not emoji_2. Sorting by
     * characters orders emoji_1, emoji_10 to emoji_19, then emoji_2 at 0x7f08014b. So emoji_1 + (n
     * - 1) gives the wrong drawable for any n from 2 to 48. Pick the field by name.
     */
    public static final int emoji_1                              = 0x7f080140;
    public static final int emoji_10                             = 0x7f080141;
    public static final int emoji_11                             = 0x7f080142;
    public static final int emoji_12                             = 0x7f080143;
    public static final int emoji_13                             = 0x7f080144;
    public static final int emoji_14                             = 0x7f080145;
    public static final int emoji_15                             = 0x7f080146;
    public static final int emoji_16                             = 0x7f080147;
    public static final int emoji_17                             = 0x7f080148;
    public static final int emoji_18                             = 0x7f080149;
    public static final int emoji_19                             = 0x7f08014a;
    /**
     * Worked positions in the emoji run: emoji_2 is 0x7f08014b, emoji_3 is 0x7f080156, emoji_4 is
     * 0x7f080161 and emoji_5 is 0x7f08016b. The gaps of 11, 11 and 10 come from the two-digit
     * names that sort in between: 20 to 29, 30 to 39 and 40 to 48.
     */
    public static final int emoji_2                              = 0x7f08014b;
    public static final int emoji_20                             = 0x7f08014c;
    public static final int emoji_21                             = 0x7f08014d;
    public static final int emoji_22                             = 0x7f08014e;
    public static final int emoji_23                             = 0x7f08014f;
    public static final int emoji_24                             = 0x7f080150;
    public static final int emoji_25                             = 0x7f080151;
    public static final int emoji_26                             = 0x7f080152;
    public static final int emoji_27                             = 0x7f080153;
    public static final int emoji_28                             = 0x7f080154;
    public static final int emoji_29                             = 0x7f080155;
    public static final int emoji_3                              = 0x7f080156;
    public static final int emoji_30                             = 0x7f080157;
    public static final int emoji_31                             = 0x7f080158;
    public static final int emoji_32                             = 0x7f080159;
    public static final int emoji_33                             = 0x7f08015a;
    public static final int emoji_34                             = 0x7f08015b;
    public static final int emoji_35                             = 0x7f08015c;
    public static final int emoji_36                             = 0x7f08015d;
    public static final int emoji_37                             = 0x7f08015e;
    public static final int emoji_38                             = 0x7f08015f;
    public static final int emoji_39                             = 0x7f080160;
    public static final int emoji_4                              = 0x7f080161;
    public static final int emoji_40                             = 0x7f080162;
    public static final int emoji_41                             = 0x7f080163;
    public static final int emoji_42                             = 0x7f080164;
    public static final int emoji_43                             = 0x7f080165;
    public static final int emoji_44                             = 0x7f080166;
    public static final int emoji_45                             = 0x7f080167;
    public static final int emoji_46                             = 0x7f080168;
    public static final int emoji_47                             = 0x7f080169;
    public static final int emoji_48                             = 0x7f08016a;
    /**
     * emoji_5 to emoji_9 have no two-digit names after them, so they run consecutively from
     * 0x7f08016b to 0x7f08016f. The 48 numbered emoji names fill exactly 0x7f080140 to 0x7f08016f,
     * which is 48 slots.
     */
    public static final int emoji_5                              = 0x7f08016b;
    public static final int emoji_6                              = 0x7f08016c;
    public static final int emoji_7                              = 0x7f08016d;
    public static final int emoji_8                              = 0x7f08016e;
    public static final int emoji_9                              = 0x7f08016f;
    /**
     * emoji_delete (0x7f080170) and emoji_item_selector (0x7f080171) follow emoji_9 because
     * lowercase letters sort after digits. Code that walks indexes from emoji_1 to reach the
     * numbered names would run into these two.
     */
    public static final int emoji_delete                          = 0x7f080170;
    public static final int emoji_item_selector                  = 0x7f080171;
    /**
     * The exo_ entries start here at 0x7f080172 and keep the same type byte, 0x08. Any of them
     * passes the same checks as the app's own names. Nothing in the int tells which prefix a
     * drawable came from.
     */
    public static final int exo_controls_fastforward               = 0x7f080172;
    public static final int exo_controls_fullscreen_enter          = 0x7f080173;
    public static final int exo_controls_fullscreen_exit           = 0x7f080174;
    public static final int exo_controls_next                      = 0x7f080175;
    public static final int exo_controls_pause                     = 0x7f080176;
    public static final int exo_controls_play                      = 0x7f080177;
    public static final int exo_controls_previous                  = 0x7f080178;
    public static final int exo_controls_repeat_all                = 0x7f080179;
    public static final int exo_controls_repeat_off                = 0x7f08017a;
    public static final int exo_controls_repeat_one                = 0x7f08017b;
    public static final int exo_controls_rewind                   = 0x7f08017c;
    public static final int exo_controls_shuffle_off              = 0x7f08017d;
    public static final int exo_controls_shuffle_on                = 0x7f08017e;
    public static final int exo_controls_vr                       = 0x7f08017f;
    public static final int exo_edit_mode_logo                   = 0x7f080180;
    public static final int exo_ic_audiotrack                    = 0x7f080181;
    public static final int exo_ic_check                         = 0x7f080182;
    public static final int exo_ic_chevron_left                  = 0x7f080183;
    public static final int exo_ic_chevron_right                 = 0x7f080184;
    public static final int exo_ic_default_album_image           = 0x7f080185;
    public static final int exo_ic_forward                       = 0x7f080186;
    public static final int exo_ic_fullscreen_enter              = 0x7f080187;
    public static final int exo_ic_fullscreen_exit               = 0x7f080188;
    public static final int exo_ic_pause_circle_filled          = 0x7f080189;
    public static final int exo_ic_play_circle_filled          = 0x7f08018a;
    public static final int exo_ic_rewind                        = 0x7f08018b;
    public static final int exo_ic_settings                       = 0x7f08018c;
    public static final int exo_ic_skip_next                     = 0x7f08018d;
    public static final int exo_ic_skip_previous                   = 0x7f08018e;
    public static final int exo_ic_speed                           = 0x7f08018f;
    public static final int exo_ic_subtitle_off                    = 0x7f080190;
    public static final int exo_ic_subtitle_on                     = 0x7f080191;
    /**
     * exo_icon_ names follow exo_ic_ names because the t in icon sorts after the _ in ic_. So
     * exo_ic_subtitle_on is 0x7f080191 and exo_icon_circular_play is 0x7f080192.
     */
    public static final int exo_icon_circular_play               = 0x7f080192;
    public static final int exo_icon_fastforward                = 0x7f080193;
    public static final int exo_icon_fullscreen_enter          = 0x7f080194;
    public static final int exo_icon_fullscreen_exit           = 0x7f080195;
    public static final int exo_icon_next                        = 0x7f080196;
    public static final int exo_icon_pause                       = 0x7f080197;
    public static final int exo_icon_play                         = 0x7f080198;
    public static final int exo_icon_previous                   = 0x7f080199;
    public static final int exo_icon_repeat_all               = 0x7f08019a;
    public static final int exo_icon_repeat_off               = 0x7f08019b;
    public static final int exo_icon_repeat_one               = 0x7f08019c;
    public static final int exo_icon_rewind                   = 0x7f08019d;
    public static final int exo_icon_shuffle_off              = 0x7f08019e;
    public static final int exo_icon_shuffle_on               = 0x7f08019f;
    public static final int exo_icon_stop                        = 0x7f0801a0;
    public static final int exo_icon_vr                         = 0x7f0801a1;
    public static final int exo_notification_fastforward       = 0x7f0801a2;
    public static final int exo_notification_next              = 0x7f0801a3;
    public static final int exo_notification_pause            = 0x7f0801a4;
    public static final int exo_notification_play             = 0x7f0801a5;
    public static final int exo_notification_previous         = 0x7f0801a6;
    public static final int exo_notification_rewind          = 0x7f0801a7;
    public static final int exo_notification_small_icon     = 0x7f0801a8;
    public static final int exo_notification_stop              = 0x7f0801a9;
    public static final int exo_rounded_rectangle              = 0x7f0801aa;
    /**
     * The exo_styled_controls_ run spans 0x7f0801ab to 0x7f0801c0. Its members come in character
     * order, such as fullscreen_enter at 0x7f0801ae before fullscreen_exit at 0x7f0801af, not in
     * any on-screen order of controls.
     */
    public static final int exo_styled_controls_audiotrack        = 0x7f0801ab;
    public static final int exo_styled_controls_check             = 0x7f0801ac;
    public static final int exo_styled_controls_fastforward      = 0x7f0801ad;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0801ae;
    public static final int exo_styled_controls_fullscreen_exit  = 0x7f0801af;
    public static final int exo_styled_controls_next             = 0x7f0801b0;
    public static final int exo_styled_controls_overflow_hide   = 0x7f0801b1;
    public static final int exo_styled_controls_overflow_show    = 0x7f0801b2;
    public static final int exo_styled_controls_pause           = 0x7f0801b3;
    public static final int exo_styled_controls_play             = 0x7f0801b4;
    public static final int exo_styled_controls_previous        = 0x7f0801b5;
    public static final int exo_styled_controls_repeat_all   = 0x7f0801b6;
    public static final int exo_styled_controls_repeat_off  = 0x7f0801b7;
    public static final int exo_styled_controls_repeat_one  = 0x7f0801b8;
    public static final int exo_styled_controls_rewind        = 0x7f0801b9;
    public static final int exo_styled_controls_settings     = 0x7f0801ba;
    public static final int exo_styled_controls_shuffle_off = 0x7f0801bb;
    public static final int exo_styled_controls_shuffle_on   = 0x7f0801bc;
    public static final int exo_styled_controls_speed          = 0x7f0801bd;
    public static final int exo_styled_controls_subtitle_off = 0x7f0801be;
    public static final int exo_styled_controls_subtitle_on  = 0x7f0801bf;
    public static final int exo_styled_controls_vr              = 0x7f0801c0;
    public static final int folder_bg                          = 0x7f0801c1;
    public static final int follow_background_selector         = 0x7f0801c2;
    /**
     * The fun_ prefix begins at 0x7f0801c3. Names that mirror earlier ones, such as
     * fun_conversation_view_holder_selector (0x7f0801cf) beside conversation_view_holder_selector
     * (0x7f080123), are separate entries with separate ids. One cannot replace the other without a
     * visible change.
     */
    public static final int fun_bg_chat_audio_recording         = 0x7f0801c3;
    public static final int fun_bg_chat_audio_recording_cancel = 0x7f0801c4;
    public static final int fun_bg_chat_input_audio_bottom_recording = 0x7f0801c5;
    public static final int fun_bg_chat_input_audio_record_bottom_cancel = 0x7f0801c6;
    public static final int fun_bg_chat_input_audio_record_max_time = 0x7f0801c7;
    public static final int fun_bg_shape_top_radius              = 0x7f0801c8;
    public static final int fun_bg_switch_thumb_off             = 0x7f0801c9;
    public static final int fun_bg_switch_thumb_on              = 0x7f0801ca;
    public static final int fun_bg_switch_thumb_selector        = 0x7f0801cb;
    public static final int fun_bg_switch_track_off             = 0x7f0801cc;
    public static final int fun_bg_switch_track_on               = 0x7f0801cd;
    public static final int fun_bg_switch_track_selector         = 0x7f0801ce;
    public static final int fun_conversation_view_holder_selector = 0x7f0801cf;
    public static final int fun_conversation_view_holder_stick_selector = 0x7f0801d0;
    public static final int fun_conversation_view_pop_bg        = 0x7f0801d1;
    public static final int fun_ic_chat_empty                   = 0x7f0801d2;
    public static final int fun_ic_chat_input_audio            = 0x7f0801d3;
    public static final int fun_ic_chat_input_audio_record_bottom = 0x7f0801d4;
    public static final int fun_ic_chat_input_audio_record_cancel_btn = 0x7f0801d5;
    public static final int fun_ic_chat_input_audio_record_cancel_selected = 0x7f0801d6;
    public static final int fun_ic_chat_input_audio_selector    = 0x7f0801d7;
    public static final int fun_ic_chat_input_emoji            = 0x7f0801d8;
    public static final int fun_ic_chat_input_emoji_selector   = 0x7f0801d9;
    public static final int fun_ic_chat_input_more             = 0x7f0801da;
    public static final int fun_ic_chat_input_more_album      = 0x7f0801db;
    public static final int fun_ic_chat_input_more_selector   = 0x7f0801dc;
    public static final int fun_ic_chat_input_reply_close    = 0x7f0801dd;
    public static final int fun_ic_chat_input_text            = 0x7f0801de;
    public static final int fun_ic_chat_search_empty         = 0x7f0801df;
    public static final int fun_ic_chat_setting_add          = 0x7f0801e0;
    public static final int fun_ic_conversation_add_friend  = 0x7f0801e1;
    public static final int fun_ic_conversation_create_team = 0x7f0801e2;
    public static final int fun_ic_conversation_empty       = 0x7f0801e3;
    public static final int fun_ic_conversation_mute        = 0x7f0801e4;
    public static final int fun_ic_conversation_search      = 0x7f0801e5;
    public static final int fun_message_location_bg         = 0x7f0801e6;
    public static final int fun_message_receive_bg          = 0x7f0801e7;
    public static final int fun_message_replay_bg            = 0x7f0801e8;
    public static final int fun_message_send_bg             = 0x7f0801e9;
    public static final int fun_pin_audio_message_bg         = 0x7f0801ea;
    public static final int fun_shape_corner_bg              = 0x7f0801eb;
    public static final int game_tab_background_selector      = 0x7f0801ec;
    /**
     * The ic_ run begins at 0x7f0801ed and ends before icon_a at 0x7f080296, because ic_ sorts
     * ahead of ico. The two prefixes are adjacent in value but unrelated by any offset.
     */
    public static final int ic_add                            = 0x7f0801ed;
    public static final int ic_android_black_24dp            = 0x7f0801ee;
    public static final int ic_arrow_bottom                   = 0x7f0801ef;
    public static final int ic_arrow_forward                  = 0x7f0801f0;
    public static final int ic_arrow_forward_black            = 0x7f0801f1;
    public static final int ic_back                            = 0x7f0801f2;
    public static final int ic_back_white                    = 0x7f0801f3;
    public static final int ic_baseline_access_time_24        = 0x7f0801f4;
    public static final int ic_baseline_arrow_drop_down        = 0x7f0801f5;
    public static final int ic_baseline_attachment_24        = 0x7f0801f6;
    public static final int ic_baseline_more_horiz_24_white   = 0x7f0801f7;
    public static final int ic_baseline_qr_code_scanner_24   = 0x7f0801f8;
    public static final int ic_call_answer                     = 0x7f0801f9;
    public static final int ic_call_answer_low               = 0x7f0801fa;
    public static final int ic_call_answer_video           = 0x7f0801fb;
    public static final int ic_call_answer_video_low      = 0x7f0801fc;
    public static final int ic_call_decline                    = 0x7f0801fd;
    public static final int ic_call_decline_low             = 0x7f0801fe;
    public static final int ic_chat_at_all_avatar        = 0x7f0801ff;
    public static final int ic_chat_blacck               = 0x7f080200;
    public static final int ic_chat_check                = 0x7f080201;
    public static final int ic_chat_empty                 = 0x7f080202;
    public static final int ic_chat_image                 = 0x7f080203;
    public static final int ic_chat_report               = 0x7f080204;
    public static final int ic_chat_setting_add_member = 0x7f080205;
    public static final int ic_check_wining              = 0x7f080206;
    public static final int ic_checkbox                   = 0x7f080207;
    public static final int ic_checkbox_cancel         = 0x7f080208;
    public static final int ic_checkbox_checked        = 0x7f080209;
    public static final int ic_checkbox_jf             = 0x7f08020a;
    public static final int ic_checkbox_red           = 0x7f08020b;
    /**
     * ic_checkbox_state is 0x7f08020c and state2 to state4 are 0x7f08020d to 0x7f08020f. The
     * unsuffixed name sits where a state1 would be expected, so suffix k for k from 2 to 4 maps to
     * ic_checkbox_state + (k - 1).
     */
    public static final int ic_checkbox_state         = 0x7f08020c;
    public static final int ic_checkbox_state2        = 0x7f08020d;
    public static final int ic_checkbox_state3       = 0x7f08020e;
    public static final int ic_checkbox_state4       = 0x7f08020f;
    public static final int ic_clear                   = 0x7f080210;
    public static final int ic_clock_black_24dp       = 0x7f080211;
    public static final int ic_close                  = 0x7f080212;
    public static final int ic_close_round            = 0x7f080213;
    public static final int ic_conversation_add_friend = 0x7f080214;
    public static final int ic_conversation_advanced_team = 0x7f080215;
    public static final int ic_conversation_group_team    = 0x7f080216;
    public static final int ic_conversation_mute          = 0x7f080217;
    public static final int ic_conversation_radio_button_not_selected = 0x7f080218;
    public static final int ic_conversation_radio_button_selected     = 0x7f080219;
    public static final int ic_creation_nothing            = 0x7f08021a;
    public static final int ic_dialog_empty_orderlist = 0x7f08021b;
    public static final int ic_discount_background     = 0x7f08021c;
    public static final int ic_down                    = 0x7f08021d;
    public static final int ic_download              = 0x7f08021e;
    public static final int ic_emoji               = 0x7f08021f;
    public static final int ic_emoji_del           = 0x7f080220;
    public static final int ic_emoji_inactive     = 0x7f080221;
    public static final int ic_error                    = 0x7f080222;
    public static final int ic_excel_file            = 0x7f080223;
    public static final int ic_gif                   = 0x7f080224;
    public static final int ic_grey_close        = 0x7f080225;
    public static final int ic_hardware             = 0x7f080226;
    public static final int ic_html_file            = 0x7f080227;
    public static final int ic_image_file          = 0x7f080228;
    public static final int ic_img_failed          = 0x7f080229;
    public static final int ic_keyboard_black_24dp  = 0x7f08022a;
    public static final int ic_launcher_background  = 0x7f08022b;
    public static final int ic_launcher_foreground  = 0x7f08022c;
    public static final int ic_list_empty           = 0x7f08022d;
    public static final int ic_location              = 0x7f08022e;
    public static final int ic_location_in           = 0x7f08022f;
    public static final int ic_location_item          = 0x7f080230;
    public static final int ic_location_selected      = 0x7f080231;
    public static final int ic_location_to           = 0x7f080232;
    public static final int ic_m3_chip_check          = 0x7f080233;
    public static final int ic_m3_chip_checked_circle = 0x7f080234;
    public static final int ic_m3_chip_close         = 0x7f080235;
    public static final int ic_map_empty              = 0x7f080236;
    public static final int ic_map_navigation          = 0x7f080237;
    public static final int ic_member_add              = 0x7f080238;
    public static final int ic_message_assist          = 0x7f080239;
    public static final int ic_message_call_audio    = 0x7f08023a;
    public static final int ic_message_call_video    = 0x7f08023b;
    public static final int ic_message_collect        = 0x7f08023c;
    public static final int ic_message_collection    = 0x7f08023d;
    public static final int ic_message_copy            = 0x7f08023e;
    public static final int ic_message_deduct          = 0x7f08023f;
    public static final int ic_message_delete        = 0x7f080240;
    public static final int ic_message_eliminate       = 0x7f080241;
    public static final int ic_message_follow        = 0x7f080242;
    /**
     * ic_message_from_audio and its _1 and _2 forms are consecutive, 0x7f080243 to 0x7f080245. The
     * matching ic_message_to_audio set is 0x7f08024f to 0x7f080251. Within each trio, adding 1 or
     * 2 to the unsuffixed value gives the suffixed name, and adding 3 moves into an unrelated
     * entry.
     */
    public static final int ic_message_from_audio    = 0x7f080243;
    public static final int ic_message_from_audio_1  = 0x7f080244;
    public static final int ic_message_from_audio_2  = 0x7f080245;
    public static final int ic_message_like          = 0x7f080246;
    public static final int ic_message_multi_select = 0x7f080247;
    public static final int ic_message_notification   = 0x7f080248;
    public static final int ic_message_read          = 0x7f080249;
    public static final int ic_message_read_empty    = 0x7f08024a;
    public static final int ic_message_recall          = 0x7f08024b;
    public static final int ic_message_reply         = 0x7f08024c;
    public static final int ic_message_sign          = 0x7f08024d;
    public static final int ic_message_signal         = 0x7f08024e;
    public static final int ic_message_to_audio      = 0x7f08024f;
    public static final int ic_message_to_audio_1    = 0x7f080250;
    public static final int ic_message_to_audio_2    = 0x7f080251;
    public static final int ic_message_transmit       = 0x7f080252;
    public static final int ic_message_unread         = 0x7f080253;
    public static final int ic_moon_selected          = 0x7f080254;
    public static final int ic_moon_unselected        = 0x7f080255;
    public static final int ic_more                    = 0x7f080256;
    public static final int ic_more_black             = 0x7f080257;
    public static final int ic_more_black_chat        = 0x7f080258;
    public static final int ic_more_media             = 0x7f080259;
    public static final int ic_more_point             = 0x7f08025a;
    public static final int ic_more_selected         = 0x7f08025b;
    public static final int ic_more_selector          = 0x7f08025c;
    public static final int ic_mp3_file               = 0x7f08025d;
    /**
     * ic_mtrl_checked_circle (0x7f08025e) and ic_mtrl_chip_checked_circle (0x7f080260) are
     * separate entries two steps apart, with ic_mtrl_chip_checked_black between them because b
     * sorts before c.
     */
    public static final int ic_mtrl_checked_circle   = 0x7f08025e;
    public static final int ic_mtrl_chip_checked_black = 0x7f08025f;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080260;
    public static final int ic_mtrl_chip_close_circle = 0x7f080261;
    public static final int ic_other_file              = 0x7f080262;
    public static final int ic_pause_small              = 0x7f080263;
    public static final int ic_pdf_file                = 0x7f080264;
    public static final int ic_photo_camera             = 0x7f080265;
    public static final int ic_photo_video_preview_play = 0x7f080266;
    public static final int ic_ppt_file                 = 0x7f080267;
    public static final int ic_price_comparison          = 0x7f080268;
    public static final int ic_psn                       = 0x7f080269;
    public static final int ic_rar_file                   = 0x7f08026a;
    public static final int ic_rating_star_border         = 0x7f08026b;
    public static final int ic_rating_star_solid          = 0x7f08026c;
    public static final int ic_record_button_selector    = 0x7f08026d;
    public static final int ic_record_normal              = 0x7f08026e;
    public static final int ic_record_pressed             = 0x7f08026f;
    public static final int ic_reduce                   = 0x7f080270;
    public static final int ic_right_arrow               = 0x7f080271;
    public static final int ic_right_arrow_blue         = 0x7f080272;
    public static final int ic_round                    = 0x7f080273;
    public static final int ic_round_add_24             = 0x7f080274;
    public static final int ic_search                   = 0x7f080275;
    public static final int ic_search_black            = 0x7f080276;
    public static final int ic_send_button            = 0x7f080277;
    public static final int ic_send_emoji            = 0x7f080278;
    public static final int ic_send_emoji_selected   = 0x7f080279;
    public static final int ic_send_emoji_selector   = 0x7f08027a;
    public static final int ic_send_file             = 0x7f08027b;
    public static final int ic_send_image             = 0x7f08027c;
    public static final int ic_send_voice             = 0x7f08027d;
    public static final int ic_send_voice_selected    = 0x7f08027e;
    public static final int ic_send_voice_selector    = 0x7f08027f;
    public static final int ic_shoot                   = 0x7f080280;
    public static final int ic_steam                   = 0x7f080281;
    public static final int ic_team_all               = 0x7f080282;
    public static final int ic_text_file               = 0x7f080283;
    public static final int ic_twotone_settings_24    = 0x7f080284;
    public static final int ic_unknown_file           = 0x7f080285;
    public static final int ic_video_call             = 0x7f080286;
    public static final int ic_video_detail_back     = 0x7f080287;
    public static final int ic_video_detail_more     = 0x7f080288;
    public static final int ic_video_detail_search   = 0x7f080289;
    public static final int ic_video_details_play    = 0x7f08028a;
    public static final int ic_video_file             = 0x7f08028b;
    public static final int ic_video_gridlist_like   = 0x7f08028c;
    public static final int ic_video_gridlist_nolike = 0x7f08028d;
    public static final int ic_video_landscape_slogan = 0x7f08028e;
    public static final int ic_video_pause            = 0x7f08028f;
    public static final int ic_video_pause_thumb      = 0x7f080290;
    public static final int ic_video_player          = 0x7f080291;
    public static final int ic_video_resume           = 0x7f080292;
    public static final int ic_voice_in                = 0x7f080293;
    public static final int ic_word_file               = 0x7f080294;
    public static final int ic_yunxin                  = 0x7f080295;
    /**
     * icon_a sorts first among the icon_ names because it is a prefix of icon_action_arrow_up, so
     * it is 0x7f080296 and the latter is 0x7f080297.
     */
    public static final int icon_a                          = 0x7f080296;
    public static final int icon_action_arrow_up          = 0x7f080297;
    public static final int icon_action_shadow_bg          = 0x7f080298;
    public static final int icon_ad_close                 = 0x7f080299;
    public static final int icon_add_game               = 0x7f08029a;
    public static final int icon_add_post              = 0x7f08029b;
    public static final int icon_add_post_cover        = 0x7f08029c;
    public static final int icon_add_topic_dialog_close = 0x7f08029d;
    public static final int icon_add_topic_slogan        = 0x7f08029e;
    public static final int icon_arrow_down             = 0x7f08029f;
    public static final int icon_arrow_right             = 0x7f0802a0;
    public static final int icon_arrow_right_red         = 0x7f0802a1;
    public static final int icon_arrow_up               = 0x7f0802a2;
    public static final int icon_assist_listitem_video   = 0x7f0802a3;
    public static final int icon_avatar_sync_default     = 0x7f0802a4;
    public static final int icon_back                    = 0x7f0802a5;
    public static final int icon_bg_order_bubble        = 0x7f0802a6;
    public static final int icon_bg_order_state_done     = 0x7f0802a7;
    public static final int icon_bg_order_state_loading = 0x7f0802a8;
    public static final int icon_bg_order_state_refund   = 0x7f0802a9;
    public static final int icon_blackquote             = 0x7f0802aa;
    public static final int icon_blackquote_checked      = 0x7f0802ab;
    public static final int icon_bold                   = 0x7f0802ac;
    public static final int icon_bold_checked           = 0x7f0802ad;
    public static final int icon_chat_arrow_left         = 0x7f0802ae;
    public static final int icon_chat_arrow_right        = 0x7f0802af;
    public static final int icon_check_cdkey           = 0x7f0802b0;
    public static final int icon_common_dialog_close    = 0x7f0802b1;
    public static final int icon_community_buttom_delete = 0x7f0802b2;
    public static final int icon_conversation_empty      = 0x7f0802b3;
    public static final int icon_del_post                = 0x7f0802b4;
    public static final int icon_down                   = 0x7f0802b5;
    public static final int icon_editor_menu_traingle   = 0x7f0802b6;
    public static final int icon_emoji                  = 0x7f0802b7;
    public static final int icon_exchange_packet        = 0x7f0802b8;
    public static final int icon_full_topic_slogan       = 0x7f0802b9;
    /**
     * icon_h1 is 0x7f0802ba, icon_h1_checked is 0x7f0802bb, and icon_h2 is 0x7f0802bc. So icon_h1
     * + 1 is the checked variant, not h2. Only h2 to h4 run in step, from 0x7f0802bc to
     * 0x7f0802be, and only icon_h1 has a _checked partner here.
     */
    public static final int icon_h1                     = 0x7f0802ba;
    public static final int icon_h1_checked              = 0x7f0802bb;
    public static final int icon_h2                     = 0x7f0802bc;
    public static final int icon_h3                     = 0x7f0802bd;
    public static final int icon_h4                     = 0x7f0802be;
    public static final int icon_home_find_topic_logo   = 0x7f0802bf;
    public static final int icon_home_find_topic_logo_pink = 0x7f0802c0;
    public static final int icon_hot_topic_card_slogan   = 0x7f0802c1;
    public static final int icon_image                  = 0x7f0802c2;
    public static final int icon_image_select            = 0x7f0802c3;
    public static final int icon_image_un_select        = 0x7f0802c4;
    public static final int icon_italic                 = 0x7f0802c5;
    public static final int icon_keyboard               = 0x7f0802c6;
    public static final int icon_line                   = 0x7f0802c7;
    public static final int icon_message_send_black     = 0x7f0802c8;
    public static final int icon_message_send_fail       = 0x7f0802c9;
    public static final int icon_news_dir               = 0x7f0802ca;
    public static final int icon_news_origin             = 0x7f0802cb;
    public static final int icon_news_tag_hot           = 0x7f0802cc;
    public static final int icon_news_tag_w             = 0x7f0802cd;
    public static final int icon_news_tag_yx            = 0x7f0802ce;
    public static final int icon_no_packet_exchange     = 0x7f0802cf;
    /**
     * icon_num1 to icon_num4 are consecutive, 0x7f0802d0 to 0x7f0802d3. Position k from 1 to 4
     * maps to icon_num1 + (k - 1). For example, k = 3 gives 0x7f0802d2, which is icon_num3. k = 5
     * would reach icon_online_service.
     */
    public static final int icon_num1                  = 0x7f0802d0;
    public static final int icon_num2                  = 0x7f0802d1;
    public static final int icon_num3                  = 0x7f0802d2;
    public static final int icon_num4                  = 0x7f0802d3;
    public static final int icon_online_service         = 0x7f0802d4;
    public static final int icon_order_dialog_close_btn = 0x7f0802d5;
    public static final int icon_order_game_code_key    = 0x7f0802d6;
    public static final int icon_order_game_code_key_cp = 0x7f0802d7;
    public static final int icon_order_listitem_arrow_right = 0x7f0802d8;
    public static final int icon_order_total            = 0x7f0802d9;
    public static final int icon_ori_photo_checked      = 0x7f0802da;
    public static final int icon_ori_photo_normal        = 0x7f0802db;
    public static final int icon_packet_exchange        = 0x7f0802dc;
    public static final int icon_packet_guide           = 0x7f0802dd;
    public static final int icon_packet_order_cpcdkey   = 0x7f0802de;
    public static final int icon_photo_dir_select_triangle = 0x7f0802df;
    public static final int icon_photo_dir_selected     = 0x7f0802e0;
    public static final int icon_photo_normal            = 0x7f0802e1;
    public static final int icon_photo_normal_black      = 0x7f0802e2;
    public static final int icon_photo_selected          = 0x7f0802e3;
    public static final int icon_photo_selected_big      = 0x7f0802e4;
    public static final int icon_post_add_community      = 0x7f0802e5;
    public static final int icon_post_commnity_headcard_bg = 0x7f0802e6;
    public static final int icon_post_commnity_headcard_bg1 = 0x7f0802e7;
    public static final int icon_post_cover_del          = 0x7f0802e8;
    public static final int icon_post_jiazai             = 0x7f0802e9;
    public static final int icon_post_opt_emoji          = 0x7f0802ea;
    public static final int icon_post_opt_img            = 0x7f0802eb;
    /**
     * icon_post_orgin_mode_selected and icon_post_origin_mode_unselected have different stems
     * (orgin against origin), and they sort apart from each other only by g versus i. Use the two
     * identifiers exactly as spelled. A name built from one stem plus a suffix will not match the
     * other.
     */
    public static final int icon_post_orgin_mode_selected = 0x7f0802ec;
    public static final int icon_post_origin_mode_unselected = 0x7f0802ed;
    public static final int icon_post_photo_dialog_close = 0x7f0802ee;
    public static final int icon_post_search_close       = 0x7f0802ef;
    public static final int icon_post_topic             = 0x7f0802f0;
    public static final int icon_product                = 0x7f0802f1;
    public static final int icon_search_back            = 0x7f0802f2;
    public static final int icon_search_history_clock   = 0x7f0802f3;
    public static final int icon_search_history_del      = 0x7f0802f4;
    public static final int icon_serialgame_arrow_right = 0x7f0802f5;
    public static final int icon_slogan_game_preference = 0x7f0802f6;
    /**
     * The three icon_slogan_order_state_ entries (done, loading, refund at 0x7f0802f7 to
     * 0x7f0802f9) follow the same suffix order as icon_bg_order_state_ at 0x7f0802a7 to
     * 0x7f0802a9. Each set is 0x50 apart at every position, but only because of how the names
     * between them sort.
     */
    public static final int icon_slogan_order_state_done = 0x7f0802f7;
    public static final int icon_slogan_order_state_loading = 0x7f0802f8;
    public static final int icon_slogan_order_state_refund = 0x7f0802f9;
    public static final int icon_steam_achieve_100_percent = 0x7f0802fa;
    public static final int icon_steam_exp_bg           = 0x7f0802fb;
    public static final int icon_steam_feedback         = 0x7f0802fc;
    public static final int icon_steam_friend           = 0x7f0802fd;
    public static final int icon_steam_friend_logo      = 0x7f0802fe;
    public static final int icon_steam_friendcount_bg   = 0x7f0802ff;
    public static final int icon_steam_game_tablab      = 0x7f080300;
    public static final int icon_steam_level            = 0x7f080301;
    public static final int icon_steam_level_left        = 0x7f080302;
    public static final int icon_steam_level_right      = 0x7f080303;
    public static final int icon_steam_logo             = 0x7f080304;
    public static final int icon_steam_logo_filled     = 0x7f080305;
    public static final int icon_steam_nofriend         = 0x7f080306;
    public static final int icon_steam_opt_feedback     = 0x7f080307;
    public static final int icon_steam_pin               = 0x7f080308;
    public static final int icon_steam_pin_gray          = 0x7f080309;
    public static final int icon_steam_setting          = 0x7f08030a;
    public static final int icon_steam_steam            = 0x7f08030b;
    public static final int icon_steam_to_friendpage    = 0x7f08030c;
    public static final int icon_steam_user_privacy_arrowgo = 0x7f08030d;
    public static final int icon_steam_userinfo_background = 0x7f08030e;
    public static final int icon_steam_userinfo_bg      = 0x7f08030f;
    public static final int icon_steam_userinfo_privacy_bg = 0x7f080310;
    public static final int icon_steam_web_loading_default = 0x7f080311;
    public static final int icon_stratery_search        = 0x7f080312;
    public static final int icon_stream_opt_unbind       = 0x7f080313;
    public static final int icon_switch_packet           = 0x7f080314;
    public static final int icon_topic_head_background   = 0x7f080315;
    public static final int icon_topic_share            = 0x7f080316;
    public static final int icon_toutiao                 = 0x7f080317;
    public static final int icon_toutiao_comment         = 0x7f080318;
    public static final int icon_traingle_black          = 0x7f080319;
    public static final int icon_triangle_yellow         = 0x7f08031a;
    public static final int icon_video_details_collect   = 0x7f08031b;
    public static final int icon_video_details_collected = 0x7f08031c;
    public static final int icon_video_details_comment   = 0x7f08031d;
    public static final int icon_video_details_dialog_follow = 0x7f08031e;
    public static final int icon_video_details_landscape_to_portrait = 0x7f08031f;
    public static final int icon_video_details_like      = 0x7f080320;
    public static final int icon_video_details_liked     = 0x7f080321;
    public static final int icon_video_details_progress_indicator = 0x7f080322;
    public static final int icon_video_details_share     = 0x7f080323;
    public static final int icon_video_previdew_seekbar_indicator = 0x7f080324;
    public static final int icon_video_preview_triangle  = 0x7f080325;
    public static final int icon_video_topics_layer      = 0x7f080326;
    public static final int icon_video_upload_progress_shadow = 0x7f080327;
    /**
     * icon_wishlish_loading_00000 to _00015 are sixteen consecutive values, 0x7f080328 to
     * 0x7f080337. Zero-padded suffixes make character order match numeric order, so frame k is
     * icon_wishlish_loading_00000 + k for k from 0 to 15. For example, frame 10 is 0x7f080332.
     * Frame 16 would be img_placeholder at 0x7f080338.
     */
    public static final int icon_wishlish_loading_00000  = 0x7f080328;
    public static final int icon_wishlish_loading_00001 = 0x7f080329;
    public static final int icon_wishlish_loading_00002 = 0x7f08032a;
    public static final int icon_wishlish_loading_00003 = 0x7f08032b;
    public static final int icon_wishlish_loading_00004 = 0x7f08032c;
    public static final int icon_wishlish_loading_00005 = 0x7f08032d;
    public static final int icon_wishlish_loading_00006 = 0x7f08032e;
    public static final int icon_wishlish_loading_00007 = 0x7f08032f;
    public static final int icon_wishlish_loading_00008 = 0x7f080330;
    public static final int icon_wishlish_loading_00009 = 0x7f080331;
    public static final int icon_wishlish_loading_00010 = 0x7f080332;
    public static final int icon_wishlish_loading_00011 = 0x7f080333;
    public static final int icon_wishlish_loading_00012 = 0x7f080334;
    public static final int icon_wishlish_loading_00013 = 0x7f080335;
    public static final int icon_wishlish_loading_00014 = 0x7f080336;
    public static final int icon_wishlish_loading_00015 = 0x7f080337;
    public static final int img_placeholder                 = 0x7f080338;
    public static final int img_placeholder_circle          = 0x7f080339;
    public static final int item_aichat_recommend_card_item_background = 0x7f08033a;
    public static final int item_page_indicator             = 0x7f08033b;
    public static final int item_page_indicator_selected    = 0x7f08033c;
    public static final int layout_divider_vertical        = 0x7f08033d;
    public static final int location_search_empty            = 0x7f08033e;
    public static final int login_button_background_state   = 0x7f08033f;
    public static final int login_button_lock_background    = 0x7f080340;
    public static final int login_button_unlock_background  = 0x7f080341;
    public static final int login_wechat_button_background  = 0x7f080342;
    /**
     * The m3_, material_ and mtrl_ prefixes sort apart from one another because of their letters
     * after m, so they sit in separate runs: 0x7f080343, then 0x7f08034c, then 0x7f080356. Values
     * alone do not group them.
     */
    public static final int m3_appbar_background            = 0x7f080343;
    public static final int m3_popupmenu_background_overlay = 0x7f080344;
    public static final int m3_radiobutton_ripple           = 0x7f080345;
    public static final int m3_selection_control_ripple     = 0x7f080346;
    public static final int m3_tabs_background              = 0x7f080347;
    public static final int m3_tabs_line_indicator          = 0x7f080348;
    public static final int m3_tabs_rounded_line_indicator  = 0x7f080349;
    public static final int m3_tabs_transparent_background  = 0x7f08034a;
    public static final int map_view_top                   = 0x7f08034b;
    public static final int material_cursor_drawable       = 0x7f08034c;
    public static final int material_ic_calendar_black_24dp = 0x7f08034d;
    public static final int material_ic_clear_black_24dp   = 0x7f08034e;
    public static final int material_ic_edit_black_24dp    = 0x7f08034f;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080350;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080351;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080352;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080353;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080354;
    public static final int material_ic_menu_arrow_up_black_24dp   = 0x7f080355;
    public static final int mtrl_dialog_background              = 0x7f080356;
    public static final int mtrl_dropdown_arrow                 = 0x7f080357;
    public static final int mtrl_ic_arrow_drop_down            = 0x7f080358;
    public static final int mtrl_ic_arrow_drop_up             = 0x7f080359;
    public static final int mtrl_ic_cancel                    = 0x7f08035a;
    public static final int mtrl_ic_error                    = 0x7f08035b;
    public static final int mtrl_navigation_bar_item_background = 0x7f08035c;
    public static final int mtrl_popupmenu_background          = 0x7f08035d;
    public static final int mtrl_popupmenu_background_overlay  = 0x7f08035e;
    public static final int mtrl_tabs_default_indicator       = 0x7f08035f;
    public static final int navigation_empty_icon            = 0x7f080360;
    /**
     * notification_ names run from 0x7f080361 to 0x7f08036b, and notify_panel_notification_icon_bg
     * follows at 0x7f08036c because notif_ sorts before notify at the sixth character, _ against
     * y.
     */
    public static final int notification_action_background    = 0x7f080361;
    public static final int notification_bg                  = 0x7f080362;
    public static final int notification_bg_low            = 0x7f080363;
    public static final int notification_bg_low_normal    = 0x7f080364;
    public static final int notification_bg_low_pressed   = 0x7f080365;
    public static final int notification_bg_normal        = 0x7f080366;
    public static final int notification_bg_normal_pressed = 0x7f080367;
    public static final int notification_icon_background   = 0x7f080368;
    public static final int notification_template_icon_bg = 0x7f080369;
    public static final int notification_template_icon_low_bg = 0x7f08036a;
    public static final int notification_tile_bg          = 0x7f08036b;
    public static final int notify_panel_notification_icon_bg = 0x7f08036c;
    public static final int pic_mode_selector             = 0x7f08036d;
    public static final int pic_selector                  = 0x7f08036e;
    public static final int progress_bar_steam_achieve    = 0x7f08036f;
    public static final int progress_bar_steam_achieve_ct = 0x7f080370;
    public static final int ratingbar_bg                  = 0x7f080371;
    public static final int ratingbar_bg_small           = 0x7f080372;
    public static final int rectangle_white_reduce_bg    = 0x7f080373;
    public static final int redo                         = 0x7f080374;
    public static final int redo_checked                 = 0x7f080375;
    /**
     * The scankit_ run spans 0x7f080376 to 0x7f080389. Like every other name here it is a plain
     * int, so a wrong name passed to a lookup still compiles and only shows as the wrong image at
     * run time.
     */
    public static final int scankit_appbar_pressed_selected = 0x7f080376;
    public static final int scankit_appbar_pressed_shape   = 0x7f080377;
    public static final int scankit_back                   = 0x7f080378;
    public static final int scankit_dialog_bg              = 0x7f080379;
    public static final int scankit_divider_h              = 0x7f08037a;
    public static final int scankit_flash_selected_selector2 = 0x7f08037b;
    public static final int scankit_flash_selector          = 0x7f08037c;
    public static final int scankit_flashlight_layer_off    = 0x7f08037d;
    public static final int scankit_flashlight_layer_on     = 0x7f08037e;
    public static final int scankit_flashlight_off         = 0x7f08037f;
    public static final int scankit_flashlight_on          = 0x7f080380;
    public static final int scankit_hivision_light         = 0x7f080381;
    public static final int scankit_ic_back                = 0x7f080382;
    public static final int scankit_ic_back_mirroring      = 0x7f080383;
    public static final int scankit_ic_light_off          = 0x7f080384;
    public static final int scankit_ic_light_on          = 0x7f080385;
    public static final int scankit_ic_photo               = 0x7f080386;
    public static final int scankit_photo                   = 0x7f080387;
    public static final int scankit_scan_light                = 0x7f080388;
    public static final int scankit_scan_tail                 = 0x7f080389;
    public static final int score_progress_bar               = 0x7f08038a;
    /**
     * The sec_verify_ run spans 0x7f08038b to 0x7f080393 and lies inside the s block between
     * score_progress_bar and selector_collect_tab.
     */
    public static final int sec_verify_background           = 0x7f08038b;
    public static final int sec_verify_common_progress_dialog_bg = 0x7f08038c;
    public static final int sec_verify_dialog_background    = 0x7f08038d;
    public static final int sec_verify_ic_popup_dialog_close = 0x7f08038e;
    public static final int sec_verify_oauth_cursor         = 0x7f08038f;
    public static final int sec_verify_page_one_key_login_close = 0x7f080390;
    public static final int sec_verify_page_one_key_login_logo = 0x7f080391;
    public static final int sec_verify_popup_dialog_bg      = 0x7f080392;
    public static final int sec_verify_shape_rectangle      = 0x7f080393;
    public static final int selector_collect_tab            = 0x7f080394;
    public static final int selector_covnersation_radio_button = 0x7f080395;
    public static final int selector_home_news             = 0x7f080396;
    public static final int selector_home_steam             = 0x7f080397;
    public static final int selector_sy_detail              = 0x7f080398;
    public static final int sell_month_tab_background_selector = 0x7f080399;
    public static final int shape_bg_radius4_f8f8f8             = 0x7f08039a;
    public static final int shape_converstaion_listview         = 0x7f08039b;
    public static final int shape_placeholder_fefefe_r4        = 0x7f08039c;
    public static final int shape_placeholder_fefefe_r8       = 0x7f08039d;
    public static final int shape_start_ffffff_end_0fffff      = 0x7f08039e;
    public static final int shape_text_cursor                   = 0x7f08039f;
    public static final int shape_verify_code_enabled          = 0x7f0803a0;
    public static final int shape_verify_code_unenabled        = 0x7f0803a1;
    public static final int shape_view_placeholder            = 0x7f0803a2;
    /**
     * The smssdk_ run spans 0x7f0803a3 to 0x7f0803cb. Its members include near-duplicates such as
     * smssdk_back_arrow, smssdk_back_arrow2 and smssdk_back_arrow_bitmap at 0x7f0803a9 to
     * 0x7f0803ab. Digit 2 sorts before underscore, which is why arrow2 is in the middle.
     */
    public static final int smssdk_arrow_right               = 0x7f0803a3;
    public static final int smssdk_authorize_bottom_left_round_btn = 0x7f0803a4;
    public static final int smssdk_authorize_bottom_right_round_btn = 0x7f0803a5;
    public static final int smssdk_authorize_dialog_bg      = 0x7f0803a6;
    public static final int smssdk_authorize_dialog_checkbox_bg_selector = 0x7f0803a7;
    public static final int smssdk_authorize_dot          = 0x7f0803a8;
    public static final int smssdk_back_arrow              = 0x7f0803a9;
    public static final int smssdk_back_arrow2             = 0x7f0803aa;
    public static final int smssdk_back_arrow_bitmap      = 0x7f0803ab;
    public static final int smssdk_btn_disenable            = 0x7f0803ac;
    public static final int smssdk_btn_enable               = 0x7f0803ad;
    public static final int smssdk_btn_line_bg              = 0x7f0803ae;
    public static final int smssdk_checkbox_bg_checked      = 0x7f0803af;
    public static final int smssdk_checkbox_bg_uncheck      = 0x7f0803b0;
    public static final int smssdk_cl_divider               = 0x7f0803b1;
    public static final int smssdk_clear_search             = 0x7f0803b2;
    public static final int smssdk_conners_edittext_bg     = 0x7f0803b3;
    public static final int smssdk_corners_bg               = 0x7f0803b4;
    public static final int smssdk_corners_bg_nor          = 0x7f0803b5;
    public static final int smssdk_corners_bg_pre         = 0x7f0803b6;
    public static final int smssdk_country_bg_selector     = 0x7f0803b7;
    public static final int smssdk_country_group_scroll_down = 0x7f0803b8;
    public static final int smssdk_country_group_scroll_up = 0x7f0803b9;
    public static final int smssdk_cp_default_avatar       = 0x7f0803ba;
    public static final int smssdk_default_avatar         = 0x7f0803bb;
    public static final int smssdk_dialog_back             = 0x7f0803bc;
    public static final int smssdk_dialog_bg               = 0x7f0803bd;
    public static final int smssdk_dialog_btn_back        = 0x7f0803be;
    public static final int smssdk_dialog_btn_nor         = 0x7f0803bf;
    public static final int smssdk_dialog_btn_pre        = 0x7f0803c0;
    public static final int smssdk_edittext_bg_selector   = 0x7f0803c1;
    public static final int smssdk_ic_popup_dialog_close  = 0x7f0803c2;
    public static final int smssdk_input_bg_focus         = 0x7f0803c3;
    public static final int smssdk_input_bg_normal        = 0x7f0803c4;
    public static final int smssdk_input_bg_special_focus = 0x7f0803c5;
    public static final int smssdk_input_bg_special_normal = 0x7f0803c6;
    public static final int smssdk_nav_back               = 0x7f0803c7;
    public static final int smssdk_phone                  = 0x7f0803c8;
    public static final int smssdk_popup_dialog_bg       = 0x7f0803c9;
    public static final int smssdk_search                = 0x7f0803ca;
    public static final int smssdk_search_icon         = 0x7f0803cb;
    public static final int strikethrough              = 0x7f0803cc;
    /**
     * switch_thumb_* and switch_track_* each list _off, _on, then _selector, at 0x7f0803cd to
     * 0x7f0803cf and 0x7f0803d0 to 0x7f0803d2. The two sets are three apart at each position only
     * because thumb and track both have exactly three entries.
     */
    public static final int switch_thumb_off         = 0x7f0803cd;
    public static final int switch_thumb_on          = 0x7f0803ce;
    public static final int switch_thumb_selector    = 0x7f0803cf;
    public static final int switch_track_off         = 0x7f0803d0;
    public static final int switch_track_on          = 0x7f0803d1;
    public static final int switch_track_selector    = 0x7f0803d2;
    public static final int sy_progress_bar          = 0x7f0803d3;
    public static final int test_custom_background  = 0x7f0803d4;
    public static final int test_level_drawable      = 0x7f0803d5;
    public static final int text_indicator          = 0x7f0803d6;
    public static final int tooltip_frame_dark      = 0x7f0803d7;
    public static final int tooltip_frame_light     = 0x7f0803d8;
    public static final int trans_corner_bottom_dialog_bg = 0x7f0803d9;
    public static final int tv_background_selector       = 0x7f0803da;
    public static final int tv_background_selector_white_grey = 0x7f0803db;
    public static final int tv_color_selector           = 0x7f0803dc;
    public static final int tv_color_selector_red       = 0x7f0803dd;
    /**
     * The ucrop_ run spans 0x7f0803de to 0x7f0803f0. Each _unselected name sits right after its
     * selected partner, for example ucrop_ic_crop at 0x7f0803e0 and ucrop_ic_crop_unselected at
     * 0x7f0803e1.
     */
    public static final int ucrop_crop                       = 0x7f0803de;
    public static final int ucrop_ic_angle                   = 0x7f0803df;
    public static final int ucrop_ic_crop                   = 0x7f0803e0;
    public static final int ucrop_ic_crop_unselected        = 0x7f0803e1;
    public static final int ucrop_ic_cross                  = 0x7f0803e2;
    public static final int ucrop_ic_done                   = 0x7f0803e3;
    public static final int ucrop_ic_next                   = 0x7f0803e4;
    public static final int ucrop_ic_reset                  = 0x7f0803e5;
    public static final int ucrop_ic_rotate                 = 0x7f0803e6;
    public static final int ucrop_ic_rotate_unselected       = 0x7f0803e7;
    public static final int ucrop_ic_scale                  = 0x7f0803e8;
    public static final int ucrop_ic_scale_unselected        = 0x7f0803e9;
    public static final int ucrop_rotate                    = 0x7f0803ea;
    public static final int ucrop_scale                    = 0x7f0803eb;
    public static final int ucrop_shadow_upside             = 0x7f0803ec;
    public static final int ucrop_vector_ic_crop             = 0x7f0803ed;
    public static final int ucrop_vector_loader              = 0x7f0803ee;
    public static final int ucrop_vector_loader_animated     = 0x7f0803ef;
    public static final int ucrop_wrapper_controls_shape    = 0x7f0803f0;
    /**
     * The umcsdk_ run spans 0x7f0803f1 to 0x7f080404. Its login_btn_ and sms_ members list normal,
     * press, then unable, following the letters n, p, u.
     */
    public static final int umcsdk_check_image              = 0x7f0803f1;
    public static final int umcsdk_dialog_loading           = 0x7f0803f2;
    public static final int umcsdk_exception_bg            = 0x7f0803f3;
    public static final int umcsdk_exception_icon         = 0x7f0803f4;
    public static final int umcsdk_get_smscode_btn_bg     = 0x7f0803f5;
    public static final int umcsdk_load_complete_w       = 0x7f0803f6;
    public static final int umcsdk_load_dot_white          = 0x7f0803f7;
    public static final int umcsdk_loading               = 0x7f0803f8;
    public static final int umcsdk_login_btn_bg           = 0x7f0803f9;
    public static final int umcsdk_login_btn_normal       = 0x7f0803fa;
    public static final int umcsdk_login_btn_press       = 0x7f0803fb;
    public static final int umcsdk_login_btn_unable       = 0x7f0803fc;
    public static final int umcsdk_mobile_logo           = 0x7f0803fd;
    public static final int umcsdk_return_bg             = 0x7f0803fe;
    public static final int umcsdk_shape_input          = 0x7f0803ff;
    public static final int umcsdk_sms_normal           = 0x7f080400;
    public static final int umcsdk_sms_press           = 0x7f080401;
    public static final int umcsdk_sms_unable         = 0x7f080402;
    public static final int umcsdk_toast_bg          = 0x7f080403;
    public static final int umcsdk_uncheck_image    = 0x7f080404;
    /**
     * undo (0x7f080405) and undo_checked (0x7f080406) sit well apart from redo and redo_checked
     * (0x7f080374 and 0x7f080375), because r and u are far apart in the sort. Paired actions share
     * no fixed offset.
     */
    public static final int undo                  = 0x7f080405;
    public static final int undo_checked          = 0x7f080406;
    public static final int utils_toast_bg       = 0x7f080407;
    public static final int vciv_et_cursor                  = 0x7f080408;
    public static final int vciv_paste_bg                   = 0x7f080409;
    public static final int view_normal_selector          = 0x7f08040a;
    public static final int view_pager_indicator_selector    = 0x7f08040b;
    public static final int web_progress_bar                = 0x7f08040c;
    /**
     * The last value, 0x7f08040d, has entry index 0x40d, which is 1037. In decimal it is
     * 2131230720 + 1037 = 2131231757. With the first index at 15, the list covers 1023 indexes,
     * matching the 1023 fields declared.
     */
    public static final int white_radius                   = 0x7f08040d;
}
