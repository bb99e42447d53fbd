/*
 * Declares a table of int constants, one per drawable resource name, which Android resource
 * lookups such as Resources.getDrawable or ContextCompat.getDrawable take as identifiers. No
 * method or logic here: values are fixed at declaration, and other classes read the static fields
 * directly. In the order shown, names run in ascending character order and each value is larger
 * than the one before it. Every value starts with the same 0x7f08 prefix, and all are positive
 * ints. A name must match the drawable's resource name exactly, character for character, including
 * underscores, digits and spellings.
 */
package com.quavevia.gromoread;

/**
 * Final with only static final fields, so it carries no state and needs no setup or call order.
 * Nothing can extend it to add or shadow an identifier, and the private constructor at its end
 * keeps it from being instantiated. The only way to use it is to read a constant and hand it to a
 * lookup that expects a drawable identifier.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant.
   * Java copies such constants into every class that reads them when that class is compiled, so
   * changing a value here without rebuilding the readers leaves them holding the old number.
   * Because they are compile-time constants, they can also serve as case labels in a switch. This
   * first entry in decimal is 0x7f080000 (2131230720) plus 7, giving 2131230727, which is how the
   * value shows up when an int is printed in a log.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Order follows plain character codes, not the alphabet as a person reads it. Here
   * "abc_ab_share" sorts before "abc_action" because at the fifth character 'b' (98) comes before
   * 'c' (99). Accordingly the value steps from 0x7f080007 to 0x7f080008.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * A name that is a strict prefix of another sorts first. "abc_btn_check_material" is 0x7f08000a
   * and "abc_btn_check_material_anim" is 0x7f08000b. Next, "abc_btn_check_to_on_mtrl_000" takes
   * 0x7f08000c because 'm' comes before 't' at the point where the names first differ.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The trailing digits are part of the name and compare as characters, not as numbers. "_000"
   * against "_015" differs at the second digit, '0' before '1', so the _000 entry gets 0x7f08000c
   * and the _015 entry gets 0x7f08000d. Code that builds such a name from a counter must produce
   * exactly this zero-padded form.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Both suffixes are five digits long. "00001" sorts before "00012" at the fourth digit, so the
   * two values are 0x7f080014 and 0x7f080015. A differently padded name would not match either
   * field.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  /**
   * Long names follow the same rule as short ones.
   * "abc_list_selector_background_transition_holo_dark" (0x7f080037) and its "_light" twin
   * (0x7f080038) differ only at the first letter of their last word, 'd' before 'l'. The plain
   * "abc_list_selector_holo_dark" pair comes later, at 0x7f08003b and 0x7f08003c, because
   * "background" sorts before "holo".
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  public static final int abc_vector_test = 0x7f08005c;

  /**
   * The leading "ab" is shared with the entries above, and the third character decides the order:
   * 'b' in "abc_" before 'd' in "ad_". So this group follows the whole "abc_" block, which ends at
   * 0x7f08005c. In decimal, 0x7f08005d is 2131230720 plus 93, which gives 2131230813.
   */
  public static final int ad_close = 0x7f08005d;

  public static final int ad_logo = 0x7f08005e;

  /**
   * Neighbouring values are not always one apart. The entry above is 0x7f08005e and this one is
   * 0x7f080061, a step of 3. Code must never work out one drawable's identifier by adding an
   * offset to another's. It should always read the named field.
   */
  public static final int avd_hide_password = 0x7f080061;

  public static final int avd_show_password = 0x7f080062;

  /**
   * "bd_" sorts after "avd_" on the first letter, 'b' (98) after 'a' (97). The two "bd_" values,
   * 0x7f080063 and 0x7f080064, are consecutive.
   */
  public static final int bd_bg_square_round_corner_blue = 0x7f080063;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080064;

  /**
   * The step from the previous entry, 0x7f080064, to 0x7f0800ab is 0x47, or 71. This is another
   * reason to treat values only as opaque keys. "btn_" follows "bd_" because 't' comes after 'd'
   * at the second character.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800ab;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ac;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ad;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ae;

  public static final int btn_radio_off_mtrl = 0x7f0800af;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b0;

  public static final int btn_radio_on_mtrl = 0x7f0800b1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b2;

  /**
   * The "design_" names carry over ordering on whole words. "design_ic_visibility" (0x7f0800b8)
   * comes before "design_ic_visibility_off" (0x7f0800b9), since a shorter prefix sorts first. Both
   * come before "design_password_eye" (0x7f0800ba).
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800b6;

  public static final int design_fab_background = 0x7f0800b7;

  public static final int design_ic_visibility = 0x7f0800b8;

  public static final int design_ic_visibility_off = 0x7f0800b9;

  public static final int design_password_eye = 0x7f0800ba;

  public static final int design_snackbar_background = 0x7f0800bb;

  /**
   * These two entries differ only in their last word: "confirm" before "portrait", 'c' before 'p'.
   * That gives 0x7f0800bc and 0x7f0800bd.
   */
  public static final int download_confirm_background_confirm = 0x7f0800bc;

  public static final int download_confirm_background_portrait = 0x7f0800bd;

  /**
   * The "gdt_" prefix is used as it stands. Within the group, names run in plain character order,
   * with values counting up by one from 0x7f0800c2 to 0x7f0800dd. Entries here share no state and
   * are looked up one by one, so a screen needing a matched pair, such as a volume on and off
   * icon, reads two separate fields.
   */
  public static final int gdt_ic_back = 0x7f0800c2;

  public static final int gdt_ic_browse = 0x7f0800c3;

  public static final int gdt_ic_download = 0x7f0800c4;

  public static final int gdt_ic_enter_fullscreen = 0x7f0800c5;

  public static final int gdt_ic_exit_fullscreen = 0x7f0800c6;

  /**
   * The "gdt_ic_express_" run sits between "gdt_ic_exit_fullscreen" and "gdt_ic_gesture_", placed
   * by the characters after "gdt_ic_e": 'x' then 'i' versus 'x' then 'p'. That keeps the group's
   * values ascending without a break.
   */
  public static final int gdt_ic_express_back_to_port = 0x7f0800c7;

  public static final int gdt_ic_express_close = 0x7f0800c8;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0800c9;

  public static final int gdt_ic_express_pause = 0x7f0800ca;

  public static final int gdt_ic_express_play = 0x7f0800cb;

  public static final int gdt_ic_express_volume_off = 0x7f0800cc;

  public static final int gdt_ic_express_volume_on = 0x7f0800cd;

  public static final int gdt_ic_gesture_arrow_down = 0x7f0800ce;

  public static final int gdt_ic_gesture_arrow_right = 0x7f0800cf;

  public static final int gdt_ic_gesture_hand = 0x7f0800d0;

  public static final int gdt_ic_native_back = 0x7f0800d1;

  public static final int gdt_ic_native_download = 0x7f0800d2;

  public static final int gdt_ic_native_volume_off = 0x7f0800d3;

  public static final int gdt_ic_native_volume_on = 0x7f0800d4;

  public static final int gdt_ic_pause = 0x7f0800d5;

  public static final int gdt_ic_play = 0x7f0800d6;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0800d7;

  public static final int gdt_ic_replay = 0x7f0800d8;

  public static final int gdt_ic_seekbar_background = 0x7f0800d9;

  public static final int gdt_ic_seekbar_progress = 0x7f0800da;

  public static final int gdt_ic_video_detail_close = 0x7f0800db;

  public static final int gdt_ic_volume_off = 0x7f0800dc;

  public static final int gdt_ic_volume_on = 0x7f0800dd;

  /**
   * In the "ic_" group, steps between neighbours vary. 0x7f0800e7 to 0x7f0800eb is 4, and
   * 0x7f0800f6 to 0x7f080100 is 10. So a value found in a log cannot be checked by counting from a
   * known neighbour; match it against the fields instead.
   */
  public static final int ic_calendar_black_24dp = 0x7f0800e7;

  public static final int ic_clear_black_24dp = 0x7f0800eb;

  public static final int ic_download_confirm_close = 0x7f0800f2;

  public static final int ic_edit_black_24dp = 0x7f0800f6;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080100;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080101;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f080106;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f080107;

  /**
   * Here "ic_mtrl_checked_circle" comes before "ic_mtrl_chip_checked_black" because the names
   * first differ at 'e' versus 'i'. The three "ic_mtrl_chip_" entries then run from 0x7f08010a to
   * 0x7f08010c.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080109;

  public static final int ic_mtrl_chip_checked_black = 0x7f08010a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08010b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08010c;

  public static final int ic_stat_bd_notif_download = 0x7f080122;

  public static final int ic_taskmanage = 0x7f080126;

  /**
   * The "ksad_" prefix is used as it stands. Its values rise by one per entry from 0x7f080140 up
   * to 0x7f0801bd. Each name stands for its own drawable. Names here that share a stem but end in
   * "_pressed", "_checked" or "_unchecked" are still separate identifiers, with no link between
   * them in this class.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080140;

  public static final int ksad_ad_dislike_gray = 0x7f080141;

  public static final int ksad_ad_dislike_white = 0x7f080142;

  public static final int ksad_app_score_gray = 0x7f080143;

  public static final int ksad_app_score_half = 0x7f080144;

  public static final int ksad_app_score_yellow = 0x7f080145;

  public static final int ksad_arrow_left = 0x7f080146;

  public static final int ksad_compliance_view_bg = 0x7f080147;

  public static final int ksad_content_logo_bg = 0x7f080148;

  public static final int ksad_default_app_icon = 0x7f080149;

  public static final int ksad_download_progress_mask_bg = 0x7f08014a;

  public static final int ksad_draw_bottom_bg = 0x7f08014b;

  public static final int ksad_draw_card_close = 0x7f08014c;

  public static final int ksad_draw_card_white_bg = 0x7f08014d;

  public static final int ksad_draw_concert_light_bg = 0x7f08014e;

  public static final int ksad_draw_convert_light_press = 0x7f08014f;

  public static final int ksad_draw_convert_light_unpress = 0x7f080150;

  public static final int ksad_draw_convert_normal_bg = 0x7f080151;

  public static final int ksad_draw_download_progress = 0x7f080152;

  public static final int ksad_draw_float_white_bg = 0x7f080153;

  public static final int ksad_ec_new_good_left_icon = 0x7f080154;

  public static final int ksad_ec_new_good_right_icon = 0x7f080155;

  public static final int ksad_feed_app_download_before_bg = 0x7f080156;

  public static final int ksad_feed_download_progress = 0x7f080157;

  public static final int ksad_feed_immerse_image_bg = 0x7f080158;

  public static final int ksad_ic_arrow_right = 0x7f080159;

  public static final int ksad_install_tips_bg = 0x7f08015a;

  public static final int ksad_install_tips_btn_install_bg = 0x7f08015b;

  public static final int ksad_install_tips_ic_close = 0x7f08015c;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f08015d;

  public static final int ksad_interstitial_btn_bg = 0x7f08015e;

  public static final int ksad_interstitial_btn_voice = 0x7f08015f;

  public static final int ksad_interstitial_close = 0x7f080160;

  public static final int ksad_interstitial_mute = 0x7f080161;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080162;

  public static final int ksad_interstitial_unmute = 0x7f080163;

  public static final int ksad_interstitial_video_play = 0x7f080164;

  public static final int ksad_live_current_introduce_goods_left_icon = 0x7f080165;

  public static final int ksad_live_goods_cover_bg = 0x7f080166;

  public static final int ksad_live_kwai_logo = 0x7f080167;

  public static final int ksad_live_new_goods_discount_bg = 0x7f080168;

  public static final int ksad_live_shop_yellow_car = 0x7f080169;

  public static final int ksad_live_top_back = 0x7f08016a;

  public static final int ksad_loading_entry = 0x7f08016b;

  public static final int ksad_logo_gray = 0x7f08016c;

  public static final int ksad_logo_white = 0x7f08016d;

  public static final int ksad_message_toast_2_bg = 0x7f08016e;

  public static final int ksad_message_toast_bg = 0x7f08016f;

  public static final int ksad_native_video_duration_bg = 0x7f080170;

  public static final int ksad_navi_back_selector = 0x7f080171;

  public static final int ksad_navi_close_selector = 0x7f080172;

  public static final int ksad_navigation_back = 0x7f080173;

  /**
   * "ksad_navigation_back" (0x7f080173) is followed by "ksad_navigation_back_pressed"
   * (0x7f080174), since the shorter name comes first. Then "ksad_navigation_close" follows at
   * 0x7f080175.
   */
  public static final int ksad_navigation_back_pressed = 0x7f080174;

  public static final int ksad_navigation_close = 0x7f080175;

  public static final int ksad_navigation_close_pressed = 0x7f080176;

  /**
   * This name holds two underscores in a row before "icon". A lookup that builds the name, rather
   * than reading the field, has to reproduce that double underscore exactly or it will not find
   * this drawable.
   */
  public static final int ksad_new_goods_up_buy__icon = 0x7f080177;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080178;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080179;

  public static final int ksad_notification_default_icon = 0x7f08017a;

  public static final int ksad_notification_install_bg = 0x7f08017b;

  public static final int ksad_notification_progress = 0x7f08017c;

  public static final int ksad_notification_small_icon = 0x7f08017d;

  public static final int ksad_page_close = 0x7f08017e;

  public static final int ksad_photo_default_author_icon = 0x7f08017f;

  public static final int ksad_realted_video_cover_bg = 0x7f080180;

  public static final int ksad_reward_apk_rating_bar = 0x7f080181;

  public static final int ksad_reward_apk_stars_divider = 0x7f080182;

  public static final int ksad_reward_apk_tags_divider = 0x7f080183;

  public static final int ksad_reward_call_bg = 0x7f080184;

  public static final int ksad_reward_card_bg = 0x7f080185;

  public static final int ksad_reward_card_tag_bg = 0x7f080186;

  public static final int ksad_reward_icon_detail = 0x7f080187;

  public static final int ksad_reward_icon_end = 0x7f080188;

  public static final int ksad_reward_install_btn_bg = 0x7f080189;

  public static final int ksad_reward_step_big_icon_forground = 0x7f08018a;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08018b;

  public static final int ksad_reward_step_icon_checked = 0x7f08018c;

  public static final int ksad_reward_task_dialog_bg = 0x7f08018d;

  public static final int ksad_sdk_logo = 0x7f08018e;

  public static final int ksad_skip_view_bg = 0x7f08018f;

  public static final int ksad_splash_actionbar_bg = 0x7f080190;

  public static final int ksad_splash_logo = 0x7f080191;

  public static final int ksad_splash_logo_bg = 0x7f080192;

  public static final int ksad_splash_mute = 0x7f080193;

  public static final int ksad_splash_mute_pressed = 0x7f080194;

  public static final int ksad_splash_preload = 0x7f080195;

  public static final int ksad_splash_sound_selector = 0x7f080196;

  public static final int ksad_splash_unmute = 0x7f080197;

  public static final int ksad_splash_unmute_pressed = 0x7f080198;

  public static final int ksad_splash_vplus_close = 0x7f080199;

  public static final int ksad_star_checked = 0x7f08019a;

  public static final int ksad_star_unchecked = 0x7f08019b;

  public static final int ksad_toast_text = 0x7f08019c;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f08019d;

  public static final int ksad_tube_episode_cover_bg = 0x7f08019e;

  public static final int ksad_video_actionbar_app_progress = 0x7f08019f;

  public static final int ksad_video_actionbar_cover_bg = 0x7f0801a0;

  public static final int ksad_video_actionbar_cover_normal = 0x7f0801a1;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f0801a2;

  public static final int ksad_video_actionbar_h5_bg = 0x7f0801a3;

  /**
   * Digits inside a name compare character by character. "12" sorts before "16", and "16" before
   * "20", at the first digit where they differ, which gives 0x7f0801a4, 0x7f0801a5 and 0x7f0801a6.
   * A three-digit number would not sort by its size against these.
   */
  public static final int ksad_video_app_12_bg = 0x7f0801a4;

  public static final int ksad_video_app_16_bg = 0x7f0801a5;

  public static final int ksad_video_app_20_bg = 0x7f0801a6;

  public static final int ksad_video_btn_bg = 0x7f0801a7;

  public static final int ksad_video_closedialog_bg = 0x7f0801a8;

  public static final int ksad_video_install_bg = 0x7f0801a9;

  public static final int ksad_video_play = 0x7f0801aa;

  public static final int ksad_video_player_back_btn = 0x7f0801ab;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0801ac;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0801ad;

  public static final int ksad_video_player_pause_btn = 0x7f0801ae;

  public static final int ksad_video_player_pause_center = 0x7f0801af;

  public static final int ksad_video_player_play_btn = 0x7f0801b0;

  public static final int ksad_video_player_play_center = 0x7f0801b1;

  public static final int ksad_video_progress = 0x7f0801b2;

  public static final int ksad_video_progress_normal = 0x7f0801b3;

  public static final int ksad_video_reward_icon = 0x7f0801b4;

  public static final int ksad_video_skip_icon = 0x7f0801b5;

  public static final int ksad_video_sound_close = 0x7f0801b6;

  public static final int ksad_video_sound_open = 0x7f0801b7;

  public static final int ksad_video_sound_selector = 0x7f0801b8;

  public static final int ksad_wallpaper_icon = 0x7f0801b9;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0801ba;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0801bb;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0801bc;

  public static final int ksad_web_tip_bar_close_button = 0x7f0801bd;

  /**
   * The "mtrl_" group follows "ksad_" on the first letter, 'm' after 'k', and picks up at
   * 0x7f0801c1 after the last "ksad_" value, 0x7f0801bd. So this is another step larger than one.
   */
  public static final int mtrl_dialog_background = 0x7f0801c1;

  public static final int mtrl_dropdown_arrow = 0x7f0801c2;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801c3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801c4;

  public static final int mtrl_ic_cancel = 0x7f0801c5;

  public static final int mtrl_ic_error = 0x7f0801c6;

  public static final int mtrl_popupmenu_background = 0x7f0801c7;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801c8;

  public static final int mtrl_tabs_default_indicator = 0x7f0801c9;

  public static final int navigation_empty_icon = 0x7f0801ca;

  /**
   * "notification_bg" (0x7f0801cc) comes before "notification_bg_low" (0x7f0801cd), and that comes
   * before "notification_bg_low_normal" (0x7f0801ce), because each name is a prefix of the next.
   * "notification_bg_normal" follows the "_low" names at 0x7f0801d0.
   */
  public static final int notification_action_background = 0x7f0801cb;

  public static final int notification_bg = 0x7f0801cc;

  public static final int notification_bg_low = 0x7f0801cd;

  public static final int notification_bg_low_normal = 0x7f0801ce;

  public static final int notification_bg_low_pressed = 0x7f0801cf;

  public static final int notification_bg_normal = 0x7f0801d0;

  public static final int notification_bg_normal_pressed = 0x7f0801d1;

  public static final int notification_icon_background = 0x7f0801d2;

  public static final int notification_template_icon_bg = 0x7f0801d3;

  public static final int notification_template_icon_low_bg = 0x7f0801d4;

  public static final int notification_tile_bg = 0x7f0801d5;

  public static final int notify_panel_notification_icon_bg = 0x7f0801d6;

  /**
   * Between the previous entry, 0x7f0801d6, and this one, 0x7f080206, the step is 0x30, or 48.
   * Again, nothing here lets a maintainer derive one identifier from another.
   */
  public static final int test_custom_background = 0x7f080206;

  public static final int tooltip_frame_dark = 0x7f080209;

  public static final int tooltip_frame_light = 0x7f08020a;

  /**
   * The "tt_" prefix is used as it stands, and this is the longest run of consecutive values here,
   * starting at 0x7f08020b. Underscores in names like "tt_ad_backup_bk" and "tt_ad_backup_bk2" are
   * significant. The shorter name, 0x7f08020b, sorts first, and the one ending in '2' follows at
   * 0x7f08020c.
   */
  public static final int tt_ad_backup_bk = 0x7f08020b;

  public static final int tt_ad_backup_bk2 = 0x7f08020c;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f08020d;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f08020e;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f08020f;

  public static final int tt_ad_logo = 0x7f080210;

  public static final int tt_ad_logo_background = 0x7f080211;

  public static final int tt_ad_logo_new = 0x7f080212;

  public static final int tt_ad_logo_small = 0x7f080213;

  public static final int tt_ad_skip_btn_bg = 0x7f080214;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f080215;

  public static final int tt_adx_logo_bg = 0x7f080216;

  public static final int tt_app_detail_back_btn = 0x7f080217;

  public static final int tt_app_detail_bg = 0x7f080218;

  public static final int tt_app_detail_black = 0x7f080219;

  public static final int tt_app_detail_info = 0x7f08021a;

  public static final int tt_appdownloader_action_bg = 0x7f08021b;

  public static final int tt_appdownloader_action_new_bg = 0x7f08021c;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08021d;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08021e;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08021f;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080220;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080221;

  public static final int tt_back_video = 0x7f080222;

  public static final int tt_backup_btn_1 = 0x7f080223;

  public static final int tt_backup_btn_2 = 0x7f080224;

  public static final int tt_browser_download_selector = 0x7f080225;

  public static final int tt_browser_progress_style = 0x7f080226;

  public static final int tt_circle_solid_mian = 0x7f080227;

  public static final int tt_close_move_detail = 0x7f080228;

  public static final int tt_close_move_details_normal = 0x7f080229;

  public static final int tt_close_move_details_pressed = 0x7f08022a;

  public static final int tt_comment_tv = 0x7f08022b;

  public static final int tt_common_download_bg = 0x7f08022c;

  public static final int tt_common_download_btn_bg = 0x7f08022d;

  public static final int tt_custom_dialog_bg = 0x7f08022e;

  public static final int tt_custom_dialog_loading_bg = 0x7f08022f;

  public static final int tt_detail_video_btn_bg = 0x7f080230;

  public static final int tt_dialog_circle_close_btn = 0x7f080231;

  public static final int tt_dialog_close_btn = 0x7f080232;

  public static final int tt_dislike_bottom_seletor = 0x7f080233;

  public static final int tt_dislike_cancle_bg_selector = 0x7f080234;

  public static final int tt_dislike_dialog_bg = 0x7f080235;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f080236;

  /**
   * "tt_dislike_icon" (0x7f080237) comes before "tt_dislike_icon2" (0x7f080238), which comes
   * before "tt_dislike_icon_inter_night" (0x7f080239). This holds because the digit '2' (50) comes
   * before '_' (95) in character order.
   */
  public static final int tt_dislike_icon = 0x7f080237;

  public static final int tt_dislike_icon2 = 0x7f080238;

  public static final int tt_dislike_icon_inter_night = 0x7f080239;

  public static final int tt_dislike_icon_night = 0x7f08023a;

  public static final int tt_dislike_middle_seletor = 0x7f08023b;

  public static final int tt_dislike_son_tag = 0x7f08023c;

  public static final int tt_dislike_top_bg = 0x7f08023d;

  public static final int tt_dislike_top_seletor = 0x7f08023e;

  public static final int tt_dotted_divider = 0x7f08023f;

  public static final int tt_download_app_btn_bg = 0x7f080240;

  public static final int tt_download_bottom_area_bg = 0x7f080241;

  public static final int tt_download_btn_bg = 0x7f080242;

  public static final int tt_download_corner_bg = 0x7f080243;

  public static final int tt_download_dialog_btn_bg = 0x7f080244;

  public static final int tt_draw_back_bg = 0x7f080245;

  public static final int tt_enlarge_video = 0x7f080246;

  public static final int tt_forward_video = 0x7f080247;

  public static final int tt_install_bk = 0x7f080248;

  public static final int tt_install_btn_bk = 0x7f080249;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08024a;

  public static final int tt_leftbackicon_selector = 0x7f08024b;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f08024c;

  public static final int tt_lefterbackicon_titlebar = 0x7f08024d;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f08024e;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f08024f;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080250;

  public static final int tt_live_ad_loading_btn_status = 0x7f080251;

  public static final int tt_live_ad_status_icon = 0x7f080252;

  public static final int tt_live_avatar_bg = 0x7f080253;

  public static final int tt_live_feed_status_icon = 0x7f080254;

  public static final int tt_live_icon_red = 0x7f080255;

  public static final int tt_live_loading = 0x7f080256;

  public static final int tt_live_video_loading_progress = 0x7f080257;

  public static final int tt_mute = 0x7f080258;

  public static final int tt_mute_btn_bg = 0x7f080259;

  public static final int tt_new_pause_video = 0x7f08025a;

  public static final int tt_new_pause_video_press = 0x7f08025b;

  public static final int tt_new_play_video = 0x7f08025c;

  public static final int tt_normalscreen_loading = 0x7f08025d;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f08025e;

  public static final int tt_open_app_detail_list_item = 0x7f08025f;

  public static final int tt_play_again = 0x7f080260;

  public static final int tt_play_movebar_textpage = 0x7f080261;

  public static final int tt_playable_btn_bk = 0x7f080262;

  public static final int tt_playable_l_logo = 0x7f080263;

  public static final int tt_playable_progress_style = 0x7f080264;

  public static final int tt_previous_btn_bg = 0x7f080265;

  public static final int tt_ratingbar_empty_star2 = 0x7f080266;

  public static final int tt_ratingbar_full_star2 = 0x7f080267;

  public static final int tt_refreshing_video_textpage = 0x7f080268;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080269;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f08026a;

  public static final int tt_reward_coin = 0x7f08026b;

  public static final int tt_reward_countdown_bg = 0x7f08026c;

  public static final int tt_reward_dislike_icon = 0x7f08026d;

  public static final int tt_reward_full_live_ad_bg = 0x7f08026e;

  public static final int tt_reward_full_live_ad_btn_bg = 0x7f08026f;

  public static final int tt_reward_full_live_back_btn_bg = 0x7f080270;

  public static final int tt_reward_full_new_bar_bg = 0x7f080271;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080272;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f080273;

  public static final int tt_reward_video_download_btn_bg = 0x7f080274;

  public static final int tt_right_arrow = 0x7f080275;

  public static final int tt_seek_progress = 0x7f080276;

  public static final int tt_seek_thumb = 0x7f080277;

  public static final int tt_seek_thumb_fullscreen = 0x7f080278;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f080279;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f08027a;

  public static final int tt_seek_thumb_normal = 0x7f08027b;

  public static final int tt_seek_thumb_press = 0x7f08027c;

  public static final int tt_shadow_btn_back = 0x7f08027d;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f08027e;

  public static final int tt_shadow_fullscreen_top = 0x7f08027f;

  /**
   * Four names share the stem "tt_shadow_lefterback_titlebar" and take 0x7f080280 through
   * 0x7f080283. The bare stem comes first. "_press" and "_press_withoutnight" come next, and
   * "_withoutnight" comes last because 'p' comes before 'w'.
   */
  public static final int tt_shadow_lefterback_titlebar = 0x7f080280;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080281;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080282;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080283;

  public static final int tt_shrink_fullscreen = 0x7f080284;

  public static final int tt_shrink_video = 0x7f080285;

  public static final int tt_skip_text_bg = 0x7f080286;

  public static final int tt_splash_ad_backup_bg = 0x7f080287;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f080288;

  public static final int tt_splash_arrow = 0x7f080289;

  public static final int tt_splash_click_bar_go = 0x7f08028a;

  public static final int tt_splash_click_bar_style = 0x7f08028b;

  public static final int tt_splash_click_bar_style_circle = 0x7f08028c;

  public static final int tt_splash_hand = 0x7f08028d;

  public static final int tt_splash_mute = 0x7f08028e;

  public static final int tt_splash_rock = 0x7f08028f;

  public static final int tt_splash_unmute = 0x7f080290;

  public static final int tt_star = 0x7f080291;

  public static final int tt_star_empty_bg = 0x7f080292;

  public static final int tt_star_full_bg = 0x7f080293;

  public static final int tt_star_thick = 0x7f080294;

  public static final int tt_stop_movebar_textpage = 0x7f080295;

  public static final int tt_suggestion_logo = 0x7f080296;

  public static final int tt_titlebar_close_drawable = 0x7f080297;

  public static final int tt_titlebar_close_for_dark = 0x7f080298;

  public static final int tt_titlebar_close_press = 0x7f080299;

  public static final int tt_titlebar_close_press_for_dark = 0x7f08029a;

  /**
   * The "_for_dark" names follow their plain forms directly. "tt_titlebar_close_seletor" is
   * 0x7f08029b, and the same name with "_for_dark" added is 0x7f08029c. Reading both fields is the
   * only way to get both identifiers.
   */
  public static final int tt_titlebar_close_seletor = 0x7f08029b;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f08029c;

  public static final int tt_unmute = 0x7f08029d;

  public static final int tt_video_black_desc_gradient = 0x7f08029e;

  public static final int tt_video_close_drawable = 0x7f08029f;

  public static final int tt_video_loading_progress_bar = 0x7f0802a0;

  public static final int tt_video_progress_drawable = 0x7f0802a1;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0802a2;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0802a3;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0802a4;

  /**
   * "ttdownloader_" comes after every "tt_" name because, at the third character, 'd' (100) sorts
   * after '_' (95). So this group starts at 0x7f0802a5, one past the last "tt_" value, 0x7f0802a4.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0802a5;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0802a6;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0802a7;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0802a8;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0802a9;

  public static final int ttdownloader_bg_transparent = 0x7f0802aa;

  public static final int ttdownloader_bg_white_corner = 0x7f0802ab;

  public static final int ttdownloader_dash_line = 0x7f0802ac;

  public static final int ttdownloader_icon_back_arrow = 0x7f0802ad;

  public static final int ttdownloader_icon_download = 0x7f0802ae;

  /**
   * This is the largest value here. 0x7f0802af is 2131230720 plus 687, which gives 2131231407.
   * Every value lies between 2131230727 and this one, so all are positive ints, and sorting them
   * as signed ints gives the same order as sorting them as unsigned.
   */
  public static final int ttdownloader_icon_yes = 0x7f0802af;

  /**
   * A private, empty constructor means no instance can be created from outside the class. It also
   * keeps Java from adding a public default constructor, so the class is used only through its
   * static fields.
   */
  private R$drawable() {}
}
