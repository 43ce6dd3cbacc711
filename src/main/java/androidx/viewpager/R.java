package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968624;
        public static int font = 2130969150;
        public static int fontProviderAuthority = 2130969152;
        public static int fontProviderCerts = 2130969153;
        public static int fontProviderFetchStrategy = 2130969155;
        public static int fontProviderFetchTimeout = 2130969156;
        public static int fontProviderPackage = 2130969157;
        public static int fontProviderQuery = 2130969158;
        public static int fontStyle = 2130969161;
        public static int fontVariationSettings = 2130969162;
        public static int fontWeight = 2130969163;
        public static int ttcIndex = 2130969987;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100609;
        public static int notification_icon_bg_color = 2131100610;
        public static int ripple_material_light = 2131100625;
        public static int secondary_text_default_material_light = 2131100628;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131166039;
        public static int compat_button_inset_vertical_material = 2131166040;
        public static int compat_button_padding_horizontal_material = 2131166041;
        public static int compat_button_padding_vertical_material = 2131166042;
        public static int compat_control_corner_material = 2131166043;
        public static int compat_notification_large_icon_max_height = 2131166044;
        public static int compat_notification_large_icon_max_width = 2131166045;
        public static int notification_action_icon_size = 2131167001;
        public static int notification_action_text_size = 2131167002;
        public static int notification_big_circle_margin = 2131167003;
        public static int notification_content_margin_start = 2131167004;
        public static int notification_large_icon_height = 2131167005;
        public static int notification_large_icon_width = 2131167006;
        public static int notification_main_column_padding_top = 2131167007;
        public static int notification_media_narrow_margin = 2131167008;
        public static int notification_right_icon_size = 2131167009;
        public static int notification_right_side_padding_top = 2131167010;
        public static int notification_small_icon_background_padding = 2131167011;
        public static int notification_small_icon_size_as_large = 2131167012;
        public static int notification_subtext_size = 2131167013;
        public static int notification_top_pad = 2131167014;
        public static int notification_top_pad_large_text = 2131167015;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231087;
        public static int notification_bg = 2131231088;
        public static int notification_bg_low = 2131231089;
        public static int notification_bg_low_normal = 2131231090;
        public static int notification_bg_low_pressed = 2131231091;
        public static int notification_bg_normal = 2131231092;
        public static int notification_bg_normal_pressed = 2131231093;
        public static int notification_icon_background = 2131231094;
        public static int notification_template_icon_bg = 2131231096;
        public static int notification_template_icon_low_bg = 2131231097;
        public static int notification_tile_bg = 2131231098;
        public static int notify_panel_notification_icon_bg = 2131231099;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361856;
        public static int action_divider = 2131361858;
        public static int action_image = 2131361859;
        public static int action_text = 2131361865;
        public static int actions = 2131361866;
        public static int async = 2131361887;
        public static int blocking = 2131361908;
        public static int chronometer = 2131361952;
        public static int forever = 2131362111;
        public static int icon = 2131362140;
        public static int icon_group = 2131362142;
        public static int info = 2131362159;
        public static int italic = 2131362163;
        public static int line1 = 2131362180;
        public static int line3 = 2131362181;
        public static int normal = 2131362278;
        public static int notification_background = 2131362281;
        public static int notification_main_column = 2131362282;
        public static int notification_main_column_container = 2131362283;
        public static int right_icon = 2131362358;
        public static int right_side = 2131362359;
        public static int tag_transition_group = 2131362446;
        public static int tag_unhandled_key_event_manager = 2131362447;
        public static int tag_unhandled_key_listeners = 2131362448;
        public static int text = 2131362450;
        public static int text2 = 2131362451;
        public static int time = 2131362467;
        public static int title = 2131362469;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427401;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558543;
        public static int notification_action_tombstone = 2131558544;
        public static int notification_template_custom_big = 2131558551;
        public static int notification_template_icon_group = 2131558552;
        public static int notification_template_part_chronometer = 2131558556;
        public static int notification_template_part_time = 2131558557;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886363;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952164;
        public static int TextAppearance_Compat_Notification_Info = 2131952165;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952167;
        public static int TextAppearance_Compat_Notification_Time = 2131952170;
        public static int TextAppearance_Compat_Notification_Title = 2131952172;
        public static int Widget_Compat_NotificationActionContainer = 2131952572;
        public static int Widget_Compat_NotificationActionText = 2131952573;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968624, 2130969286};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969150, 2130969161, 2130969162, 2130969163, 2130969987};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
