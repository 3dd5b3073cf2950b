package com.obridor.prayeralarm;

/**
 * Debian's aapt puts attr first, so attr takes type id 0x01 and anim, which had it, takes attr's 0x04.
 */
public final class R {

    private R() {
    }

    public static final class anim {
        public static int in_left = 2130968605;
        public static int in_right = 2130968606;
        public static int out_left = 2130968624;
        public static int out_right = 2130968625;

        private anim() {
        }
    }

    public static final class attr {
        public static int rb_color = 2130772995;
        public static int rb_duration = 2130772996;
        public static int rb_radius = 2130772997;
        public static int rb_rippleAmount = 2130772998;
        public static int rb_scale = 2130772999;
        public static int rb_strokeWidth = 2130773000;
        public static int rb_type = 2130773001;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099711;
        public static int color_0096D7 = 2131099742;
        public static int color_00FFFFFF = 2131099743;
        public static int color_FD7900 = 2131099744;
        public static int color_FFAD31 = 2131099745;
        public static int color_bg = 2131099746;
        public static int color_main = 2131099747;
        public static int color_select = 2131099748;
        public static int color_un_select = 2131099749;
        public static int white = 2131100647;

        private color() {
        }
    }

    public static final class dimen {
        public static int rippleRadius = 2131166868;
        public static int rippleStrokeWidth = 2131166869;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_alarm = 2131231536;
        public static int bg_alarm_pray = 2131231537;
        public static int bg_lang_item_s = 2131231543;
        public static int bg_lang_item_sn = 2131231544;
        public static int bg_list_prayer_time = 2131231545;
        public static int bg_radius_12 = 2131231547;
        public static int bg_radius_16 = 2131231548;
        public static int bg_radius_16_s = 2131231549;
        public static int bg_radius_16_sn = 2131231550;
        public static int bg_radius_24 = 2131231551;
        public static int bg_radius_24_stroke_1 = 2131231552;
        public static int bg_radius_32 = 2131231553;
        public static int bg_radius_40 = 2131231554;
        public static int bg_radius_40_stroke_1 = 2131231555;
        public static int bg_radius_80 = 2131231556;
        public static int ic_about = 2131231645;
        public static int ic_ads_ad = 2131231646;
        public static int ic_ads_ad_1 = 2131231647;
        public static int ic_ads_bg = 2131231648;
        public static int ic_ads_install = 2131231649;
        public static int ic_arrow_circle_s = 2131231651;
        public static int ic_arrow_circle_sn = 2131231652;
        public static int ic_arrow_down = 2131231653;
        public static int ic_arrow_left = 2131231654;
        public static int ic_arrow_right = 2131231655;
        public static int ic_arrow_up = 2131231656;
        public static int ic_back = 2131231657;
        public static int ic_back_2 = 2131231658;
        public static int ic_calibrate_sensor = 2131231659;
        public static int ic_check = 2131231666;
        public static int ic_close = 2131231669;
        public static int ic_close_alarm = 2131231670;
        public static int ic_compass_camera = 2131231671;
        public static int ic_compass_vibrate_s = 2131231672;
        public static int ic_compass_vibrate_s_1 = 2131231673;
        public static int ic_compass_vibrate_sn = 2131231674;
        public static int ic_compass_vibrate_sn_1 = 2131231675;
        public static int ic_download = 2131231676;
        public static int ic_feedback = 2131231677;
        public static int ic_here_pick = 2131231678;
        public static int ic_in4 = 2131231679;
        public static int ic_intro_s = 2131231681;
        public static int ic_intro_sn = 2131231682;
        public static int ic_lang_en = 2131231684;
        public static int ic_lang_es = 2131231685;
        public static int ic_lang_fr = 2131231686;
        public static int ic_lang_ge = 2131231687;
        public static int ic_lang_hi = 2131231688;
        public static int ic_lang_in = 2131231689;
        public static int ic_lang_pt = 2131231690;
        public static int ic_lang_zh = 2131231691;
        public static int ic_language = 2131231692;
        public static int ic_launcher_background = 2131231693;
        public static int ic_launcher_foreground = 2131231694;
        public static int ic_left = 2131231695;
        public static int ic_left_2 = 2131231696;
        public static int ic_location = 2131231697;
        public static int ic_location_current = 2131231698;
        public static int ic_location_map = 2131231699;
        public static int ic_more = 2131231703;
        public static int ic_no_internet = 2131231708;
        public static int ic_no_sensor_compass = 2131231709;
        public static int ic_permission = 2131231710;
        public static int ic_pick_get_location = 2131231711;
        public static int ic_pick_select_location = 2131231712;
        public static int ic_pray_now = 2131231713;
        public static int ic_prayer_alarm_s = 2131231714;
        public static int ic_prayer_alarm_sn = 2131231715;
        public static int ic_prayer_asr = 2131231716;
        public static int ic_prayer_dhuhr = 2131231717;
        public static int ic_prayer_fajr = 2131231718;
        public static int ic_prayer_isha = 2131231719;
        public static int ic_prayer_maghrib = 2131231720;
        public static int ic_prayer_setting = 2131231721;
        public static int ic_prayer_sunrise = 2131231722;
        public static int ic_prayer_time_s = 2131231723;
        public static int ic_prayer_time_sn = 2131231724;
        public static int ic_ps_azan = 2131231725;
        public static int ic_ps_beep = 2131231726;
        public static int ic_ps_mute = 2131231727;
        public static int ic_ps_vibrate = 2131231728;
        public static int ic_qibla = 2131231729;
        public static int ic_qibla_compass_s = 2131231730;
        public static int ic_qibla_compass_sn = 2131231731;
        public static int ic_qibla_pick = 2131231732;
        public static int ic_radio_adjust_s = 2131231733;
        public static int ic_radio_adjust_sn = 2131231734;
        public static int ic_rate_us = 2131231735;
        public static int ic_right = 2131231738;
        public static int ic_right_2 = 2131231739;
        public static int ic_rotate = 2131231740;
        public static int ic_setting_s = 2131231742;
        public static int ic_setting_sn = 2131231743;
        public static int ic_share = 2131231744;
        public static int ic_shield = 2131231745;
        public static int ic_switch_s = 2131231746;
        public static int ic_switch_s_1 = 2131231747;
        public static int ic_switch_sn = 2131231748;
        public static int img_intro_1 = 2131231750;
        public static int img_intro_2 = 2131231751;
        public static int img_intro_3 = 2131231752;
        public static int iv_compass_0 = 2131231753;
        public static int iv_compass_1 = 2131231754;
        public static int iv_compass_2 = 2131231755;
        public static int iv_compass_3 = 2131231756;
        public static int iv_compass_accuracy_1 = 2131231757;
        public static int iv_compass_accuracy_2 = 2131231758;
        public static int iv_compass_accuracy_3 = 2131231759;
        public static int iv_compass_accuracy_4 = 2131231760;
        public static int iv_compass_camera_0 = 2131231761;
        public static int iv_compass_camera_1 = 2131231762;
        public static int iv_compass_camera_2 = 2131231763;
        public static int iv_compass_camera_3 = 2131231764;
        public static int iv_compass_map_qibla = 2131231765;
        public static int iv_compass_right_0 = 2131231766;
        public static int iv_compass_right_1 = 2131231767;
        public static int iv_kim_0 = 2131231768;
        public static int iv_kim_1 = 2131231769;
        public static int iv_kim_2 = 2131231770;
        public static int iv_kim_3 = 2131231771;
        public static int iv_logo = 2131231772;
        public static int iv_map_location_1 = 2131231773;
        public static int iv_map_location_2 = 2131231774;
        public static int iv_permission = 2131231775;
        public static int iv_qibla = 2131231776;
        public static int iv_top_qibla_compass = 2131231777;
        public static int iv_top_qibla_compass_1 = 2131231778;
        public static int iv_top_qibla_compass_2 = 2131231779;
        public static int rating_0 = 2131231997;
        public static int rating_1 = 2131231998;
        public static int rating_2 = 2131231999;
        public static int rating_3 = 2131232000;
        public static int rating_4 = 2131232001;
        public static int rating_5 = 2131232002;

