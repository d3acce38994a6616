package com.raltedex.library.qrcode.zxing;

public final class R {

    public static final class color {
        public static final int possible_result_points = 2131099800;
        public static final int result_view = 2131099835;
        public static final int viewfinder_frame = 2131099876;
        public static final int viewfinder_laser = 2131099877;
        public static final int viewfinder_mask = 2131099878;
    }


    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165259;
        public static final int activity_vertical_margin = 2131165260;
    }


    public static final class drawable {
        public static final int ic_launcher = 2131230997;
        public static final int qrcode_scan_line = 2131231282;
    }


    public static final class id {
        public static final int action_settings = 2131296314;
        public static final int act_capture_ll_all = 2131296292;
        public static final int act_capture_sv_preview_view = 2131296293;
        public static final int act_capture_vv_viewfinder_view = 2131296294;
    }


    public static final class layout {
        public static final int act_capture = 2131427355;
        public static final int activity_main = 2131427398;
    }


    public static final class menu {
        public static final int main = 2131492865;
    }


    public static final class raw {
        public static final int beep = 2131623936;
        public static final int realm_properties = 2131623937;
    }


    public static final class string {
        public static final int action_settings = 2131689501;
        public static final int app_name = 2131689502;
        public static final int hello_world = 2131689512;


        public static final int scan_text = 2131689539;
    }


    public static final class style {


        public static final int AppBaseTheme = 2131755014;
        public static final int AppTheme = 2131755015;
    }
}
