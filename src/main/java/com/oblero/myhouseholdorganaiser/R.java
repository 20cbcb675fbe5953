package com.oblero.myhouseholdorganaiser;

public final class R {

    // anim moved from type 0x01 to 0x0e: Debian's aapt v1 aborts unless type 0x01 is attr or unused.
    public static final class anim {
        public static final int translate_el12 = 0x7f0e002a;
        public static final int translate_el13 = 0x7f0e002b;
        public static final int translate_el14 = 0x7f0e002c;
        public static final int translate_info_layout = 0x7f0e002d;

        private anim() {
        }
    }

    public static final class array {
        public static final int reply_entries = 0x7f030000;
        public static final int reply_values = 0x7f030001;

        private array() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 0x7f04004c;
        public static final int bottom_nav_color = 0x7f040077;
        public static final int buttonColor = 0x7f040089;
        public static final int calendar_item_click_color = 0x7f040096;
        public static final int calendar_item_color = 0x7f040097;
        public static final int calendar_item_today_color = 0x7f040098;
        public static final int calendar_picker = 0x7f040099;
        public static final int checkbox_color = 0x7f0400b3;
        public static final int clickableTextColor = 0x7f0400de;
        public static final int editTextColor = 0x7f040192;
        public static final int el_12 = 0x7f040195;
        public static final int el_13 = 0x7f040196;
        public static final int el_14 = 0x7f040197;
        public static final int elements_color = 0x7f040198;
        public static final int errorColor = 0x7f0401b0;
        public static final int fullscreenBackgroundColor = 0x7f040210;
        public static final int fullscreenTextColor = 0x7f040211;
        public static final int hint = 0x7f040223;
        public static final int navbar_color = 0x7f040353;
        public static final int panel_color = 0x7f040376;
        public static final int simple = 0x7f0403eb;
        public static final int simple_return = 0x7f0403f0;
        public static final int special_text_color = 0x7f0403fb;
        public static final int task_color = 0x7f040459;
        public static final int text = 0x7f04045d;
        public static final int textColor = 0x7f040489;
        public static final int textTitleColor = 0x7f04049c;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color_light = 0x7f06001d;
        public static final int background_color_night = 0x7f06001e;
        public static final int black = 0x7f060023;
        public static final int black_overlay = 0x7f060024;
        public static final int bottom_nav_item_color = 0x7f060025;
        public static final int bottom_nav_item_light = 0x7f060026;
        public static final int bottom_nav_item_night = 0x7f060027;
        public static final int button_color_light = 0x7f060032;
        public static final int button_color_night = 0x7f060033;
        public static final int calendar_item_is_click_light = 0x7f060036;
        public static final int calendar_item_is_click_night = 0x7f060037;
        public static final int calendar_item_light = 0x7f060038;
        public static final int calendar_item_night = 0x7f060039;
        public static final int calendar_item_today_light = 0x7f06003a;
        public static final int calendar_item_today_night = 0x7f06003b;
        public static final int calendar_picker_light = 0x7f06003c;
        public static final int calendar_picker_night = 0x7f06003d;
        public static final int checkbox_color_light = 0x7f060042;
        public static final int checkbox_color_night = 0x7f060043;
        public static final int clickable_text_color_light = 0x7f060044;
        public static final int clickable_text_color_night = 0x7f060045;
        public static final int edittext_color_light = 0x7f06007b;
        public static final int edittext_color_night = 0x7f06007c;
        public static final int elements_light = 0x7f06007d;
        public static final int elements_night = 0x7f06007e;
        public static final int ellipse_12_light = 0x7f06007f;
        public static final int ellipse_12_night = 0x7f060080;
        public static final int ellipse_13_light = 0x7f060081;
        public static final int ellipse_13_night = 0x7f060082;
        public static final int ellipse_14_light = 0x7f060083;
        public static final int ellipse_14_night = 0x7f060084;
        public static final int error_light = 0x7f060087;
        public static final int error_night = 0x7f060088;
        public static final int ic_launcher_background = 0x7f06008d;
        public static final int light_blue_600 = 0x7f06008e;
        public static final int light_blue_900 = 0x7f06008f;
        public static final int light_blue_A200 = 0x7f060090;
        public static final int light_blue_A400 = 0x7f060091;
        public static final int navbar_floatbutton_color_light = 0x7f06029a;
        public static final int navbar_floatbutton_color_night = 0x7f06029b;
        public static final int panel_color_light = 0x7f06029e;
        public static final int panel_color_night = 0x7f06029f;
        public static final int profile_color_light = 0x7f0602a9;
        public static final int profile_color_night = 0x7f0602aa;
        public static final int purple_500 = 0x7f0602ab;
        public static final int purple_700 = 0x7f0602ac;
        public static final int special_text_color_light = 0x7f0602b3;
        public static final int special_text_color_night = 0x7f0602b4;
        public static final int splash_screen = 0x7f0602b5;
        public static final int task_color_light = 0x7f0602bc;
        public static final int task_color_night = 0x7f0602bd;
        public static final int teal_200 = 0x7f0602be;
        public static final int teal_700 = 0x7f0602bf;
        public static final int text_color_light = 0x7f0602c0;
        public static final int text_color_night = 0x7f0602c1;
        public static final int text_title_light = 0x7f0602c2;
        public static final int title_text_color_night = 0x7f0602c3;
        public static final int white = 0x7f0602c6;