        private drawable() {
        }
    }

    public static final class font {
        public static int sf_pro_display_400 = 2131296257;
        public static int sf_pro_display_500 = 2131296258;
        public static int svn_gilroy_400 = 2131296259;
        public static int svn_gilroy_500 = 2131296260;
        public static int svn_gilroy_600 = 2131296261;
        public static int svn_gilroy_700 = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361879;
        public static int ad_app_icon = 2131361880;
        public static int ad_body = 2131361881;
        public static int ad_call_to_action = 2131361882;
        public static int ad_headline = 2131361887;
        public static int ad_media = 2131361888;
        public static int ad_unit_content = 2131361894;
        public static int banner = 2131361978;
        public static int bg_location = 2131361989;
        public static int btnNotNow = 2131362005;
        public static int btnRateUs = 2131362006;
        public static int btn_12h = 2131362007;
        public static int btn_24h = 2131362008;
        public static int btn_Hanafi = 2131362009;
        public static int btn_Shafi = 2131362010;
        public static int btn_about = 2131362011;
        public static int btn_adjust = 2131362012;
        public static int btn_allow = 2131362013;
        public static int btn_apply = 2131362014;
        public static int btn_arrow = 2131362015;
        public static int btn_asr_time = 2131362016;
        public static int btn_camera = 2131362017;
        public static int btn_cancel = 2131362018;
        public static int btn_cancel_quit_app = 2131362019;
        public static int btn_compass = 2131362020;
        public static int btn_current = 2131362021;
        public static int btn_deny = 2131362022;
        public static int btn_end_pray = 2131362023;
        public static int btn_feedback = 2131362024;
        public static int btn_fromat_time = 2131362025;
        public static int btn_got_it = 2131362026;
        public static int btn_language = 2131362027;
        public static int btn_location = 2131362028;
        public static int btn_map = 2131362029;
        public static int btn_method = 2131362030;
        public static int btn_next = 2131362031;
        public static int btn_notification = 2131362032;
        public static int btn_okay = 2131362033;
        public static int btn_over_lay = 2131362034;
        public static int btn_overlay = 2131362035;
        public static int btn_policy = 2131362036;
        public static int btn_pray_now = 2131362037;
        public static int btn_prayer = 2131362038;
        public static int btn_qibla = 2131362039;
        public static int btn_quit_app = 2131362040;
        public static int btn_rate_us = 2131362041;
        public static int btn_save = 2131362042;
        public static int btn_setting = 2131362043;
        public static int btn_share = 2131362044;
        public static int btn_start = 2131362045;
        public static int camera_view = 2131362051;
        public static int dot_prayer = 2131362128;
        public static int dot_qibla = 2131362129;
        public static int dot_setting = 2131362130;
        public static int fillRipple = 2131362170;
        public static int fr_ads_main = 2131362191;
        public static int guideline = 2131362210;
        public static int guideline2 = 2131362211;
        public static int icLang = 2131362252;
        public static int imgIcon = 2131362263;
        public static int item_prayer = 2131362286;
        public static int iv_alarm = 2131362288;
        public static int iv_arrow_0 = 2131362289;
        public static int iv_arrow_1 = 2131362290;
        public static int iv_arrow_2 = 2131362291;
        public static int iv_arrow_3 = 2131362292;
        public static int iv_back = 2131362293;
        public static int iv_camera = 2131362294;
        public static int iv_circle_01 = 2131362295;
        public static int iv_circle_02 = 2131362296;
        public static int iv_circle_03 = 2131362297;
        public static int iv_close = 2131362298;
        public static int iv_compass = 2131362299;
        public static int iv_compass_right = 2131362300;
        public static int iv_here = 2131362301;
        public static int iv_in4 = 2131362302;
        public static int iv_intro = 2131362303;
        public static int iv_item = 2131362304;
        public static int iv_kim = 2131362305;
        public static int iv_left = 2131362306;
        public static int iv_location = 2131362307;
        public static int iv_logo = 2131362308;
        public static int iv_more = 2131362309;
        public static int iv_overlay = 2131362310;
        public static int iv_prayer = 2131362311;
        public static int iv_qibla = 2131362312;
        public static int iv_radio = 2131362313;
        public static int iv_radio_12 = 2131362314;
        public static int iv_radio_24 = 2131362315;
        public static int iv_radio_Hanafi = 2131362316;
        public static int iv_radio_Shafi = 2131362317;
        public static int iv_right = 2131362318;
        public static int iv_setting = 2131362319;
        public static int iv_sound = 2131362320;
        public static int iv_switch = 2131362321;
        public static int iv_switch_camera = 2131362322;
        public static int iv_switch_noti = 2131362323;
        public static int iv_switch_overlay = 2131362324;
        public static int iv_vibrate = 2131362325;
        public static int layoutItem = 2131362332;
        public static int layout_item = 2131362333;
        public static int line_arrow = 2131362341;
        public static int line_compass = 2131362342;
        public static int line_map = 2131362343;
        public static int ll_circle = 2131362352;
        public static int ln_asr_time = 2131362353;
        public static int ln_fromat_time = 2131362354;
        public static int ln_location = 2131362355;
        public static int ln_method = 2131362356;
        public static int ln_more_sound = 2131362357;
        public static int ln_no_internet = 2131362358;
        public static int nativeIntro = 2131362584;
        public static int nativeLang = 2131362585;
        public static int nativeLoad = 2131362586;
        public static int nativePermission = 2131362587;
        public static int native_prayertime = 2131362603;
        public static int native_prayertime_settings = 2131362604;
        public static int pb_loading = 2131362656;
        public static int rcv_adjust = 2131362671;
        public static int rcv_alarm = 2131362672;
        public static int rcv_lang = 2131362673;
        public static int rcv_lang_start = 2131362674;
        public static int rcv_method = 2131362675;
        public static int rcv_more_sound = 2131362676;
        public static int rcv_prayer = 2131362677;
        public static int rcv_sound = 2131362678;
        public static int rlBanner = 2131362696;
        public static int rl_compass = 2131362697;
        public static int rl_none = 2131362698;
        public static int rp_background = 2131362701;
        public static int rtb = 2131362702;
        public static int shimmer_container_native = 2131362730;
        public static int strokeRipple = 2131362774;
        public static int tvContent = 2131362845;
        public static int tvLang = 2131362846;
        public static int tvTitle = 2131362847;
        public static int tv_content = 2131362848;
        public static int tv_content_quit = 2131362849;
        public static int tv_coordinates = 2131362850;
        public static int tv_count_down = 2131362851;
        public static int tv_date = 2131362852;
        public static int tv_get_adjust = 2131362853;
        public static int tv_get_asr_time = 2131362854;
        public static int tv_get_auto_method = 2131362855;
        public static int tv_get_fromat_time = 2131362856;
        public static int tv_get_method = 2131362857;
        public static int tv_lang = 2131362858;
        public static int tv_load = 2131362859;
        public static int tv_location = 2131362860;
        public static int tv_name = 2131362861;
        public static int tv_next_prayer = 2131362862;
        public static int tv_policy = 2131362864;
        public static int tv_prayer = 2131362865;
        public static int tv_qibla = 2131362868;
        public static int tv_setting = 2131362869;
        public static int tv_since_sunrise = 2131362870;
        public static int tv_time = 2131362871;
        public static int tv_time_alarm = 2131362872;
        public static int tv_title = 2131362873;
        public static int tv_title_quit = 2131362874;
        public static int tv_tool_bar = 2131362875;
        public static int tv_version = 2131362876;
        public static int view_ads = 2131362887;
        public static int view_alarm = 2131362888;
        public static int view_bottom = 2131362889;
        public static int view_center = 2131362890;
        public static int view_compass = 2131362891;
        public static int view_current_date = 2131362892;
        public static int view_fragment = 2131362893;
        public static int view_loading = 2131362894;
        public static int view_map = 2131362895;
        public static int view_pager2 = 2131362897;
        public static int view_pager_2 = 2131362898;
        public static int view_select = 2131362899;
        public static int view_top = 2131362901;
        public static int web_view = 2131362909;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131558428;
        public static int activity_alarm = 2131558429;
        public static int activity_alarm_pray = 2131558430;
        public static int activity_camera = 2131558431;
        public static int activity_compass_accuracy = 2131558432;
        public static int activity_intro = 2131558434;
        public static int activity_language = 2131558435;
        public static int activity_language_start = 2131558436;
        public static int activity_main = 2131558437;
        public static int activity_permission = 2131558438;
        public static int activity_pick_location = 2131558439;
        public static int activity_policy = 2131558440;
        public static int activity_prayer = 2131558441;
        public static int activity_prayer_settings = 2131558442;
        public static int activity_splash = 2131558443;
        public static int dialog_calibrate_sensor = 2131558490;
        public static int dialog_exit_app = 2131558491;
        public static int dialog_no_internet = 2131558493;
        public static int dialog_no_sensor_compass = 2131558494;
        public static int dialog_permission_alarm = 2131558495;
        public static int dialog_permission_camera = 2131558496;
        public static int dialog_permission_required = 2131558497;
        public static int dialog_rating_app = 2131558499;
        public static int dialog_set_location = 2131558501;
        public static int fragment_prayer_time = 2131558505;
        public static int fragment_qc_arrow = 2131558506;
        public static int fragment_qc_compass = 2131558507;
        public static int fragment_qc_map = 2131558508;
        public static int fragment_qibla_compass = 2131558509;
        public static int fragment_settings = 2131558510;
        public static int item_intro = 2131558522;
        public static int item_language = 2131558523;
        public static int item_prayer = 2131558524;
        public static int item_prayer_setting_adjust = 2131558525;
        public static int item_prayer_setting_method = 2131558526;
        public static int item_sound = 2131558527;
        public static int layout_native_load_item = 2131558533;
        public static int layout_native_load_large = 2131558534;
        public static int layout_native_load_small = 2131558535;
        public static int layout_native_show_item = 2131558537;
        public static int layout_native_show_large = 2131558538;
        public static int layout_native_show_small = 2131558539;
        public static int tool_bar = 2131558687;
        public static int tool_bar_2 = 2131558688;
        public static int tool_bar_notification = 2131558689;
        public static int tool_bar_text_start = 2131558690;

