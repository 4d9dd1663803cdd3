package eu.janmuller.android.reward;

public final class R {

    public static final class style {
        public static final int Theme_IAPTheme = 2131362060;
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131165322;
        public static final int auth_google_play_services_client_google_display_name = 2131165323;
        public static final int common_android_wear_notification_needs_update_text = 2131165334;
        public static final int common_android_wear_update_text = 2131165335;
        public static final int common_android_wear_update_title = 2131165336;
        public static final int common_google_play_services_api_unavailable_text = 2131165337;
        public static final int common_google_play_services_enable_button = 2131165338;
        public static final int common_google_play_services_enable_text = 2131165339;
        public static final int common_google_play_services_enable_title = 2131165340;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165341;
        public static final int common_google_play_services_install_button = 2131165342;
        public static final int common_google_play_services_install_text_phone = 2131165343;
        public static final int common_google_play_services_install_text_tablet = 2131165344;
        public static final int common_google_play_services_install_title = 2131165345;
        public static final int common_google_play_services_invalid_account_text = 2131165346;
        public static final int common_google_play_services_invalid_account_title = 2131165347;
        public static final int common_google_play_services_needs_enabling_title = 2131165348;
        public static final int common_google_play_services_network_error_text = 2131165349;
        public static final int common_google_play_services_network_error_title = 2131165350;
        public static final int common_google_play_services_notification_needs_update_title = 2131165351;
        public static final int common_google_play_services_notification_ticker = 2131165352;
        public static final int common_google_play_services_sign_in_failed_text = 2131165353;
        public static final int common_google_play_services_sign_in_failed_title = 2131165354;
        public static final int common_google_play_services_unknown_issue = 2131165355;
        public static final int common_google_play_services_unsupported_text = 2131165356;
        public static final int common_google_play_services_unsupported_title = 2131165357;
        public static final int common_google_play_services_update_button = 2131165358;
        public static final int common_google_play_services_update_text = 2131165359;
        public static final int common_google_play_services_update_title = 2131165360;
        public static final int common_google_play_services_updating_text = 2131165361;
        public static final int common_google_play_services_updating_title = 2131165362;
        public static final int common_open_on_phone = 2131165363;
        public static final int common_signin_button_text = 2131165364;
        public static final int common_signin_button_text_long = 2131165365;
        public static final int create_calendar_message = 2131165367;
        public static final int create_calendar_title = 2131165368;
        public static final int store_picture_message = 2131165376;
        public static final int store_picture_title = 2131165377;
        public static final int accept = 2131165321;
        public static final int decline = 2131165369;
    }

    public static final class layout {
        public static final int mobvista_reward_activity_mvrewardvideo = 2130903103;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130772150, 2130772151, 2130772152};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class attr {
        public static final int adSize = 2130772005;
        public static final int adSizes = 2130772006;
        public static final int adUnitId = 2130772007;
        public static final int circleCrop = 2130772152;
        public static final int imageAspectRatio = 2130772151;
        public static final int imageAspectRatioAdjust = 2130772150;
    }

    public static final class drawable {
        public static final int mobvista_cm_backward = 2130837648;
        public static final int mobvista_cm_backward_disabled = 2130837649;
        public static final int mobvista_cm_backward_nor = 2130837650;
        public static final int mobvista_cm_backward_selected = 2130837651;
        public static final int mobvista_cm_end_animation = 2130837652;
        public static final int mobvista_cm_exits = 2130837653;
        public static final int mobvista_cm_exits_nor = 2130837654;
        public static final int mobvista_cm_exits_selected = 2130837655;
        public static final int mobvista_cm_forward = 2130837656;
        public static final int mobvista_cm_forward_disabled = 2130837657;
        public static final int mobvista_cm_forward_nor = 2130837658;
        public static final int mobvista_cm_forward_selected = 2130837659;
        public static final int mobvista_cm_head = 2130837660;
        public static final int mobvista_cm_highlight = 2130837661;
        public static final int mobvista_cm_progress = 2130837662;
        public static final int mobvista_cm_refresh = 2130837663;
        public static final int mobvista_cm_refresh_nor = 2130837664;
        public static final int mobvista_cm_refresh_selected = 2130837665;
        public static final int mobvista_cm_tail = 2130837666;
        public static final int mobvista_reward_close = 2130837667;
        public static final int mobvista_reward_download = 2130837668;
        public static final int mobvista_reward_full_star = 2130837669;
        public static final int mobvista_reward_full_while_star = 2130837670;
        public static final int mobvista_reward_half_star = 2130837671;
        public static final int mobvista_reward_shape_btn = 2130837672;
        public static final int mobvista_reward_shape_progress = 2130837673;
        public static final int mobvista_reward_sound_close = 2130837674;
        public static final int mobvista_reward_sound_open = 2130837675;
    }

    public static final class id {
        public static final int adjust_height = 2131558432;
        public static final int adjust_width = 2131558433;
        public static final int mobvista_reward_big = 2131558658;
        public static final int mobvista_reward_iv_finish_close = 2131558664;
        public static final int mobvista_reward_iv_icon = 2131558660;
        public static final int mobvista_reward_ll_loading = 2131558656;
        public static final int mobvista_reward_ll_starLevel = 2131558662;
        public static final int mobvista_reward_rl_finish_bottom = 2131558659;
        public static final int mobvista_reward_sound_switch = 2131558655;
        public static final int mobvista_reward_surfaceview = 2131558653;
        public static final int mobvista_reward_tv_appName = 2131558661;
        public static final int mobvista_reward_tv_cta = 2131558663;
        public static final int mobvista_reward_tv_sound = 2131558654;
        public static final int mobvista_rl_play_page = 2131558652;
        public static final int none = 2131558418;
        public static final int progressBar = 2131558657;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427332;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131492914;
        public static final int common_signin_btn_dark_text_default = 2131492915;
        public static final int common_signin_btn_dark_text_disabled = 2131492916;
        public static final int common_signin_btn_dark_text_focused = 2131492917;
        public static final int common_signin_btn_dark_text_pressed = 2131492918;
        public static final int common_signin_btn_default_background = 2131492919;
        public static final int common_signin_btn_light_text_default = 2131492920;
        public static final int common_signin_btn_light_text_disabled = 2131492921;
        public static final int common_signin_btn_light_text_focused = 2131492922;
        public static final int common_signin_btn_light_text_pressed = 2131492923;
        public static final int mobvista_reward_black = 2131492950;
        public static final int mobvista_reward_black_transparent = 2131492951;
        public static final int mobvista_reward_cta_color = 2131492952;
        public static final int mobvista_reward_gray = 2131492953;
        public static final int mobvista_reward_green = 2131492954;
        public static final int mobvista_reward_line_one_color = 2131492955;
        public static final int mobvista_reward_line_two_color = 2131492956;
        public static final int mobvista_reward_six_black_transparent = 2131492957;
        public static final int mobvista_reward_white = 2131492958;
    }
}