        private color() {
        }
    }

    public static final class drawable {
        public static final int any_style = 0x7f080078;
        public static final int app_icon = 0x7f080079;
        public static final int avatar = 0x7f08007a;
        public static final int background_element_bottom = 0x7f08007d;
        public static final int background_element_top = 0x7f08007e;
        public static final int background_elements = 0x7f08007f;
        public static final int background_elements2 = 0x7f080080;
        public static final int bottom_nav_style = 0x7f080081;
        public static final int button_shape = 0x7f08008a;
        public static final int category_checked_style = 0x7f08008b;
        public static final int circal = 0x7f08008c;
        public static final int circal_click = 0x7f08008d;
        public static final int current_date_time_shape = 0x7f0800a1;
        public static final int date_item_checked_style = 0x7f0800a2;
        public static final int date_item_style = 0x7f0800a3;
        public static final int date_item_today_style = 0x7f0800a4;
        public static final int dauther_img = 0x7f0800a5;
        public static final int delete_task_item_style = 0x7f0800a6;
        public static final int dialog_style = 0x7f0800ac;
        public static final int divider_list_view = 0x7f0800ad;
        public static final int edit_circal = 0x7f0800ae;
        public static final int edit_icon_color = 0x7f0800af;
        public static final int edittext_shape = 0x7f0800b0;
        public static final int ellipse_12 = 0x7f0800b1;
        public static final int ellipse_13 = 0x7f0800b2;
        public static final int ellipse_14 = 0x7f0800b3;
        public static final int enter_code_img = 0x7f0800b4;
        public static final int erro_bitmap = 0x7f0800b5;
        public static final int exit_btn_style = 0x7f0800b6;
        public static final int ic_launcher_background = 0x7f0800be;
        public static final int ic_launcher_foreground = 0x7f0800bf;
        public static final int icon_all_done = 0x7f0800c8;
        public static final int icon_back = 0x7f0800c9;
        public static final int icon_call_me = 0x7f0800ca;
        public static final int icon_cleaning = 0x7f0800cb;
        public static final int icon_close = 0x7f0800cc;
        public static final int icon_cooking = 0x7f0800cd;
        public static final int icon_copy = 0x7f0800ce;
        public static final int icon_delete = 0x7f0800cf;
        public static final int icon_edit = 0x7f0800d0;
        public static final int icon_eror = 0x7f0800d1;
        public static final int icon_family = 0x7f0800d2;
        public static final int icon_home = 0x7f0800d3;
        public static final int icon_inf = 0x7f0800d4;
        public static final int icon_infor_me = 0x7f0800d5;
        public static final int icon_notify = 0x7f0800d6;
        public static final int icon_notify_currect = 0x7f0800d7;
        public static final int icon_notify_profile = 0x7f0800d8;
        public static final int icon_notify_time = 0x7f0800d9;
        public static final int icon_notify_wrong = 0x7f0800da;
        public static final int icon_ovedue_task = 0x7f0800db;
        public static final int icon_pets = 0x7f0800dc;
        public static final int icon_photo_report = 0x7f0800dd;
        public static final int icon_plant = 0x7f0800de;
        public static final int icon_profile = 0x7f0800df;
        public static final int icon_rating = 0x7f0800e0;
        public static final int icon_sport = 0x7f0800e1;
        public static final int icon_study = 0x7f0800e2;
        public static final int icon_task_info = 0x7f0800e3;
        public static final int icon_theme = 0x7f0800e4;
        public static final int icon_time_end = 0x7f0800e5;
        public static final int img = 0x7f0800e6;
        public static final int img_1 = 0x7f0800e7;
        public static final int img_2 = 0x7f0800e8;
        public static final int img_3 = 0x7f0800e9;
        public static final int img_4_1 = 0x7f0800ea;
        public static final int img_enter_family_code = 0x7f0800eb;
        public static final int img_nonnotify = 0x7f0800ec;
        public static final int img_preview = 0x7f0800ed;
        public static final int img_profile_background = 0x7f0800ee;
        public static final int img_relax = 0x7f0800ef;
        public static final int img_role = 0x7f0800f0;
        public static final int img_signin = 0x7f0800f1;
        public static final int logo2 = 0x7f0800f2;
        public static final int no_chart = 0x7f08012e;
        public static final int performer_checked_style = 0x7f08013b;
        public static final int plus = 0x7f08013c;
        public static final int profile_element = 0x7f08013e;
        public static final int sand_clock = 0x7f08013f;
        public static final int sand_clock2 = 0x7f080140;
        public static final int splach_screen_bg = 0x7f080141;
        public static final int splash_screen = 0x7f080142;
        public static final int task_style = 0x7f080143;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_simple = 0x7f090000;
        public static final int title_font = 0x7f090001;

