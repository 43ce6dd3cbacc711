package com.syriza.clientfaruk;

public final class R {
    private R() {}

    public static final class color {
        public static int background = 2131099682;
        public static int black = 2131099688;
        public static int custom_color = 2131099718;
        public static int custom_color1 = 2131099719;
        public static int dark_gray = 2131099720;
        public static int design_default_color_primary = 2131099743;
        public static int error_red = 2131099765;
        public static int gray = 2131099776;
        public static int icon_tint = 2131099779;
        public static int light_gray = 2131099780;
        public static int light_gray_background = 2131099781;
        public static int myBgCL = 2131100607;
        public static int myBgCL1 = 2131100608;
        public static int purple_200 = 2131100620;
        public static int purple_500 = 2131100621;
        public static int purple_700 = 2131100622;
        public static int red_accent = 2131100623;
        public static int secondary_gray = 2131100626;
        public static int selected = 2131100631;
        public static int shimmer_end = 2131100632;
        public static int shimmer_start = 2131100633;
        public static int success_green = 2131100636;
        public static int tab_c = 2131100643;
        public static int tag_background = 2131100644;
        public static int tag_text = 2131100645;
        public static int teal_200 = 2131100646;
        public static int teal_700 = 2131100647;
        public static int textInputCursorColor = 2131100648;
        public static int textInputIconColor = 2131100649;
        public static int text_dark_gray = 2131100650;
        public static int warning_amber = 2131100653;
        public static int white = 2131100654;

        private color() {}
    }

    public static final class drawable {
        public static int acc_delete = 2131230840;
        public static int book = 2131230853;
        public static int custom_cursor = 2131230883;
        public static int devloper = 2131230889;
        public static int dialog_button_background = 2131230890;
        public static int dialog_button_background_danger = 2131230891;
        public static int dialog_button_background_error = 2131230892;
        public static int dialog_button_background_secondary = 2131230893;
        public static int divider_line = 2131230894;
        public static int edit = 2131230895;
        public static int email = 2131230896;
        public static int error = 2131230897;
        public static int fullscreen = 2131230979;
        public static int google = 2131230980;
        public static int ic_certificate = 2131230990;
        public static int ic_checkmark_circle = 2131230991;
        public static int ic_chevron_right = 2131230992;
        public static int ic_clock = 2131230994;
        public static int ic_error_circle = 2131230996;
        public static int ic_google = 2131230999;
        public static int ic_launcher_background = 2131231001;
        public static int ic_launcher_foreground = 2131231002;
        public static int ic_lifetime_access = 2131231003;
        public static int ic_video_lecture = 2131231016;
        public static int ic_warning_triangle = 2131231017;
        public static int join = 2131231019;
        public static int lock_cource = 2131231020;
        public static int login = 2131231021;
        public static int loginpage = 2131231022;
        public static int logout = 2131231023;
        public static int no_internet = 2131231084;
        public static int no_pro = 2131231085;
        public static int notice_background = 2131231086;
        public static int owner = 2131231100;
        public static int pause = 2131231101;
        public static int place_holder = 2131231102;
        public static int play = 2131231103;
        public static int privacy = 2131231104;
        public static int pro = 2131231105;
        public static int reset = 2131231106;
        public static int review = 2131231107;
        public static int rounded_corner_background = 2131231108;
        public static int saifur = 2131231110;
        public static int server_error = 2131231111;
        public static int settings = 2131231112;
        public static int share = 2131231113;
        public static int strike_through_text = 2131231114;
        public static int tag_background_shape = 2131231115;
        public static int warning = 2131231119;

        private drawable() {}
    }

