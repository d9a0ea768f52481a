package app.client.rewards;

public final class R {
  private R() {}

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_account_card = 2131492864;

    public static final int bg_check_in_dialog = 2131492865;

    public static final int bg_check_in_reward_v2 = 2131492866;

    public static final int bg_float_package = 2131492867;

    public static final int bg_guide_text = 2131492869;

    public static final int bg_newcomer_reward_header = 2131492872;

    public static final int bg_newcomer_reward_v2 = 2131492873;

    public static final int bg_packet_withdraw = 2131492874;

    public static final int bg_packet_withdraw_disabled = 2131492875;

    public static final int bg_qfq_wallet_dialog = 2131492876;

    public static final int bg_reward_v2 = 2131492877;

    public static final int bg_video_reward_coin = 2131492879;

    public static final int btn_check_in_packet = 2131492885;

    public static final int btn_check_in_packet_v2 = 2131492886;

    public static final int btn_float_package_open = 2131492887;

    public static final int btn_login_wx = 2131492888;

    public static final int btn_reward_v2 = 2131492889;

    public static final int btn_withdraw_in_account = 2131492891;

    public static final int btn_withdraw_tips = 2131492892;

    public static final int dialog_header = 2131492894;

    public static final int ic_btn_withdraw = 2131492903;

    public static final int ic_btn_withdraw_disabled = 2131492904;

    public static final int ic_check_in_font = 2131492906;

    public static final int ic_check_in_packet_title = 2131492907;

    public static final int ic_float_packet = 2131492920;

    public static final int ic_float_packet_left = 2131492921;

    public static final int ic_float_packet_right = 2131492922;

    public static final int ic_guide_finger = 2131492923;

    public static final int ic_newcomer_font = 2131492943;

    public static final int ic_qfq_settings_checked = 2131492948;

    public static final int ic_qfq_settings_icon1 = 2131492949;

    public static final int ic_qfq_settings_unchecked = 2131492950;

    public static final int ic_qfq_wallet_detail = 2131492951;

    public static final int ic_qfq_wallet_package = 2131492952;

    public static final int ic_qfq_wallet_supplement = 2131492953;

    public static final int ic_qfq_wallet_supplement_disabled = 2131492954;

    public static final int ic_qfq_withdraw_detail_packet = 2131492955;

    public static final int ic_video = 2131492961;

    public static final int ic_video_reward_coin = 2131492962;

    public static final int ic_withdraw_help = 2131492970;

    public static final int ic_withdraw_tips_header = 2131492971;

    public static final int iv_verify_code_load_failed = 2131492973;

    public static final int ksad_ic_guide_packet = 2131492974;

    public static final int nor_middle_close = 2131492975;

    public static final int qfq_back_icon = 2131492977;

    public static final int qfq_black_circle_icon = 2131492978;

    public static final int qfq_close_icon = 2131492979;

    public static final int qfq_luckpan_dialog_dl_tv = 2131492980;

    public static final int qfq_page_ad_get_arrow = 2131492981;

    public static final int qfq_page_ad_get_redpack = 2131492982;

    public static final int qfq_pop_bcoin = 2131492983;

    public static final int qfq_pop_light = 2131492984;

    public static final int qfq_pop_scoin = 2131492985;

    public static final int qfq_popwindow_bg = 2131492986;

    public static final int qfq_pull_video_dialog_circle = 2131492987;

    public static final int qfq_pull_video_dialog_coin = 2131492988;

    public static final int qfq_pull_video_dialog_gift = 2131492989;

    public static final int qfq_pull_video_dialog_star = 2131492990;

    public static final int qfq_pull_video_dialog_text_bg = 2131492991;

    public static final int qfq_reward_countdown_black_close = 2131492992;

    public static final int qfq_reward_countdown_close = 2131492993;

    public static final int qfq_splash_bottom = 2131492994;

    public static final int qfq_splash_logo = 2131492995;

    public static final int qfq_splash_top = 2131492996;
  }

  public static final class plurals {
    private plurals() {}

    public static final int mtrl_badge_content_description = 2131558400;
  }

  public static final class raw {
    private raw() {}

    public static final int ksad_detail_loading_amin_new = 2131623937;
  }
}
