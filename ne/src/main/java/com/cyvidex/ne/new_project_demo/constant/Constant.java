package com.cyvidex.ne.new_project_demo.constant;

public class Constant {

    /** The app's WeChat open-platform id and secret (placeholders: the WeChat stand-in takes any). */
    public static String wx_app_id = "wx_mss_app";
    public static String wx_app_secret = "wx_mss_secret";
}