        private font() {
        }
    }

    public static final class id {
        public static final int aboutAccountButton = 0x7f0a000e;
        public static final int aboutApp = 0x7f0a000f;
        public static final int aboutFamilyButton = 0x7f0a0010;
        public static final int any_text = 0x7f0a0056;
        public static final int back = 0x7f0a005e;
        public static final int backl = 0x7f0a005f;
        public static final int bar_chart = 0x7f0a0060;
        public static final int bottomAppBar = 0x7f0a0068;
        public static final int bottomNavigationView = 0x7f0a0069;
        public static final int btn_1 = 0x7f0a0073;
        public static final int btn_2 = 0x7f0a0074;
        public static final int btn_3 = 0x7f0a0075;
        public static final int btn_4 = 0x7f0a0076;
        public static final int btn_5 = 0x7f0a0077;
        public static final int button = 0x7f0a0078;
        public static final int calendar = 0x7f0a007b;
        public static final int cancel = 0x7f0a007d;
        public static final int canel = 0x7f0a007f;
        public static final int category_icon = 0x7f0a0081;
        public static final int changeNotifyStatus = 0x7f0a008a;
        public static final int changeTheme = 0x7f0a008b;
        public static final int check = 0x7f0a008c;
        public static final int child_btn = 0x7f0a008f;
        public static final int clean = 0x7f0a0092;
        public static final int comment = 0x7f0a0099;
        public static final int cooking = 0x7f0a00a2;
        public static final int copyButton = 0x7f0a00a4;
        public static final int currentDate = 0x7f0a00a8;
        public static final int currentTime = 0x7f0a00aa;
        public static final int date = 0x7f0a00af;
        public static final int date_notify = 0x7f0a00b0;
        public static final int day = 0x7f0a00b2;
        public static final int day_of_week = 0x7f0a00b3;
        public static final int days = 0x7f0a00b4;
        public static final int deadline = 0x7f0a00b5;
        public static final int delete = 0x7f0a00ba;
        public static final int delete_task = 0x7f0a00bb;
        public static final int dovery = 0x7f0a00cb;
        public static final int edit_picture_img = 0x7f0a00d9;
        public static final int edittext_field = 0x7f0a00db;
        public static final int el = 0x7f0a00dc;
        public static final int ellipse_12 = 0x7f0a00de;
        public static final int ellipse_13 = 0x7f0a00df;
        public static final int ellipse_14 = 0x7f0a00e0;
        public static final int email = 0x7f0a00e1;
        public static final int emailSettings = 0x7f0a00e2;
        public static final int eror_layout = 0x7f0a00e8;
        public static final int eror_text = 0x7f0a00e9;
        public static final int exit = 0x7f0a00ea;
        public static final int familyChartText = 0x7f0a00ef;
        public static final int familyCode = 0x7f0a00f0;
        public static final int family_code = 0x7f0a00f1;
        public static final int first = 0x7f0a00f6;
        public static final int gif_crown = 0x7f0a0105;
        public static final int gif_place = 0x7f0a0106;
        public static final int hint = 0x7f0a0110;
        public static final int home = 0x7f0a0111;
        public static final int icon_notify = 0x7f0a0118;
        public static final int img = 0x7f0a011e;
        public static final int img_delete = 0x7f0a011f;
        public static final int img_done_all = 0x7f0a0120;
        public static final int img_edit = 0x7f0a0121;
        public static final int info_layout = 0x7f0a0126;
        public static final int info_task = 0x7f0a0127;
        public static final int layout = 0x7f0a012f;
        public static final int line = 0x7f0a0134;
        public static final int line_widget = 0x7f0a0137;
        public static final int linear = 0x7f0a0138;
        public static final int linear_notify = 0x7f0a0139;
        public static final int list_view_widget = 0x7f0a013c;
        public static final int load = 0x7f0a013d;
        public static final int load_screen = 0x7f0a013e;
        public static final int logout = 0x7f0a0140;
        public static final int mainPlaceHolder = 0x7f0a0143;
        public static final int member_button = 0x7f0a015d;
        public static final int members_text = 0x7f0a015e;
        public static final int messageToDeveloper = 0x7f0a0160;
        public static final int myFamilyRecycle = 0x7f0a0182;
        public static final int my_points = 0x7f0a0183;
        public static final int nameSettings = 0x7f0a0184;
        public static final int name_member = 0x7f0a0185;
        public static final int negative = 0x7f0a018d;
        public static final int never = 0x7f0a018e;
        public static final int new_code = 0x7f0a0191;
        public static final int new_code_button = 0x7f0a0192;
        public static final int new_family_code = 0x7f0a0193;
        public static final int new_family_user = 0x7f0a0194;
        public static final int new_task_button = 0x7f0a0195;
        public static final int new_task_comment = 0x7f0a0196;
        public static final int new_task_name = 0x7f0a0197;
        public static final int next = 0x7f0a0198;
        public static final int no_chart_data = 0x7f0a019b;
        public static final int no_chart_img = 0x7f0a019c;
        public static final int no_internet_connection = 0x7f0a019d;
        public static final int no_task_img = 0x7f0a019e;
        public static final int nothing = 0x7f0a01a2;
        public static final int notification = 0x7f0a01a3;
        public static final int notify_text = 0x7f0a01a7;
        public static final int ok = 0x7f0a01a9;
        public static final int once_a_month = 0x7f0a01ac;
        public static final int once_a_week = 0x7f0a01ad;
        public static final int ovedue_task = 0x7f0a01b0;
        public static final int parent = 0x7f0a01b4;
        public static final int parentRelative = 0x7f0a01b6;
        public static final int parent_btn = 0x7f0a01b7;
        public static final int parent_scroll_view = 0x7f0a01b9;
        public static final int password = 0x7f0a01ba;
        public static final int performer_text = 0x7f0a01c0;
        public static final int pets = 0x7f0a01c1;
        public static final int photo = 0x7f0a01c2;
        public static final int photo_report = 0x7f0a01c3;
        public static final int photo_report_layout = 0x7f0a01c4;
        public static final int pieCard = 0x7f0a01c5;
        public static final int pie_card = 0x7f0a01c6;
        public static final int pie_chart = 0x7f0a01c7;
        public static final int placeHolder = 0x7f0a01c9;
        public static final int plants = 0x7f0a01ca;
        public static final int play_market = 0x7f0a01cb;
        public static final int points = 0x7f0a01cc;
        public static final int points_from_task = 0x7f0a01cd;
        public static final int positive = 0x7f0a01cf;
        public static final int preview = 0x7f0a01d5;
        public static final int preview_image = 0x7f0a01d6;
        public static final int profile = 0x7f0a01d7;
        public static final int profile_img = 0x7f0a01d8;
        public static final int profile_picture = 0x7f0a01d9;
        public static final int radioGroup = 0x7f0a01dd;
        public static final int rating = 0x7f0a01de;
        public static final int recycler_view = 0x7f0a01e1;
        public static final int repeat_task = 0x7f0a01e2;
        public static final int reset = 0x7f0a01e3;
        public static final int reset_password = 0x7f0a01e4;
        public static final int role = 0x7f0a01ea;
        public static final int roleSettings = 0x7f0a01eb;
        public static final int rowBG = 0x7f0a01ed;
        public static final int rowFG = 0x7f0a01ee;
        public static final int save = 0x7f0a01f1;
        public static final int second = 0x7f0a0214;
        public static final int setting_place_holder = 0x7f0a021a;
        public static final int sign_in = 0x7f0a0221;
        public static final int signup = 0x7f0a0222;
        public static final int some_id = 0x7f0a022b;
        public static final int spase = 0x7f0a022e;
        public static final int sport = 0x7f0a0233;
        public static final int study = 0x7f0a0244;
        public static final int support_email = 0x7f0a0248;
        public static final int task_comment = 0x7f0a0258;
        public static final int task_item = 0x7f0a0259;
        public static final int task_name = 0x7f0a025a;
        public static final int tasks = 0x7f0a025b;
        public static final int text = 0x7f0a025c;
        public static final int text3 = 0x7f0a025e;
        public static final int text_done_all = 0x7f0a0264;
        public static final int text_no_task = 0x7f0a0268;
        public static final int third = 0x7f0a026f;
        public static final int today_text = 0x7f0a0274;
        public static final int twice_a_week1 = 0x7f0a0281;
        public static final int twice_a_week2 = 0x7f0a0282;
        public static final int user_name = 0x7f0a0288;
        public static final int user_name_profile = 0x7f0a0289;
        public static final int user_role = 0x7f0a028a;
        public static final int widget_item_text_title = 0x7f0a0296;
        public static final int widget_text_title = 0x7f0a0297;
        public static final int widget_time_text = 0x7f0a0298;
        public static final int yourChartText = 0x7f0a02a1;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;
        public static final int activity_new_task = 0x7f0d001d;
        public static final int activity_registration = 0x7f0d001e;
        public static final int activity_settings = 0x7f0d001f;
        public static final int date_item = 0x7f0d0023;
        public static final int dialog_add_photo_report = 0x7f0d0033;
        public static final int dialog_member_information = 0x7f0d0034;
        public static final int dialog_repeat = 0x7f0d0035;
        public static final int dialog_show_comment = 0x7f0d0036;
        public static final int dialog_show_photo_report = 0x7f0d0037;
        public static final int dialog_task_info = 0x7f0d0038;
        public static final int dialog_write_comment_to_photoreport = 0x7f0d0039;
        public static final int fragment_about_app = 0x7f0d003b;
        public static final int fragment_about_family = 0x7f0d003c;
        public static final int fragment_account_information = 0x7f0d003d;
        public static final int fragment_choose_role = 0x7f0d003e;
        public static final int fragment_contact_the_developer = 0x7f0d003f;
        public static final int fragment_create_new_family_code = 0x7f0d0040;
        public static final int fragment_enter_family_code = 0x7f0d0041;
        public static final int fragment_home = 0x7f0d0042;
        public static final int fragment_notify = 0x7f0d0043;
        public static final int fragment_profile = 0x7f0d0044;
        public static final int fragment_rating = 0x7f0d0045;
        public static final int fragment_reset_password = 0x7f0d0046;
        public static final int fragment_sign_in = 0x7f0d0047;
        public static final int fragment_sign_up = 0x7f0d0048;
        public static final int fragment_welcome = 0x7f0d0049;
        public static final int item_category = 0x7f0d004b;
        public static final int item_family_member = 0x7f0d004c;
        public static final int item_list_widget = 0x7f0d004d;
        public static final int item_notification = 0x7f0d004e;
        public static final int item_week = 0x7f0d004f;
        public static final int my_widget = 0x7f0d0083;
        public static final int splash = 0x7f0d009d;
        public static final int tasks_item = 0x7f0d009f;
        public static final int view_button = 0x7f0d00a0;
        public static final int view_input = 0x7f0d00a1;
        public static final int view_notify_block = 0x7f0d00a2;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 0x7f0f0000;
        public static final int repeat_popmenu = 0x7f0f0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int crown = 0x7f120000;
        public static final int load = 0x7f120002;
        public static final int load2 = 0x7f120003;
        public static final int load3 = 0x7f120004;
        public static final int load4 = 0x7f120005;
        public static final int load5 = 0x7f120006;
        public static final int load_light = 0x7f120007;
        public static final int load_night = 0x7f120008;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13001c;
        public static final int attachment_summary_off = 0x7f13001e;
        public static final int attachment_summary_on = 0x7f13001f;
        public static final int attachment_title = 0x7f130020;
        public static final int default_notification_channel_id = 0x7f13003f;
        public static final int default_web_client_id = 0x7f130040;
        public static final int dummy_button = 0x7f130041;
        public static final int dummy_content = 0x7f130042;
        public static final int firebase_database_url = 0x7f13004d;
        public static final int gcm_defaultSenderId = 0x7f13004e;
        public static final int google_api_key = 0x7f13004f;
        public static final int google_app_id = 0x7f130050;
        public static final int google_crash_reporting_api_key = 0x7f130051;
        public static final int google_storage_bucket = 0x7f130052;
        public static final int hello_blank_fragment = 0x7f130053;
        public static final int messages_header = 0x7f130078;
        public static final int play_market = 0x7f1300bd;
        public static final int preview = 0x7f1300bf;
        public static final int project_id = 0x7f1300c0;
        public static final int reply_title = 0x7f1300c1;
        public static final int signature_title = 0x7f1300c8;
        public static final int sync_header = 0x7f1300cb;
        public static final int sync_title = 0x7f1300cc;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Alert_Button = 0x7f140009;
        public static final int AppTheme_Alert_Button2 = 0x7f14000a;
        public static final int AppTheme_DatePickerDialog = 0x7f14000b;
        public static final int SplashTheme = 0x7f1401a7;
        public static final int TextStyle = 0x7f140220;
        public static final int TextStyleSimple = 0x7f140221;
        public static final int ThemeOverlay_MyApp_MaterialAlertDialog = 0x7f1402f8;
        public static final int ThemeOverlay_MyHouseholdOrganaiser_FullscreenContainer = 0x7f1402f9;
        public static final int Theme_MyHouseholdOrganaiser = 0x7f140288;
        public static final int TimeDatePickerTheme = 0x7f1402fa;
        public static final int Widget_Theme_MyHouseholdOrganaiser_ButtonBar_Fullscreen = 0x7f14046f;
        public static final int bottomNavigationView_Active = 0x7f140470;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0x00000000;
        public static final int FullscreenAttrs_fullscreenTextColor = 0x00000001;
        public static final int InputView_android_inputType = 0x00000000;
        public static final int InputView_hint = 0x00000001;
        public static final int Main_backgroundColor = 0x00000000;
        public static final int Main_bottom_nav_color = 0x00000001;
        public static final int Main_buttonColor = 0x00000002;
        public static final int Main_calendar_item_click_color = 0x00000003;
        public static final int Main_calendar_item_color = 0x00000004;
        public static final int Main_calendar_item_today_color = 0x00000005;
        public static final int Main_calendar_picker = 0x00000006;
        public static final int Main_checkbox_color = 0x00000007;
        public static final int Main_clickableTextColor = 0x00000008;
        public static final int Main_editTextColor = 0x00000009;
        public static final int Main_el_12 = 0x0000000a;
        public static final int Main_el_13 = 0x0000000b;
        public static final int Main_el_14 = 0x0000000c;
        public static final int Main_elements_color = 0x0000000d;
        public static final int Main_errorColor = 0x0000000e;
        public static final int Main_navbar_color = 0x0000000f;
        public static final int Main_panel_color = 0x00000010;
        public static final int Main_simple = 0x00000011;
        public static final int Main_simple_return = 0x00000012;
        public static final int Main_special_text_color = 0x00000013;
        public static final int Main_task_color = 0x00000014;
        public static final int Main_textColor = 0x00000015;
        public static final int Main_textTitleColor = 0x00000016;
        public static final int MyButton_text = 0x00000000;
        public static final int[] FullscreenAttrs = {com.oblero.myhouseholdorganaiser.R.attr.fullscreenBackgroundColor, com.oblero.myhouseholdorganaiser.R.attr.fullscreenTextColor};
        public static final int[] InputView = {android.R.attr.inputType, com.oblero.myhouseholdorganaiser.R.attr.hint};
        public static final int[] Main = {com.oblero.myhouseholdorganaiser.R.attr.backgroundColor, com.oblero.myhouseholdorganaiser.R.attr.bottom_nav_color, com.oblero.myhouseholdorganaiser.R.attr.buttonColor, com.oblero.myhouseholdorganaiser.R.attr.calendar_item_click_color, com.oblero.myhouseholdorganaiser.R.attr.calendar_item_color, com.oblero.myhouseholdorganaiser.R.attr.calendar_item_today_color, com.oblero.myhouseholdorganaiser.R.attr.calendar_picker, com.oblero.myhouseholdorganaiser.R.attr.checkbox_color, com.oblero.myhouseholdorganaiser.R.attr.clickableTextColor, com.oblero.myhouseholdorganaiser.R.attr.editTextColor, com.oblero.myhouseholdorganaiser.R.attr.el_12, com.oblero.myhouseholdorganaiser.R.attr.el_13, com.oblero.myhouseholdorganaiser.R.attr.el_14, com.oblero.myhouseholdorganaiser.R.attr.elements_color, com.oblero.myhouseholdorganaiser.R.attr.errorColor, com.oblero.myhouseholdorganaiser.R.attr.navbar_color, com.oblero.myhouseholdorganaiser.R.attr.panel_color, com.oblero.myhouseholdorganaiser.R.attr.simple, com.oblero.myhouseholdorganaiser.R.attr.simple_return, com.oblero.myhouseholdorganaiser.R.attr.special_text_color, com.oblero.myhouseholdorganaiser.R.attr.task_color, com.oblero.myhouseholdorganaiser.R.attr.textColor, com.oblero.myhouseholdorganaiser.R.attr.textTitleColor};
        public static final int[] MyButton = {com.oblero.myhouseholdorganaiser.R.attr.text};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int my_widget = 0x7f160003;
        public static final int root_preferences = 0x7f160004;

        private xml() {
        }
    }

    private R() {
    }
}
