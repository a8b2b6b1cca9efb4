package co.evrato.mercury.push;

public final class R {

    public static final class attr {

        public static final int buttonSize = 2130903132;
        public static final int circleCrop = 2130903169;
        public static final int colorScheme = 2130903192;
        public static final int imageAspectRatio = 2130903337;
        public static final int imageAspectRatioAdjust = 2130903338;
        public static final int scopeUris = 2130903489;
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = 2131034279;
        public static final int common_google_signin_btn_text_dark_default = 2131034280;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034281;
        public static final int common_google_signin_btn_text_dark_focused = 2131034282;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034283;
        public static final int common_google_signin_btn_text_light = 2131034284;
        public static final int common_google_signin_btn_text_light_default = 2131034285;
        public static final int common_google_signin_btn_text_light_disabled = 2131034286;
        public static final int common_google_signin_btn_text_light_focused = 2131034287;
        public static final int common_google_signin_btn_text_light_pressed = 2131034288;
        public static final int common_google_signin_btn_tint = 2131034289;
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 2131165424;
        public static final int common_google_signin_btn_icon_dark = 2131165425;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165426;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165427;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165428;
        public static final int common_google_signin_btn_icon_disabled = 2131165429;
        public static final int common_google_signin_btn_icon_light = 2131165430;
        public static final int common_google_signin_btn_icon_light_focused = 2131165431;
        public static final int common_google_signin_btn_icon_light_normal = 2131165432;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165433;
        public static final int common_google_signin_btn_text_dark = 2131165434;
        public static final int common_google_signin_btn_text_dark_focused = 2131165435;
        public static final int common_google_signin_btn_text_dark_normal = 2131165436;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165437;
        public static final int common_google_signin_btn_text_disabled = 2131165438;
        public static final int common_google_signin_btn_text_light = 2131165439;
        public static final int common_google_signin_btn_text_light_focused = 2131165440;
        public static final int common_google_signin_btn_text_light_normal = 2131165441;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165442;
        public static final int googleg_disabled_color_18 = 2131165454;
        public static final int googleg_standard_color_18 = 2131165455;
    }

    public static final class id {

        public static final int adjust_height = 2131296319;
        public static final int adjust_width = 2131296320;
        public static final int auto = 2131296336;
        public static final int button = 2131296375;
        public static final int center = 2131296390;
        public static final int dark = 2131296472;
        public static final int icon_only = 2131296580;
        public static final int light = 2131296668;
        public static final int none = 2131296708;
        public static final int normal = 2131296709;
        public static final int radio = 2131296774;
        public static final int standard = 2131296848;
        public static final int text = 2131296869;
        public static final int text1 = 2131296870;
        public static final int text2 = 2131296871;
        public static final int toolbar = 2131296891;
        public static final int wide = 2131297013;
        public static final int wrap_content = 2131297023;
    }

    public static final class integer {

        public static final int google_play_services_version = 2131361800;
    }

    public static final class string {

        public static final int app_name = 2131755046;
        public static final int common_google_play_services_enable_button = 2131755083;
        public static final int common_google_play_services_enable_text = 2131755084;
        public static final int common_google_play_services_enable_title = 2131755085;
        public static final int common_google_play_services_install_button = 2131755086;
        public static final int common_google_play_services_install_text = 2131755087;
        public static final int common_google_play_services_install_title = 2131755088;
        public static final int common_google_play_services_notification_ticker = 2131755090;
        public static final int common_google_play_services_unknown_issue = 2131755091;
        public static final int common_google_play_services_unsupported_text = 2131755092;
        public static final int common_google_play_services_update_button = 2131755093;
        public static final int common_google_play_services_update_text = 2131755094;
        public static final int common_google_play_services_update_title = 2131755095;
        public static final int common_google_play_services_updating_text = 2131755096;
        public static final int common_google_play_services_wear_update_text = 2131755097;
        public static final int common_open_on_phone = 2131755098;
        public static final int common_signin_button_text = 2131755099;
        public static final int common_signin_button_text_long = 2131755100;
        public static final int fcm_fallback_notification_channel_label = 2131755113;
    }

    public static final class style {

        public static final int Theme_AppInvite_Preview = 2131820923;
        public static final int Theme_AppInvite_Preview_Base = 2131820924;
    }

    public static final class styleable {

        public static final int[] LoadingImageView = {2130903169, 2130903337, 2130903338};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130903132, 2130903192, 2130903489};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
