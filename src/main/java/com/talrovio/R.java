package com.talrovio;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int rotate = 0x7f010035;
  }

  public static final class attr {
    private attr() {}

    public static final int arrowDrawable = 0x7f04003a;

    public static final int arrowEnabled = 0x7f04003b;

    public static final int arrowHeight = 0x7f04003d;

    public static final int arrowWidth = 0x7f04003f;

    public static final int backgroundColor = 0x7f04004d;

    public static final int cancelable = 0x7f0400a7;

    public static final int cornerRadius = 0x7f040161;

    public static final int dismissOnClick = 0x7f04018c;

    public static final int margin = 0x7f040312;

    public static final int textAppearance = 0x7f0404de;
  }

  public static final class color {
    private color() {}

    public static final int background = 0x7f06001d;

    public static final int black = 0x7f060023;

    public static final int bottom_bar_text_color = 0x7f060024;

    public static final int colorAccent = 0x7f060033;

    public static final int colorPrimary = 0x7f060036;

    public static final int colorPrimaryDark = 0x7f060037;

    public static final int color_error = 0x7f06003b;

    public static final int color_green_light = 0x7f06003c;

    public static final int color_gss_completed = 0x7f06003d;

    public static final int color_gss_hash = 0x7f06003e;

    public static final int color_gss_hash_hint = 0x7f06003f;

    public static final int color_gss_hash_text = 0x7f060040;

    public static final int color_gss_hash_text_black = 0x7f060041;

    public static final int color_gss_in_progress = 0x7f060042;

    public static final int color_hash = 0x7f060043;

    public static final int color_hint = 0x7f060044;

    public static final int color_light_grey = 0x7f060045;

    public static final int color_orange = 0x7f060046;

    public static final int color_text = 0x7f060047;

    public static final int color_white = 0x7f060048;

    public static final int fax_bg = 0x7f060080;

    public static final int fax_bg_share = 0x7f060081;

    public static final int fax_error_bg = 0x7f060082;

    public static final int fax_error_border = 0x7f060083;

    public static final int fax_red = 0x7f060084;

    public static final int fax_shade_bg = 0x7f060085;

    public static final int fax_success_black = 0x7f060086;

    public static final int green = 0x7f060089;

    public static final int green_border = 0x7f06008a;

    public static final int grey = 0x7f06008b;

    public static final int gss_blue_color = 0x7f06008c;

    public static final int hint_place_holder = 0x7f06008f;

    public static final int onboard_sdk_BackgroundDark = 0x7f060320;

    public static final int onboard_sdk_BackgroundLight = 0x7f060321;

    public static final int onboard_sdk_BackgroundWindow = 0x7f060322;

    public static final int onboard_sdk_BackgroundWindow_Selfie = 0x7f060323;

    public static final int onboard_sdk_IncodeSnackbar_Background_Color = 0x7f06033c;

    public static final int onboard_sdk_TextColorDefault = 0x7f060348;

    public static final int onboard_sdk_TextColorDisabled = 0x7f060349;

    public static final int onboard_sdk_TextColorInverted = 0x7f06034a;

    public static final int onboard_sdk_TextColorLabel = 0x7f06034b;

    public static final int onboard_sdk_TextColorPlaceholder = 0x7f06034c;

    public static final int onboard_sdk_btn_cta_background_color = 0x7f060353;

    public static final int onboard_sdk_btn_cta_background_color_disabled = 0x7f060354;

    public static final int onboard_sdk_btn_cta_background_color_pressed = 0x7f060355;

    public static final int onboard_sdk_btn_cta_inverted_background_color = 0x7f060356;

    public static final int onboard_sdk_btn_cta_inverted_background_color_disabled = 0x7f060357;

    public static final int onboard_sdk_btn_cta_inverted_background_color_pressed = 0x7f060358;

    public static final int onboard_sdk_btn_primary_background_color = 0x7f06035f;

    public static final int onboard_sdk_btn_primary_background_color_disabled = 0x7f060360;

    public static final int onboard_sdk_btn_primary_background_color_pressed = 0x7f060361;

    public static final int onboard_sdk_btn_primary_border_color = 0x7f060362;

    public static final int onboard_sdk_btn_primary_border_color_disabled = 0x7f060363;

    public static final int onboard_sdk_btn_primary_border_color_pressed = 0x7f060364;

    public static final int onboard_sdk_btn_secondary_background_color = 0x7f060365;

    public static final int onboard_sdk_btn_secondary_background_color_disabled = 0x7f060366;

    public static final int onboard_sdk_btn_secondary_background_color_pressed = 0x7f060367;

    public static final int onboard_sdk_btn_secondary_border_color = 0x7f060368;

    public static final int onboard_sdk_btn_secondary_border_color_disabled = 0x7f060369;

    public static final int onboard_sdk_btn_secondary_border_color_pressed = 0x7f06036a;

    public static final int onboard_sdk_colorAccent = 0x7f06036b;

    public static final int onboard_sdk_colorPrimary = 0x7f06036c;

    public static final int onboard_sdk_colorPrimaryDark = 0x7f06036d;

    public static final int onboard_sdk_dark = 0x7f06036e;

    public static final int onboard_sdk_darkGray = 0x7f06036f;

    public static final int onboard_sdk_darkIndigo = 0x7f060370;

    public static final int onboard_sdk_darkest = 0x7f060371;

    public static final int onboard_sdk_gray = 0x7f060374;

    public static final int onboard_sdk_indigo = 0x7f060378;

    public static final int onboard_sdk_lightGray = 0x7f060379;

    public static final int onboard_sdk_offWhite = 0x7f06037a;

    public static final int onboard_sdk_state_destructive = 0x7f06037c;

    public static final int onboard_sdk_state_success = 0x7f06037d;

    public static final int onboard_sdk_state_warn = 0x7f06037f;

    public static final int onboard_sdk_white = 0x7f060385;

    public static final int red = 0x7f0604fe;

    public static final int results_grey = 0x7f0604ff;

    public static final int results_text = 0x7f060500;

    public static final int results_text_off = 0x7f060501;

    public static final int surface_color = 0x7f060508;

    public static final int surface_variant_color = 0x7f060509;

    public static final int text_hint_color = 0x7f060510;

    public static final int tooltip_bg_color = 0x7f060513;

    public static final int transparent = 0x7f060514;

    public static final int white = 0x7f060517;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _0dp = 0x7f070000;

    public static final int _100dp = 0x7f070001;

    public static final int _10dp = 0x7f070002;

    public static final int _10sp = 0x7f070003;

    public static final int _11sp = 0x7f070004;

    public static final int _120dp = 0x7f070005;

    public static final int _12dp = 0x7f070006;

    public static final int _12sp = 0x7f070007;

    public static final int _130dp = 0x7f070008;

    public static final int _13dp = 0x7f070009;

    public static final int _13sp = 0x7f07000a;

    public static final int _140dp = 0x7f07000b;

    public static final int _14sp = 0x7f07000c;

    public static final int _150dp = 0x7f07000d;

    public static final int _15dp = 0x7f07000e;

    public static final int _15sp = 0x7f07000f;

    public static final int _160dp = 0x7f070010;

    public static final int _165dp = 0x7f070011;

    public static final int _16dp = 0x7f070012;

    public static final int _16sp = 0x7f070013;

    public static final int _170dp = 0x7f070014;

    public static final int _17sp = 0x7f070015;

    public static final int _180dp = 0x7f070016;

    public static final int _18dp = 0x7f070017;

    public static final int _18sp = 0x7f070018;

    public static final int _1dip = 0x7f070019;

    public static final int _1dp = 0x7f07001a;

    public static final int _200dp = 0x7f07001b;

    public static final int _20dp = 0x7f07001c;

    public static final int _20sp = 0x7f07001d;

    public static final int _210dp = 0x7f07001e;

    public static final int _21dp = 0x7f07001f;

    public static final int _21sp = 0x7f070020;

    public static final int _220dp = 0x7f070021;

    public static final int _22dp = 0x7f070022;

    public static final int _22sp = 0x7f070023;

    public static final int _230dp = 0x7f070024;

    public static final int _240dp = 0x7f070025;

    public static final int _24dp = 0x7f070026;

    public static final int _24sp = 0x7f070027;

    public static final int _250dp = 0x7f070028;

    public static final int _25dp = 0x7f070029;

    public static final int _25sp = 0x7f07002a;

    public static final int _260dp = 0x7f07002b;

    public static final int _27dp = 0x7f07002c;

    public static final int _280dp = 0x7f07002d;

    public static final int _28dp = 0x7f07002e;

    public static final int _2dip = 0x7f07002f;

    public static final int _2dp = 0x7f070030;

    public static final int _300dp = 0x7f070031;

    public static final int _30dp = 0x7f070032;

    public static final int _30sp = 0x7f070033;

    public static final int _330dp = 0x7f070034;

    public static final int _34dp = 0x7f070035;

    public static final int _350dp = 0x7f070036;

    public static final int _35dp = 0x7f070037;

    public static final int _36dp = 0x7f070038;

    public static final int _38dp = 0x7f070039;

    public static final int _3dp = 0x7f07003a;

    public static final int _400dp = 0x7f07003b;

    public static final int _40dp = 0x7f07003c;

    public static final int _44dp = 0x7f07003d;

    public static final int _45dp = 0x7f07003e;

    public static final int _48dp = 0x7f07003f;

    public static final int _4dp = 0x7f070040;

    public static final int _50dp = 0x7f070041;

    public static final int _55dp = 0x7f070042;

    public static final int _58dp = 0x7f070043;

    public static final int _5dp = 0x7f070044;

    public static final int _60dp = 0x7f070045;

    public static final int _6dp = 0x7f070046;

    public static final int _70dp = 0x7f070047;

    public static final int _7dp = 0x7f070048;

    public static final int _80dp = 0x7f070049;

    public static final int _8dp = 0x7f07004a;

    public static final int _90dp = 0x7f07004b;

    public static final int _95dp = 0x7f07004c;

    public static final int _9sp = 0x7f07004d;

    public static final int _pointdip = 0x7f07004e;

    public static final int action_button_padding = 0x7f0700a0;

    public static final int action_button_width = 0x7f0700a1;

    public static final int default_tooltip_arrow_height = 0x7f0700af;

    public static final int default_tooltip_arrow_width = 0x7f0700b0;

    public static final int default_tooltip_margin = 0x7f0700b1;

    public static final int default_tooltip_padding = 0x7f0700b2;
  }

  public static final class drawable {
    private drawable() {}

    public static final int background_selected_day = 0x7f0800ff;

    public static final int bg_filler = 0x7f080100;

    public static final int bubble = 0x7f080109;

    public static final int bubble_bg = 0x7f08010a;

    public static final int currect_date_background = 0x7f08011e;

    public static final int dots = 0x7f080124;

    public static final int ds_icon__check_circle = 0x7f080125;

    public static final int gss_loader = 0x7f08012a;

    public static final int gss_warnings = 0x7f08012b;

    public static final int ic_action_access_time = 0x7f08012c;

    public static final int ic_action_arrow_forward_ios = 0x7f08012d;

    public static final int ic_action_check = 0x7f08012e;

    public static final int ic_action_close = 0x7f08012f;

    public static final int ic_action_date_range = 0x7f080130;

    public static final int ic_action_maps_directions = 0x7f080131;

    public static final int ic_action_refresh = 0x7f080132;

    public static final int ic_action_search = 0x7f080133;

    public static final int ic_action_settings = 0x7f080134;

    public static final int ic_arrow_square_out = 0x7f080136;

    public static final int ic_ask_quest = 0x7f080137;

    public static final int ic_back_green = 0x7f080138;

    public static final int ic_back_hash = 0x7f080139;

    public static final int ic_back_header = 0x7f08013a;

    public static final int ic_bold_print = 0x7f08013b;

    public static final int ic_bulb = 0x7f08013c;

    public static final int ic_buy_your_own_text = 0x7f08013d;

    public static final int ic_calendar = 0x7f08013e;

    public static final int ic_call_circle = 0x7f080143;

    public static final int ic_cancel_black = 0x7f080146;

    public static final int ic_cat_general = 0x7f080147;

    public static final int ic_cat_infectious = 0x7f080148;

    public static final int ic_check_circle = 0x7f080149;

    public static final int ic_check_circle_ai = 0x7f08014a;

    public static final int ic_check_green = 0x7f08014b;

    public static final int ic_circle = 0x7f08014c;

    public static final int ic_close = 0x7f08014f;

    public static final int ic_close_affordance = 0x7f080150;

    public static final int ic_date_range = 0x7f080151;

    public static final int ic_dialog_alert = 0x7f080152;

    public static final int ic_email = 0x7f080153;

    public static final int ic_fav_gray = 0x7f080154;

    public static final int ic_fav_green = 0x7f080155;

    public static final int ic_fax_bg = 0x7f080156;

    public static final int ic_fax_send = 0x7f080157;

    public static final int ic_fax_trash = 0x7f080158;

    public static final int ic_folders = 0x7f080159;

    public static final int ic_forward = 0x7f08015a;

    public static final int ic_forward_green = 0x7f08015b;

    public static final int ic_forward_hash = 0x7f08015c;

    public static final int ic_group_circle = 0x7f08015d;

    public static final int ic_gss_color_bar = 0x7f08015e;

    public static final int ic_gss_hold = 0x7f08015f;

    public static final int ic_gss_info = 0x7f080160;

    public static final int ic_gss_loading = 0x7f080161;

    public static final int ic_hero_dot = 0x7f080162;

    public static final int ic_highlight = 0x7f080163;

    public static final int ic_home = 0x7f080164;

    public static final int ic_home_green = 0x7f080165;

    public static final int ic_identification_card = 0x7f080166;

    public static final int ic_incode_warning = 0x7f080167;

    public static final int ic_info = 0x7f080168;

    public static final int ic_kba_ok = 0x7f080169;

    public static final int ic_kba_success = 0x7f08016a;

    public static final int ic_location = 0x7f08016d;

    public static final int ic_locations = 0x7f08016e;

    public static final int ic_locations_green = 0x7f08016f;

    public static final int ic_message_copy = 0x7f080173;

    public static final int ic_message_send_green = 0x7f080174;

    public static final int ic_message_send_grey = 0x7f080175;

    public static final int ic_mfa_warning = 0x7f080176;

    public static final int ic_my_circle = 0x7f08017b;

    public static final int ic_talrovio_appointments = 0x7f08017c;

    public static final int ic_talrovio_check_mark = 0x7f08017d;

    public static final int ic_talrovio_family = 0x7f08017e;

    public static final int ic_near_me_black_24dp = 0x7f08017f;

    public static final int ic_new_push = 0x7f080180;

    public static final int ic_notifications_black_24dp = 0x7f080181;

    public static final int ic_over_flow = 0x7f080182;

    public static final int ic_person = 0x7f080183;

    public static final int ic_person_card = 0x7f080184;

    public static final int ic_person_green = 0x7f080185;

    public static final int ic_purchase = 0x7f080186;

    public static final int ic_purchase_green = 0x7f080187;

    public static final int ic_quest_logo = 0x7f080188;

    public static final int ic_red_star = 0x7f080189;

    public static final int ic_refresh = 0x7f08018a;

    public static final int ic_results = 0x7f08018b;

    public static final int ic_right = 0x7f08018c;

    public static final int ic_right_fill = 0x7f08018d;

    public static final int ic_schedule_appointment = 0x7f08018e;

    public static final int ic_schedule_card = 0x7f08018f;

    public static final int ic_share = 0x7f080191;

    public static final int ic_small_circle = 0x7f080192;

    public static final int ic_small_circle_gss = 0x7f080193;

    public static final int ic_speaker = 0x7f080194;

    public static final int ic_splash = 0x7f080195;

    public static final int ic_stat_arrow_back = 0x7f080196;

    public static final int ic_stat_keyboard_arrow_down = 0x7f080197;

    public static final int ic_stat_keyboard_arrow_up = 0x7f080198;

    public static final int ic_stat_location_on = 0x7f080199;

    public static final int ic_tick_ok = 0x7f08019a;

    public static final int ic_verification = 0x7f08019b;

    public static final int ic_warning = 0x7f08019c;

    public static final int ic_warning_black_circle = 0x7f08019d;

    public static final int ic_warning_fax = 0x7f08019e;

    public static final int ic_warning_qnatal = 0x7f08019f;

    public static final int ic_warning_red = 0x7f0801a0;

    public static final int icon_down = 0x7f0801a2;

    public static final int icon_down_fill = 0x7f0801a3;

    public static final int iv_info_blue = 0x7f0801a5;

    public static final int iv_partial_info = 0x7f0801a6;

    public static final int logo_horizontal = 0x7f0801a7;

    public static final int talrovio_logo = 0x7f0801e2;

    public static final int quest_logo = 0x7f080320;

    public static final int quest_start = 0x7f080321;

    public static final int shape = 0x7f080322;

    public static final int shape_black_border = 0x7f080323;

    public static final int shape_circle_black = 0x7f080324;

    public static final int shape_circle_grey = 0x7f080325;

    public static final int shape_circle_red = 0x7f080326;

    public static final int shape_dark_green_border = 0x7f080327;

    public static final int shape_fax_error = 0x7f080328;

    public static final int shape_fax_red = 0x7f080329;

    public static final int shape_green = 0x7f08032a;

    public static final int shape_green_ai = 0x7f08032b;

    public static final int shape_green_border_verification_screen = 0x7f08032c;

    public static final int shape_green_curve = 0x7f08032d;

    public static final int shape_grey = 0x7f08032e;

    public static final int shape_grey_border = 0x7f08032f;

    public static final int shape_grey_border_ai = 0x7f080330;

    public static final int shape_grey_border_verification_screen = 0x7f080331;

    public static final int shape_grey_curve = 0x7f080332;

    public static final int shape_gss_blue = 0x7f080333;

    public static final int shape_gss_gray = 0x7f080334;

    public static final int shape_gss_maroon = 0x7f080335;

    public static final int shape_home_border = 0x7f080336;

    public static final int shape_light_green = 0x7f080337;

    public static final int shape_light_grey_border = 0x7f080338;

    public static final int shape_rect_green = 0x7f080339;

    public static final int shape_rect_green_disabled = 0x7f08033a;

    public static final int shape_rect_grey = 0x7f08033b;

    public static final int shape_rect_light_grey = 0x7f08033c;

    public static final int shape_rect_white = 0x7f08033d;

    public static final int shape_red_border = 0x7f08033e;

    public static final int shape_red_border_verification = 0x7f08033f;

    public static final int shape_semi_rect_white = 0x7f080340;

    public static final int shape_splash_gradient = 0x7f080341;

    public static final int shape_success_green = 0x7f080342;

    public static final int shape_warning_green_border = 0x7f080343;

    public static final int shape_white = 0x7f080344;
  }

  public static final class font {
    private font() {}

    public static final int lato_heavy = 0x7f090000;

    public static final int lato_light = 0x7f090001;

    public static final int lato_semibold = 0x7f090002;

    public static final int latoregular = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int auto = 0x7f0a0067;

    public static final int btnBack = 0x7f0a008a;

    public static final int btnCancel = 0x7f0a008c;

    public static final int btnConsent = 0x7f0a0091;

    public static final int btnContinue = 0x7f0a0092;

    public static final int btnDisableMFA = 0x7f0a0094;

    public static final int btnEditGenderpreference = 0x7f0a0097;

    public static final int btnElectronicOrder = 0x7f0a0098;

    public static final int btnExisistingOrder = 0x7f0a0099;

    public static final int btnGetStarted = 0x7f0a009c;

    public static final int btnLoadmore = 0x7f0a00a3;

    public static final int btnOk = 0x7f0a00a6;

    public static final int btnPurchaseTest = 0x7f0a00aa;

    public static final int btnReschedule = 0x7f0a00ac;

    public static final int btnReturnToHome = 0x7f0a00ae;

    public static final int btnReturntoTalrovio = 0x7f0a00af;

    public static final int btnSendCode = 0x7f0a00b3;

    public static final int btnSevereSymptoms = 0x7f0a00b4;

    public static final int btnSignIn = 0x7f0a00b6;

    public static final int btnSubmit = 0x7f0a00b9;

    public static final int btnTryAgain = 0x7f0a00bb;

    public static final int btnVerifyIdentity = 0x7f0a00bc;

    public static final int btn_check = 0x7f0a00bd;

    public static final int btn_continue = 0x7f0a00be;

    public static final int btn_create_account = 0x7f0a00bf;

    public static final int btn_explore = 0x7f0a00c0;

    public static final int btn_fasting_no = 0x7f0a00c1;

    public static final int btn_fasting_yes = 0x7f0a00c2;

    public static final int btn_home = 0x7f0a00c3;

    public static final int btn_igree = 0x7f0a00c4;

    public static final int btn_talroVio = 0x7f0a00c5;

    public static final int btn_next = 0x7f0a00c6;

    public static final int btn_save = 0x7f0a00c7;

    public static final int btn_schedule = 0x7f0a00c8;

    public static final int btn_schedule_appointment = 0x7f0a00c9;

    public static final int btn_send_fax = 0x7f0a00ca;

    public static final int btn_sign_in = 0x7f0a00cb;

    public static final int btn_sign_out = 0x7f0a00cc;

    public static final int btn_start_quest = 0x7f0a00cd;

    public static final int btn_time = 0x7f0a00ce;

    public static final int card = 0x7f0a00da;

    public static final int cardDisableMFA = 0x7f0a00db;

    public static final int cardMobileBanner = 0x7f0a00dc;

    public static final int cardViewGenderPreference = 0x7f0a00dd;

    public static final int cardVisibileImpired = 0x7f0a00de;

    public static final int card_calendar = 0x7f0a00df;

    public static final int card_fasting_card = 0x7f0a00e0;

    public static final int card_guest_results_arriving_soon = 0x7f0a00e1;

    public static final int card_have_question = 0x7f0a00e2;

    public static final int card_health_plan = 0x7f0a00e3;

    public static final int card_next_apointment = 0x7f0a00e4;

    public static final int card_parent = 0x7f0a00e5;

    public static final int card_schedule = 0x7f0a00e6;

    public static final int card_sign_in = 0x7f0a00e7;

    public static final int card_start_quest = 0x7f0a00e8;

    public static final int card_test_results_arriving_soon = 0x7f0a00e9;

    public static final int card_welcome = 0x7f0a00ea;

    public static final int checkAddressDifferent = 0x7f0a00f5;

    public static final int checkConsent = 0x7f0a00fc;

    public static final int chkEmailNotifications = 0x7f0a0100;

    public static final int container = 0x7f0a0115;

    public static final int date = 0x7f0a013f;

    public static final int day = 0x7f0a0143;

    public static final int dot1 = 0x7f0a015f;

    public static final int dot2 = 0x7f0a0160;

    public static final int dot3 = 0x7f0a0161;

    public static final int etAddress = 0x7f0a018d;

    public static final int etAptsuit = 0x7f0a018e;

    public static final int etAsk = 0x7f0a018f;

    public static final int etCity = 0x7f0a0193;

    public static final int etComment = 0x7f0a0194;

    public static final int etPassword = 0x7f0a019a;

    public static final int etVerificationCode = 0x7f0a01a1;

    public static final int etZip = 0x7f0a01a2;

    public static final int et_address = 0x7f0a01a4;

    public static final int et_address_personal = 0x7f0a01a5;

    public static final int et_apt_suit = 0x7f0a01a6;

    public static final int et_apt_suit_personal = 0x7f0a01a7;

    public static final int et_city = 0x7f0a01a8;

    public static final int et_city_personal = 0x7f0a01a9;

    public static final int et_confirm_fax_no = 0x7f0a01aa;

    public static final int et_email = 0x7f0a01ab;

    public static final int et_fax_no = 0x7f0a01ac;

    public static final int et_fax_recipient_name = 0x7f0a01ad;

    public static final int et_first_name = 0x7f0a01ae;

    public static final int et_group_id = 0x7f0a01af;

    public static final int et_last_name = 0x7f0a01b0;

    public static final int et_member_id = 0x7f0a01b1;

    public static final int et_password = 0x7f0a01b2;

    public static final int et_phone = 0x7f0a01b3;

    public static final int et_phone_number = 0x7f0a01b4;

    public static final int et_primary_phone = 0x7f0a01b5;

    public static final int et_re_enter_email = 0x7f0a01b6;

    public static final int et_re_enter_password = 0x7f0a01b7;

    public static final int et_search = 0x7f0a01b8;

    public static final int et_secondary_phone = 0x7f0a01b9;

    public static final int et_ssn = 0x7f0a01ba;

    public static final int et_username = 0x7f0a01bb;

    public static final int et_verification_code = 0x7f0a01bc;

    public static final int et_zip = 0x7f0a01bd;

    public static final int et_zip_personal = 0x7f0a01be;

    public static final int fragment_container = 0x7f0a01e1;

    public static final int hcv = 0x7f0a0200;

    public static final int icAskClose = 0x7f0a0211;

    public static final int icAskImage = 0x7f0a0212;

    public static final int icRefresh = 0x7f0a0213;

    public static final int imgDots = 0x7f0a0222;

    public static final int ivAsk = 0x7f0a0240;

    public static final int ivBack = 0x7f0a0243;

    public static final int ivCanceledInfo = 0x7f0a0248;

    public static final int ivClose = 0x7f0a0249;

    public static final int ivCopy = 0x7f0a024a;

    public static final int ivDislike = 0x7f0a024f;

    public static final int ivGenderIdentityInfoIcon = 0x7f0a0256;

    public static final int ivInfo = 0x7f0a0261;

    public static final int ivLike = 0x7f0a0267;

    public static final int ivOverFlow = 0x7f0a0270;

    public static final int ivProgressInfo = 0x7f0a0273;

    public static final int ivQueryLoading = 0x7f0a0274;

    public static final int ivReadView = 0x7f0a0275;

    public static final int ivSexInfoIcon = 0x7f0a0279;

    public static final int ivWarning = 0x7f0a0287;

    public static final int iv_arrow = 0x7f0a0288;

    public static final int iv_back = 0x7f0a0289;

    public static final int iv_cancel = 0x7f0a028a;

    public static final int iv_chat = 0x7f0a028b;

    public static final int iv_circle = 0x7f0a028c;

    public static final int iv_circle_one = 0x7f0a028d;

    public static final int iv_circle_three = 0x7f0a028e;

    public static final int iv_circle_two = 0x7f0a028f;

    public static final int iv_close = 0x7f0a0290;

    public static final int iv_content = 0x7f0a0291;

    public static final int iv_directions = 0x7f0a0292;

    public static final int iv_email = 0x7f0a0293;

    public static final int iv_error = 0x7f0a0294;

    public static final int iv_fav = 0x7f0a0295;

    public static final int iv_forward = 0x7f0a0296;

    public static final int iv_home = 0x7f0a0297;

    public static final int iv_home_close = 0x7f0a0298;

    public static final int iv_image = 0x7f0a0299;

    public static final int iv_img = 0x7f0a029a;

    public static final int iv_info = 0x7f0a029b;

    public static final int iv_locations = 0x7f0a029d;

    public static final int iv_logo = 0x7f0a029e;

    public static final int iv_mqquest = 0x7f0a029f;

    public static final int iv_notifications = 0x7f0a02a0;

    public static final int iv_one = 0x7f0a02a1;

    public static final int iv_phone = 0x7f0a02a2;

    public static final int iv_profile_pic = 0x7f0a02a3;

    public static final int iv_purchase = 0x7f0a02a4;

    public static final int iv_quest = 0x7f0a02a5;

    public static final int iv_refresh = 0x7f0a02a6;

    public static final int iv_refresh_back = 0x7f0a02a7;

    public static final int iv_refresh_next = 0x7f0a02a8;

    public static final int iv_search = 0x7f0a02a9;

    public static final int iv_settings = 0x7f0a02aa;

    public static final int iv_show_more = 0x7f0a02ab;

    public static final int iv_signIn = 0x7f0a02ac;

    public static final int iv_top = 0x7f0a02ae;

    public static final int iv_two = 0x7f0a02af;

    public static final int iv_view_all_locations = 0x7f0a02b0;

    public static final int left_image_view = 0x7f0a02d0;

    public static final int llyAskAi = 0x7f0a02d9;

    public static final int llyBack = 0x7f0a02da;

    public static final int llyBillPayment = 0x7f0a02db;

    public static final int llyBillsMadeEasy = 0x7f0a02dc;

    public static final int llyBottom = 0x7f0a02dd;

    public static final int llyBottomBar = 0x7f0a02de;

    public static final int llyBottomGss = 0x7f0a02df;

    public static final int llyCanceled = 0x7f0a02e0;

    public static final int llyCanceledInfo = 0x7f0a02e1;

    public static final int llyCanceledText = 0x7f0a02e2;

    public static final int llyCancellationFee = 0x7f0a02e3;

    public static final int llyChatContent = 0x7f0a02e4;

    public static final int llyChatFinal = 0x7f0a02e5;

    public static final int llyCodeIncorrect = 0x7f0a02e6;

    public static final int llyCompleted = 0x7f0a02e7;

    public static final int llyCompltedResults = 0x7f0a02e8;

    public static final int llyDeactivateAccount = 0x7f0a02e9;

    public static final int llyDemographics = 0x7f0a02ea;

    public static final int llyEnd = 0x7f0a02eb;

    public static final int llyEnthnicity = 0x7f0a02ec;

    public static final int llyExisistingOrder = 0x7f0a02ed;

    public static final int llyFinalPromoCode = 0x7f0a02ee;

    public static final int llyFirst = 0x7f0a02ef;

    public static final int llyGSS = 0x7f0a02f0;

    public static final int llyGenderPreference = 0x7f0a02f1;

    public static final int llyGetStarted = 0x7f0a02f2;

    public static final int llyHoldResults = 0x7f0a02f3;

    public static final int llyInprogressResults = 0x7f0a02f4;

    public static final int llyInsurance = 0x7f0a02f5;

    public static final int llyInvalidMobileNumber = 0x7f0a02f6;

    public static final int llyLastName = 0x7f0a02f7;

    public static final int llyListOrders = 0x7f0a02f8;

    public static final int llyLoader = 0x7f0a02f9;

    public static final int llyMessage = 0x7f0a02fa;

    public static final int llyMobileBanner = 0x7f0a02fb;

    public static final int llyOtherInsurance = 0x7f0a02fc;

    public static final int llyPaperOrder = 0x7f0a02fd;

    public static final int llyPaperSevereSymptoms = 0x7f0a02fe;

    public static final int llyParent = 0x7f0a02ff;

    public static final int llyPriceReduction = 0x7f0a0300;

    public static final int llyPrimary = 0x7f0a0301;

    public static final int llyPrimaryInsurance = 0x7f0a0302;

    public static final int llyPromoCode = 0x7f0a0303;

    public static final int llyPrompt = 0x7f0a0304;

    public static final int llyPromptContent = 0x7f0a0305;

    public static final int llyQueryBorder = 0x7f0a0306;

    public static final int llyRace = 0x7f0a0307;

    public static final int llyRefund = 0x7f0a0308;

    public static final int llyResults = 0x7f0a0309;

    public static final int llySexualOrientation = 0x7f0a030a;

    public static final int llyShippedAddress = 0x7f0a030b;

    public static final int llyShippedDate = 0x7f0a030c;

    public static final int llyShipping = 0x7f0a030d;

    public static final int llySignIinForward = 0x7f0a030e;

    public static final int llyTimingsBottom = 0x7f0a030f;

    public static final int lly_FAQ = 0x7f0a0310;

    public static final int lly_aapt = 0x7f0a0311;

    public static final int lly_account_info = 0x7f0a0312;

    public static final int lly_action_required = 0x7f0a0313;

    public static final int lly_ai_chat_terms_conditions = 0x7f0a0314;

    public static final int lly_back = 0x7f0a0315;

    public static final int lly_billing_address = 0x7f0a0316;

    public static final int lly_bills = 0x7f0a0317;

    public static final int lly_bottom = 0x7f0a0318;

    public static final int lly_buttons = 0x7f0a0319;

    public static final int lly_buy_your_own_test = 0x7f0a031a;

    public static final int lly_cancel = 0x7f0a031b;

    public static final int lly_center = 0x7f0a031c;

    public static final int lly_change_password = 0x7f0a031d;

    public static final int lly_contact_info = 0x7f0a031e;

    public static final int lly_content = 0x7f0a031f;

    public static final int lly_continue = 0x7f0a0320;

    public static final int lly_copy_right = 0x7f0a0321;

    public static final int lly_countries = 0x7f0a0322;

    public static final int lly_date = 0x7f0a0323;

    public static final int lly_day_timings = 0x7f0a0324;

    public static final int lly_details = 0x7f0a0325;

    public static final int lly_device_auth = 0x7f0a0326;

    public static final int lly_device_setrtings = 0x7f0a0327;

    public static final int lly_dots = 0x7f0a0328;

    public static final int lly_error = 0x7f0a0329;

    public static final int lly_face_id = 0x7f0a032a;

    public static final int lly_first_name = 0x7f0a032b;

    public static final int lly_gender = 0x7f0a032c;

    public static final int lly_gender_selection = 0x7f0a032d;

    public static final int lly_graph = 0x7f0a032e;

    public static final int lly_graph_data = 0x7f0a032f;

    public static final int lly_help_support = 0x7f0a0330;

    public static final int lly_hint = 0x7f0a0331;

    public static final int lly_home = 0x7f0a0332;

    public static final int lly_home_kit = 0x7f0a0333;

    public static final int lly_identity_verification = 0x7f0a0334;

    public static final int lly_insurance = 0x7f0a0335;

    public static final int lly_lang_assistance = 0x7f0a0336;

    public static final int lly_lang_assistance_china = 0x7f0a0337;

    public static final int lly_lang_assistance_japan = 0x7f0a0338;

    public static final int lly_legal = 0x7f0a0339;

    public static final int lly_location = 0x7f0a033a;

    public static final int lly_locations = 0x7f0a033b;

    public static final int lly_message_quest = 0x7f0a033c;

    public static final int lly_messages = 0x7f0a033d;

    public static final int lly_mqquest = 0x7f0a033e;

    public static final int lly_my_appointments = 0x7f0a033f;

    public static final int lly_my_circle = 0x7f0a0340;

    public static final int lly_nearest_locations = 0x7f0a0341;

    public static final int lly_nearest_locations_view_all = 0x7f0a0342;

    public static final int lly_not_offered = 0x7f0a0343;

    public static final int lly_offered = 0x7f0a0344;

    public static final int lly_orders = 0x7f0a0345;

    public static final int lly_parking = 0x7f0a0346;

    public static final int lly_password = 0x7f0a0347;

    public static final int lly_permissions_error = 0x7f0a0348;

    public static final int lly_personal_address = 0x7f0a0349;

    public static final int lly_personal_address_switch = 0x7f0a034a;

    public static final int lly_personal_information = 0x7f0a034b;

    public static final int lly_primary_address = 0x7f0a034c;

    public static final int lly_privacy_auth = 0x7f0a034d;

    public static final int lly_privacy_policy = 0x7f0a034e;

    public static final int lly_purchase = 0x7f0a034f;

    public static final int lly_reason = 0x7f0a0350;

    public static final int lly_reenter_password = 0x7f0a0351;

    public static final int lly_relationship = 0x7f0a0352;

    public static final int lly_relationship_info = 0x7f0a0353;

    public static final int lly_results = 0x7f0a0354;

    public static final int lly_security = 0x7f0a0355;

    public static final int lly_services = 0x7f0a0356;

    public static final int lly_sign_in = 0x7f0a0357;

    public static final int lly_success = 0x7f0a0358;

    public static final int lly_symptoms = 0x7f0a0359;

    public static final int lly_terms_conditions = 0x7f0a035a;

    public static final int lly_time = 0x7f0a035b;

    public static final int lly_timings = 0x7f0a035c;

    public static final int lly_timings_more = 0x7f0a035d;

    public static final int lly_top = 0x7f0a035e;

    public static final int lly_username = 0x7f0a035f;

    public static final int lly_view_privacy = 0x7f0a0360;

    public static final int lly_whats_next = 0x7f0a0361;

    public static final int llyincorrectError = 0x7f0a0362;

    public static final int llymain = 0x7f0a0363;

    public static final int loadingPanel = 0x7f0a0366;

    public static final int mainContainer = 0x7f0a036d;

    public static final int main_background = 0x7f0a036f;

    public static final int nestedScrollView = 0x7f0a03bb;

    public static final int nested_scroll = 0x7f0a03bc;

    public static final int npEthnicityPicker = 0x7f0a03c9;

    public static final int npGenderPicker = 0x7f0a03ca;

    public static final int npRacePicker = 0x7f0a03cb;

    public static final int npSexualOrientation = 0x7f0a03cc;

    public static final int parent = 0x7f0a03f4;

    public static final int pdfView = 0x7f0a03ff;

    public static final int ratingBar = 0x7f0a0432;

    public static final int rb_dev = 0x7f0a0436;

    public static final int rb_dont_have_insurance = 0x7f0a0437;

    public static final int rb_load = 0x7f0a0438;

    public static final int rb_prod = 0x7f0a0439;

    public static final int rb_prod_beta = 0x7f0a043a;

    public static final int rb_qa = 0x7f0a043b;

    public static final int rb_qa_alpha = 0x7f0a043c;

    public static final int rb_state = 0x7f0a043d;

    public static final int rc_payors = 0x7f0a043e;

    public static final int rcv_locations = 0x7f0a043f;

    public static final int recyclerView = 0x7f0a0441;

    public static final int recyclerViewCompleted = 0x7f0a0442;

    public static final int recyclerViewResultsHistory = 0x7f0a0443;

    public static final int recyclerView_nearest_locations = 0x7f0a0444;

    public static final int recyclerView_whats_next = 0x7f0a0445;

    public static final int recycler_view = 0x7f0a0446;

    public static final int rg_answers = 0x7f0a044c;

    public static final int rg_env = 0x7f0a044d;

    public static final int rg_insurance = 0x7f0a044e;

    public static final int right_image_view = 0x7f0a0458;

    public static final int rlyConsent = 0x7f0a045b;

    public static final int rlyDirection = 0x7f0a045c;

    public static final int rlyEmail = 0x7f0a045d;

    public static final int rlyHeader = 0x7f0a045e;

    public static final int rlyHeading = 0x7f0a045f;

    public static final int rlyPrint = 0x7f0a0460;

    public static final int rlyRemoveResults = 0x7f0a0461;

    public static final int rlySearch = 0x7f0a0462;

    public static final int rly_bottom = 0x7f0a0463;

    public static final int rly_chat = 0x7f0a0464;

    public static final int rly_fax = 0x7f0a0465;

    public static final int rly_header = 0x7f0a0466;

    public static final int rly_talrovio = 0x7f0a0467;

    public static final int rly_nearest_location_lable = 0x7f0a0468;

    public static final int rly_parallex = 0x7f0a0469;

    public static final int rly_parent = 0x7f0a046a;

    public static final int rly_privacy = 0x7f0a046b;

    public static final int rly_search = 0x7f0a046c;

    public static final int rly_show_more = 0x7f0a046d;

    public static final int rly_top = 0x7f0a046e;

    public static final int rv_circle = 0x7f0a0477;

    public static final int scrollView = 0x7f0a0485;

    public static final int sw_check_face_id = 0x7f0a04cc;

    public static final int swipe_left = 0x7f0a04ce;

    public static final int swipe_right = 0x7f0a04cf;

    public static final int switch_auth = 0x7f0a04d0;

    public static final int switch_email = 0x7f0a04d1;

    public static final int switch_face_id = 0x7f0a04d2;

    public static final int switch_mobile = 0x7f0a04d3;

    public static final int switch_primary_address = 0x7f0a04d4;

    public static final int switch_primary_holder = 0x7f0a04d5;

    public static final int switch_push = 0x7f0a04d6;

    public static final int switch_sms = 0x7f0a04d7;

    public static final int text1 = 0x7f0a04ea;

    public static final int tvAiTerms = 0x7f0a0519;

    public static final int tvAttemptsTitle = 0x7f0a051b;

    public static final int tvBack = 0x7f0a051d;

    public static final int tvBiometricTitle = 0x7f0a051e;

    public static final int tvBuyYourOwnTextDesc = 0x7f0a0520;

    public static final int tvBuyYourowntextheading = 0x7f0a0521;

    public static final int tvCancel = 0x7f0a0523;

    public static final int tvCancellationFee = 0x7f0a0524;

    public static final int tvCancelled = 0x7f0a0525;

    public static final int tvCancelledHint = 0x7f0a0526;

    public static final int tvCancelledTestName = 0x7f0a0527;

    public static final int tvChatMainDesc = 0x7f0a0528;

    public static final int tvCheckBills = 0x7f0a0529;

    public static final int tvCodeIncorrectDesc = 0x7f0a052a;

    public static final int tvCodeIncorrectTitle = 0x7f0a052b;

    public static final int tvCompletedError = 0x7f0a052d;

    public static final int tvCompletedLabel = 0x7f0a052e;

    public static final int tvCompletedTestName = 0x7f0a052f;

    public static final int tvConsent = 0x7f0a0530;

    public static final int tvContactUs = 0x7f0a0531;

    public static final int tvContent = 0x7f0a0532;

    public static final int tvDate = 0x7f0a0537;

    public static final int tvDateOfService = 0x7f0a0538;

    public static final int tvDesc = 0x7f0a0539;

    public static final int tvDescBills = 0x7f0a053a;

    public static final int tvDescOne = 0x7f0a053b;

    public static final int tvDescription = 0x7f0a053c;

    public static final int tvDontHaveSeverSymptoms = 0x7f0a0542;

    public static final int tvDownDesc = 0x7f0a0543;

    public static final int tvEditPhoneNumber = 0x7f0a0544;

    public static final int tvError = 0x7f0a0545;

    public static final int tvErrorOccurred = 0x7f0a0546;

    public static final int tvEthnnicity = 0x7f0a0547;

    public static final int tvFinalPromoCodeLable = 0x7f0a054f;

    public static final int tvGenderPreference = 0x7f0a0550;

    public static final int tvGetStartedLink = 0x7f0a0551;

    public static final int tvGss_hold_test_name = 0x7f0a0552;

    public static final int tvHead = 0x7f0a0553;

    public static final int tvHeading = 0x7f0a0554;

    public static final int tvHeadingBill = 0x7f0a0555;

    public static final int tvHelpMe = 0x7f0a0556;

    public static final int tvHowDoesThisWork = 0x7f0a0559;

    public static final int tvIDontHaveCode = 0x7f0a055a;

    public static final int tvIdAttemptsTitleDesc = 0x7f0a055b;

    public static final int tvIdRadioButtonDesc = 0x7f0a055c;

    public static final int tvIdRequestBiometricDesc = 0x7f0a055d;

    public static final int tvIdVerificationDesc = 0x7f0a055f;

    public static final int tvIdVerificationTitle = 0x7f0a0560;

    public static final int tvImprove = 0x7f0a0561;

    public static final int tvIncluded = 0x7f0a0562;

    public static final int tvInprogressContent = 0x7f0a0564;

    public static final int tvInprogressError = 0x7f0a0565;

    public static final int tvInprogressHint = 0x7f0a0566;

    public static final int tvInprogressLabel = 0x7f0a0567;

    public static final int tvInprogressTestName = 0x7f0a0568;

    public static final int tvInvalidInsurance = 0x7f0a0576;

    public static final int tvKBADesc = 0x7f0a0581;

    public static final int tvKBAHeading = 0x7f0a0582;

    public static final int tvLearnMore = 0x7f0a058a;

    public static final int tvLearnMoreLink = 0x7f0a058b;

    public static final int tvMessage = 0x7f0a0592;

    public static final int tvMfaDesc = 0x7f0a0593;

    public static final int tvMobileBannerDesc = 0x7f0a0594;

    public static final int tvMobileBannerHeading = 0x7f0a0595;

    public static final int tvMobileCheck = 0x7f0a0596;

    public static final int tvMobileEmaildesc = 0x7f0a0597;

    public static final int tvMoreInfo = 0x7f0a0598;

    public static final int tvName = 0x7f0a0599;

    public static final int tvNeverMind = 0x7f0a059a;

    public static final int tvNo = 0x7f0a059b;

    public static final int tvNoticeLink = 0x7f0a059f;

    public static final int tvOk = 0x7f0a05a0;

    public static final int tvOnlineSchedule = 0x7f0a05a1;

    public static final int tvOrder = 0x7f0a05a2;

    public static final int tvOrderInformation = 0x7f0a05a3;

    public static final int tvOtherWaysLink = 0x7f0a05a4;

    public static final int tvOthers = 0x7f0a05a5;

    public static final int tvOtpDesc = 0x7f0a05a6;

    public static final int tvPaperOrder = 0x7f0a05a8;

    public static final int tvPaperSevereLink = 0x7f0a05a9;

    public static final int tvPhoneNumber = 0x7f0a05aa;

    public static final int tvPhysicianName = 0x7f0a05ab;

    public static final int tvPhysicianPhone = 0x7f0a05ac;

    public static final int tvPhysicianService = 0x7f0a05ad;

    public static final int tvPhysicianServiceFee = 0x7f0a05ae;

    public static final int tvPriceReduction = 0x7f0a05af;

    public static final int tvPriceReductionDesc = 0x7f0a05b0;

    public static final int tvPriceReductionLable = 0x7f0a05b1;

    public static final int tvPromoCodeGroupLevel = 0x7f0a05b5;

    public static final int tvPromoCodeItemLevel = 0x7f0a05b6;

    public static final int tvPromoCodeItemLevelLable = 0x7f0a05b7;

    public static final int tvPrompt = 0x7f0a05b8;

    public static final int tvQuery = 0x7f0a05b9;

    public static final int tvQuestForm = 0x7f0a05ba;

    public static final int tvRace = 0x7f0a05bb;

    public static final int tvRefundTotal = 0x7f0a05bd;

    public static final int tvRemove = 0x7f0a05be;

    public static final int tvRequestResults = 0x7f0a05bf;

    public static final int tvRequestResultsLabel = 0x7f0a05c0;

    public static final int tvResendCode = 0x7f0a05c1;

    public static final int tvResultName = 0x7f0a05c2;

    public static final int tvResultsHeadingLabel = 0x7f0a05c3;

    public static final int tvResultsNeedReview = 0x7f0a05c4;

    public static final int tvSelf = 0x7f0a05ca;

    public static final int tvSexHint = 0x7f0a05cb;

    public static final int tvSexualOrientation = 0x7f0a05cc;

    public static final int tvShippedDate = 0x7f0a05cd;

    public static final int tvShippedaddress = 0x7f0a05ce;

    public static final int tvShipping = 0x7f0a05cf;

    public static final int tvShopNow = 0x7f0a05d0;

    public static final int tvState = 0x7f0a05d3;

    public static final int tvStepOne = 0x7f0a05d5;

    public static final int tvStepThree = 0x7f0a05d6;

    public static final int tvStepTwo = 0x7f0a05d7;

    public static final int tvSubTotal = 0x7f0a05d8;

    public static final int tvSubTotalLable = 0x7f0a05d9;

    public static final int tvSucess = 0x7f0a05dd;

    public static final int tvTax = 0x7f0a05de;

    public static final int tvTaxLable = 0x7f0a05df;

    public static final int tvTestAmount = 0x7f0a05e1;

    public static final int tvTime = 0x7f0a05e2;

    public static final int tvTitle = 0x7f0a05e3;

    public static final int tvTitleDescription = 0x7f0a05e4;

    public static final int tvTotal = 0x7f0a05e8;

    public static final int tvTotalLable = 0x7f0a05eb;

    public static final int tvUserName = 0x7f0a05ec;

    public static final int tvValidation = 0x7f0a05ed;

    public static final int tvValue = 0x7f0a05ee;

    public static final int tvVerificationLabel = 0x7f0a05ef;

    public static final int tvViewResults = 0x7f0a05f1;

    public static final int tvViewresults = 0x7f0a05f2;

    public static final int tvYes = 0x7f0a05fa;

    public static final int tv_View = 0x7f0a05fb;

    public static final int tv_View_gss = 0x7f0a05fc;

    public static final int tv_action_required = 0x7f0a05fd;

    public static final int tv_add_family_member = 0x7f0a05fe;

    public static final int tv_address = 0x7f0a05ff;

    public static final int tv_address1 = 0x7f0a0600;

    public static final int tv_address2 = 0x7f0a0601;

    public static final int tv_afternoon = 0x7f0a0602;

    public static final int tv_amount = 0x7f0a0603;

    public static final int tv_appointments = 0x7f0a0604;

    public static final int tv_back = 0x7f0a0605;

    public static final int tv_billing_address = 0x7f0a0606;

    public static final int tv_bottom = 0x7f0a0607;

    public static final int tv_cancel = 0x7f0a0608;

    public static final int tv_check = 0x7f0a0609;

    public static final int tv_city = 0x7f0a060a;

    public static final int tv_close = 0x7f0a060b;

    public static final int tv_confirmation = 0x7f0a060c;

    public static final int tv_confirmation_code = 0x7f0a060d;

    public static final int tv_confirmation_code_lable = 0x7f0a060e;

    public static final int tv_contact = 0x7f0a060f;

    public static final int tv_contact_info = 0x7f0a0610;

    public static final int tv_contact_support = 0x7f0a0611;

    public static final int tv_continue = 0x7f0a0612;

    public static final int tv_continue_as_guest = 0x7f0a0613;

    public static final int tv_copy_rights = 0x7f0a0614;

    public static final int tv_covid_symptoms = 0x7f0a0615;

    public static final int tv_create_account = 0x7f0a0616;

    public static final int tv_current_location = 0x7f0a0617;

    public static final int tv_date = 0x7f0a0618;

    public static final int tv_date_lable = 0x7f0a0619;

    public static final int tv_dependent = 0x7f0a061a;

    public static final int tv_desc = 0x7f0a061b;

    public static final int tv_details = 0x7f0a061c;

    public static final int tv_dob = 0x7f0a061d;

    public static final int tv_done = 0x7f0a061e;

    public static final int tv_edit_insurance = 0x7f0a061f;

    public static final int tv_edit_location_date = 0x7f0a0620;

    public static final int tv_edit_who_is_visit = 0x7f0a0621;

    public static final int tv_email = 0x7f0a0622;

    public static final int tv_enable_one = 0x7f0a0623;

    public static final int tv_enable_two = 0x7f0a0624;

    public static final int tv_exit = 0x7f0a0625;

    public static final int tv_fax = 0x7f0a0626;

    public static final int tv_female = 0x7f0a0627;

    public static final int tv_filter_by_test = 0x7f0a0628;

    public static final int tv_forgot_password = 0x7f0a0629;

    public static final int tv_friday = 0x7f0a062a;

    public static final int tv_friday_drug = 0x7f0a062b;

    public static final int tv_friday_glu = 0x7f0a062c;

    public static final int tv_gender = 0x7f0a062d;

    public static final int tv_graph_fri = 0x7f0a062e;

    public static final int tv_graph_mon = 0x7f0a062f;

    public static final int tv_graph_not_avial = 0x7f0a0630;

    public static final int tv_graph_sat = 0x7f0a0631;

    public static final int tv_graph_sun = 0x7f0a0632;

    public static final int tv_graph_thu = 0x7f0a0633;

    public static final int tv_graph_tue = 0x7f0a0634;

    public static final int tv_graph_wed = 0x7f0a0635;

    public static final int tv_guest_apointment_date = 0x7f0a0636;

    public static final int tv_guest_create_account = 0x7f0a0637;

    public static final int tv_heading = 0x7f0a0638;

    public static final int tv_heading_content = 0x7f0a0639;

    public static final int tv_heading_content_date = 0x7f0a063a;

    public static final int tv_heading_gss = 0x7f0a063b;

    public static final int tv_heading_lab = 0x7f0a063c;

    public static final int tv_heading_step = 0x7f0a063d;

    public static final int tv_heading_top = 0x7f0a063e;

    public static final int tv_hint = 0x7f0a063f;

    public static final int tv_home = 0x7f0a0640;

    public static final int tv_info_gss = 0x7f0a0641;

    public static final int tv_insurance_provider = 0x7f0a0642;

    public static final int tv_insurer_name = 0x7f0a0643;

    public static final int tv_lab_apointment_date = 0x7f0a0644;

    public static final int tv_land_mark = 0x7f0a0645;

    public static final int tv_location_date = 0x7f0a0646;

    public static final int tv_location_name = 0x7f0a0647;

    public static final int tv_location_time = 0x7f0a0648;

    public static final int tv_locations = 0x7f0a0649;

    public static final int tv_mail = 0x7f0a064a;

    public static final int tv_male = 0x7f0a064b;

    public static final int tv_message = 0x7f0a064c;

    public static final int tv_message_count = 0x7f0a064d;

    public static final int tv_message_lab = 0x7f0a064e;

    public static final int tv_middle = 0x7f0a064f;

    public static final int tv_miles = 0x7f0a0650;

    public static final int tv_monday = 0x7f0a0651;

    public static final int tv_monday_drug = 0x7f0a0652;

    public static final int tv_monday_glu = 0x7f0a0653;

    public static final int tv_month = 0x7f0a0654;

    public static final int tv_mornings = 0x7f0a0655;

    public static final int tv_mqquest = 0x7f0a0656;

    public static final int tv_talrovio_lable = 0x7f0a0657;

    public static final int tv_name = 0x7f0a0658;

    public static final int tv_nearest_location = 0x7f0a0659;

    public static final int tv_network = 0x7f0a065a;

    public static final int tv_nevermind = 0x7f0a065b;

    public static final int tv_no_locations_found = 0x7f0a065c;

    public static final int tv_not_offered_label = 0x7f0a065d;

    public static final int tv_offered_label = 0x7f0a065e;

    public static final int tv_ok = 0x7f0a065f;

    public static final int tv_order_lable = 0x7f0a0660;

    public static final int tv_order_shipping_address = 0x7f0a0661;

    public static final int tv_order_shipping_date = 0x7f0a0662;

    public static final int tv_paper_work = 0x7f0a0663;

    public static final int tv_parking = 0x7f0a0664;

    public static final int tv_phone = 0x7f0a0665;

    public static final int tv_phone_lable = 0x7f0a0666;

    public static final int tv_primary_text = 0x7f0a0667;

    public static final int tv_privacy = 0x7f0a0668;

    public static final int tv_provide_later = 0x7f0a066a;

    public static final int tv_psc_address = 0x7f0a066b;

    public static final int tv_psc_city = 0x7f0a066c;

    public static final int tv_purchase = 0x7f0a066d;

    public static final int tv_question = 0x7f0a066e;

    public static final int tv_rate_now = 0x7f0a066f;

    public static final int tv_reason = 0x7f0a0670;

    public static final int tv_reason_desc = 0x7f0a0671;

    public static final int tv_relationship = 0x7f0a0672;

    public static final int tv_reschedule = 0x7f0a0673;

    public static final int tv_resend = 0x7f0a0674;

    public static final int tv_reset_password = 0x7f0a0675;

    public static final int tv_results_count = 0x7f0a0676;

    public static final int tv_saturday = 0x7f0a0677;

    public static final int tv_saturday_drug = 0x7f0a0678;

    public static final int tv_saturday_glu = 0x7f0a0679;

    public static final int tv_save = 0x7f0a067a;

    public static final int tv_search = 0x7f0a067b;

    public static final int tv_services = 0x7f0a067c;

    public static final int tv_settings = 0x7f0a067d;

    public static final int tv_settings_lable = 0x7f0a067e;

    public static final int tv_sex = 0x7f0a067f;

    public static final int tv_show_more_items = 0x7f0a0680;

    public static final int tv_show_more_items_count = 0x7f0a0681;

    public static final int tv_signIn = 0x7f0a0682;

    public static final int tv_signin_lable = 0x7f0a0683;

    public static final int tv_slots_avialability = 0x7f0a0684;

    public static final int tv_special_testing_hours = 0x7f0a0685;

    public static final int tv_spouse = 0x7f0a0686;

    public static final int tv_state = 0x7f0a0687;

    public static final int tv_state_address = 0x7f0a0688;

    public static final int tv_state_personal = 0x7f0a0689;

    public static final int tv_status = 0x7f0a068a;

    public static final int tv_status_gss = 0x7f0a068b;

    public static final int tv_ste_hours_status = 0x7f0a068c;

    public static final int tv_sub_one = 0x7f0a068d;

    public static final int tv_sub_one_desc = 0x7f0a068e;

    public static final int tv_sub_two = 0x7f0a068f;

    public static final int tv_sub_two_desc = 0x7f0a0690;

    public static final int tv_sunday = 0x7f0a0691;

    public static final int tv_sunday_drug = 0x7f0a0692;

    public static final int tv_sunday_glu = 0x7f0a0693;

    public static final int tv_symptoms_desc = 0x7f0a0694;

    public static final int tv_terms = 0x7f0a0696;

    public static final int tv_terms_conditions = 0x7f0a0697;

    public static final int tv_test_name = 0x7f0a0698;

    public static final int tv_thursday = 0x7f0a0699;

    public static final int tv_thursday_drug = 0x7f0a069a;

    public static final int tv_thursday_glu = 0x7f0a069b;

    public static final int tv_tile = 0x7f0a069c;

    public static final int tv_time = 0x7f0a069d;

    public static final int tv_timer = 0x7f0a069e;

    public static final int tv_title = 0x7f0a069f;

    public static final int tv_title_heading = 0x7f0a06a0;

    public static final int tv_try_again = 0x7f0a06a1;

    public static final int tv_tuesday = 0x7f0a06a2;

    public static final int tv_tuesday_drug = 0x7f0a06a3;

    public static final int tv_tuesday_glu = 0x7f0a06a4;

    public static final int tv_update = 0x7f0a06a5;

    public static final int tv_user_name = 0x7f0a06a6;

    public static final int tv_valid_mobile = 0x7f0a06a7;

    public static final int tv_verification = 0x7f0a06a8;

    public static final int tv_version = 0x7f0a06a9;

    public static final int tv_view_all = 0x7f0a06aa;

    public static final int tv_view_privacy = 0x7f0a06ab;

    public static final int tv_wait_time = 0x7f0a06ac;

    public static final int tv_wednesday = 0x7f0a06ad;

    public static final int tv_wednesday_drug = 0x7f0a06ae;

    public static final int tv_wednesday_glu = 0x7f0a06af;

    public static final int tv_welcome = 0x7f0a06b0;

    public static final int tv_welcome1 = 0x7f0a06b1;

    public static final int tvgenderHint = 0x7f0a06b2;

    public static final int tvlabel = 0x7f0a06b3;

    public static final int tvmainContent = 0x7f0a06b4;

    public static final int tvpattern = 0x7f0a06b5;

    public static final int txtAskAi = 0x7f0a06ba;

    public static final int view = 0x7f0a06eb;

    public static final int viewEthnicity = 0x7f0a06ef;

    public static final int viewInprogress = 0x7f0a06f0;

    public static final int viewRace = 0x7f0a06f2;

    public static final int viewSO = 0x7f0a06f3;

    public static final int view_below = 0x7f0a06f4;

    public static final int view_bottom = 0x7f0a06f5;

    public static final int webview = 0x7f0a0703;
  }

  public static final class layout {
    private layout() {}

    public static final int aa = 0x7f0d0000;

    public static final int activity_account_created = 0x7f0d001d;

    public static final int activity_account_information = 0x7f0d001e;

    public static final int activity_active_user_settings = 0x7f0d001f;

    public static final int activity_ai_chat = 0x7f0d0020;

    public static final int activity_ai_chat_terms_conditions = 0x7f0d0021;

    public static final int activity_ai_feedback = 0x7f0d0022;

    public static final int activity_authentication_code_required = 0x7f0d0023;

    public static final int activity_confirm_deactive_account = 0x7f0d0024;

    public static final int activity_create_account_step_four = 0x7f0d0025;

    public static final int activity_create_account_step_one = 0x7f0d0026;

    public static final int activity_create_account_step_three = 0x7f0d0027;

    public static final int activity_create_account_step_two = 0x7f0d0028;

    public static final int activity_deactive_account = 0x7f0d0029;

    public static final int activity_deactive_account_success = 0x7f0d002a;

    public static final int activity_disable_login = 0x7f0d002b;

    public static final int activity_disable_mfa = 0x7f0d002c;

    public static final int activity_env_select = 0x7f0d002d;

    public static final int activity_find_location = 0x7f0d002e;

    public static final int activity_guest_identity = 0x7f0d002f;

    public static final int activity_help_support = 0x7f0d0030;

    public static final int activity_incode_error = 0x7f0d0031;

    public static final int activity_incode_onboading = 0x7f0d0032;

    public static final int activity_incode_update_mobile_number = 0x7f0d0033;

    public static final int activity_insurance = 0x7f0d0034;

    public static final int activity_insurance_new = 0x7f0d0035;

    public static final int activity_intro = 0x7f0d0036;

    public static final int activity_kba_failed = 0x7f0d0037;

    public static final int activity_kba_verification_failed = 0x7f0d0038;

    public static final int activity_kba_verification_success = 0x7f0d0039;

    public static final int activity_kba_verification_success_high_risk = 0x7f0d003a;

    public static final int activity_legal = 0x7f0d003b;

    public static final int activity_main = 0x7f0d003c;

    public static final int activity_mfa_too_many_attempts = 0x7f0d003d;

    public static final int activity_payors = 0x7f0d003e;

    public static final int activity_pdf_render = 0x7f0d003f;

    public static final int activity_personal_information = 0x7f0d0041;

    public static final int activity_pre_register_insurance = 0x7f0d0042;

    public static final int activity_pre_register_insurance_new = 0x7f0d0043;

    public static final int activity_pre_register_success = 0x7f0d0044;

    public static final int activity_pre_registration = 0x7f0d0045;

    public static final int activity_reason_for_visit = 0x7f0d0046;

    public static final int activity_request_biometric = 0x7f0d0047;

    public static final int activity_results = 0x7f0d0048;

    public static final int activity_security_signin = 0x7f0d0049;

    public static final int activity_send_verification_code = 0x7f0d004a;

    public static final int activity_settings = 0x7f0d004b;

    public static final int activity_sign_in = 0x7f0d004c;

    public static final int activity_splash = 0x7f0d004d;

    public static final int activity_terms_conditions = 0x7f0d004e;

    public static final int activity_too_many_attempts = 0x7f0d004f;

    public static final int activity_verification_screen_one = 0x7f0d0050;

    public static final int activity_web = 0x7f0d0051;

    public static final int custom_calender_layout = 0x7f0d0052;

    public static final int custom_day_layout = 0x7f0d0053;

    public static final int dialog_alert = 0x7f0d0064;

    public static final int dialog_appointment_cancelled = 0x7f0d0065;

    public static final int dialog_appointment_modified = 0x7f0d0066;

    public static final int dialog_cancel_appointment = 0x7f0d0067;

    public static final int dialog_confidencial_mail = 0x7f0d0068;

    public static final int dialog_countries = 0x7f0d0069;

    public static final int dialog_covid_alert = 0x7f0d006a;

    public static final int dialog_covid_antibody = 0x7f0d006b;

    public static final int dialog_covid_test_pop_up = 0x7f0d006c;

    public static final int dialog_device_settings_alert = 0x7f0d006d;

    public static final int dialog_drug_glucose_hours = 0x7f0d006e;

    public static final int dialog_employer_health_alert = 0x7f0d006f;

    public static final int dialog_env_alert = 0x7f0d0070;

    public static final int dialog_error_alert = 0x7f0d0071;

    public static final int dialog_error_alert_create_appt = 0x7f0d0072;

    public static final int dialog_error_alert_full_screen = 0x7f0d0073;

    public static final int dialog_error_alert_identity = 0x7f0d0074;

    public static final int dialog_fax_results = 0x7f0d0075;

    public static final int dialog_fax_send_details = 0x7f0d0076;

    public static final int dialog_fetal_warning = 0x7f0d0077;

    public static final int dialog_gender_preference = 0x7f0d0078;

    public static final int dialog_how_does_this_work_link = 0x7f0d0079;

    public static final int dialog_id_verification_link = 0x7f0d007a;

    public static final int dialog_identity_alert = 0x7f0d007b;

    public static final int dialog_identity_verification = 0x7f0d007c;

    public static final int dialog_insurance_validation = 0x7f0d007d;

    public static final int dialog_kba_notice = 0x7f0d007e;

    public static final int dialog_loader = 0x7f0d007f;

    public static final int dialog_locations = 0x7f0d0080;

    public static final int dialog_other_ways_to_verify_identity = 0x7f0d0081;

    public static final int dialog_provide_later = 0x7f0d0082;

    public static final int dialog_remove_results = 0x7f0d0083;

    public static final int dialog_results_hold = 0x7f0d0084;

    public static final int dialog_review = 0x7f0d0085;

    public static final int dialog_revoke_electronic_authorization = 0x7f0d0086;

    public static final int dialog_settings_alert = 0x7f0d0087;

    public static final int dialog_test_not_supported_alert = 0x7f0d0088;

    public static final int dialog_valid_insurance = 0x7f0d0089;

    public static final int dialog_verify_identity_popup = 0x7f0d008a;

    public static final int dialog_version_checker = 0x7f0d008b;

    public static final int fragment_actions_required = 0x7f0d008d;

    public static final int fragment_appointment_details = 0x7f0d008e;

    public static final int fragment_appointments_list = 0x7f0d008f;

    public static final int fragment_home = 0x7f0d0090;

    public static final int fragment_identity_verification = 0x7f0d0091;

    public static final int fragment_kba_answers = 0x7f0d0092;

    public static final int fragment_loaction = 0x7f0d0093;

    public static final int fragment_loaction_details = 0x7f0d0094;

    public static final int fragment_messages = 0x7f0d0095;

    public static final int fragment_talrovio = 0x7f0d0096;

    public static final int fragment_talrovio_active_user = 0x7f0d0097;

    public static final int fragment_order_details = 0x7f0d0098;

    public static final int fragment_privary_authrorisation = 0x7f0d0099;

    public static final int fragment_purchase = 0x7f0d009a;

    public static final int fragment_schedule_review = 0x7f0d009b;

    public static final int fragment_visiting = 0x7f0d009c;

    public static final int id_verification_row = 0x7f0d009d;

    public static final int insurance_row = 0x7f0d00a0;

    public static final int item_chat = 0x7f0d00a1;

    public static final int item_completed = 0x7f0d00a2;

    public static final int item_find_locations = 0x7f0d00a3;

    public static final int item_graph = 0x7f0d00a4;

    public static final int item_home_location = 0x7f0d00a5;

    public static final int item_inprogress_results_card = 0x7f0d00a6;

    public static final int item_intro_one = 0x7f0d00a7;

    public static final int item_locations = 0x7f0d00a8;

    public static final int item_locations_google = 0x7f0d00a9;

    public static final int item_messages = 0x7f0d00aa;

    public static final int item_mycircle = 0x7f0d00ab;

    public static final int item_talrovio = 0x7f0d00ac;

    public static final int item_order_with_price = 0x7f0d00ad;

    public static final int item_popular_test = 0x7f0d00ae;

    public static final int item_prompt = 0x7f0d00af;

    public static final int item_query = 0x7f0d00b0;

    public static final int item_question_answer = 0x7f0d00b1;

    public static final int item_reason_for_visit = 0x7f0d00b2;

    public static final int item_requested = 0x7f0d00b3;

    public static final int item_signle_textview = 0x7f0d00b4;

    public static final int item_single_textview = 0x7f0d00b5;

    public static final int layout_appointment_scheduled = 0x7f0d00b6;

    public static final int layout_bill_payment = 0x7f0d00b7;

    public static final int layout_bottom_view = 0x7f0d00b8;

    public static final int layout_button = 0x7f0d00b9;

    public static final int layout_buy_your_own_test_new = 0x7f0d00ba;

    public static final int layout_error = 0x7f0d00bb;

    public static final int layout_error_locations = 0x7f0d00bc;

    public static final int layout_fasting_card = 0x7f0d00bd;

    public static final int layout_guest_results_arriving_soon = 0x7f0d00be;

    public static final int layout_have_a_question = 0x7f0d00bf;

    public static final int layout_health_plan = 0x7f0d00c0;

    public static final int layout_insurance_provider_error = 0x7f0d00c1;

    public static final int layout_locations = 0x7f0d00c2;

    public static final int layout_locations_header = 0x7f0d00c3;

    public static final int layout_talrovio = 0x7f0d00c4;

    public static final int layout_next_appointment = 0x7f0d00c5;

    public static final int layout_no_location_permissions = 0x7f0d00c6;

    public static final int layout_popular_time = 0x7f0d00c7;

    public static final int layout_privary_authrorisation = 0x7f0d00c8;

    public static final int layout_results_arriving_soon = 0x7f0d00c9;

    public static final int layout_save_time = 0x7f0d00ca;

    public static final int layout_scheduled = 0x7f0d00cb;

    public static final int layout_start_your_quest = 0x7f0d00cc;

    public static final int layout_webview_header = 0x7f0d00cd;

    public static final int layout_welcome = 0x7f0d00ce;

    public static final int layout_welcome_quest = 0x7f0d00cf;

    public static final int layout_whats_next = 0x7f0d00d0;

    public static final int talrovio_layout_error = 0x7f0d0105;

    public static final int results_kba_verification_activity = 0x7f0d0180;

    public static final int verification_code_required = 0x7f0d0185;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_round = 0x7f100003;
  }

  public static final class string {
    private string() {}

    public static final int aapt_required_access = 0x7f130000;

    public static final int accept_terms_link = 0x7f13001c;

    public static final int access_results = 0x7f13001d;

    public static final int access_results_desc = 0x7f13001e;

    public static final int access_results_time = 0x7f13001f;

    public static final int access_your_results = 0x7f130020;

    public static final int account_created = 0x7f130021;

    public static final int account_creation_signing = 0x7f130022;

    public static final int account_creation_text = 0x7f130023;

    public static final int account_deactivated = 0x7f130024;

    public static final int account_in_future_desc = 0x7f130025;

    public static final int account_info = 0x7f130026;

    public static final int account_info_button = 0x7f130027;

    public static final int account_information = 0x7f130028;

    public static final int account_link = 0x7f130029;

    public static final int account_link_desc = 0x7f13002a;

    public static final int account_locked = 0x7f13002b;

    public static final int account_succesfully_created = 0x7f13002c;

    public static final int action_identity_info = 0x7f13002d;

    public static final int action_required_button = 0x7f13002e;

    public static final int action_required_identity = 0x7f13002f;

    public static final int action_required_view_results = 0x7f130030;

    public static final int acttion_required = 0x7f130031;

    public static final int add_family_member = 0x7f130032;

    public static final int add_family_member_button = 0x7f130033;

    public static final int add_insurance = 0x7f130034;

    public static final int add_mobile_incode = 0x7f130035;

    public static final int add_mobile_number_desc = 0x7f130036;

    public static final int added_favourite = 0x7f130037;

    public static final int address = 0x7f130038;

    public static final int address_max_length = 0x7f130039;

    public static final int address_min_length = 0x7f13003a;

    public static final int address_required = 0x7f13003b;

    public static final int address_required_access = 0x7f13003c;

    public static final int address_validations = 0x7f13003d;

    public static final int afternoon = 0x7f13003e;

    public static final int afternoon_slots_not_available = 0x7f13003f;

    public static final int afternoon_timings_buton = 0x7f130040;

    public static final int ai_chat_bottom_desc = 0x7f130041;

    public static final int ai_chat_desc = 0x7f130042;

    public static final int ai_error = 0x7f130043;

    public static final int ai_terms_service = 0x7f130044;

    public static final int ai_terms_service_link = 0x7f130045;

    public static final int alert = 0x7f130046;

    public static final int all_complete = 0x7f130047;

    public static final int all_other_test = 0x7f130048;

    public static final int alredy_account = 0x7f130049;

    public static final int alredy_account_button = 0x7f13004a;

    public static final int am_not_primary = 0x7f13004b;

    public static final int app_name = 0x7f13004d;

    public static final int appointment_details = 0x7f13004f;

    public static final int appointment_modified = 0x7f130050;

    public static final int appointment_notifications = 0x7f130051;

    public static final int appointment_on = 0x7f130052;

    public static final int appointment_scheduled = 0x7f130053;

    public static final int appointments = 0x7f130054;

    public static final int appointments_avaialable = 0x7f130055;

    public static final int appointments_button = 0x7f130056;

    public static final int appointments_list = 0x7f130057;

    public static final int appointmnt_hasbeen_cancelled = 0x7f130058;

    public static final int appointmnt_hasbeen_modified = 0x7f130059;

    public static final int apt_address_validations = 0x7f13005a;

    public static final int apt_error_message = 0x7f13005b;

    public static final int apt_suit_optional = 0x7f13005c;

    public static final int apt_suite = 0x7f13005d;

    public static final int are_you_sure = 0x7f13005e;

    public static final int are_you_sure_provide = 0x7f13005f;

    public static final int ask = 0x7f130060;

    public static final int ask_quest_ai = 0x7f130061;

    public static final int at_home = 0x7f130062;

    public static final int at_least_eight_char = 0x7f130063;

    public static final int attempt_failed = 0x7f130064;

    public static final int auth_code_required = 0x7f130065;

    public static final int auth_code_required_desc = 0x7f130066;

    public static final int authorise_revoke = 0x7f130067;

    public static final int back = 0x7f130069;

    public static final int back_button = 0x7f13006a;

    public static final int back_to_app = 0x7f13006b;

    public static final int back_underline = 0x7f13006c;

    public static final int before_you_begin = 0x7f13006d;

    public static final int begin_here = 0x7f13006e;

    public static final int bill_made_easy = 0x7f13006f;

    public static final int bill_made_easy_head = 0x7f130070;

    public static final int bills = 0x7f130071;

    public static final int bills_desc = 0x7f130072;

    public static final int bills_link = 0x7f130073;

    public static final int bio_consent = 0x7f130074;

    public static final int bring_your_insurance = 0x7f13007b;

    public static final int button_terms = 0x7f13007c;

    public static final int buy_own_tests = 0x7f13007d;

    public static final int buy_own_tests_new_desc = 0x7f13007e;

    public static final int buy_your_text_desc = 0x7f13007f;

    public static final int buy_your_text_desc_new = 0x7f130080;

    public static final int by_clicking = 0x7f130081;

    public static final int by_clicking_privacy_auth = 0x7f130082;

    public static final int by_continue_env_alert = 0x7f130083;

    public static final int calendar_icon = 0x7f130084;

    public static final int call_permissions = 0x7f13008c;

    public static final int cancel = 0x7f13008d;

    public static final int cancel_appointment = 0x7f13008e;

    public static final int cancel_button = 0x7f13008f;

    public static final int cancel_mfa = 0x7f130090;

    public static final int canceled = 0x7f130091;

    public static final int cancellation_fee = 0x7f130092;

    public static final int case_senstive = 0x7f130093;

    public static final int change_password = 0x7f130094;

    public static final int chat_with_ai = 0x7f130098;

    public static final int city = 0x7f130099;

    public static final int city_max_length = 0x7f13009a;

    public static final int city_min_length = 0x7f13009b;

    public static final int city_required = 0x7f13009c;

    public static final int city_required_access = 0x7f13009d;

    public static final int city_validation = 0x7f13009e;

    public static final int close = 0x7f1300a0;

    public static final int close_button = 0x7f1300a1;

    public static final int completed = 0x7f1300b6;

    public static final int confidential_desc = 0x7f1300b7;

    public static final int confidential_info = 0x7f1300b8;

    public static final int confirm_deactivate_account = 0x7f1300b9;

    public static final int confirm_deactivate_account_head = 0x7f1300ba;

    public static final int confirm_fax_no_required = 0x7f1300bc;

    public static final int confirmation = 0x7f1300bd;

    public static final int confirmation_code = 0x7f1300be;

    public static final int confirmation_code_has_been_sent = 0x7f1300bf;

    public static final int confirmation_code_has_been_sent_mail = 0x7f1300c0;

    public static final int confirmation_code_raw = 0x7f1300c1;

    public static final int confirmation_email = 0x7f1300c2;

    public static final int confirmation_sent = 0x7f1300c3;

    public static final int confirmed = 0x7f1300c4;

    public static final int consent = 0x7f1300c5;

    public static final int contact = 0x7f1300c6;

    public static final int contact_button = 0x7f1300c7;

    public static final int contact_information = 0x7f1300c8;

    public static final int contactus = 0x7f1300c9;

    public static final int continue_as_a_guest = 0x7f1300cb;

    public static final int continue_as_a_guest_button = 0x7f1300cc;

    public static final int continuee = 0x7f1300cd;

    public static final int continuee_button = 0x7f1300ce;

    public static final int copy_right = 0x7f1300cf;

    public static final int copy_right_link = 0x7f1300d0;

    public static final int copy_right_symbol = 0x7f1300d1;

    public static final int copy_rights = 0x7f1300d2;

    public static final int covid_antibody_desc = 0x7f1300d3;

    public static final int covid_test_popup = 0x7f1300d4;

    public static final int create_a_talrovio_account = 0x7f1300d5;

    public static final int create_account = 0x7f1300d6;

    public static final int create_account_button = 0x7f1300d7;

    public static final int create_account_caps = 0x7f1300d8;

    public static final int create_account_for_talrovio = 0x7f1300d9;

    public static final int create_account_step_three_bottom_desc = 0x7f1300da;

    public static final int create_account_step_three_bottom_desc_two = 0x7f1300db;

    public static final int create_account_step_three_desc = 0x7f1300dc;

    public static final int create_account_step_two_desc = 0x7f1300dd;

    public static final int create_four_text = 0x7f1300de;

    public static final int create_free_account = 0x7f1300df;

    public static final int create_one_text = 0x7f1300e0;

    public static final int create_three_text = 0x7f1300e1;

    public static final int create_two_text = 0x7f1300e2;

    public static final int current_location = 0x7f1300e3;

    public static final int current_location_button = 0x7f1300e4;

    public static final int currently_not_avialable = 0x7f1300e5;

    public static final int customer_service = 0x7f1300e6;

    public static final int customer_service_button = 0x7f1300e7;

    public static final int data_service = 0x7f1300e8;

    public static final int date = 0x7f1300e9;

    public static final int date_of_service = 0x7f1300ea;

    public static final int date_ordered = 0x7f1300eb;

    public static final int date_picker_button = 0x7f1300ec;

    public static final int date_requested = 0x7f1300ed;

    public static final int deactivate_account = 0x7f1300ee;

    public static final int deactivate_account_2 = 0x7f1300ef;

    public static final int deactivate_account_3 = 0x7f1300f0;

    public static final int deactivate_account_4 = 0x7f1300f1;

    public static final int deactivate_account_desc1 = 0x7f1300f2;

    public static final int deactivate_account_head = 0x7f1300f3;

    public static final int deactivate_account_success_desc = 0x7f1300f4;

    public static final int deactive_account_desc_new = 0x7f1300f5;

    public static final int declined_permissions = 0x7f1300f6;

    public static final int default_miles = 0x7f1300f9;

    public static final int default_notification_channel_id = 0x7f1300fa;

    public static final int default_time = 0x7f1300fc;

    public static final int demo_date = 0x7f1300fd;

    public static final int demo_status = 0x7f1300fe;

    public static final int demo_test = 0x7f1300ff;

    public static final int dependent = 0x7f130100;

    public static final int details = 0x7f130101;

    public static final int details_button = 0x7f130102;

    public static final int dev = 0x7f130103;

    public static final int device_authrorizations = 0x7f130104;

    public static final int device_authrorizations_switch = 0x7f130105;

    public static final int device_settings = 0x7f130106;

    public static final int device_settings_button = 0x7f130107;

    public static final int device_settings_desc = 0x7f130108;

    public static final int directions = 0x7f130109;

    public static final int directions_image = 0x7f13010a;

    public static final int do_not_have_severe_symptoms = 0x7f13010b;

    public static final int dob = 0x7f13010c;

    public static final int dob_button = 0x7f13010d;

    public static final int dollor = 0x7f13010e;

    public static final int done = 0x7f13010f;

    public static final int done_button = 0x7f130110;

    public static final int dot = 0x7f130111;

    public static final int drug_screening_hours = 0x7f130113;

    public static final int dummy_date = 0x7f130114;

    public static final int edit = 0x7f130115;

    public static final int edit_appointment = 0x7f130116;

    public static final int edit_button = 0x7f130117;

    public static final int edit_link = 0x7f130118;

    public static final int edit_phone_num_desc = 0x7f130119;

    public static final int edit_underline = 0x7f13011a;

    public static final int electronic_authorization = 0x7f13011b;

    public static final int electronic_order = 0x7f13011c;

    public static final int electronic_order_text = 0x7f13011d;

    public static final int email = 0x7f13011e;

    public static final int email_access = 0x7f13011f;

    public static final int employer_health_wellness = 0x7f130120;

    public static final int empty = 0x7f130121;

    public static final int enable_locaions = 0x7f130122;

    public static final int enable_notifications = 0x7f130123;

    public static final int enabled = 0x7f130124;

    public static final int enjoy_using_quest_app = 0x7f130125;

    public static final int enroll_at_least_one = 0x7f130126;

    public static final int enter_atleast_one_alphabatic = 0x7f130127;

    public static final int enter_atleast_one_numeric = 0x7f130128;

    public static final int enter_code = 0x7f130129;

    public static final int enter_code_desc = 0x7f13012a;

    public static final int enter_eight_char = 0x7f13012b;

    public static final int enter_number = 0x7f13012c;

    public static final int enter_six_digit = 0x7f13012d;

    public static final int error_message_ai = 0x7f130130;

    public static final int ethnicity = 0x7f130133;

    public static final int exisisting_order = 0x7f130134;

    public static final int exit = 0x7f130135;

    public static final int exit_button = 0x7f130136;

    public static final int explore_the_app = 0x7f130137;

    public static final int faq = 0x7f13013b;

    public static final int faq_link = 0x7f13013c;

    public static final int fasting_for_visit = 0x7f13013d;

    public static final int fasting_reminder = 0x7f13013e;

    public static final int fasting_reminder_desc = 0x7f13013f;

    public static final int fav_button_new = 0x7f130140;

    public static final int fav_button_remove = 0x7f130141;

    public static final int fax = 0x7f130142;

    public static final int fax_button = 0x7f130143;

    public static final int fax_no = 0x7f130144;

    public static final int fax_no_confirm = 0x7f130145;

    public static final int fax_no_required = 0x7f130146;

    public static final int fax_recipient_required = 0x7f130147;

    public static final int fax_results = 0x7f130148;

    public static final int fax_results_desc = 0x7f130149;

    public static final int faxrecipient = 0x7f13014a;

    public static final int female = 0x7f13014c;

    public static final int female_button = 0x7f13014d;

    public static final int filling_this_out = 0x7f130151;

    public static final int filter_by_test = 0x7f130152;

    public static final int filter_by_test_button = 0x7f130153;

    public static final int filter_locations = 0x7f130154;

    public static final int find_a_quest = 0x7f130155;

    public static final int find_location = 0x7f130156;

    public static final int finish_pre_registration = 0x7f13015e;

    public static final int firebase_database_url = 0x7f13015f;

    public static final int first_name = 0x7f130161;

    public static final int first_name_required_access = 0x7f130162;

    public static final int firstname_validation = 0x7f130163;

    public static final int forgot_username = 0x7f130164;

    public static final int forgot_username_button = 0x7f130165;

    public static final int forward_icon = 0x7f130166;

    public static final int fri = 0x7f130167;

    public static final int friday = 0x7f130168;

    public static final int friday_button = 0x7f130169;

    public static final int gcm_defaultSenderId = 0x7f13016a;

    public static final int genderPreference = 0x7f13016b;

    public static final int gender_button_acess = 0x7f13016c;

    public static final int gender_identity_tooltip = 0x7f13016d;

    public static final int get_code_email_link = 0x7f130171;

    public static final int get_started = 0x7f130172;

    public static final int get_started_desc = 0x7f130173;

    public static final int get_started_link_desc = 0x7f130174;

    public static final int get_your_results = 0x7f130175;

    public static final int getcode_mail = 0x7f130176;

    public static final int glucose_screening_hours = 0x7f130177;

    public static final int go_to_my_quest = 0x7f130178;

    public static final int google_api_key = 0x7f130179;

    public static final int google_app_id = 0x7f13017a;

    public static final int google_crash_reporting_api_key = 0x7f13017b;

    public static final int google_storage_bucket = 0x7f13017c;

    public static final int groupId_required_access = 0x7f13017d;

    public static final int group_id = 0x7f13017e;

    public static final int group_id_required_access = 0x7f13017f;

    public static final int gss_cancelled_text = 0x7f130180;

    public static final int gss_content = 0x7f130181;

    public static final int gss_in_progress_completed = 0x7f130182;

    public static final int gss_in_progress_text = 0x7f130183;

    public static final int have_a_question = 0x7f130184;

    public static final int have_a_question_access = 0x7f130185;

    public static final int have_severe_symptoms = 0x7f130186;

    public static final int help_me_to_get_tested = 0x7f130187;

    public static final int help_support = 0x7f130188;

    public static final int help_support_button = 0x7f130189;

    public static final int help_support_screen = 0x7f13018a;

    public static final int home = 0x7f13018c;

    public static final int home_button = 0x7f13018d;

    public static final int home_phone_number = 0x7f13018e;

    public static final int hours = 0x7f13018f;

    public static final int how_does_this_work = 0x7f130190;

    public static final int how_does_this_work_link = 0x7f130191;

    public static final int i_agree = 0x7f130192;

    public static final int i_consent = 0x7f130193;

    public static final int i_dont_have_code = 0x7f130194;

    public static final int i_dont_have_code_link = 0x7f130195;

    public static final int i_dont_have_insurance = 0x7f130196;

    public static final int i_will_it_later = 0x7f130197;

    public static final int i_will_save_time = 0x7f130198;

    public static final int id_verification_desc_one = 0x7f13019a;

    public static final int id_verification_desc_two = 0x7f13019b;

    public static final int identity_desc = 0x7f13019c;

    public static final int identity_failed = 0x7f13019d;

    public static final int identity_verification = 0x7f13019e;

    public static final int identity_verification_desc = 0x7f13019f;

    public static final int identity_verification_questions = 0x7f1301a0;

    public static final int identity_warn_desc = 0x7f1301a1;

    public static final int image = 0x7f1301a2;

    public static final int image_logo = 0x7f1301a3;

    public static final int included = 0x7f1301a5;

    public static final int incode_apologies = 0x7f1301a6;

    public static final int incode_apologies_desc = 0x7f1301a7;

    public static final int incode_error = 0x7f1301a8;

    public static final int incode_failed = 0x7f1301a9;

    public static final int incode_failed_desc = 0x7f1301aa;

    public static final int incode_try_again = 0x7f1301ab;

    public static final int ineternal_server_error = 0x7f1301ad;

    public static final int ineternal_server_error_500 = 0x7f1301ae;

    public static final int info_not_avail = 0x7f1301af;

    public static final int initial_time = 0x7f1301b0;

    public static final int inprogress = 0x7f1301b1;

    public static final int inprogressInfo = 0x7f1301b2;

    public static final int insurance = 0x7f1301b4;

    public static final int insuranceDesc = 0x7f1301b5;

    public static final int insuranceHeading = 0x7f1301b6;

    public static final int insurance_provider = 0x7f1301b7;

    public static final int insurance_provider_list = 0x7f1301b8;

    public static final int insurance_provider_required = 0x7f1301b9;

    public static final int insurance_required_access = 0x7f1301ba;

    public static final int invalidInsurance = 0x7f1301bb;

    public static final int invalid_date = 0x7f1301bc;

    public static final int invalid_member_id = 0x7f1301bd;

    public static final int invalid_member_id_title = 0x7f1301be;

    public static final int invalid_text_error = 0x7f1301bf;

    public static final int is_my_plan_in_network = 0x7f1301c0;

    public static final int kba_successful = 0x7f1301c2;

    public static final int kba_time_out = 0x7f1301c3;

    public static final int lab_tests = 0x7f1301c4;

    public static final int language_assitance = 0x7f1301c5;

    public static final int language_assitance_button = 0x7f1301c6;

    public static final int language_assitance_japanees = 0x7f1301c7;

    public static final int language_assitance_japanees_button = 0x7f1301c8;

    public static final int last_four_ssn = 0x7f1301c9;

    public static final int last_name = 0x7f1301ca;

    public static final int last_name_required_access = 0x7f1301cb;

    public static final int learn_more = 0x7f1301cc;

    public static final int learn_more_covid = 0x7f1301cd;

    public static final int learn_more_id_verfication = 0x7f1301ce;

    public static final int legal = 0x7f1301cf;

    public static final int legal_button_settings = 0x7f1301d0;

    public static final int legal_heading = 0x7f1301d1;

    public static final int lets_check = 0x7f1301d2;

    public static final int lets_check_button = 0x7f1301d3;

    public static final int lets_check_link = 0x7f1301d4;

    public static final int lets_find_location = 0x7f1301d5;

    public static final int loactions = 0x7f1301d6;

    public static final int load = 0x7f1301d7;

    public static final int load_more_locations = 0x7f1301d8;

    public static final int loader = 0x7f1301d9;

    public static final int location_access = 0x7f1301da;

    public static final int location_button = 0x7f1301db;

    public static final int location_date_time = 0x7f1301dc;

    public static final int location_details = 0x7f1301dd;

    public static final int location_icon = 0x7f1301de;

    public static final int location_permissions_enable = 0x7f1301df;

    public static final int location_permissions_required = 0x7f1301e0;

    public static final int locations = 0x7f1301e1;

    public static final int locations_back_button = 0x7f1301e2;

    public static final int login_talrovio_account = 0x7f1301e3;

    public static final int male = 0x7f130236;

    public static final int male_button = 0x7f130237;

    public static final int manage_your_appointments = 0x7f130238;

    public static final int mask_new_content = 0x7f130239;

    public static final int mask_new_title = 0x7f13023a;

    public static final int max_length_error = 0x7f130252;

    public static final int memberId_required_access = 0x7f130253;

    public static final int memberId_validation = 0x7f130254;

    public static final int member_id = 0x7f130255;

    public static final int member_id_required_access = 0x7f130256;

    public static final int message_copied = 0x7f130257;

    public static final int message_data_rates = 0x7f130258;

    public static final int message_feedback = 0x7f130259;

    public static final int message_quest = 0x7f13025a;

    public static final int message_quest_link = 0x7f13025b;

    public static final int messaged_you = 0x7f13025c;

    public static final int messages = 0x7f13025d;

    public static final int messages_button = 0x7f13025e;

    public static final int messages_list = 0x7f13025f;

    public static final int mfa_auth_desc = 0x7f130260;

    public static final int mfa_auth_desc_new = 0x7f130261;

    public static final int mfa_contact_desc = 0x7f130262;

    public static final int mfa_help_line = 0x7f130263;

    public static final int mfa_re_auth = 0x7f130264;

    public static final int mfa_re_auth_heading = 0x7f130265;

    public static final int mfa_settings_desc = 0x7f130266;

    public static final int mfa_settings_desc_new = 0x7f130267;

    public static final int mfa_too_many_attempts_desc = 0x7f130268;

    public static final int min_length_error = 0x7f130269;

    public static final int mob_info = 0x7f13026a;

    public static final int mobile_incode_desc = 0x7f13026b;

    public static final int mobile_number = 0x7f13026c;

    public static final int mobile_number_validation = 0x7f13026d;

    public static final int mobile_phone_number_linked = 0x7f13026e;

    public static final int mon = 0x7f13026f;

    public static final int monday = 0x7f130270;

    public static final int monday_button = 0x7f130271;

    public static final int monitor_family_health = 0x7f130272;

    public static final int month = 0x7f130273;

    public static final int more_about_verification = 0x7f130274;

    public static final int more_options = 0x7f130275;

    public static final int morning_slots_not_available = 0x7f130276;

    public static final int morning_timings_button = 0x7f130277;

    public static final int mornings = 0x7f130278;

    public static final int multifactor_authentication = 0x7f1302b7;

    public static final int my_circle = 0x7f1302b8;

    public static final int my_circle_keeps_updated = 0x7f1302b9;

    public static final int my_personal_is_different = 0x7f1302ba;

    public static final int mycircle_link = 0x7f1302bb;

    public static final int talrovio = 0x7f1302bc;

    public static final int talrovio_button = 0x7f1302bd;

    public static final int talrovio_forms = 0x7f1302be;

    public static final int talrovio_put_your_results = 0x7f1302bf;

    public static final int nearest_locations = 0x7f1302c1;

    public static final int need_help_ai = 0x7f1302c2;

    public static final int never_mind = 0x7f1302c3;

    public static final int never_mind_button = 0x7f1302c4;

    public static final int never_mind_underline = 0x7f1302c5;

    public static final int new_version_available = 0x7f1302c6;

    public static final int new_version_desc = 0x7f1302c7;

    public static final int next = 0x7f1302c8;

    public static final int next_appoiointment = 0x7f1302c9;

    public static final int no = 0x7f1302ca;

    public static final int no_appointments_avaialable = 0x7f1302cb;

    public static final int no_button = 0x7f1302cc;

    public static final int no_cancel = 0x7f1302cd;

    public static final int no_i_need_to_purchase_test = 0x7f1302ce;

    public static final int no_insurance_provided = 0x7f1302cf;

    public static final int no_locations = 0x7f1302d0;

    public static final int no_locations_alert = 0x7f1302d1;

    public static final int not_offered = 0x7f1302d2;

    public static final int notice_kba_notice = 0x7f1302d4;

    public static final int notice_kba_notice_link = 0x7f1302d5;

    public static final int notifications = 0x7f1302d6;

    public static final int now_lets_find_your_location = 0x7f1302d7;

    public static final int offered = 0x7f1302d8;

    public static final int ok = 0x7f1302d9;

    public static final int ok_button = 0x7f1302da;

    public static final int onHold = 0x7f1302db;

    public static final int optional = 0x7f13063b;

    public static final int optional_desc = 0x7f13063c;

    public static final int optional_info = 0x7f13063d;

    public static final int order_details = 0x7f13063e;

    public static final int order_information = 0x7f13063f;

    public static final int order_lable = 0x7f130640;

    public static final int other_ways = 0x7f130641;

    public static final int other_ways_link = 0x7f130642;

    public static final int other_ways_to_identify = 0x7f130643;

    public static final int our_system_cannot_find = 0x7f130644;

    public static final int paper_order = 0x7f130645;

    public static final int paper_severe_disc = 0x7f130646;

    public static final int paper_severe_link_disc = 0x7f130647;

    public static final int paper_work = 0x7f130648;

    public static final int parking = 0x7f130649;

    public static final int password = 0x7f13064a;

    public static final int password_access = 0x7f13064b;

    public static final int password_aceess = 0x7f13064c;

    public static final int password_casesensitive = 0x7f13064d;

    public static final int password_error = 0x7f13064e;

    public static final int password_required = 0x7f13064f;

    public static final int password_validation = 0x7f130651;

    public static final int passwords_must_match = 0x7f130652;

    public static final int pay_my_bill = 0x7f130657;

    public static final int pay_your_bill_online = 0x7f130658;

    public static final int personal_information = 0x7f130662;

    public static final int personal_information_button = 0x7f130663;

    public static final int phone = 0x7f130664;

    public static final int phone_button = 0x7f130665;

    public static final int phone_no_validation = 0x7f130666;

    public static final int phone_number = 0x7f130667;

    public static final int phone_number_length_validation = 0x7f130668;

    public static final int phone_number_required_access = 0x7f130669;

    public static final int physician_name = 0x7f13066a;

    public static final int physician_phone = 0x7f13066b;

    public static final int physician_service_charges = 0x7f13066c;

    public static final int please_make_changes_desc = 0x7f130675;

    public static final int popular_times = 0x7f130676;

    public static final int pre_register = 0x7f130677;

    public static final int preregister_now = 0x7f130678;

    public static final int preregister_now_button = 0x7f130679;

    public static final int preregistration = 0x7f13067a;

    public static final int preregistration_complete = 0x7f13067b;

    public static final int price_reduction = 0x7f13067c;

    public static final int price_reduction_desc = 0x7f13067d;

    public static final int primary_insurance_address_different = 0x7f13067e;

    public static final int primary_phone = 0x7f13067f;

    public static final int print = 0x7f130680;

    public static final int print_results_button = 0x7f130681;

    public static final int privacy_auth_desc = 0x7f130682;

    public static final int privacy_authorization = 0x7f130683;

    public static final int privacy_button = 0x7f130684;

    public static final int privacy_notice = 0x7f130685;

    public static final int privacy_policy_button = 0x7f130686;

    public static final int prod = 0x7f130687;

    public static final int prod_beta = 0x7f130688;

    public static final int profile_error = 0x7f130689;

    public static final int project_id = 0x7f13068a;

    public static final int promo_code = 0x7f13068b;

    public static final int prompt_questions = 0x7f13068c;

    public static final int provide_appointment = 0x7f13068d;

    public static final int provide_info = 0x7f13068e;

    public static final int provide_insurance = 0x7f13068f;

    public static final int provide_later = 0x7f130690;

    public static final int provide_later_button = 0x7f130691;

    public static final int provide_your_information = 0x7f130692;

    public static final int pscVisitText = 0x7f130693;

    public static final int purchase = 0x7f130694;

    public static final int purchase_button = 0x7f130695;

    public static final int purchase_orders = 0x7f130696;

    public static final int purchase_orders_buttons = 0x7f130697;

    public static final int push = 0x7f130698;

    public static final int qa = 0x7f130699;

    public static final int qa_alpha = 0x7f13069a;

    public static final int quest_ai_assistance = 0x7f13069b;

    public static final int quest_ai_assistance_consent = 0x7f13069c;

    public static final int quest_ai_desc = 0x7f13069d;

    public static final int quest_ai_desc_two = 0x7f13069e;

    public static final int quest_ai_feedback = 0x7f13069f;

    public static final int quest_desc = 0x7f1306a0;

    public static final int quest_direct = 0x7f1306a1;

    public static final int quest_direct_antibody_test = 0x7f1306a2;

    public static final int quest_direct_covid_test = 0x7f1306a3;

    public static final int quest_health = 0x7f1306a4;

    public static final int quest_terms_service = 0x7f1306a5;

    public static final int quest_terms_service_link = 0x7f1306a6;

    public static final int question_one = 0x7f1306a7;

    public static final int questions_hint = 0x7f1306a8;

    public static final int race = 0x7f1306a9;

    public static final int rate_now = 0x7f1306ac;

    public static final int rate_now_button = 0x7f1306ad;

    public static final int rating_desc = 0x7f1306ae;

    public static final int re_enter_email = 0x7f1306af;

    public static final int re_enter_email_access = 0x7f1306b0;

    public static final int read = 0x7f1306b1;

    public static final int ready_your_device = 0x7f1306b2;

    public static final int reason = 0x7f1306b3;

    public static final int reason_for_visit = 0x7f1306b4;

    public static final int receive_bill = 0x7f1306b5;

    public static final int recent_activity = 0x7f1306b6;

    public static final int reenter_password = 0x7f1306b7;

    public static final int refresh = 0x7f1306b8;

    public static final int refund = 0x7f1306b9;

    public static final int refund_desc = 0x7f1306ba;

    public static final int refund_total = 0x7f1306bb;

    public static final int relation_ship = 0x7f1306bc;

    public static final int relationship_required_access = 0x7f1306bd;

    public static final int remove_desc = 0x7f1306be;

    public static final int remove_result = 0x7f1306bf;

    public static final int remove_results = 0x7f1306c0;

    public static final int remove_results_button = 0x7f1306c1;

    public static final int remove_results_message = 0x7f1306c2;

    public static final int removed_favourite = 0x7f1306c3;

    public static final int report_content = 0x7f1306c4;

    public static final int request_biometric = 0x7f1306c5;

    public static final int request_results = 0x7f1306c6;

    public static final int request_results_button = 0x7f1306c7;

    public static final int request_timed_out = 0x7f1306c8;

    public static final int required = 0x7f1306c9;

    public static final int required_username_access = 0x7f1306ca;

    public static final int reschedule = 0x7f1306cb;

    public static final int resend_code = 0x7f1306cc;

    public static final int resend_code_button = 0x7f1306cd;

    public static final int resend_code_link = 0x7f1306ce;

    public static final int resend_code_success = 0x7f1306cf;

    public static final int reset_password = 0x7f1306d0;

    public static final int reset_password_button = 0x7f1306d1;

    public static final int results = 0x7f1306d2;

    public static final int results_are_usually_ready = 0x7f1306d3;

    public static final int results_button = 0x7f1306d4;

    public static final int results_desc = 0x7f1306d5;

    public static final int results_hold = 0x7f1306d6;

    public static final int results_need_review = 0x7f1306d7;

    public static final int return_home = 0x7f1306d8;

    public static final int return_to_home = 0x7f1306d9;

    public static final int return_to_talrovio = 0x7f1306da;

    public static final int review_details = 0x7f1306db;

    public static final int revoke = 0x7f1306dc;

    public static final int revoke_access = 0x7f1306dd;

    public static final int revoke_button = 0x7f1306de;

    public static final int sample_collection = 0x7f1306df;

    public static final int sample_collection_accessbility = 0x7f1306e0;

    public static final int sample_collection_desc = 0x7f1306e1;

    public static final int sat = 0x7f1306e2;

    public static final int saturday = 0x7f1306e3;

    public static final int saturday_button = 0x7f1306e4;

    public static final int save = 0x7f1306e5;

    public static final int save_button_personal = 0x7f1306e6;

    public static final int save_time_preregister = 0x7f1306e7;

    public static final int schedule_appointments = 0x7f1306e8;

    public static final int schedule_lab_appointments = 0x7f1306e9;

    public static final int schedule_not_avialable = 0x7f1306ea;

    public static final int schedule_now = 0x7f1306eb;

    public static final int schedule_now_button = 0x7f1306ec;

    public static final int search = 0x7f1306ed;

    public static final int search_button = 0x7f1306ee;

    public static final int search_editbox = 0x7f1306ef;

    public static final int search_zip_city = 0x7f1306f1;

    public static final int security_signin = 0x7f1306f5;

    public static final int security_signin_button = 0x7f1306f6;

    public static final int see_all_covid = 0x7f1306f7;

    public static final int see_all_covid_access = 0x7f1306f8;

    public static final int see_all_covid_access_collapse = 0x7f1306f9;

    public static final int self = 0x7f1306fb;

    public static final int send_code = 0x7f1306fc;

    public static final int send_fax = 0x7f1306fd;

    public static final int server_error = 0x7f1306fe;

    public static final int services = 0x7f1306ff;

    public static final int services_button = 0x7f130700;

    public static final int session_expired = 0x7f130701;

    public static final int setting_change_info = 0x7f130702;

    public static final int settings = 0x7f130703;

    public static final int settings_access = 0x7f130704;

    public static final int settings_button = 0x7f130705;

    public static final int settings_heading = 0x7f130706;

    public static final int severe_symptoms = 0x7f130707;

    public static final int sex = 0x7f130708;

    public static final int sex_at_birth = 0x7f130709;

    public static final int sex_info = 0x7f13070a;

    public static final int sex_tooltip = 0x7f13070b;

    public static final int sex_tooltip_info = 0x7f13070c;

    public static final int sexual_orientation = 0x7f13070d;

    public static final int share_button = 0x7f13070e;

    public static final int shipped_lable = 0x7f13070f;

    public static final int shipping = 0x7f130710;

    public static final int shipping_address_lable = 0x7f130711;

    public static final int shop_now = 0x7f130712;

    public static final int shop_now_button_text = 0x7f130713;

    public static final int show_less_times = 0x7f130714;

    public static final int show_more_times = 0x7f130715;

    public static final int sign_in = 0x7f130718;

    public static final int sign_in_access = 0x7f130719;

    public static final int sign_in_button = 0x7f13071a;

    public static final int sign_in_mfa = 0x7f13071b;

    public static final int sign_in_page_loaded = 0x7f13071c;

    public static final int sign_in_under_line = 0x7f13071d;

    public static final int sign_in_with_line = 0x7f13071e;

    public static final int sign_in_with_touch_id = 0x7f13071f;

    public static final int sign_out = 0x7f130720;

    public static final int some_one_else = 0x7f130722;

    public static final int some_one_else_button = 0x7f130723;

    public static final int some_text_results = 0x7f130724;

    public static final int speciality_testing_hours = 0x7f130725;

    public static final int spouse = 0x7f130726;

    public static final int ssn_access_message = 0x7f130727;

    public static final int ssn_validation = 0x7f130728;

    public static final int ssn_validation_error = 0x7f130729;

    public static final int stage = 0x7f13072a;

    public static final int start_quest = 0x7f13072b;

    public static final int start_quest_desc = 0x7f13072c;

    public static final int state = 0x7f13072d;

    public static final int state_required = 0x7f130731;

    public static final int state_required_access = 0x7f130732;

    public static final int states = 0x7f130733;

    public static final int status = 0x7f130734;

    public static final int step1 = 0x7f130736;

    public static final int step1_desc = 0x7f130737;

    public static final int step2 = 0x7f130738;

    public static final int step2_desc = 0x7f130739;

    public static final int step3 = 0x7f13073a;

    public static final int step_four_of_four = 0x7f13073b;

    public static final int step_one_of_four = 0x7f13073c;

    public static final int step_three_of_four = 0x7f13073d;

    public static final int step_two_of_four = 0x7f13073e;

    public static final int sub_total = 0x7f130741;

    public static final int submit = 0x7f130742;

    public static final int submit_a = 0x7f130743;

    public static final int success = 0x7f130744;

    public static final int success_update = 0x7f130745;

    public static final int sun = 0x7f130746;

    public static final int sunday = 0x7f130747;

    public static final int sunday_button = 0x7f130748;

    public static final int support_request = 0x7f130749;

    public static final int symptoms_desc = 0x7f13074b;

    public static final int system_error = 0x7f13074c;

    public static final int tab_to_enable = 0x7f13074e;

    public static final int take_control_health = 0x7f13074f;

    public static final int take_control_of_health = 0x7f130750;

    public static final int tat_content = 0x7f130751;

    public static final int tax = 0x7f130752;

    public static final int tell_us_about_you = 0x7f130753;

    public static final int tell_us_more_about_you = 0x7f130754;

    public static final int terms = 0x7f130756;

    public static final int terms_conditions = 0x7f130757;

    public static final int terms_conditions_account = 0x7f130758;

    public static final int terms_conditions_account_creation = 0x7f130759;

    public static final int terms_conditions_button = 0x7f13075a;

    public static final int terms_conditions_heading = 0x7f13075b;

    public static final int terms_service = 0x7f13075c;

    public static final int test_not_supported = 0x7f13075d;

    public static final int test_not_supported_desc = 0x7f13075e;

    public static final int test_result_requested = 0x7f13075f;

    public static final int test_results_arriving_soon = 0x7f130760;

    public static final int test_results_available_gss = 0x7f130761;

    public static final int text_message = 0x7f130762;

    public static final int thanks_for_feedback = 0x7f130763;

    public static final int there_is_an_issue = 0x7f130764;

    public static final int there_no_completed_results = 0x7f130765;

    public static final int there_no_results = 0x7f130766;

    public static final int this_information = 0x7f130767;

    public static final int thu = 0x7f130768;

    public static final int thursday = 0x7f130769;

    public static final int thursday_button = 0x7f13076a;

    public static final int time_icon = 0x7f13076b;

    public static final int time_slot_not_available = 0x7f13076c;

    public static final int title_home = 0x7f13076d;

    public static final int to_deliver_your_test = 0x7f13076e;

    public static final int to_get_started = 0x7f13076f;

    public static final int to_modify_identity = 0x7f130770;

    public static final int to_subscribe_employer = 0x7f130771;

    public static final int tolarated = 0x7f130772;

    public static final int too_many_attempt = 0x7f130773;

    public static final int too_many_attempt_desc = 0x7f130774;

    public static final int too_many_attempt_title_desc = 0x7f130775;

    public static final int total = 0x7f130778;

    public static final int touch_id_error = 0x7f130779;

    public static final int touch_id_talrovio = 0x7f13077a;

    public static final int trouble_sign_in = 0x7f13077b;

    public static final int try_again = 0x7f13077c;

    public static final int tue = 0x7f13077d;

    public static final int tuesday = 0x7f13077e;

    public static final int tuesday_button = 0x7f13077f;

    public static final int two_more_steps = 0x7f130780;

    public static final int txt_device_rooted_error = 0x7f130781;

    public static final int uesrname_at_least_eight_char_edittext = 0x7f130782;

    public static final int unavialiable = 0x7f130783;

    public static final int unknown_error = 0x7f130784;

    public static final int upcoming_visit = 0x7f130785;

    public static final int update = 0x7f130786;

    public static final int update_button_access = 0x7f130787;

    public static final int update_device_settings = 0x7f130788;

    public static final int use = 0x7f130789;

    public static final int user_name = 0x7f13078a;

    public static final int user_name_not_available = 0x7f13078b;

    public static final int user_name_password_eoor = 0x7f13078c;

    public static final int user_touch_id = 0x7f13078d;

    public static final int valid_ssn = 0x7f13078e;

    public static final int valid_user_name = 0x7f13078f;

    public static final int verification_code = 0x7f130790;

    public static final int verification_code_content = 0x7f130791;

    public static final int verification_code_desc = 0x7f130792;

    public static final int verification_code_desc_email = 0x7f130793;

    public static final int verification_code_desc_mobile = 0x7f130794;

    public static final int verification_code_incorrect = 0x7f130795;

    public static final int verification_code_mfa = 0x7f130796;

    public static final int verification_dialog_content = 0x7f130797;

    public static final int verification_dialog_heading = 0x7f130798;

    public static final int verification_error_desc = 0x7f130799;

    public static final int verification_required = 0x7f13079a;

    public static final int verification_required_signin = 0x7f13079b;

    public static final int verify_identity = 0x7f13079c;

    public static final int verify_my_identity = 0x7f13079d;

    public static final int verify_your_identity = 0x7f13079e;

    public static final int version = 0x7f13079f;

    public static final int view = 0x7f1307a0;

    public static final int view_all = 0x7f1307a1;

    public static final int view_all_button_locations = 0x7f1307a2;

    public static final int view_all_button_text = 0x7f1307a3;

    public static final int view_button = 0x7f1307a4;

    public static final int view_details = 0x7f1307a5;

    public static final int view_details_button = 0x7f1307a6;

    public static final int view_locations = 0x7f1307a7;

    public static final int view_locations_button = 0x7f1307a8;

    public static final int view_privacy_auth = 0x7f1307a9;

    public static final int view_privacy_auth_link = 0x7f1307aa;

    public static final int view_speciality_testing = 0x7f1307ab;

    public static final int view_speciality_testing_button = 0x7f1307ac;

    public static final int visibility_impaired = 0x7f1307ad;

    public static final int visibilty_impaired = 0x7f1307ae;

    public static final int visiting_on = 0x7f1307af;

    public static final int visiting_quest = 0x7f1307b0;

    public static final int visually_imapired_desc_accessibility = 0x7f1307b1;

    public static final int warning = 0x7f1307b2;

    public static final int warning_accessbility = 0x7f1307b3;

    public static final int we_are_sorry = 0x7f1307b4;

    public static final int we_can_send_you = 0x7f1307b5;

    public static final int we_had_happy = 0x7f1307b6;

    public static final int wed = 0x7f1307b7;

    public static final int wednesday = 0x7f1307b8;

    public static final int wednesday_button = 0x7f1307b9;

    public static final int welcome_to_quest = 0x7f1307ba;

    public static final int welcoome = 0x7f1307bb;

    public static final int what_if_i_want_desc = 0x7f1307bc;

    public static final int what_is_primary_holder_address = 0x7f1307bd;

    public static final int what_is_your_insurance = 0x7f1307be;

    public static final int what_is_your_primary_insurance = 0x7f1307bf;

    public static final int what_is_your_primary_insurance_address = 0x7f1307c0;

    public static final int whats_new = 0x7f1307c1;

    public static final int whats_new_link = 0x7f1307c2;

    public static final int whats_next = 0x7f1307c3;

    public static final int when_would_you_like_to = 0x7f1307c4;

    public static final int who_is_secondary_insurer = 0x7f1307c5;

    public static final int who_is_the_primary_insurer = 0x7f1307c6;

    public static final int who_is_visiting = 0x7f1307c7;

    public static final int who_is_visiting_review = 0x7f1307c8;

    public static final int yes = 0x7f1307c9;

    public static final int yes_button = 0x7f1307ca;

    public static final int yes_cancel = 0x7f1307cb;

    public static final int yes_cancel_button = 0x7f1307cc;

    public static final int yes_continue = 0x7f1307cd;

    public static final int yes_remove = 0x7f1307ce;

    public static final int you_can_submit_a = 0x7f1307cf;

    public static final int you_have_no_messages = 0x7f1307d0;

    public static final int you_have_no_upcoming_appointments = 0x7f1307d1;

    public static final int you_need_talrovio_acount = 0x7f1307d2;

    public static final int you_wiil_need_complete_verification = 0x7f1307d3;

    public static final int you_will_need = 0x7f1307d4;

    public static final int your_address = 0x7f1307d5;

    public static final int your_billing_address = 0x7f1307d6;

    public static final int your_fax_was_sent = 0x7f1307d7;

    public static final int your_recent_activity = 0x7f1307d8;

    public static final int zip = 0x7f1307d9;

    public static final int zip_button_access = 0x7f1307da;

    public static final int zip_code = 0x7f1307db;

    public static final int zip_max_length = 0x7f1307dc;

    public static final int zip_min_length = 0x7f1307dd;

    public static final int zip_required = 0x7f1307de;

    public static final int zip_valid_format = 0x7f1307df;

    public static final int zip_validation_required = 0x7f1307e0;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f14000b;

    public static final int AppTheme_Picker = 0x7f14000c;

    public static final int DatePickerTheme = 0x7f140124;

    public static final int MyButtonStyle = 0x7f14013e;

    public static final int Tooltip = 0x7f1402f8;

    public static final int Tooltip2 = 0x7f1402f9;

    public static final int button_ok = 0x7f14047a;

    public static final int edittext_form = 0x7f14047b;

    public static final int edittext_with_out_border = 0x7f14047c;

    public static final int linearlayout_form = 0x7f14047d;

    public static final int match = 0x7f14047e;

    public static final int matchWidth = 0x7f14047f;

    public static final int textview_bold = 0x7f1404f1;

    public static final int textview_done = 0x7f1404f2;

    public static final int textview_form = 0x7f1404f3;

    public static final int textview_home_item = 0x7f1404f4;

    public static final int textview_regular = 0x7f1404f5;

    public static final int textview_steps = 0x7f1404f6;

    public static final int view_grey = 0x7f1404f7;

    public static final int weight_horizontal = 0x7f1404f8;

    public static final int wrap = 0x7f1404f9;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] Tooltip = new int[]{
        0x01010034, 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x010100af, 0x010100d5, 0x010100f6, 0x0101011f, 0x0101013f, 0x01010140, 0x0101014f, 0x0101016d, 0x0101016e, 0x01010171, 0x01010217, 0x01010218, 0x01010392, 0x01010393, 0x010103ac, 0x7f04003a, 0x7f04003b, 0x7f04003d, 0x7f04003f, 0x7f04004d, 0x7f040055, 0x7f0400a7, 0x7f040161, 0x7f04018c, 0x7f040312, 0x7f040472, 0x7f0404de};

    public static final int Tooltip_android_drawableBottom = 13;

    public static final int Tooltip_android_drawableEnd = 18;

    public static final int Tooltip_android_drawablePadding = 14;

    public static final int Tooltip_android_drawableStart = 17;

    public static final int Tooltip_android_drawableTop = 12;

    public static final int Tooltip_android_fontFamily = 19;

    public static final int Tooltip_android_gravity = 5;

    public static final int Tooltip_android_layout_margin = 7;

    public static final int Tooltip_android_lineSpacingExtra = 15;

    public static final int Tooltip_android_lineSpacingMultiplier = 16;

    public static final int Tooltip_android_maxWidth = 8;

    public static final int Tooltip_android_minHeight = 10;

    public static final int Tooltip_android_minWidth = 9;

    public static final int Tooltip_android_padding = 6;

    public static final int Tooltip_android_text = 11;

    public static final int Tooltip_android_textAppearance = 0;

    public static final int Tooltip_android_textColor = 4;

    public static final int Tooltip_android_textSize = 1;

    public static final int Tooltip_android_textStyle = 3;

    public static final int Tooltip_android_typeface = 2;

    public static final int Tooltip_arrowDrawable = 20;

    public static final int Tooltip_arrowEnabled = 21;

    public static final int Tooltip_arrowHeight = 22;

    public static final int Tooltip_arrowWidth = 23;

    public static final int Tooltip_backgroundColor = 24;

    public static final int Tooltip_backgroundTint = 25;

    public static final int Tooltip_cancelable = 26;

    public static final int Tooltip_cornerRadius = 27;

    public static final int Tooltip_dismissOnClick = 28;

    public static final int Tooltip_margin = 29;

    public static final int Tooltip_showMarker = 30;

    public static final int Tooltip_textAppearance = 31;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths_app = 0x7f170001;
  }
}
