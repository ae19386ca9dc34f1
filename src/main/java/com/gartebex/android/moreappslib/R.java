package com.gartebex.android.moreappslib;

public final class R {
    public static final class drawable {
        public static final int app_header=0x7f020058;
        public static final int app_header_below=0x7f020059;
        public static final int app_square_image=0x7f02005a;
        public static final int epic_bg=0x7f020079;
        public static final int mal_gartebex_app_icon0=0x7f020095;
        public static final int mal_gartebex_app_icon1=0x7f020096;
        public static final int mal_gartebex_app_icon2=0x7f020097;
        public static final int mal_gartebex_app_icon3=0x7f020098;
        public static final int mal_gartebex_app_icon4=0x7f020099;
        public static final int mal_gartebex_app_icon5=0x7f02009a;
        public static final int mal_showcased_application_icon_sample=0x7f02009b;
    }
    public static final class id {
        public static final int header=0x7f0b0027;
        public static final int mal_gridView=0x7f0b00d3;
        public static final int mal_imageView=0x7f0b00d4;
        public static final int mal_textView=0x7f0b00d5;
        public static final int rel_below_header=0x7f0b0063;
        public static final int title=0x7f0b0012;
        public static final int txt_below_header=0x7f0b0064;
    }
    public static final class layout {
        public static final int mal_activity_more_apps=0x7f030020;
        public static final int mal_grid_item=0x7f030021;
    }
    public static final class string {
        public static final int mal_gartebex_apps_package_a0=0x7f060004;
        public static final int mal_gartebex_apps_package_a1=0x7f060006;
        public static final int mal_gartebex_apps_package_a2=0x7f060008;
        public static final int mal_gartebex_apps_package_a3=0x7f06000a;
        public static final int mal_gartebex_apps_package_a4=0x7f06000c;
        public static final int mal_gartebex_apps_package_a5=0x7f06000e;
        public static final int mal_gartebex_apps_title_a0=0x7f060003;
        public static final int mal_gartebex_apps_title_a1=0x7f060005;
        public static final int mal_gartebex_apps_title_a2=0x7f060007;
        public static final int mal_gartebex_apps_title_a3=0x7f060009;
        public static final int mal_gartebex_apps_title_a4=0x7f06000b;
        public static final int mal_gartebex_apps_title_a5=0x7f06000d;
        public static final int mal_lib_name=0x7f060000;
        public static final int mal_showcased_application_icon=0x7f060002;
        public static final int mal_showcased_application_name=0x7f060001;
    }
}
