package co.evrato.mercury;

public final class R {
    public static final class attr {
        public static final int aspectRatio = 2130903083;

        public static final int aspectRatioEnabled = 2130903084;

        public static final int dominantMeasurement = 2130903244;

        public static final int radius = 2130903482;
    }

    public static final class string {
        public static final int _continue = 2131755008;

        public static final int app_name = 2131755046;

        public static final int can_not_open_twitter_uri = 2131755049;

        public static final int cancel = 2131755050;

        public static final int choose_config_set = 2131755054;

        public static final int close = 2131755055;

        public static final int error = 2131755104;

        public static final int error_no_internet_connection = 2131755105;

        public static final int error_parsing_data = 2131755106;

        public static final int no = 2131755159;

        public static final int ok = 2131755160;

        public static final int reconnection_template = 2131755172;

        public static final int retry = 2131755204;

        public static final int retrying = 2131755205;

        public static final int skip = 2131755207;

        public static final int update = 2131755231;

        public static final int yes = 2131755233;
    }

    public static final class color {
        public static final int colorWebviewBackground = 2131034254;

        public static final int colorWebviewProgress = 2131034255;
    }

    public static final class dimen {
        public static final int progress_size = 2131100091;
    }

    public static final class anim {
        public static final int dropdown_bottom = 2130771999;

        public static final int dropdown_up = 2130772000;

        public static final int scale_overshoot = 2130772010;

        public static final int slide_from_left = 2130772012;

        public static final int slide_from_right = 2130772013;

        public static final int slide_in_right = 2130772014;

        public static final int slide_left_in = 2130772015;

        public static final int slide_left_out = 2130772016;

        public static final int slide_out_left = 2130772017;

        public static final int slide_right_in = 2130772018;

        public static final int slide_right_out = 2130772019;

        public static final int slide_to_left = 2130772020;

        public static final int slide_to_right = 2130772021;
    }

    public static final class styleable {
        public static final int[] AspectRatioImageView = { 2130903083, 2130903084, 2130903244 };

        public static final int AspectRatioImageView_aspectRatio = 0;

        public static final int AspectRatioImageView_aspectRatioEnabled = 1;

        public static final int AspectRatioImageView_dominantMeasurement = 2;

        public static final int[] RoundedCornerLayout = { 2130903482 };

        public static final int RoundedCornerLayout_radius = 0;
    }

    public static final class id {
        public static final int height = 2131296572;

        public static final int width = 2131297014;
    }
}
