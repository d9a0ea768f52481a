/*
 * Maps drawable resource names to the int IDs that Android resource APIs accept, one public static
 * final int per name, so callers can write a symbolic field instead of a raw number. Most fields
 * are constant variables set in their own declarations. Ten qfq_ fields are blank finals that get
 * their values in the static initializer near the end, so reading them is an ordinary field load
 * at runtime. All values share the upper half 0x7f07, and the lower half rises in declaration
 * order, with some numbers left unnamed. The class keeps no other state and cannot be
 * instantiated.
 */
package ran4.rkjr7.hfbnfvjp;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is read through the class name. The field name plays no part at
 * runtime. A caller passes the int to a platform call such as Resources.getDrawable or
 * View.setBackgroundResource, and the platform finds the entry in the app's resource table. A
 * field holding the wrong number therefore resolves to some other drawable or fails the lookup,
 * rather than failing to compile.
 */
public final class R$drawable {

	/**
	 * Android resource IDs follow the layout 0xPPTTEEEE: a package byte, a type byte and a 16-bit
	 * entry index. Every field in this class has package byte 0x7f and type byte 0x07, so only the
	 * last four hex digits tell entries apart. Here the entry index is 0x00ee, which is 238 in
	 * decimal and the smallest value in the class, since the values only rise from this line down.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0700ee;
	/**
	 * Each field that is initialised in its declaration with a literal is a Java constant
	 * variable. javac copies its value into every class that reads it, and those reads do not
	 * trigger this class's initialisation. If one of these numbers changes, any class compiled
	 * against the old number keeps the old number until it is rebuilt.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f0700ef;
	public static final int abc_btn_borderless_material = 0x7f0700f0;
	/**
	 * The next field after this one is 0x7f0700f3, not 0x7f0700f2. Entry indexes can skip numbers
	 * that no field in this class names, so the ID of a neighbour cannot be found by adding one to
	 * a known field.
	 */
	public static final int abc_btn_check_material = 0x7f0700f1;
	/**
	 * The _000 and _015 suffixes are not offsets from a base. The two values sit next to each
	 * other, 0x7f0700f3 and 0x7f0700f4, so adding 15 to the _000 value would land on
	 * abc_btn_colored_material's neighbourhood (0x7f070102) instead of on _015.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0700f3;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0700f4;
	public static final int abc_btn_colored_material = 0x7f0700f5;
	public static final int abc_btn_default_mtrl_shape = 0x7f0700f6;
	public static final int abc_btn_radio_material = 0x7f0700f7;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0700f9;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0700fa;
	/**
	 * The same holds for these two: despite the suffixes _00001 and _00012, the values 0x7f0700fb
	 * and 0x7f0700fc are adjacent. Code that wants a specific frame has to name its field rather
	 * than compute it from the suffix.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0700fb;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0700fc;
	public static final int abc_cab_background_internal_bg = 0x7f0700fd;
	public static final int abc_cab_background_top_material = 0x7f0700fe;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f0700ff;
	public static final int abc_control_background_material = 0x7f070100;
	public static final int abc_dialog_material_background = 0x7f070101;
	public static final int abc_edit_text_material = 0x7f070102;
	public static final int abc_ic_ab_back_material = 0x7f070103;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070104;
	public static final int abc_ic_clear_material = 0x7f070105;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070106;
	public static final int abc_ic_go_search_api_material = 0x7f070107;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070108;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070109;
	public static final int abc_ic_menu_overflow_material = 0x7f07010a;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07010b;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07010c;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07010d;
	public static final int abc_ic_search_api_material = 0x7f07010e;
	/**
	 * The three star sizes and then the three half-star sizes occupy 0x10f to 0x114 in the order
	 * the names are written: all star_black_ names come before any star_half_ name, not grouped by
	 * size. A 16dp to 36dp to 48dp step is therefore +1, +1 within each trio, but 16dp full to
	 * 16dp half is +3.
	 */
	public static final int abc_ic_star_black_16dp = 0x7f07010f;
	public static final int abc_ic_star_black_36dp = 0x7f070110;
	public static final int abc_ic_star_black_48dp = 0x7f070111;
	public static final int abc_ic_star_half_black_16dp = 0x7f070112;
	public static final int abc_ic_star_half_black_36dp = 0x7f070113;
	public static final int abc_ic_star_half_black_48dp = 0x7f070114;
	public static final int abc_ic_voice_search_api_material = 0x7f070115;
	/**
	 * The holo_dark and holo_light variants of each name are separate, consecutive IDs (0x116 and
	 * 0x117 here). The class records no link between a variant and its partner, so switching
	 * between dark and light means naming the other field explicitly.
	 */
	public static final int abc_item_background_holo_dark = 0x7f070116;
	public static final int abc_item_background_holo_light = 0x7f070117;
	public static final int abc_list_divider_material = 0x7f070118;
	public static final int abc_list_divider_mtrl_alpha = 0x7f070119;
	public static final int abc_list_focused_holo = 0x7f07011a;
	public static final int abc_list_longpressed_holo = 0x7f07011b;
	public static final int abc_list_pressed_holo_dark = 0x7f07011c;
	public static final int abc_list_pressed_holo_light = 0x7f07011d;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f07011e;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f07011f;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f070120;
	public static final int abc_list_selector_disabled_holo_light = 0x7f070121;
	public static final int abc_list_selector_holo_dark = 0x7f070122;
	public static final int abc_list_selector_holo_light = 0x7f070123;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070124;
	public static final int abc_popup_background_mtrl_mult = 0x7f070125;
	public static final int abc_ratingbar_indicator_material = 0x7f070126;
	public static final int abc_ratingbar_material = 0x7f070127;
	public static final int abc_ratingbar_small_material = 0x7f070128;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070129;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07012a;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07012b;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07012c;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f07012d;
	public static final int abc_seekbar_thumb_material = 0x7f07012e;
	public static final int abc_seekbar_tick_mark_material = 0x7f07012f;
	public static final int abc_seekbar_track_material = 0x7f070130;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f070131;
	public static final int abc_spinner_textfield_background_material = 0x7f070132;
	public static final int abc_switch_thumb_material = 0x7f070133;
	public static final int abc_switch_track_mtrl_alpha = 0x7f070134;
	public static final int abc_tab_indicator_material = 0x7f070135;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f070136;
	public static final int abc_text_cursor_material = 0x7f070137;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070138;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f070139;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07013a;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07013b;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07013c;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f07013d;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f07013e;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f07013f;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070140;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070141;
	public static final int abc_textfield_search_material = 0x7f070142;
	/**
	 * This is the last abc_ field, at 0x7f070143. The next field, anythink_browser_close_icon, is
	 * 0x7f070146, so entry indexes 0x144 and 0x145 have no name in this class and belong to
	 * neither neighbouring group as far as this code shows.
	 */
	public static final int abc_vector_test = 0x7f070143;
	/**
	 * From here down to anythink_video_common_half_star, every value is exactly one more than the
	 * one above. That gives 118 entries, 0x7f070146 to 0x7f0701bb. Variants such as
	 * cm_backward_nor, _selected and _disabled are three independent IDs; nothing here ties a
	 * pressed or disabled state to its normal form.
	 */
	public static final int anythink_browser_close_icon = 0x7f070146;
	public static final int anythink_browser_left_icon = 0x7f070147;
	public static final int anythink_browser_refresh_icon = 0x7f070148;
	public static final int anythink_browser_right_icon = 0x7f070149;
	public static final int anythink_browser_unleft_icon = 0x7f07014a;
	public static final int anythink_browser_unright_icon = 0x7f07014b;
	public static final int anythink_cm_backward_disabled = 0x7f07014c;
	public static final int anythink_cm_backward_nor = 0x7f07014d;
	public static final int anythink_cm_backward_selected = 0x7f07014e;
	public static final int anythink_cm_end_animation = 0x7f07014f;
	public static final int anythink_cm_exits_nor = 0x7f070150;
	public static final int anythink_cm_exits_selected = 0x7f070151;
	public static final int anythink_cm_forward_disabled = 0x7f070152;
	public static final int anythink_cm_forward_nor = 0x7f070153;
	public static final int anythink_cm_forward_selected = 0x7f070154;
	public static final int anythink_cm_head = 0x7f070155;
	public static final int anythink_cm_highlight = 0x7f070156;
	public static final int anythink_cm_progress = 0x7f070157;
	public static final int anythink_cm_refresh_nor = 0x7f070158;
	public static final int anythink_cm_refresh_selected = 0x7f070159;
	public static final int anythink_cm_tail = 0x7f07015a;
	public static final int anythink_confirm_dialog_btn_cta = 0x7f07015b;
	public static final int anythink_core_icon_close = 0x7f07015c;
	public static final int anythink_core_loading = 0x7f07015d;
	/**
	 * These seven anythink_expressad_alertview_ names, 0x15e to 0x164, match seven
	 * mbridge_cm_alertview_ names further down at 0x479 to 0x47f, suffix for suffix. The two sets
	 * are distinct IDs. Changing only the prefix in calling code therefore points it at a
	 * different resource, even though the rest of the name stays the same.
	 */
	public static final int anythink_expressad_alertview_bg = 0x7f07015e;
	public static final int anythink_expressad_alertview_cancel_bg = 0x7f07015f;
	public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f070160;
	public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f070161;
	public static final int anythink_expressad_alertview_confirm_bg = 0x7f070162;
	public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f070163;
	public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f070164;
	public static final int anythink_expressad_backward = 0x7f070165;
	public static final int anythink_expressad_exits = 0x7f070166;
	public static final int anythink_expressad_forward = 0x7f070167;
	public static final int anythink_expressad_progress_drawable = 0x7f070168;
	public static final int anythink_expressad_refresh = 0x7f070169;
	/**
	 * The anythink_myoffer_ names run without a gap from 0x16a to 0x19c. Several come in bg,
	 * _normal and _pressed sets, for example the feedback_button trio at 0x170, 0x171 and 0x173.
	 * Because _normal_half_screen sorts before _pressed, it takes 0x172 and separates them.
	 */
	public static final int anythink_myoffer_banner_close = 0x7f07016a;
	public static final int anythink_myoffer_bg_banner = 0x7f07016b;
	public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f07016c;
	public static final int anythink_myoffer_bg_bottom_banner = 0x7f07016d;
	public static final int anythink_myoffer_bg_btn_cta = 0x7f07016e;
	public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f07016f;
	public static final int anythink_myoffer_bg_feedback_button = 0x7f070170;
	public static final int anythink_myoffer_bg_feedback_button_normal = 0x7f070171;
	public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 0x7f070172;
	public static final int anythink_myoffer_bg_feedback_button_pressed = 0x7f070173;
	public static final int anythink_myoffer_bg_feedback_dialog = 0x7f070174;
	public static final int anythink_myoffer_bg_feedback_submit = 0x7f070175;
	public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f070176;
	public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f070177;
	public static final int anythink_myoffer_bg_feedback_textview = 0x7f070178;
	public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f070179;
	public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f07017a;
	public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f07017b;
	public static final int anythink_myoffer_bg_native = 0x7f07017c;
	public static final int anythink_myoffer_btn_close = 0x7f07017d;
	public static final int anythink_myoffer_btn_close_pressed = 0x7f07017e;
	public static final int anythink_myoffer_feedback_dialog_close = 0x7f07017f;
	public static final int anythink_myoffer_full_screen_btn_video_mute = 0x7f070180;
	public static final int anythink_myoffer_half_screen_bg_feedback_button = 0x7f070181;
	public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 0x7f070182;
	public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 0x7f070183;
	public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f070184;
	public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f070185;
	public static final int anythink_myoffer_half_screen_btn_video_mute = 0x7f070186;
	public static final int anythink_myoffer_half_screen_close = 0x7f070187;
	public static final int anythink_myoffer_half_screen_close_normal = 0x7f070188;
	public static final int anythink_myoffer_half_screen_close_pressed = 0x7f070189;
	public static final int anythink_myoffer_half_screen_video_mute = 0x7f07018a;
	public static final int anythink_myoffer_half_screen_video_no_mute = 0x7f07018b;
	public static final int anythink_myoffer_loading = 0x7f07018c;
	public static final int anythink_myoffer_panel_textview_1 = 0x7f07018d;
	public static final int anythink_myoffer_panel_textview_2 = 0x7f07018e;
	public static final int anythink_myoffer_panel_textview_banner = 0x7f07018f;
	public static final int anythink_myoffer_splash_ad_bg = 0x7f070190;
	public static final int anythink_myoffer_splash_ad_bg_single = 0x7f070191;
	public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 0x7f070192;
	public static final int anythink_myoffer_splash_bg_btn_cta_single = 0x7f070193;
	public static final int anythink_myoffer_splash_bg_skip_single = 0x7f070194;
	public static final int anythink_myoffer_splash_btn = 0x7f070195;
	public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f070196;
	public static final int anythink_myoffer_splash_skip_bg = 0x7f070197;
	public static final int anythink_myoffer_splash_star = 0x7f070198;
	public static final int anythink_myoffer_splash_star_gray = 0x7f070199;
	public static final int anythink_myoffer_video_close = 0x7f07019a;
	public static final int anythink_myoffer_video_mute = 0x7f07019b;
	public static final int anythink_myoffer_video_no_mute = 0x7f07019c;
	public static final int anythink_plugin_banner_ad_bg = 0x7f07019d;
	public static final int anythink_plugin_banner_cta_bg = 0x7f07019e;
	public static final int anythink_plugin_banner_icon_close = 0x7f07019f;
	public static final int anythink_plugin_splash_ad_bg = 0x7f0701a0;
	public static final int anythink_plugin_splash_ad_logo = 0x7f0701a1;
	public static final int anythink_plugin_splash_btn = 0x7f0701a2;
	public static final int anythink_plugin_splash_btn_bg = 0x7f0701a3;
	public static final int anythink_plugin_splash_default_bg = 0x7f0701a4;
	public static final int anythink_plugin_splash_skip_bg = 0x7f0701a5;
	public static final int anythink_plugin_splash_star = 0x7f0701a6;
	public static final int anythink_plugin_splash_star_gray = 0x7f0701a7;
	/**
	 * The seventeen anythink_reward_ names from here to vast_end_ok, 0x1a8 to 0x1b8, match the
	 * seventeen mbridge_reward_ names at 0x4c1 to 0x4d1, in the same order. Within these two runs
	 * only, each mbridge_reward_ value equals its anythink_reward_ twin plus 0x319. For example,
	 * close_ec is 0x1aa here and 0x4c3 there.
	 */
	public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0701a8;
	public static final int anythink_reward_close = 0x7f0701a9;
	public static final int anythink_reward_close_ec = 0x7f0701aa;
	public static final int anythink_reward_end_close_shape_oval = 0x7f0701ab;
	public static final int anythink_reward_end_land_shape = 0x7f0701ac;
	public static final int anythink_reward_end_pager_logo = 0x7f0701ad;
	public static final int anythink_reward_end_shape_oval = 0x7f0701ae;
	public static final int anythink_reward_flag_cn = 0x7f0701af;
	public static final int anythink_reward_flag_en = 0x7f0701b0;
	public static final int anythink_reward_notice = 0x7f0701b1;
	public static final int anythink_reward_shape_end_pager = 0x7f0701b2;
	public static final int anythink_reward_shape_progress = 0x7f0701b3;
	public static final int anythink_reward_sound_close = 0x7f0701b4;
	public static final int anythink_reward_sound_open = 0x7f0701b5;
	public static final int anythink_reward_user = 0x7f0701b6;
	public static final int anythink_reward_vast_end_close = 0x7f0701b7;
	public static final int anythink_reward_vast_end_ok = 0x7f0701b8;
	/**
	 * The three video_common star names here, 0x1b9 to 0x1bb, pair with mbridge_video_common_ at
	 * 0x4da to 0x4dc. Their offset is 0x321, not the 0x319 seen for the reward names, so no single
	 * offset converts one prefix's IDs into the other's.
	 */
	public static final int anythink_video_common_full_star = 0x7f0701b9;
	public static final int anythink_video_common_full_while_star = 0x7f0701ba;
	public static final int anythink_video_common_half_star = 0x7f0701bb;
	/**
	 * The password hide and show drawables take consecutive entries 0x1bc and 0x1bd. They close
	 * the run that began at 0x146, which the bd_ fields then continue at 0x1be.
	 */
	public static final int avd_hide_password = 0x7f0701bc;
	public static final int avd_show_password = 0x7f0701bd;
	/**
	 * bd_ holds just 0x1be and 0x1bf. The next field, design_bottom_navigation_item_background,
	 * jumps to 0x20d, so the 77 indexes 0x1c0 to 0x20c have no name in this class.
	 */
	public static final int bd_bg_square_round_corner_blue = 0x7f0701be;
	public static final int bd_progress_bar_horizontal_blue = 0x7f0701bf;
	/**
	 * The six design_ fields run contiguously from 0x20d to 0x212. design_ic_visibility and
	 * design_ic_visibility_off are separate adjacent IDs, 0x20f and 0x210; toggling between them
	 * is a matter of choosing the other field.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f07020d;
	public static final int design_fab_background = 0x7f07020e;
	public static final int design_ic_visibility = 0x7f07020f;
	public static final int design_ic_visibility_off = 0x7f070210;
	public static final int design_password_eye = 0x7f070211;
	public static final int design_snackbar_background = 0x7f070212;
	/**
	 * The 28 gdt_ fields fill 0x216 to 0x231 with no gaps, matching one value per line. Related
	 * names such as express_volume_on and native_volume_on, or pause and express_pause, are still
	 * distinct IDs; only their suffix is shared.
	 */
	public static final int gdt_ic_back = 0x7f070216;
	public static final int gdt_ic_browse = 0x7f070217;
	public static final int gdt_ic_download = 0x7f070218;
	public static final int gdt_ic_enter_fullscreen = 0x7f070219;
	public static final int gdt_ic_exit_fullscreen = 0x7f07021a;
	public static final int gdt_ic_express_back_to_port = 0x7f07021b;
	public static final int gdt_ic_express_close = 0x7f07021c;
	public static final int gdt_ic_express_enter_fullscreen = 0x7f07021d;
	public static final int gdt_ic_express_pause = 0x7f07021e;
	public static final int gdt_ic_express_play = 0x7f07021f;
	public static final int gdt_ic_express_volume_off = 0x7f070220;
	public static final int gdt_ic_express_volume_on = 0x7f070221;
	public static final int gdt_ic_gesture_arrow_down = 0x7f070222;
	public static final int gdt_ic_gesture_arrow_right = 0x7f070223;
	public static final int gdt_ic_gesture_hand = 0x7f070224;
	public static final int gdt_ic_native_back = 0x7f070225;
	public static final int gdt_ic_native_download = 0x7f070226;
	public static final int gdt_ic_native_volume_off = 0x7f070227;
	public static final int gdt_ic_native_volume_on = 0x7f070228;
	public static final int gdt_ic_pause = 0x7f070229;
	public static final int gdt_ic_play = 0x7f07022a;
	public static final int gdt_ic_progress_thumb_normal = 0x7f07022b;
	public static final int gdt_ic_replay = 0x7f07022c;
	public static final int gdt_ic_seekbar_background = 0x7f07022d;
	public static final int gdt_ic_seekbar_progress = 0x7f07022e;
	public static final int gdt_ic_video_detail_close = 0x7f07022f;
	public static final int gdt_ic_volume_off = 0x7f070230;
	public static final int gdt_ic_volume_on = 0x7f070231;
	/**
	 * The three ic_mtrl_chip_ values sit at 0x23a to 0x23c. ic_stat_bd_notif_download follows at
	 * 0x23e, skipping 0x23d, so these four are not one contiguous run.
	 */
	public static final int ic_mtrl_chip_checked_black = 0x7f07023a;
	public static final int ic_mtrl_chip_checked_circle = 0x7f07023b;
	public static final int ic_mtrl_chip_close_circle = 0x7f07023c;
	public static final int ic_stat_bd_notif_download = 0x7f07023e;
	/**
	 * The ksad_ group starts here at 0x32b after a jump from 0x23e. From this line to
	 * ksad_web_tip_bar_close_button, every value is one more than the previous, giving 326 entries
	 * up to 0x470.
	 */
	public static final int ksad_ad_dislike_bottom = 0x7f07032b;
	public static final int ksad_ad_dislike_gray = 0x7f07032c;
	public static final int ksad_ad_dislike_white = 0x7f07032d;
	public static final int ksad_app_score_gray = 0x7f07032e;
	public static final int ksad_app_score_half = 0x7f07032f;
	public static final int ksad_app_score_yellow = 0x7f070330;
	public static final int ksad_arrow_left = 0x7f070331;
	public static final int ksad_author_icon_bg = 0x7f070332;
	public static final int ksad_compliance_view_bg = 0x7f070333;
	public static final int ksad_content_logo_bg = 0x7f070334;
	public static final int ksad_coupon_dialog_action_btn_bg = 0x7f070335;
	public static final int ksad_coupon_dialog_bg = 0x7f070336;
	public static final int ksad_default_app_icon = 0x7f070337;
	public static final int ksad_download_progress_mask_bg = 0x7f070338;
	public static final int ksad_draw_bottom_bg = 0x7f070339;
	public static final int ksad_draw_card_close = 0x7f07033a;
	public static final int ksad_draw_card_white_bg = 0x7f07033b;
	public static final int ksad_draw_concert_light_bg = 0x7f07033c;
	public static final int ksad_draw_convert_light_press = 0x7f07033d;
	public static final int ksad_draw_convert_light_unpress = 0x7f07033e;
	public static final int ksad_draw_convert_normal_bg = 0x7f07033f;
	public static final int ksad_draw_download_progress = 0x7f070340;
	public static final int ksad_draw_float_white_bg = 0x7f070341;
	public static final int ksad_draw_force_look_bg = 0x7f070342;
	public static final int ksad_ec_new_good_left_icon = 0x7f070343;
	public static final int ksad_ec_new_good_right_icon = 0x7f070344;
	public static final int ksad_entry_video_countdown_bg = 0x7f070345;
	public static final int ksad_feed_app_download_before_bg = 0x7f070346;
	public static final int ksad_feed_download_progress = 0x7f070347;
	public static final int ksad_feed_immerse_image_bg = 0x7f070348;
	public static final int ksad_guide_view_bg = 0x7f070349;
	public static final int ksad_ic_arrow_right = 0x7f07034a;
	public static final int ksad_ic_fire = 0x7f07034b;
	public static final int ksad_ic_reflux_recommend = 0x7f07034c;
	public static final int ksad_ic_shake_hand = 0x7f07034d;
	public static final int ksad_ic_shake_phone = 0x7f07034e;
	public static final int ksad_icon_auto_close = 0x7f07034f;
	public static final int ksad_install_tips_bg = 0x7f070350;
	public static final int ksad_install_tips_btn_install_bg = 0x7f070351;
	public static final int ksad_install_tips_ic_close = 0x7f070352;
	public static final int ksad_interstitial_actionbar_app_progress = 0x7f070353;
	public static final int ksad_interstitial_btn_bg = 0x7f070354;
	public static final int ksad_interstitial_btn_voice = 0x7f070355;
	public static final int ksad_interstitial_close = 0x7f070356;
	public static final int ksad_interstitial_mute = 0x7f070357;
	public static final int ksad_interstitial_playable_timer_bg = 0x7f070358;
	public static final int ksad_interstitial_toast_bg = 0x7f070359;
	public static final int ksad_interstitial_toast_logo = 0x7f07035a;
	public static final int ksad_interstitial_unmute = 0x7f07035b;
	public static final int ksad_interstitial_video_play = 0x7f07035c;
	public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07035d;
	public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f07035e;
	public static final int ksad_kwai_loading_view_gradient = 0x7f07035f;
	public static final int ksad_kwai_loading_view_gray = 0x7f070360;
	public static final int ksad_kwai_loading_view_live = 0x7f070361;
	public static final int ksad_kwai_loading_view_white = 0x7f070362;
	public static final int ksad_live_current_introduce_goods_left_icon = 0x7f070363;
	public static final int ksad_live_goods_cover_bg = 0x7f070364;
	public static final int ksad_live_kwai_logo = 0x7f070365;
	public static final int ksad_live_new_goods_discount_bg = 0x7f070366;
	public static final int ksad_live_shop_yellow_car = 0x7f070367;
	public static final int ksad_live_top_back = 0x7f070368;
	public static final int ksad_loading_entry = 0x7f070369;
	public static final int ksad_logo_gray = 0x7f07036a;
	public static final int ksad_logo_white = 0x7f07036b;
	public static final int ksad_message_toast_2_bg = 0x7f07036c;
	public static final int ksad_message_toast_bg = 0x7f07036d;
	public static final int ksad_native_video_duration_bg = 0x7f07036e;
	/**
	 * The two navi selector IDs, 0x36f and 0x370, are listed separately from the navigation_back
	 * and navigation_close images and their _pressed forms at 0x371 to 0x374. Code that wants
	 * state-dependent drawing and code that wants a fixed image pick different fields here.
	 */
	public static final int ksad_navi_back_selector = 0x7f07036f;
	public static final int ksad_navi_close_selector = 0x7f070370;
	public static final int ksad_navigation_back = 0x7f070371;
	public static final int ksad_navigation_back_pressed = 0x7f070372;
	public static final int ksad_navigation_close = 0x7f070373;
	public static final int ksad_navigation_close_pressed = 0x7f070374;
	public static final int ksad_new_goods_up_buy__icon = 0x7f070375;
	public static final int ksad_notification_control_btn_bg_checked = 0x7f070376;
	public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070377;
	public static final int ksad_notification_default_icon = 0x7f070378;
	public static final int ksad_notification_install_bg = 0x7f070379;
	public static final int ksad_notification_progress = 0x7f07037a;
	public static final int ksad_notification_small_icon = 0x7f07037b;
	public static final int ksad_page_close = 0x7f07037c;
	public static final int ksad_photo_default_author_icon = 0x7f07037d;
	public static final int ksad_realted_video_cover_bg = 0x7f07037e;
	public static final int ksad_reflux_actionbar_bg = 0x7f07037f;
	public static final int ksad_reflux_card_cover = 0x7f070380;
	public static final int ksad_reflux_card_divider = 0x7f070381;
	public static final int ksad_reflux_left_app_download_before_bg = 0x7f070382;
	public static final int ksad_reflux_left_download_progress = 0x7f070383;
	public static final int ksad_reflux_title_bg = 0x7f070384;
	public static final int ksad_reflux_top_app_download_before_bg = 0x7f070385;
	public static final int ksad_reflux_top_download_progress = 0x7f070386;
	/**
	 * ksad_refresh_gradient_000 to _039 are 40 consecutive IDs, 0x7f070387 to 0x7f0703ae. Within
	 * this run, frame n equals the _000 value plus n; for example, 0x7f070387 + 39 = 0x7f0703ae,
	 * which is _039. That arithmetic holds only while the run stays unbroken and in this order.
	 */
	public static final int ksad_refresh_gradient_000 = 0x7f070387;
	public static final int ksad_refresh_gradient_001 = 0x7f070388;
	public static final int ksad_refresh_gradient_002 = 0x7f070389;
	public static final int ksad_refresh_gradient_003 = 0x7f07038a;
	public static final int ksad_refresh_gradient_004 = 0x7f07038b;
	public static final int ksad_refresh_gradient_005 = 0x7f07038c;
	public static final int ksad_refresh_gradient_006 = 0x7f07038d;
	public static final int ksad_refresh_gradient_007 = 0x7f07038e;
	public static final int ksad_refresh_gradient_008 = 0x7f07038f;
	public static final int ksad_refresh_gradient_009 = 0x7f070390;
	public static final int ksad_refresh_gradient_010 = 0x7f070391;
	public static final int ksad_refresh_gradient_011 = 0x7f070392;
	public static final int ksad_refresh_gradient_012 = 0x7f070393;
	public static final int ksad_refresh_gradient_013 = 0x7f070394;
	public static final int ksad_refresh_gradient_014 = 0x7f070395;
	public static final int ksad_refresh_gradient_015 = 0x7f070396;
	public static final int ksad_refresh_gradient_016 = 0x7f070397;
	public static final int ksad_refresh_gradient_017 = 0x7f070398;
	public static final int ksad_refresh_gradient_018 = 0x7f070399;
	public static final int ksad_refresh_gradient_019 = 0x7f07039a;
	public static final int ksad_refresh_gradient_020 = 0x7f07039b;
	public static final int ksad_refresh_gradient_021 = 0x7f07039c;
	public static final int ksad_refresh_gradient_022 = 0x7f07039d;
	public static final int ksad_refresh_gradient_023 = 0x7f07039e;
	public static final int ksad_refresh_gradient_024 = 0x7f07039f;
	public static final int ksad_refresh_gradient_025 = 0x7f0703a0;
	public static final int ksad_refresh_gradient_026 = 0x7f0703a1;
	public static final int ksad_refresh_gradient_027 = 0x7f0703a2;
	public static final int ksad_refresh_gradient_028 = 0x7f0703a3;
	public static final int ksad_refresh_gradient_029 = 0x7f0703a4;
	public static final int ksad_refresh_gradient_030 = 0x7f0703a5;
	public static final int ksad_refresh_gradient_031 = 0x7f0703a6;
	public static final int ksad_refresh_gradient_032 = 0x7f0703a7;
	public static final int ksad_refresh_gradient_033 = 0x7f0703a8;
	public static final int ksad_refresh_gradient_034 = 0x7f0703a9;
	public static final int ksad_refresh_gradient_035 = 0x7f0703aa;
	public static final int ksad_refresh_gradient_036 = 0x7f0703ab;
	public static final int ksad_refresh_gradient_037 = 0x7f0703ac;
	public static final int ksad_refresh_gradient_038 = 0x7f0703ad;
	public static final int ksad_refresh_gradient_039 = 0x7f0703ae;
	/**
	 * The grey run follows the gradient run directly: _000 is 0x7f0703af, one past gradient_039,
	 * and _039 is 0x7f0703af + 39 = 0x7f0703d6. Frame n is therefore _000 plus n here too.
	 */
	public static final int ksad_refresh_grey_000 = 0x7f0703af;
	public static final int ksad_refresh_grey_001 = 0x7f0703b0;
	public static final int ksad_refresh_grey_002 = 0x7f0703b1;
	public static final int ksad_refresh_grey_003 = 0x7f0703b2;
	public static final int ksad_refresh_grey_004 = 0x7f0703b3;
	public static final int ksad_refresh_grey_005 = 0x7f0703b4;
	public static final int ksad_refresh_grey_006 = 0x7f0703b5;
	public static final int ksad_refresh_grey_007 = 0x7f0703b6;
	public static final int ksad_refresh_grey_008 = 0x7f0703b7;
	public static final int ksad_refresh_grey_009 = 0x7f0703b8;
	public static final int ksad_refresh_grey_010 = 0x7f0703b9;
	public static final int ksad_refresh_grey_011 = 0x7f0703ba;
	public static final int ksad_refresh_grey_012 = 0x7f0703bb;
	public static final int ksad_refresh_grey_013 = 0x7f0703bc;
	public static final int ksad_refresh_grey_014 = 0x7f0703bd;
	public static final int ksad_refresh_grey_015 = 0x7f0703be;
	public static final int ksad_refresh_grey_016 = 0x7f0703bf;
	public static final int ksad_refresh_grey_017 = 0x7f0703c0;
	public static final int ksad_refresh_grey_018 = 0x7f0703c1;
	public static final int ksad_refresh_grey_019 = 0x7f0703c2;
	public static final int ksad_refresh_grey_020 = 0x7f0703c3;
	public static final int ksad_refresh_grey_021 = 0x7f0703c4;
	public static final int ksad_refresh_grey_022 = 0x7f0703c5;
	public static final int ksad_refresh_grey_023 = 0x7f0703c6;
	public static final int ksad_refresh_grey_024 = 0x7f0703c7;
	public static final int ksad_refresh_grey_025 = 0x7f0703c8;
	public static final int ksad_refresh_grey_026 = 0x7f0703c9;
	public static final int ksad_refresh_grey_027 = 0x7f0703ca;
	public static final int ksad_refresh_grey_028 = 0x7f0703cb;
	public static final int ksad_refresh_grey_029 = 0x7f0703cc;
	public static final int ksad_refresh_grey_030 = 0x7f0703cd;
	public static final int ksad_refresh_grey_031 = 0x7f0703ce;
	public static final int ksad_refresh_grey_032 = 0x7f0703cf;
	public static final int ksad_refresh_grey_033 = 0x7f0703d0;
	public static final int ksad_refresh_grey_034 = 0x7f0703d1;
	public static final int ksad_refresh_grey_035 = 0x7f0703d2;
	public static final int ksad_refresh_grey_036 = 0x7f0703d3;
	public static final int ksad_refresh_grey_037 = 0x7f0703d4;
	public static final int ksad_refresh_grey_038 = 0x7f0703d5;
	public static final int ksad_refresh_grey_039 = 0x7f0703d6;
	/**
	 * The live run covers 0x7f0703d7 to 0x7f0703fe: _000 plus 39 gives 0x7f0703fe, which is _039.
	 * It starts one past grey_039, so the gradient, grey and live runs form a single unbroken
	 * stretch of 120 IDs.
	 */
	public static final int ksad_refresh_live_000 = 0x7f0703d7;
	public static final int ksad_refresh_live_001 = 0x7f0703d8;
	public static final int ksad_refresh_live_002 = 0x7f0703d9;
	public static final int ksad_refresh_live_003 = 0x7f0703da;
	public static final int ksad_refresh_live_004 = 0x7f0703db;
	public static final int ksad_refresh_live_005 = 0x7f0703dc;
	public static final int ksad_refresh_live_006 = 0x7f0703dd;
	public static final int ksad_refresh_live_007 = 0x7f0703de;
	public static final int ksad_refresh_live_008 = 0x7f0703df;
	public static final int ksad_refresh_live_009 = 0x7f0703e0;
	public static final int ksad_refresh_live_010 = 0x7f0703e1;
	public static final int ksad_refresh_live_011 = 0x7f0703e2;
	public static final int ksad_refresh_live_012 = 0x7f0703e3;
	public static final int ksad_refresh_live_013 = 0x7f0703e4;
	public static final int ksad_refresh_live_014 = 0x7f0703e5;
	public static final int ksad_refresh_live_015 = 0x7f0703e6;
	public static final int ksad_refresh_live_016 = 0x7f0703e7;
	public static final int ksad_refresh_live_017 = 0x7f0703e8;
	public static final int ksad_refresh_live_018 = 0x7f0703e9;
	public static final int ksad_refresh_live_019 = 0x7f0703ea;
	public static final int ksad_refresh_live_020 = 0x7f0703eb;
	public static final int ksad_refresh_live_021 = 0x7f0703ec;
	public static final int ksad_refresh_live_022 = 0x7f0703ed;
	public static final int ksad_refresh_live_023 = 0x7f0703ee;
	public static final int ksad_refresh_live_024 = 0x7f0703ef;
	public static final int ksad_refresh_live_025 = 0x7f0703f0;
	public static final int ksad_refresh_live_026 = 0x7f0703f1;
	public static final int ksad_refresh_live_027 = 0x7f0703f2;
	public static final int ksad_refresh_live_028 = 0x7f0703f3;
	public static final int ksad_refresh_live_029 = 0x7f0703f4;
	public static final int ksad_refresh_live_030 = 0x7f0703f5;
	public static final int ksad_refresh_live_031 = 0x7f0703f6;
	public static final int ksad_refresh_live_032 = 0x7f0703f7;
	public static final int ksad_refresh_live_033 = 0x7f0703f8;
	public static final int ksad_refresh_live_034 = 0x7f0703f9;
	public static final int ksad_refresh_live_035 = 0x7f0703fa;
	public static final int ksad_refresh_live_036 = 0x7f0703fb;
	public static final int ksad_refresh_live_037 = 0x7f0703fc;
	public static final int ksad_refresh_live_038 = 0x7f0703fd;
	public static final int ksad_refresh_live_039 = 0x7f0703fe;
	/**
	 * The white run ends the stretch at 0x7f0703ff to 0x7f070426. Across all four refresh runs
	 * there are 160 consecutive IDs. Adding 40 to a frame's ID moves to the same frame number in
	 * the next run; for example, gradient_005 0x38c + 40 = 0x3b4, which is grey_005.
	 */
	public static final int ksad_refresh_white_000 = 0x7f0703ff;
	public static final int ksad_refresh_white_001 = 0x7f070400;
	public static final int ksad_refresh_white_002 = 0x7f070401;
	public static final int ksad_refresh_white_003 = 0x7f070402;
	public static final int ksad_refresh_white_004 = 0x7f070403;
	public static final int ksad_refresh_white_005 = 0x7f070404;
	public static final int ksad_refresh_white_006 = 0x7f070405;
	public static final int ksad_refresh_white_007 = 0x7f070406;
	public static final int ksad_refresh_white_008 = 0x7f070407;
	public static final int ksad_refresh_white_009 = 0x7f070408;
	public static final int ksad_refresh_white_010 = 0x7f070409;
	public static final int ksad_refresh_white_011 = 0x7f07040a;
	public static final int ksad_refresh_white_012 = 0x7f07040b;
	public static final int ksad_refresh_white_013 = 0x7f07040c;
	public static final int ksad_refresh_white_014 = 0x7f07040d;
	public static final int ksad_refresh_white_015 = 0x7f07040e;
	public static final int ksad_refresh_white_016 = 0x7f07040f;
	public static final int ksad_refresh_white_017 = 0x7f070410;
	public static final int ksad_refresh_white_018 = 0x7f070411;
	public static final int ksad_refresh_white_019 = 0x7f070412;
	public static final int ksad_refresh_white_020 = 0x7f070413;
	public static final int ksad_refresh_white_021 = 0x7f070414;
	public static final int ksad_refresh_white_022 = 0x7f070415;
	public static final int ksad_refresh_white_023 = 0x7f070416;
	public static final int ksad_refresh_white_024 = 0x7f070417;
	public static final int ksad_refresh_white_025 = 0x7f070418;
	public static final int ksad_refresh_white_026 = 0x7f070419;
	public static final int ksad_refresh_white_027 = 0x7f07041a;
	public static final int ksad_refresh_white_028 = 0x7f07041b;
	public static final int ksad_refresh_white_029 = 0x7f07041c;
	public static final int ksad_refresh_white_030 = 0x7f07041d;
	public static final int ksad_refresh_white_031 = 0x7f07041e;
	public static final int ksad_refresh_white_032 = 0x7f07041f;
	public static final int ksad_refresh_white_033 = 0x7f070420;
	public static final int ksad_refresh_white_034 = 0x7f070421;
	public static final int ksad_refresh_white_035 = 0x7f070422;
	public static final int ksad_refresh_white_036 = 0x7f070423;
	public static final int ksad_refresh_white_037 = 0x7f070424;
	public static final int ksad_refresh_white_038 = 0x7f070425;
	public static final int ksad_refresh_white_039 = 0x7f070426;
	/**
	 * The reward apk rating bar and its two divider IDs take 0x427 to 0x429. They are individual
	 * entries with no relation to each other in value beyond their sorted position.
	 */
	public static final int ksad_reward_apk_rating_bar = 0x7f070427;
	public static final int ksad_reward_apk_stars_divider = 0x7f070428;
	public static final int ksad_reward_apk_tags_divider = 0x7f070429;
	public static final int ksad_reward_call_bg = 0x7f07042a;
	public static final int ksad_reward_card_bg = 0x7f07042b;
	public static final int ksad_reward_card_close = 0x7f07042c;
	public static final int ksad_reward_card_tag_bg = 0x7f07042d;
	public static final int ksad_reward_end_replay = 0x7f07042e;
	public static final int ksad_reward_follow_add = 0x7f07042f;
	public static final int ksad_reward_follow_arrow_down = 0x7f070430;
	public static final int ksad_reward_follow_arrow_down_orange = 0x7f070431;
	public static final int ksad_reward_icon_detail = 0x7f070432;
	public static final int ksad_reward_icon_end = 0x7f070433;
	public static final int ksad_reward_install_btn_bg = 0x7f070434;
	public static final int ksad_reward_open_land_page_time_bg = 0x7f070435;
	public static final int ksad_reward_order_card_coupon_divider = 0x7f070436;
	public static final int ksad_reward_reflux_recommand = 0x7f070437;
	public static final int ksad_reward_reflux_title_close = 0x7f070438;
	public static final int ksad_reward_step_big_icon_forground = 0x7f070439;
	public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07043a;
	public static final int ksad_reward_step_icon_checked = 0x7f07043b;
	public static final int ksad_reward_task_dialog_bg = 0x7f07043c;
	public static final int ksad_sdk_logo = 0x7f07043d;
	public static final int ksad_seekbar_btn_slider = 0x7f07043e;
	public static final int ksad_seekbar_btn_slider_gray = 0x7f07043f;
	public static final int ksad_shake_bg = 0x7f070440;
	public static final int ksad_shake_layout_bg = 0x7f070441;
	public static final int ksad_skip_view_bg = 0x7f070442;
	public static final int ksad_splash_actionbar_bg = 0x7f070443;
	public static final int ksad_splash_logo = 0x7f070444;
	public static final int ksad_splash_logo_bg = 0x7f070445;
	public static final int ksad_splash_mute = 0x7f070446;
	public static final int ksad_splash_mute_pressed = 0x7f070447;
	public static final int ksad_splash_preload = 0x7f070448;
	/**
	 * splash_sound_selector at 0x449 sits among the four splash mute and unmute images, 0x446,
	 * 0x447, 0x44a and 0x44b. The selector is its own ID, distinct from each of the images it sits
	 * between.
	 */
	public static final int ksad_splash_sound_selector = 0x7f070449;
	public static final int ksad_splash_unmute = 0x7f07044a;
	public static final int ksad_splash_unmute_pressed = 0x7f07044b;
	public static final int ksad_splash_vplus_close = 0x7f07044c;
	public static final int ksad_star_checked = 0x7f07044d;
	public static final int ksad_star_unchecked = 0x7f07044e;
	public static final int ksad_toast_text = 0x7f07044f;
	public static final int ksad_trend_panel_item_cover_bg = 0x7f070450;
	public static final int ksad_tube_episode_cover_bg = 0x7f070451;
	public static final int ksad_video_actionbar_app_progress = 0x7f070452;
	public static final int ksad_video_actionbar_cover_bg = 0x7f070453;
	public static final int ksad_video_actionbar_cover_normal = 0x7f070454;
	public static final int ksad_video_actionbar_cover_pressed = 0x7f070455;
	public static final int ksad_video_actionbar_h5_bg = 0x7f070456;
	public static final int ksad_video_app_12_bg = 0x7f070457;
	public static final int ksad_video_app_16_bg = 0x7f070458;
	public static final int ksad_video_app_20_bg = 0x7f070459;
	public static final int ksad_video_btn_bg = 0x7f07045a;
	public static final int ksad_video_closedialog_bg = 0x7f07045b;
	public static final int ksad_video_install_bg = 0x7f07045c;
	public static final int ksad_video_play = 0x7f07045d;
	public static final int ksad_video_player_back_btn = 0x7f07045e;
	public static final int ksad_video_player_exit_fullscreen_btn = 0x7f07045f;
	public static final int ksad_video_player_fullscreen_btn = 0x7f070460;
	public static final int ksad_video_player_pause_btn = 0x7f070461;
	public static final int ksad_video_player_pause_center = 0x7f070462;
	public static final int ksad_video_player_play_btn = 0x7f070463;
	public static final int ksad_video_player_play_center = 0x7f070464;
	public static final int ksad_video_progress = 0x7f070465;
	public static final int ksad_video_progress_normal = 0x7f070466;
	public static final int ksad_video_reward_icon = 0x7f070467;
	public static final int ksad_video_skip_icon = 0x7f070468;
	public static final int ksad_video_sound_close = 0x7f070469;
	public static final int ksad_video_sound_open = 0x7f07046a;
	public static final int ksad_video_sound_selector = 0x7f07046b;
	public static final int ksad_wallpaper_icon = 0x7f07046c;
	public static final int ksad_web_exit_intercept_dialog_bg = 0x7f07046d;
	public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f07046e;
	public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f07046f;
	/**
	 * This is the last ksad_ value, 0x470. The mbridge_ group begins at 0x478, leaving 0x471 to
	 * 0x477 with no name in this class.
	 */
	public static final int ksad_web_tip_bar_close_button = 0x7f070470;
	/**
	 * Every mbridge_ value from here to mbridge_video_common_half_star is one more than the
	 * previous. That gives 101 entries, 0x478 to 0x4dc, including the alertview, reward and star
	 * names that mirror anythink_ entries earlier in the class.
	 */
	public static final int mbridge_banner_close = 0x7f070478;
	public static final int mbridge_cm_alertview_bg = 0x7f070479;
	public static final int mbridge_cm_alertview_cancel_bg = 0x7f07047a;
	public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f07047b;
	public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f07047c;
	public static final int mbridge_cm_alertview_confirm_bg = 0x7f07047d;
	public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f07047e;
	public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f07047f;
	/**
	 * The mbridge_cm_ backward, exits, forward and refresh names each have a plain form besides
	 * _nor and _selected (and _disabled for backward and forward). For example,
	 * mbridge_cm_backward is 0x480, while the anythink_cm_ group has only the suffixed forms.
	 */
	public static final int mbridge_cm_backward = 0x7f070480;
	public static final int mbridge_cm_backward_disabled = 0x7f070481;
	public static final int mbridge_cm_backward_nor = 0x7f070482;
	public static final int mbridge_cm_backward_selected = 0x7f070483;
	public static final int mbridge_cm_circle_50black = 0x7f070484;
	public static final int mbridge_cm_end_animation = 0x7f070485;
	public static final int mbridge_cm_exits = 0x7f070486;
	public static final int mbridge_cm_exits_nor = 0x7f070487;
	public static final int mbridge_cm_exits_selected = 0x7f070488;
	public static final int mbridge_cm_forward = 0x7f070489;
	public static final int mbridge_cm_forward_disabled = 0x7f07048a;
	public static final int mbridge_cm_forward_nor = 0x7f07048b;
	public static final int mbridge_cm_forward_selected = 0x7f07048c;
	public static final int mbridge_cm_head = 0x7f07048d;
	public static final int mbridge_cm_highlight = 0x7f07048e;
	public static final int mbridge_cm_progress = 0x7f07048f;
	public static final int mbridge_cm_progress_drawable = 0x7f070490;
	public static final int mbridge_cm_progress_icon = 0x7f070491;
	public static final int mbridge_cm_refresh = 0x7f070492;
	public static final int mbridge_cm_refresh_nor = 0x7f070493;
	public static final int mbridge_cm_refresh_selected = 0x7f070494;
	public static final int mbridge_cm_tail = 0x7f070495;
	public static final int mbridge_cpb_background = 0x7f070496;
	public static final int mbridge_demo_star_nor = 0x7f070497;
	public static final int mbridge_demo_star_sel = 0x7f070498;
	public static final int mbridge_download_message_dialog_button_shape = 0x7f070499;
	public static final int mbridge_download_message_dialog_close = 0x7f07049a;
	public static final int mbridge_download_message_dialog_expand = 0x7f07049b;
	public static final int mbridge_download_message_dialog_hide = 0x7f07049c;
	public static final int mbridge_download_message_dialog_line_shape = 0x7f07049d;
	public static final int mbridge_download_message_dialog_star_sel = 0x7f07049e;
	public static final int mbridge_download_message_dilaog_star_nor = 0x7f07049f;
	public static final int mbridge_download_notice_content_icon_download = 0x7f0704a0;
	public static final int mbridge_download_progress_drawable = 0x7f0704a1;
	public static final int mbridge_downlod_diaolog_background = 0x7f0704a2;
	public static final int mbridge_ic_action_accept = 0x7f0704a3;
	public static final int mbridge_ic_action_cancel = 0x7f0704a4;
	public static final int mbridge_interstitial_close = 0x7f0704a5;
	public static final int mbridge_interstitial_over = 0x7f0704a6;
	public static final int mbridge_native_advanced_close_icon = 0x7f0704a7;
	public static final int mbridge_native_bg_loading_camera = 0x7f0704a8;
	public static final int mbridge_nativex_close = 0x7f0704a9;
	public static final int mbridge_nativex_cta_land_nor = 0x7f0704aa;
	public static final int mbridge_nativex_cta_land_pre = 0x7f0704ab;
	public static final int mbridge_nativex_cta_por_nor = 0x7f0704ac;
	public static final int mbridge_nativex_cta_por_pre = 0x7f0704ad;
	public static final int mbridge_nativex_full_land_close = 0x7f0704ae;
	public static final int mbridge_nativex_full_protial_close = 0x7f0704af;
	public static final int mbridge_nativex_fullview_background = 0x7f0704b0;
	public static final int mbridge_nativex_pause = 0x7f0704b1;
	public static final int mbridge_nativex_play = 0x7f0704b2;
	public static final int mbridge_nativex_play_bg = 0x7f0704b3;
	public static final int mbridge_nativex_play_progress = 0x7f0704b4;
	/**
	 * mbridge_nativex_sound1 to sound8 are consecutive, 0x4b5 to 0x4bc. Because numbering starts
	 * at 1, soundN is sound1 plus N minus 1; for example, sound8 is 0x4b5 + 7 = 0x4bc.
	 * sound_animation follows immediately at 0x4bd.
	 */
	public static final int mbridge_nativex_sound1 = 0x7f0704b5;
	public static final int mbridge_nativex_sound2 = 0x7f0704b6;
	public static final int mbridge_nativex_sound3 = 0x7f0704b7;
	public static final int mbridge_nativex_sound4 = 0x7f0704b8;
	public static final int mbridge_nativex_sound5 = 0x7f0704b9;
	public static final int mbridge_nativex_sound6 = 0x7f0704ba;
	public static final int mbridge_nativex_sound7 = 0x7f0704bb;
	public static final int mbridge_nativex_sound8 = 0x7f0704bc;
	public static final int mbridge_nativex_sound_animation = 0x7f0704bd;
	public static final int mbridge_nativex_sound_bg = 0x7f0704be;
	public static final int mbridge_nativex_sound_close = 0x7f0704bf;
	public static final int mbridge_nativex_sound_open = 0x7f0704c0;
	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0704c1;
	public static final int mbridge_reward_close = 0x7f0704c2;
	public static final int mbridge_reward_close_ec = 0x7f0704c3;
	public static final int mbridge_reward_end_close_shape_oval = 0x7f0704c4;
	public static final int mbridge_reward_end_land_shape = 0x7f0704c5;
	public static final int mbridge_reward_end_pager_logo = 0x7f0704c6;
	public static final int mbridge_reward_end_shape_oval = 0x7f0704c7;
	public static final int mbridge_reward_flag_cn = 0x7f0704c8;
	public static final int mbridge_reward_flag_en = 0x7f0704c9;
	public static final int mbridge_reward_notice = 0x7f0704ca;
	public static final int mbridge_reward_shape_end_pager = 0x7f0704cb;
	public static final int mbridge_reward_shape_progress = 0x7f0704cc;
	public static final int mbridge_reward_sound_close = 0x7f0704cd;
	public static final int mbridge_reward_sound_open = 0x7f0704ce;
	public static final int mbridge_reward_user = 0x7f0704cf;
	public static final int mbridge_reward_vast_end_close = 0x7f0704d0;
	public static final int mbridge_reward_vast_end_ok = 0x7f0704d1;
	public static final int mbridge_shape_btn = 0x7f0704d2;
	public static final int mbridge_shape_corners_bg = 0x7f0704d3;
	public static final int mbridge_shape_line = 0x7f0704d4;
	public static final int mbridge_splash_ad = 0x7f0704d5;
	public static final int mbridge_splash_ad_en = 0x7f0704d6;
	public static final int mbridge_splash_close_bg = 0x7f0704d7;
	public static final int mbridge_splash_popview_close = 0x7f0704d8;
	public static final int mbridge_splash_popview_default = 0x7f0704d9;
	public static final int mbridge_video_common_full_star = 0x7f0704da;
	public static final int mbridge_video_common_full_while_star = 0x7f0704db;
	public static final int mbridge_video_common_half_star = 0x7f0704dc;
	/**
	 * mtrl_tabs_default_indicator is 0x4e5, after a jump from mbridge's last value 0x4dc, and
	 * navigation_empty_icon follows at 0x4e6.
	 */
	public static final int mtrl_tabs_default_indicator = 0x7f0704e5;
	public static final int navigation_empty_icon = 0x7f0704e6;
	/**
	 * The eleven notification_ fields run contiguously from 0x4e8 to 0x4f2, and
	 * notify_panel_notification_icon_bg continues at 0x4f3. The _normal, _pressed and _low
	 * variants are each their own ID.
	 */
	public static final int notification_action_background = 0x7f0704e8;
	public static final int notification_bg = 0x7f0704e9;
	public static final int notification_bg_low = 0x7f0704ea;
	public static final int notification_bg_low_normal = 0x7f0704eb;
	public static final int notification_bg_low_pressed = 0x7f0704ec;
	public static final int notification_bg_normal = 0x7f0704ed;
	public static final int notification_bg_normal_pressed = 0x7f0704ee;
	public static final int notification_icon_background = 0x7f0704ef;
	public static final int notification_template_icon_bg = 0x7f0704f0;
	public static final int notification_template_icon_low_bg = 0x7f0704f1;
	public static final int notification_tile_bg = 0x7f0704f2;
	public static final int notify_panel_notification_icon_bg = 0x7f0704f3;
	/**
	 * The qfq_ group starts here at 0x4f7, with arrow_wh at 0x4f8. The next qfq_ value,
	 * dl_reward_btn_shape, is 0x4fc, so 0x4f9 to 0x4fb have no name in this class.
	 */
	public static final int qfq_ad_arrow = 0x7f0704f7;
	public static final int qfq_ad_arrow_wh = 0x7f0704f8;
	public static final int qfq_dl_reward_btn_shape = 0x7f0704fc;
	/**
	 * A blank final: it has no initializer and receives 0x7f0704fd in the static block below.
	 * Unlike the constant fields, it is not a constant variable. Reads are not inlined into other
	 * classes, they trigger this class's initialisation, and the field cannot be used as a switch
	 * case label or an annotation value. The compiler requires exactly one assignment to it in
	 * that block.
	 */
	public static final int qfq_dw_reward_btn_shape;
	/**
	 * This is also assigned in the static block, with 0x7f0704ff. The value before it,
	 * qfq_dw_reward_btn_shape, is 0x4fd, so 0x4fe is skipped, and the value after it,
	 * qfq_normal_battery, is 0x500.
	 */
	public static final int qfq_loading;
	public static final int qfq_normal_battery = 0x7f070500;
	public static final int qfq_normal_bg = 0x7f070501;
	public static final int qfq_normal_exit = 0x7f070502;
	public static final int qfq_normal_menu_bg = 0x7f070503;
	public static final int qfq_normal_open = 0x7f070504;
	public static final int qfq_normal_phone = 0x7f070505;
	public static final int qfq_normal_pic = 0x7f070506;
	public static final int qfq_normal_set = 0x7f070507;
	public static final int qfq_normal_set_bg = 0x7f070508;
	public static final int qfq_normal_setting = 0x7f070509;
	public static final int qfq_normal_stop = 0x7f07050a;
	public static final int qfq_noti_white = 0x7f07050b;
	/**
	 * This field and qfq_pack_video_white_icon get 0x50c and 0x50d in the static block. These
	 * values fall between qfq_noti_white at 0x50b and qfq_page_ad_get_01 at 0x50e, so the rising
	 * order holds even though the numbers are set elsewhere.
	 */
	public static final int qfq_pack_video_icon;
	public static final int qfq_pack_video_white_icon;
	/**
	 * qfq_page_ad_get_01 to _12 are consecutive, 0x50e to 0x519. Within this run, _NN equals _01
	 * plus NN minus 1; for example, _12 is 0x50e + 11 = 0x519. qfq_page_ad_get_anim takes the next
	 * number, 0x51a, but through the static block.
	 */
	public static final int qfq_page_ad_get_01 = 0x7f07050e;
	public static final int qfq_page_ad_get_02 = 0x7f07050f;
	public static final int qfq_page_ad_get_03 = 0x7f070510;
	public static final int qfq_page_ad_get_04 = 0x7f070511;
	public static final int qfq_page_ad_get_05 = 0x7f070512;
	public static final int qfq_page_ad_get_06 = 0x7f070513;
	public static final int qfq_page_ad_get_07 = 0x7f070514;
	public static final int qfq_page_ad_get_08 = 0x7f070515;
	public static final int qfq_page_ad_get_09 = 0x7f070516;
	public static final int qfq_page_ad_get_10 = 0x7f070517;
	public static final int qfq_page_ad_get_11 = 0x7f070518;
	public static final int qfq_page_ad_get_12 = 0x7f070519;
	/**
	 * A blank final set to 0x7f07051a below. Code that reads it, unlike code reading the _01 to
	 * _12 frames just above, always loads the current value from this class at runtime.
	 */
	public static final int qfq_page_ad_get_anim;
	public static final int qfq_popwindow_btn_v2 = 0x7f07051b;
	public static final int qfq_popwindow_reward_btn_shape = 0x7f07051c;
	/**
	 * Set to 0x51d in the static block. It sits between popwindow_reward_btn_shape at 0x51c and
	 * popwindow_topbg_btn_shape at 0x51e.
	 */
	public static final int qfq_popwindow_timer_btn_shape;
	public static final int qfq_popwindow_topbg_btn_shape = 0x7f07051e;
	public static final int qfq_red_pack_bg = 0x7f07051f;
	public static final int qfq_red_pack_bg_2 = 0x7f070520;
	/**
	 * qfq_red_pack_click_bg and qfq_red_pack_unclick_bg are both blank finals, set to 0x521 and
	 * 0x524 below. They bracket the constant fields red_pack_close (0x522) and red_pack_open
	 * (0x523).
	 */
	public static final int qfq_red_pack_click_bg;
	public static final int qfq_red_pack_close = 0x7f070522;
	public static final int qfq_red_pack_open = 0x7f070523;
	public static final int qfq_red_pack_unclick_bg;
	public static final int qfq_red_take_bg = 0x7f070525;
	public static final int qfq_red_take_tip_bg = 0x7f070526;
	/**
	 * qfq_ripple_bg is 0x528. The number before it, 0x527, follows red_take_tip_bg at 0x526
	 * without a name, and the web_404 value assigned below jumps again to 0x52b.
	 */
	public static final int qfq_ripple_bg = 0x7f070528;
	/**
	 * This field and qfq_web_error are set in the static block to 0x52b and 0x52c, directly before
	 * qfq_web_one_back at 0x52d.
	 */
	public static final int qfq_web_404;
	public static final int qfq_web_error;
	/**
	 * The web_one_ and web_three_ back, close and refresh fields are six contiguous IDs, 0x52d to
	 * 0x533, with web_refresh_btn_bg (0x530) between the two trios. 0x533 is the last qfq_ value.
	 */
	public static final int qfq_web_one_back = 0x7f07052d;
	public static final int qfq_web_one_close = 0x7f07052e;
	public static final int qfq_web_one_refresh = 0x7f07052f;
	public static final int qfq_web_refresh_btn_bg = 0x7f070530;
	public static final int qfq_web_three_back = 0x7f070531;
	public static final int qfq_web_three_close = 0x7f070532;
	public static final int qfq_web_three_refresh = 0x7f070533;
	/**
	 * tooltip_frame_dark at 0x565 follows a jump from the last qfq_ value, 0x533, and
	 * tooltip_frame_light is 0x566.
	 */
	public static final int tooltip_frame_dark = 0x7f070565;
	public static final int tooltip_frame_light = 0x7f070566;
	/**
	 * From here to the end of the field list, the values are contiguous from 0x567 to 0x578: seven
	 * tt_appdownloader_ names followed by eleven ttdownloader_ names. ttdownloader_icon_yes, at
	 * 0x7f070578, is the largest value in the class.
	 */
	public static final int tt_appdownloader_action_bg = 0x7f070567;
	public static final int tt_appdownloader_action_new_bg = 0x7f070568;
	public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070569;
	public static final int tt_appdownloader_detail_download_success_bg = 0x7f07056a;
	public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f07056b;
	public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f07056c;
	public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f07056d;
	public static final int ttdownloader_bg_appinfo_btn = 0x7f07056e;
	public static final int ttdownloader_bg_appinfo_dialog = 0x7f07056f;
	public static final int ttdownloader_bg_button_blue_corner = 0x7f070570;
	public static final int ttdownloader_bg_kllk_btn1 = 0x7f070571;
	public static final int ttdownloader_bg_kllk_btn2 = 0x7f070572;
	public static final int ttdownloader_bg_transparent = 0x7f070573;
	public static final int ttdownloader_bg_white_corner = 0x7f070574;
	public static final int ttdownloader_dash_line = 0x7f070575;
	public static final int ttdownloader_icon_back_arrow = 0x7f070576;
	public static final int ttdownloader_icon_download = 0x7f070577;
	public static final int ttdownloader_icon_yes = 0x7f070578;

