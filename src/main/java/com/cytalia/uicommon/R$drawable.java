/*
 * Holds one public static final int per drawable name, so code can refer to a drawable through a
 * named integer instead of a bare literal. Values rise with declaration order but skip numbers,
 * for example from 2131230812 to 2131230817 and from 2131231207 to 2131231227, so no identifier
 * can be worked out from another by an offset. All but four fields are compile-time constants that
 * callers copy into their own code. The four spinner fields are set in the static initializer and
 * are read from this class at run time. The class keeps no state beyond these values and cannot be
 * instantiated.
 */
package com.cytalia.uicommon;

/**
 * Final and with only static members, so it is always used through the class name, as in
 * R$drawable.abc_vector_test, and never extended.
 */
public final class R$drawable {
   /**
    * Each inline initializer here is a constant expression, so a class that reads the field
    * compiles the number into itself. A changed value only reaches such callers after they are
    * recompiled as well.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
   public static final int abc_action_bar_item_background_material = 2131230728;
   public static final int abc_btn_borderless_material = 2131230729;
   public static final int abc_btn_check_material = 2131230730;
   public static final int abc_btn_check_material_anim = 2131230731;
   /**
    * These two frames have consecutive values, 2131230732 and 2131230733, only because no other
    * name falls between them. Adding one to a value is not a reliable way to reach the next frame.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
   public static final int abc_btn_colored_material = 2131230734;
   public static final int abc_btn_default_mtrl_shape = 2131230735;
   public static final int abc_btn_radio_material = 2131230736;
   public static final int abc_btn_radio_material_anim = 2131230737;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
   public static final int abc_cab_background_internal_bg = 2131230742;
   public static final int abc_cab_background_top_material = 2131230743;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
   public static final int abc_control_background_material = 2131230745;
   public static final int abc_dialog_material_background = 2131230746;
   public static final int abc_edit_text_material = 2131230747;
   public static final int abc_ic_ab_back_material = 2131230748;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
   public static final int abc_ic_clear_material = 2131230750;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
   public static final int abc_ic_go_search_api_material = 2131230752;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
   public static final int abc_ic_menu_overflow_material = 2131230755;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
   public static final int abc_ic_search_api_material = 2131230759;
   public static final int abc_ic_star_black_16dp = 2131230760;
   public static final int abc_ic_star_black_36dp = 2131230761;
   public static final int abc_ic_star_black_48dp = 2131230762;
   public static final int abc_ic_star_half_black_16dp = 2131230763;
   public static final int abc_ic_star_half_black_36dp = 2131230764;
   public static final int abc_ic_star_half_black_48dp = 2131230765;
   public static final int abc_ic_voice_search_api_material = 2131230766;
   public static final int abc_item_background_holo_dark = 2131230767;
   public static final int abc_item_background_holo_light = 2131230768;
   public static final int abc_list_divider_material = 2131230769;
   public static final int abc_list_divider_mtrl_alpha = 2131230770;
   public static final int abc_list_focused_holo = 2131230771;
   public static final int abc_list_longpressed_holo = 2131230772;
   public static final int abc_list_pressed_holo_dark = 2131230773;
   public static final int abc_list_pressed_holo_light = 2131230774;
   /**
    * Each name maps to exactly one value, and every value in the class is distinct, so a value
    * read back matches a single field name here.
    */
   public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
   public static final int abc_list_selector_background_transition_holo_light = 2131230776;
   public static final int abc_list_selector_disabled_holo_dark = 2131230777;
   public static final int abc_list_selector_disabled_holo_light = 2131230778;
   public static final int abc_list_selector_holo_dark = 2131230779;
   public static final int abc_list_selector_holo_light = 2131230780;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
   public static final int abc_popup_background_mtrl_mult = 2131230782;
   public static final int abc_ratingbar_indicator_material = 2131230783;
   public static final int abc_ratingbar_material = 2131230784;
   public static final int abc_ratingbar_small_material = 2131230785;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
   public static final int abc_seekbar_thumb_material = 2131230791;
   public static final int abc_seekbar_tick_mark_material = 2131230792;
   public static final int abc_seekbar_track_material = 2131230793;
   public static final int abc_spinner_mtrl_am_alpha = 2131230794;
   public static final int abc_spinner_textfield_background_material = 2131230795;
   public static final int abc_switch_thumb_material = 2131230796;
   public static final int abc_switch_track_mtrl_alpha = 2131230797;
   public static final int abc_tab_indicator_material = 2131230798;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
   public static final int abc_text_cursor_material = 2131230800;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
   public static final int abc_textfield_default_mtrl_alpha = 2131230808;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
   public static final int abc_textfield_search_material = 2131230811;
   /**
    * The next value jumps by five, from 2131230812 here to 2131230817 on avd_hide_password. None
    * of the skipped numbers has a name in this class.
    */
   public static final int abc_vector_test = 2131230812;
   public static final int avd_hide_password = 2131230817;
   public static final int avd_show_password = 2131230818;
   public static final int btn_checkbox_checked_mtrl = 2131230891;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230892;
   public static final int btn_checkbox_unchecked_mtrl = 2131230893;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230894;
   public static final int btn_radio_off_mtrl = 2131230895;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230896;
   public static final int btn_radio_on_mtrl = 2131230897;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230898;
   public static final int design_bottom_navigation_item_background = 2131230902;
   public static final int design_fab_background = 2131230903;
   public static final int design_ic_visibility = 2131230904;
   public static final int design_ic_visibility_off = 2131230905;
   public static final int design_password_eye = 2131230906;
   public static final int design_snackbar_background = 2131230907;
   public static final int fragmentation_help = 2131230910;
   public static final int fragmentation_ic_expandable = 2131230911;
   public static final int fragmentation_ic_right = 2131230912;
   public static final int fragmentation_ic_stack = 2131230913;
   /**
    * The ic_ names are not contiguous either: ic_calendar_black_24dp is 2131230951, while
    * ic_clear_black_24dp, the next field, is 2131230955.
    */
   public static final int ic_calendar_black_24dp = 2131230951;
   public static final int ic_clear_black_24dp = 2131230955;
   public static final int ic_edit_black_24dp = 2131230966;
   public static final int ic_keyboard_arrow_left_black_24dp = 2131230976;
   public static final int ic_keyboard_arrow_right_black_24dp = 2131230977;
   public static final int ic_menu_arrow_down_black_24dp = 2131230982;
   public static final int ic_menu_arrow_up_black_24dp = 2131230983;
   public static final int ic_mtrl_checked_circle = 2131230985;
   public static final int ic_mtrl_chip_checked_black = 2131230986;
   public static final int ic_mtrl_chip_checked_circle = 2131230987;
   public static final int ic_mtrl_chip_close_circle = 2131230988;
   public static final int mtrl_dialog_background = 2131231169;
   public static final int mtrl_dropdown_arrow = 2131231170;
   public static final int mtrl_ic_arrow_drop_down = 2131231171;
   public static final int mtrl_ic_arrow_drop_up = 2131231172;
   public static final int mtrl_ic_cancel = 2131231173;
   public static final int mtrl_ic_error = 2131231174;
   public static final int mtrl_popupmenu_background = 2131231175;
   public static final int mtrl_popupmenu_background_dark = 2131231176;
   public static final int mtrl_tabs_default_indicator = 2131231177;
   public static final int navigation_empty_icon = 2131231178;
   /**
    * The twelve notification and notify names from here take 2131231179 through 2131231190 with no
    * gap. That run comes only from the present values and is not something the code relies on or
    * enforces.
    */
   public static final int notification_action_background = 2131231179;
   public static final int notification_bg = 2131231180;
   public static final int notification_bg_low = 2131231181;
   public static final int notification_bg_low_normal = 2131231182;
   public static final int notification_bg_low_pressed = 2131231183;
   public static final int notification_bg_normal = 2131231184;
   public static final int notification_bg_normal_pressed = 2131231185;
   public static final int notification_icon_background = 2131231186;
   public static final int notification_template_icon_bg = 2131231187;
   public static final int notification_template_icon_low_bg = 2131231188;
   public static final int notification_tile_bg = 2131231189;
   public static final int notify_panel_notification_icon_bg = 2131231190;
   public static final int selector_button_kitkat = 2131231202;
   public static final int selector_button_lollipop = 2131231203;
   public static final int selector_button_standard = 2131231204;
   public static final int shadow_bottom = 2131231205;
   public static final int shadow_left = 2131231206;
   public static final int shadow_right = 2131231207;
   /**
    * These four fields have no initializer, so Java requires each to be assigned exactly once in
    * the static block below. Because they are not constant expressions, they cannot be used as
    * case labels in a switch, and callers read them from this class instead of copying the number
    * in.
    */
   public static final int spiner_view_bottom_corner_selector;
   public static final int spiner_view_selector;
   public static final int spiner_view_top_coner_selector;
   public static final int spinner_form_bottom_content_corner;
   /**
    * The value resumes above the four static-block fields: 2131231238 is eight more than
    * 2131231230 on spinner_form_bottom_content_corner. The ascending order therefore holds across
    * every field, whether it is initialized inline or in the block.
    */
   public static final int test_custom_background = 2131231238;
   public static final int tooltip_frame_dark = 2131231241;
   public static final int tooltip_frame_light = 2131231242;

   static {
      // The assignment order here differs from the declaration order, but that has no effect
      // because each statement writes its own field with a literal. The JVM runs this block during
      // class initialization, so all four fields are set before code outside the class can read
      // any of them.
      spiner_view_selector = 2131231228;
      spiner_view_top_coner_selector = 2131231229;
      // The lowest of the four values, 2131231227, is assigned third. Sorted by value, the fields
      // run bottom corner, selector, top coner, form, which matches their declaration order above.
      spiner_view_bottom_corner_selector = 2131231227;
      spinner_form_bottom_content_corner = 2131231230;
   }

   /**
    * A private empty constructor stops other classes from creating instances. Together with final,
    * this leaves the type as nothing more than a holder for its static fields.
    */
   private R$drawable() {}
}
