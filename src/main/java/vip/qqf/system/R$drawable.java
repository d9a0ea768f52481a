/*
 * Holds integer identifiers for drawable resources as public static final int constants, one per
 * name, so that other code can name a drawable by a field instead of a literal number. The class
 * carries no state beyond these constants and has no methods, so there is no call order to
 * respect. The fields run in alphabetical order of name, and their values rise in that same order,
 * but often by more than one per step. Callers should therefore treat each value only as an exact
 * key, never as a position or as a count of neighbours.
 */
package vip.qqf.system;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated; it
 * serves only as a namespace for its constants.
 */
public final class R$drawable {

    /**
     * This is the smallest value in the class, 2131165422. From here through abc_vector_test each
     * field is exactly one more than the one before, so abc_action_bar_item_background_material is
     * 2131165423.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165422;

    public static final int abc_action_bar_item_background_material = 2131165423;

    public static final int abc_btn_borderless_material = 2131165424;

    public static final int abc_btn_check_material = 2131165425;

    public static final int abc_btn_check_material_anim = 2131165426;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165427;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165428;

    public static final int abc_btn_colored_material = 2131165429;

    public static final int abc_btn_default_mtrl_shape = 2131165430;

    public static final int abc_btn_radio_material = 2131165431;

    public static final int abc_btn_radio_material_anim = 2131165432;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165433;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165434;

    /**
     * The names with _00001 and _00012 are distinct fields whose values differ by one, 2131165435
     * and 2131165436. The digits in the names say nothing about the distance between the values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165435;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165436;

    public static final int abc_cab_background_internal_bg = 2131165437;

    public static final int abc_cab_background_top_material = 2131165438;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165439;

    public static final int abc_control_background_material = 2131165440;

    public static final int abc_dialog_material_background = 2131165441;

    public static final int abc_edit_text_material = 2131165442;

    public static final int abc_ic_ab_back_material = 2131165443;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165444;

    public static final int abc_ic_clear_material = 2131165445;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165446;

    public static final int abc_ic_go_search_api_material = 2131165447;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165448;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165449;

    public static final int abc_ic_menu_overflow_material = 2131165450;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165451;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165452;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165453;

    public static final int abc_ic_search_api_material = 2131165454;

    public static final int abc_ic_star_black_16dp = 2131165455;

    public static final int abc_ic_star_black_36dp = 2131165456;

    public static final int abc_ic_star_black_48dp = 2131165457;

    public static final int abc_ic_star_half_black_16dp = 2131165458;

    public static final int abc_ic_star_half_black_36dp = 2131165459;

    public static final int abc_ic_star_half_black_48dp = 2131165460;

    public static final int abc_ic_voice_search_api_material = 2131165461;

    public static final int abc_item_background_holo_dark = 2131165462;

    public static final int abc_item_background_holo_light = 2131165463;

    public static final int abc_list_divider_material = 2131165464;

    public static final int abc_list_divider_mtrl_alpha = 2131165465;

    public static final int abc_list_focused_holo = 2131165466;

    public static final int abc_list_longpressed_holo = 2131165467;

    public static final int abc_list_pressed_holo_dark = 2131165468;

    public static final int abc_list_pressed_holo_light = 2131165469;

    /**
     * Every constant here is a compile-time constant of primitive type. Java copies such a value
     * into each class that references it when that class is compiled, so a class built against an
     * older value keeps the old number until it is rebuilt.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165470;

    public static final int abc_list_selector_background_transition_holo_light = 2131165471;

    public static final int abc_list_selector_disabled_holo_dark = 2131165472;

    public static final int abc_list_selector_disabled_holo_light = 2131165473;

    public static final int abc_list_selector_holo_dark = 2131165474;

    public static final int abc_list_selector_holo_light = 2131165475;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165476;

    public static final int abc_popup_background_mtrl_mult = 2131165477;

    public static final int abc_ratingbar_indicator_material = 2131165478;

    public static final int abc_ratingbar_material = 2131165479;

    public static final int abc_ratingbar_small_material = 2131165480;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165481;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165482;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165483;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165484;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165485;

    public static final int abc_seekbar_thumb_material = 2131165486;

    public static final int abc_seekbar_tick_mark_material = 2131165487;

    public static final int abc_seekbar_track_material = 2131165488;

    public static final int abc_spinner_mtrl_am_alpha = 2131165489;

    public static final int abc_spinner_textfield_background_material = 2131165490;

    public static final int abc_switch_thumb_material = 2131165491;

    public static final int abc_switch_track_mtrl_alpha = 2131165492;

    public static final int abc_tab_indicator_material = 2131165493;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165494;

    public static final int abc_text_cursor_material = 2131165495;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165496;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165497;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165498;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165499;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165500;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165501;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165502;

    public static final int abc_textfield_default_mtrl_alpha = 2131165503;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165504;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165505;

    public static final int abc_textfield_search_material = 2131165506;

    /**
     * abc_vector_test ends the first unbroken run at 2131165507. The next field jumps to
     * 2131165628, a gap of 121, so arithmetic on neighbouring identifiers would land on a number
     * that no field here holds.
     */
    public static final int abc_vector_test = 2131165507;