	static {
		// Runs once, when this class is initialised. Reading one of the constant fields above
		// never starts initialisation, because javac inlines those values, so this block runs only
		// when code touches one of the ten blank finals or otherwise initialises the class. Each
		// of those ten must be assigned exactly once here, or the class does not compile.
		qfq_dw_reward_btn_shape = 0x7f0704fd;
		qfq_loading = 0x7f0704ff;
		qfq_pack_video_icon = 0x7f07050c;
		qfq_pack_video_white_icon = 0x7f07050d;
		// 0x51a is one past qfq_page_ad_get_12's 0x519, so the frames and this field are
		// numerically contiguous even though only the frames are compile-time constants.
		qfq_page_ad_get_anim = 0x7f07051a;
		qfq_popwindow_timer_btn_shape = 0x7f07051d;
		qfq_red_pack_click_bg = 0x7f070521;
		qfq_red_pack_unclick_bg = 0x7f070524;
		// The last two assignments, 0x52b and 0x52c, are the largest values set in this block.
		// Each assigned value lies between the constant values of its declared neighbours, so this
		// block preserves the rising order of the whole field list.
		qfq_web_404 = 0x7f07052b;
		qfq_web_error = 0x7f07052c;
	}

	/**
	 * Private and empty, the constructor is the class's only constructor. Because of it, no code
	 * outside this class can create an instance, and the fields are used only statically.
	 */
	private R$drawable() {}

}