    public static final class id {
        public static int accountDeletionLayout = 2131361841;
        public static int account_card = 2131361842;
        public static int account_settings_header = 2131361843;
        public static int action_buttons_scroll = 2131361855;
        public static int add_to_cart_button = 2131361869;
        public static int appLogo = 2131361883;
        public static int appVersionText = 2131361884;
        public static int backToLoginTextView = 2131361896;
        public static int btn_cancel = 2131361920;
        public static int btn_cancel_delete = 2131361921;
        public static int btn_close = 2131361922;
        public static int btn_confirm_delete = 2131361923;
        public static int btn_custom_fullscreen = 2131361924;
        public static int btn_like = 2131361925;
        public static int btn_logout = 2131361926;
        public static int btn_ok = 2131361927;
        public static int btn_retry = 2131361928;
        public static int btn_save = 2131361929;
        public static int btn_share = 2131361930;
        public static int btn_subscribe = 2131361931;
        public static int btn_update = 2131361932;
        public static int contactUsLayout = 2131361964;
        public static int current_price = 2131361976;
        public static int description_card = 2131361990;
        public static int details_scroll_view = 2131361996;
        public static int dialog_invoice_id = 2131361998;
        public static int dialog_message = 2131361999;
        public static int dialog_title = 2131362000;
        public static int duration = 2131362019;
        public static int emailEditText = 2131362028;
        public static int et_new_name = 2131362037;
        public static int forgotPasswordTextView = 2131362112;
        public static int group = 2131362127;
        public static int icon_failed = 2131362141;
        public static int icon_success = 2131362144;
        public static int icon_warning = 2131362145;
        public static int ict = 2131362146;
        public static int imageView = 2131362151;
        public static int image_overlay_text = 2131362153;
        public static int item_image = 2131362164;
        public static int item_text = 2131362165;
        public static int iv_channel_icon = 2131362167;
        public static int iv_edit_name = 2131362168;
        public static int iv_thumbnail = 2131362169;
        public static int layout = 2131362173;
        public static int layout_edit_name = 2131362174;
        public static int loading_text = 2131362186;
        public static int lock_cource = 2131362187;
        public static int loginButton = 2131362188;
        public static int loginTextView = 2131362189;
        public static int logoutButton = 2131362190;
        public static int main = 2131362192;
        public static int mainContentLayout = 2131362193;
        public static int more_info_card = 2131362236;
        public static int more_info_header = 2131362237;
        public static int noti = 2131362280;
        public static int original_price = 2131362305;
        public static int passwordEditText = 2131362316;
        public static int paymentWebView = 2131362320;
        public static int play_button = 2131362324;
        public static int player_view = 2131362326;
        public static int policyText = 2131362327;
        public static int premium = 2131362331;
        public static int privacyLayout = 2131362334;
        public static int proImage = 2131362335;
        public static int pro_chip = 2131362336;
        public static int product_description = 2131362337;
        public static int product_image = 2131362338;
        public static int product_title = 2131362339;
        public static int profile_card = 2131362340;
        public static int progressBar = 2131362342;
        public static int progress_bar = 2131362343;
        public static int rateLayout = 2131362347;
        public static int recycler_view = 2131362350;
        public static int registerButton = 2131362351;
        public static int registerTextView = 2131362352;
        public static int rv_videos = 2131362363;
        public static int sendLinkButton = 2131362388;
        public static int setting = 2131362389;
        public static int shareLayout = 2131362390;
        public static int signInButton = 2131362397;
        public static int tin = 2131362468;
        public static int toolbar = 2131362473;
        public static int tvNotice = 2131362489;
        public static int tv_access_type = 2131362490;
        public static int tv_channel_name = 2131362491;
        public static int tv_error_message = 2131362492;
        public static int tv_hours_count = 2131362493;
        public static int tv_lectures_count = 2131362494;
        public static int tv_title = 2131362495;
        public static int tv_user_name = 2131362496;
        public static int tv_video_description = 2131362497;
        public static int tv_video_metadata = 2131362498;
        public static int tv_video_title = 2131362499;
        public static int userId = 2131362505;
        public static int user_email = 2131362506;
        public static int vd = 2131362507;
        public static int video_container = 2131362510;
        public static int viewPager = 2131362513;
        public static int welcomeText = 2131362523;
        public static int whats_dev = 2131362525;
        public static int whats_owner = 2131362526;
        public static int youtube_player_view = 2131362539;

        private id() {}
    }

    public static final class layout {
        public static int activity_custom_video_play = 2131558428;
        public static int activity_forget_password = 2131558429;
        public static int activity_login_page = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_payment = 2131558432;
        public static int activity_product_detail = 2131558433;
        public static int activity_register = 2131558434;
        public static int activity_setting = 2131558435;
        public static int activity_video_item_list = 2131558436;
        public static int activity_video_play = 2131558437;
        public static int custom_exo_controls = 2131558448;
        public static int dialog_delete_confirmation = 2131558464;
        public static int dialog_edit_name = 2131558465;
        public static int dialog_loading_layout = 2131558466;
        public static int dialog_logout_confirm = 2131558467;
        public static int dialog_payment_failed = 2131558468;
        public static int dialog_payment_success = 2131558469;
        public static int layout_item_slider = 2131558485;
        public static int list_item_home = 2131558486;
        public static int list_item_video = 2131558487;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static int appVersionName = 2131886110;
        public static int app_name = 2131886111;
        public static int default_web_client_id = 2131886158;
        public static int gcm_defaultSenderId = 2131886229;
        public static int google_api_key = 2131886233;
        public static int google_app_id = 2131886234;
        public static int google_crash_reporting_api_key = 2131886235;
        public static int google_storage_bucket = 2131886236;
        public static int hello_blank_fragment = 2131886237;
        public static int product_full_description = 2131886355;
        public static int project_id = 2131886356;
        public static int web_clent = 2131886364;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_ClientFaruk = 2131951704;
        public static int CustomTextInputLayoutStyle = 2131951910;
        public static int MenuIcon = 2131951978;
        public static int MenuItemLayout = 2131951979;
        public static int MenuText = 2131951980;
        public static int SettingsCard = 2131952018;
        public static int SettingsHeader = 2131952019;
        public static int SettingsMenuChevron = 2131952020;
        public static int SettingsMenuContainer = 2131952021;
        public static int SettingsMenuIcon = 2131952022;
        public static int SettingsMenuItemLayout = 2131952023;
        public static int SettingsMenuText = 2131952024;
        public static int Theme_ClientFaruk = 2131952293;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