        private layout() {
        }
    }

    public static final class raw {
        public static int azan_0 = 2131820547;
        public static int azan_1 = 2131820548;
        public static int azan_2 = 2131820549;
        public static int azan_3 = 2131820550;
        public static int azan_4 = 2131820551;
        public static int azan_5 = 2131820552;
        public static int azan_6 = 2131820553;
        public static int azan_7 = 2131820554;
        public static int azan_8 = 2131820555;
        public static int azan_9 = 2131820556;
        public static int beep = 2131820557;

        private raw() {
        }
    }

    public static final class string {
        public static int Asr = 2131886080;
        public static int Asr_Prayer = 2131886081;
        public static int Automatically = 2131886082;
        public static int Calculation_Asr_time = 2131886083;
        public static int Dhuhr = 2131886085;
        public static int Dhuhr_Prayer = 2131886086;
        public static int Fajr = 2131886087;
        public static int Fajr_Prayer = 2131886088;
        public static int Format_time = 2131886089;
        public static int Hanafi = 2131886090;
        public static int Isha = 2131886091;
        public static int Isha_Prayer = 2131886092;
        public static int Maghrib = 2131886093;
        public static int Maghrib_Prayer = 2131886094;
        public static int None = 2131886095;
        public static int One_Day_Ago = 2131886096;
        public static int One_Day_Ahead = 2131886097;
        public static int Other = 2131886098;
        public static int Select_Calculation_Method = 2131886099;
        public static int Send_Email = 2131886100;
        public static int Shafi = 2131886101;
        public static int Sunrise = 2131886102;
        public static int Sunrise_Prayer = 2131886103;
        public static int There_is_no = 2131886104;
        public static int Two_Days_Ago = 2131886105;
        public static int Two_Days_Ahead = 2131886106;
        public static int _0 = 2131886107;
        public static int _00_00 = 2131886108;
        public static int _00_00_00 = 2131886109;
        public static int _05_m = 2131886110;
        public static int _1 = 2131886111;
        public static int _10_m = 2131886112;
        public static int _12_Hour = 2131886113;
        public static int _15_m = 2131886114;
        public static int _2 = 2131886115;
        public static int _20_m = 2131886116;
        public static int _24_Hour = 2131886117;
        public static int _3 = 2131886118;
        public static int _4 = 2131886119;
        public static int about = 2131886147;
        public static int agree_and_continue = 2131886149;
        public static int allow = 2131886204;
        public static int app_id = 2131886206;
        public static int app_name = 2131886207;
        public static int apply = 2131886221;
        public static int are_you_sure_want_to_quit_app = 2131886222;
        public static int arrow = 2131886224;
        public static int azan_0 = 2131886225;
        public static int azan_1 = 2131886226;
        public static int azan_2 = 2131886227;
        public static int azan_3 = 2131886228;
        public static int azan_4 = 2131886229;
        public static int azan_5 = 2131886230;
        public static int azan_6 = 2131886231;
        public static int azan_7 = 2131886232;
        public static int azan_8 = 2131886233;
        public static int azan_9 = 2131886234;
        public static int beep = 2131886235;
        public static int calibrate_sensor = 2131886243;
        public static int camera_permission = 2131886251;
        public static int camera_permissions = 2131886252;
        public static int cancel = 2131886256;
        public static int cannot_find_location = 2131886257;
        public static int china = 2131886261;
        public static int click_to_get_location = 2131886263;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886265;
        public static int compass = 2131886307;
        public static int compass_accuracy = 2131886308;
        public static int compass_accuracy_1 = 2131886309;
        public static int compass_accuracy_2 = 2131886310;
        public static int compass_accuracy_3 = 2131886311;
        public static int compass_accuracy_4 = 2131886312;
        public static int content_auto_0 = 2131886313;
        public static int content_auto_1 = 2131886314;
        public static int content_auto_2 = 2131886315;
        public static int content_auto_3 = 2131886316;
        public static int content_auto_4 = 2131886317;
        public static int content_auto_5 = 2131886318;
        public static int content_auto_6 = 2131886319;
        public static int content_auto_7 = 2131886320;
        public static int continue_ = 2131886321;
        public static int current_location = 2131886323;
        public static int deny = 2131886325;
        public static int end_pray = 2131886343;
        public static int english = 2131886344;
        public static int facebook_client_token = 2131886351;
        public static int fb_app_id = 2131886355;
        public static int feedback = 2131886357;
        public static int french = 2131886358;
        public static int gcm_defaultSenderId = 2131886359;
        public static int german = 2131886360;
        public static int google_api_key = 2131886361;
        public static int google_app_id = 2131886362;
        public static int google_crash_reporting_api_key = 2131886363;
        public static int google_storage_bucket = 2131886364;
        public static int got_it = 2131886365;
        public static int hijri_date_adjustment = 2131886367;
        public static int hindi = 2131886368;
        public static int if_you_enjoy_this_know_your_device_would_you_mind_rating_us_on_the_google_play_then = 2131886376;
        public static int indonesia = 2131886377;
        public static int internet_connection = 2131886378;
        public static int internet_not_connected = 2131886379;
        public static int it_has_been = 2131886380;
        public static int language = 2131886382;
        public static int locate_on_map = 2131886384;
        public static int location = 2131886385;
        public static int location_permissions = 2131886386;
        public static int location_selected = 2131886387;
        public static int map = 2131886410;
        public static int map_key = 2131886411;
        public static int minutes = 2131886457;
        public static int more_than = 2131886458;
        public static int mute = 2131886521;
        public static int next = 2131886525;
        public static int next_prayer_is = 2131886526;
        public static int no_internet_connection = 2131886527;
        public static int not_now = 2131886528;
        public static int notification_sound = 2131886529;
        public static int okay = 2131886540;
        public static int overlay_permission = 2131886541;
        public static int permission = 2131886547;
        public static int permission_required = 2131886548;
        public static int pick_location = 2131886549;
        public static int please_choose_a_language = 2131886550;
        public static int please_connect_your_device_to_the_internet_to_use_all_features = 2131886551;
        public static int portuguese = 2131886552;
        public static int post_notifications = 2131886553;
        public static int pray_now = 2131886554;
        public static int prayer = 2131886555;
        public static int prayer_settings = 2131886556;
        public static int prayer_time = 2131886557;
        public static int praying = 2131886558;
        public static int privacy_policy = 2131886559;
        public static int project_id = 2131886560;
        public static int qibla = 2131886561;
        public static int qibla_camera = 2131886562;
        public static int qibla_compass = 2131886563;
        public static int qibla_compass_need_your_current_location_to_give_you_better_experience = 2131886564;
        public static int qibla_here = 2131886565;
        public static int quit = 2131886566;
        public static int rate = 2131886567;
        public static int rate_us = 2131886568;
        public static int reminder_before_azan = 2131886569;
        public static int resume = 2131886572;
        public static int save = 2131886580;
        public static int set_location = 2131886585;
        public static int set_your_location_to_find_accurate_qibla_compass = 2131886586;
        public static int settings = 2131886587;
        public static int share = 2131886588;
        public static int since = 2131886591;
        public static int spanish = 2131886596;
        public static int start_at = 2131886597;
        public static int thank_you = 2131886599;
        public static int the_accuracy_of_the_magnetometer_sensor_is_unreliable_please_calibrate_the_sensor_as_shown_in_the_image_below = 2131886600;
        public static int this_action_may_contain_advertising = 2131886601;
        public static int this_app_needs_permissions_below_to_work_properly = 2131886602;
        public static int this_app_requires_the_following_permissions_to_provide_services_for_you = 2131886603;
        public static int title_auto_0 = 2131886604;
        public static int title_auto_1 = 2131886605;
        public static int title_auto_2 = 2131886606;
        public static int title_auto_3 = 2131886607;
        public static int title_auto_4 = 2131886608;
        public static int title_auto_5 = 2131886609;
        public static int title_auto_6 = 2131886610;
        public static int title_auto_7 = 2131886611;
        public static int title_intro_01 = 2131886612;
        public static int title_intro_02 = 2131886613;
        public static int title_intro_03 = 2131886614;
        public static int unfortunately_your_device_does_not_have_a_magnetic_sensor_so_you_cannot_use_this_function = 2131886764;
        public static int version = 2131886765;
        public static int vibrate = 2131886766;
        public static int will_start_after = 2131886769;
        public static int you_are_here = 2131886770;
        public static int your_opinion_matter_to_us = 2131886771;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951662;
        public static int BaseDialog = 2131951940;
        public static int RadioButtonStyle = 2131951996;

        private style() {
        }
    }

    public static final class styleable {
        public static int RippleBackground_rb_color = 0;
        public static int RippleBackground_rb_duration = 1;
        public static int[] RippleBackground = new int[]{2130772995, 2130772996, 2130772997, 2130772998, 2130772999, 2130773000, 2130773001};
        public static int RippleBackground_rb_radius = 2;
        public static int RippleBackground_rb_rippleAmount = 3;
        public static int RippleBackground_rb_scale = 4;
        public static int RippleBackground_rb_strokeWidth = 5;
        public static int RippleBackground_rb_type = 6;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082691;
        public static int provider_paths = 2132082692;
        public static int remote_config_defaults = 2132082693;

        private xml() {
        }
    }
}
