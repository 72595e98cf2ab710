package com.DalroTo;

public final class R {
    public static final class array {
        public static final int optionOne_names=0x7f060000;
        public static final int optionOne_values=0x7f060001;
        public static final int optionTwo_names=0x7f060002;
        public static final int optionTwo_values=0x7f060003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int bg10=0x7f020001;
        public static final int bg2=0x7f020002;
        public static final int bg3=0x7f020003;
        public static final int bg4=0x7f020004;
        public static final int bg5=0x7f020005;
        public static final int bg6=0x7f020006;
        public static final int bg7=0x7f020007;
        public static final int bg8=0x7f020008;
        public static final int bg9=0x7f020009;
        public static final int e1=0x7f02000a;
        public static final int e2=0x7f02000b;
        public static final int e3=0x7f02000c;
        public static final int e4=0x7f02000d;
        public static final int e5=0x7f02000e;
        public static final int e6=0x7f02000f;
        public static final int e7=0x7f020010;
        public static final int e8=0x7f020011;
        public static final int e9=0x7f020012;
        public static final int ic_action_search=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int morelivewallpapers=0x7f020015;
        public static final int splash=0x7f020016;
        public static final int takemethere=0x7f020017;
    }
    public static final class id {
        public static final int main=0x7f070002;
        public static final int moreLiveWallI=0x7f070003;
        public static final int rlAdMob=0x7f070001;
        public static final int startAppBanner=0x7f070000;
        public static final int takeMeThereI=0x7f070004;
        public static final int widget=0x7f070005;
    }
    public static final class layout {
        public static final int baner=0x7f030000;
        public static final int main=0x7f030001;
        public static final int widget_layout=0x7f030002;
    }
    public static final class string {
        public static final int action_settings=0x7f050004;
        public static final int app_name=0x7f050003;
        public static final int description=0x7f050008;
        public static final int firstPicture=0x7f050009;
        public static final int hello_world=0x7f050005;
        public static final int mobileCoreHash=0x7f050002;
        public static final int name=0x7f050007;
        public static final int notification_from=0x7f05000f;
        public static final int notification_icon_text=0x7f050011;
        public static final int notification_main_text=0x7f050010;
        public static final int optionEightDesc=0x7f05000e;
        public static final int optionEightTitle=0x7f05000d;
        public static final int optionOneDesc=0x7f05000b;
        public static final int optionOneTitle=0x7f05000a;
        public static final int optionOneTitleAddBg=0x7f05000c;
        public static final int optionTwoDesc=0x7f050013;
        public static final int optionTwoTitle=0x7f050012;
        public static final int startUpAppID=0x7f050001;
        public static final int startUpDeveloperID=0x7f050000;
        public static final int title_activity_main=0x7f050006;
    }
    public static final class xml {
        public static final int app_widget_provider_info=0x7f040000;
        public static final int wp_resource=0x7f040001;
        public static final int wp_settings=0x7f040002;
    }
}