    public static final int avd_hide_password = 2131165628;

    public static final int avd_show_password = 2131165629;

    /**
     * bg_boost is 2131165638 and bg_btn_primary is 2131165640. No field in this class holds
     * 2131165639, which shows that consecutive fields need not have consecutive values even inside
     * a short run.
     */
    public static final int bg_boost = 2131165638;

    public static final int bg_btn_primary = 2131165640;

    public static final int bg_bubble_red = 2131165641;

    public static final int bg_check_box = 2131165642;

    /**
     * bg_finish_btn, at 2131165644, is followed by btn_checkbox_checked_mtrl at 2131165680. That
     * skip of 36 is another point where the order of the fields and the spacing of their values
     * part ways.
     */
    public static final int bg_finish_btn = 2131165644;

    public static final int btn_checkbox_checked_mtrl = 2131165680;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165681;

    public static final int btn_checkbox_unchecked_mtrl = 2131165682;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165683;

    /**
     * The four radio fields, 2131165696 through 2131165699, form a consecutive run like the four
     * checkbox fields above them. Because these are constant expressions, any of them can serve as
     * a case label in a switch over a drawable identifier.
     */
    public static final int btn_radio_off_mtrl = 2131165696;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165697;

    public static final int btn_radio_on_mtrl = 2131165698;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165699;

    public static final int circle_progress_drawable = 2131165708;

    public static final int design_bottom_navigation_item_background = 2131165709;

    public static final int design_fab_background = 2131165710;

    public static final int design_ic_visibility = 2131165711;

    public static final int design_ic_visibility_off = 2131165712;

    public static final int design_password_eye = 2131165713;

    public static final int design_snackbar_background = 2131165714;

    /**
     * ic_close is 2131165751, and ic_mtrl_checked_circle follows at 2131165753, so no field here
     * holds 2131165752.
     */
    public static final int ic_close = 2131165751;

    public static final int ic_mtrl_checked_circle = 2131165753;

    public static final int ic_mtrl_chip_checked_black = 2131165754;

    public static final int ic_mtrl_chip_checked_circle = 2131165755;

    public static final int ic_mtrl_chip_close_circle = 2131165756;

    /**
     * This field marks the widest gap in the class. It rises from 2131165756 to 2131166321, a step
     * of 565.
     */
    public static final int material_ic_calendar_black_24dp = 2131166321;

    public static final int material_ic_clear_black_24dp = 2131166322;

    public static final int material_ic_edit_black_24dp = 2131166323;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166324;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166325;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131166326;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131166327;

    /**
     * mtrl_dialog_background jumps from 2131166327 to 2131166429. From here, the mtrl_,
     * navigation_ and notification_ fields rise mostly by one, with a single skip of two between
     * navigation_empty_icon and notification_action_background.
     */
    public static final int mtrl_dialog_background = 2131166429;

    public static final int mtrl_dropdown_arrow = 2131166430;

    public static final int mtrl_ic_arrow_drop_down = 2131166431;

    public static final int mtrl_ic_arrow_drop_up = 2131166432;

    public static final int mtrl_ic_cancel = 2131166433;

    public static final int mtrl_ic_error = 2131166434;

    public static final int mtrl_popupmenu_background = 2131166435;

    public static final int mtrl_popupmenu_background_dark = 2131166436;

    public static final int mtrl_tabs_default_indicator = 2131166437;

    public static final int navigation_empty_icon = 2131166438;

    public static final int notification_action_background = 2131166440;

    public static final int notification_bg = 2131166441;

    public static final int notification_bg_low = 2131166442;

    public static final int notification_bg_low_normal = 2131166443;

    public static final int notification_bg_low_pressed = 2131166444;

    public static final int notification_bg_normal = 2131166445;

    public static final int notification_bg_normal_pressed = 2131166446;

    public static final int notification_icon_background = 2131166447;

    public static final int notification_template_icon_bg = 2131166448;

    public static final int notification_template_icon_low_bg = 2131166449;

    public static final int notification_tile_bg = 2131166450;

    public static final int notify_panel_notification_icon_bg = 2131166451;

    /**
     * rectangle_progress_drawable is 2131166517. It follows notify_panel_notification_icon_bg at
     * 2131166451, a step of 66.
     */
    public static final int rectangle_progress_drawable = 2131166517;

    public static final int shape_circle_white = 2131166521;

    public static final int shape_gradient_bg_orange = 2131166523;

    public static final int shape_round_rectangle_white = 2131166526;

    /**
     * smog is 2131166538 and test_custom_background is 2131166544. Several values between them
     * belong to no field here.
     */
    public static final int smog = 2131166538;

    public static final int test_custom_background = 2131166544;

    public static final int tooltip_frame_dark = 2131166565;

    public static final int tooltip_frame_light = 2131166566;

    /**
     * This field holds the largest value, 2131166615, which is 1193 above the smallest. Every
     * value lies well below Integer.MAX_VALUE (2147483647), so differences like these are computed
     * without int overflow.
     */
    public static final int utils_toast_bg = 2131166615;

    /**
     * Private and empty, so no code outside this class can create an instance.
     */
    private R$drawable() {
    }
}
