package eu.janmuller.android.hola;

public final class R {

    public static final class style {
        public static final int HolaStyle = 2131361984;
        public static final int Theme_IAPTheme = 2131362060;
    }

    public static final class string {
        public static final int ad_close_tip = 2131165317;
        public static final int ad_exit_game = 2131165318;
        public static final int create_calendar_message = 2131165367;
        public static final int create_calendar_title = 2131165368;
        public static final int store_picture_message = 2131165376;
        public static final int store_picture_title = 2131165377;
        public static final int accept = 2131165321;
        public static final int decline = 2131165369;
    }

    public static final class layout {
        public static final int activity_ad_delivery = 2130903065;
        public static final int activity_ad_exit = 2130903066;
        public static final int activity_fb_native_to_interstitial = 2130903068;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130772005, 2130772006, 2130772007};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class attr {
        public static final int adSize = 2130772005;
        public static final int adSizes = 2130772006;
        public static final int adUnitId = 2130772007;
    }

    public static final class drawable {
        public static final int ad_delivery_ad_cancel = 2130837579;
        public static final int ad_delivery_ad_close = 2130837580;
        public static final int ad_delivery_ad_exit = 2130837581;
        public static final int ad_delivery_ad_front_image = 2130837582;
        public static final int ad_delivery_ad_get = 2130837583;
        public static final int ad_delivery_ad_icon = 2130837584;
        public static final int ad_delivery_ad_more = 2130837585;
        public static final int ad_delivery_ad_star_full = 2130837586;
        public static final int ad_delivery_ad_star_half = 2130837587;
        public static final int ad_delivery_ad_star_outline = 2130837588;
        public static final int ad_delivery_ad_yes = 2130837589;
        public static final int fb_native_to_interstitial_ad_1 = 2130837621;
        public static final int fb_native_to_interstitial_btn_bg = 2130837622;
        public static final int fb_native_to_interstitial_close_1 = 2130837623;
        public static final int fb_native_to_interstitial_land_bg = 2130837624;

    }

    public static final class id {
        public static final int ad_delivery_ad_bottom_layout = 2131558507;
        public static final int ad_delivery_ad_button_cancel = 2131558510;
        public static final int ad_delivery_ad_button_get = 2131558508;
        public static final int ad_delivery_ad_button_yes = 2131558509;
        public static final int ad_delivery_ad_close = 2131558505;
        public static final int ad_delivery_ad_description = 2131558513;
        public static final int ad_delivery_ad_icon = 2131558504;
        public static final int ad_delivery_ad_image = 2131558503;
        public static final int ad_delivery_ad_image_ad = 2131558511;
        public static final int ad_delivery_ad_start_1 = 2131558514;
        public static final int ad_delivery_ad_start_2 = 2131558515;
        public static final int ad_delivery_ad_start_3 = 2131558516;
        public static final int ad_delivery_ad_start_4 = 2131558517;
        public static final int ad_delivery_ad_start_5 = 2131558518;
        public static final int ad_delivery_ad_title = 2131558512;
        public static final int ad_delivery_ad_top_layout = 2131558506;
        public static final int fb_native_to_in_action = 2131558523;
        public static final int fb_native_to_in_ad_icon = 2131558527;
        public static final int fb_native_to_in_bottom = 2131558522;
        public static final int fb_native_to_in_center = 2131558526;
        public static final int fb_native_to_in_choice = 2131558530;
        public static final int fb_native_to_in_close = 2131558531;
        public static final int fb_native_to_in_container = 2131558520;
        public static final int fb_native_to_in_desc = 2131558529;
        public static final int fb_native_to_in_image = 2131558521;
        public static final int fb_native_to_in_no = 2131558525;
        public static final int fb_native_to_in_title = 2131558528;
        public static final int fb_native_to_in_yes = 2131558524;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427332;
    }
}
