package com.melrirex.mianchongsleep;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int loading = 0x7f010027;
  }

  public static final class attr {
    private attr() {}

    public static int backgroundColor = 0x7f03004f;

    public static int backgroundStrokeWidth = 0x7f030057;

    public static int currentProgress = 0x7f0301e8;

    public static int hasShadow = 0x7f0302f6;

    public static int isOpened = 0x7f030335;

    public static int maxProgress = 0x7f03041d;

    public static int maxScore = 0x7f03041e;

    public static int offColor = 0x7f03047d;

    public static int offColorDark = 0x7f03047e;

    public static int primaryColor = 0x7f0304b7;

    public static int primaryColorDark = 0x7f0304b8;

    public static int progress = 0x7f0304b9;

    public static int progressColor = 0x7f0304bc;

    public static int progressStrokeWidth = 0x7f0304bd;

    public static int ratioAspect = 0x7f0304cf;

    public static int shadowColor = 0x7f0304fc;

    public static int titleText = 0x7f03065d;

    public static int wheelDividerColor = 0x7f0306ae;

    public static int wheelDividerPadding = 0x7f0306af;

    public static int wheelDividerSize = 0x7f0306b0;

    public static int wheelGradient = 0x7f0306b1;

    public static int wheelGravity = 0x7f0306b2;

    public static int wheelItemCount = 0x7f0306b3;

    public static int wheelItemSize = 0x7f0306b4;

    public static int wheelOrientation = 0x7f0306b5;

    public static int wheelTextCenterColor = 0x7f0306b6;

    public static int wheelTextColor = 0x7f0306b7;

    public static int wheelTextSize = 0x7f0306b8;
  }

  public static final class color {
    private color() {}

    public static int all_bg = 0x7f05001f;

    public static int black = 0x7f050026;

    public static int black_4C = 0x7f050027;

    public static int bleck_B2 = 0x7f050028;

    public static int color_00BAAD = 0x7f050058;

    public static int color_00FF66 = 0x7f050059;

    public static int color_1E0D01 = 0x7f05005b;

    public static int color_2563EB = 0x7f05005c;

    public static int color_2A82E4 = 0x7f05005d;

    public static int color_2E8FFF = 0x7f05005e;

    public static int color_353535 = 0x7f05005f;

    public static int color_383838 = 0x7f050060;

    public static int color_3D98FF = 0x7f050061;

    public static int color_429AFF = 0x7f050063;

    public static int color_47B6FF = 0x7f050064;

    public static int color_4B3D34 = 0x7f050065;

    public static int color_4D303030 = 0x7f050067;

    public static int color_4DCCCCCC = 0x7f050068;

    public static int color_73FF00 = 0x7f050069;

    public static int color_808080 = 0x7f05006a;

    public static int color_808080_4C = 0x7f05006b;

    public static int color_808080_80 = 0x7f05006c;

    public static int color_80FF8D1A = 0x7f05006d;

    public static int color_8A8A8A = 0x7f05006e;

    public static int color_8C8C8C = 0x7f05006f;

    public static int color_9E9D9D = 0x7f050070;

    public static int color_A5D63F = 0x7f050071;

    public static int color_A6A6A6 = 0x7f050072;

    public static int color_B7B7B7 = 0x7f050073;

    public static int color_D9D9D9 = 0x7f050074;

    public static int color_DC2626 = 0x7f050075;

    public static int color_E15063 = 0x7f050076;

    public static int color_E33C64 = 0x7f050077;

    public static int color_E3E3E3 = 0x7f050078;

    public static int color_E5E5E5 = 0x7f050079;

    public static int color_EBC48A = 0x7f05007a;

    public static int color_EDEEF2 = 0x7f05007b;

    public static int color_F96B07 = 0x7f05007c;

    public static int color_FA625C = 0x7f05007d;

    public static int color_FF3333 = 0x7f05007e;

    public static int color_FF5063 = 0x7f05007f;

    public static int color_FF5733 = 0x7f050080;

    public static int color_FF5733_99 = 0x7f050081;

    public static int color_FF5D38 = 0x7f050082;

    public static int color_FF6969 = 0x7f050083;

    public static int color_FF7A45 = 0x7f050084;

    public static int color_FF8000 = 0x7f050085;

    public static int color_FF8C1A = 0x7f050086;

    public static int color_FF8D1A = 0x7f050087;

    public static int color_FFC300 = 0x7f050088;

    public static int purple_200 = 0x7f05041f;

    public static int purple_500 = 0x7f050420;

    public static int purple_700 = 0x7f050421;

    public static int red = 0x7f050422;

    public static int teal_200 = 0x7f05042f;

    public static int teal_700 = 0x7f050430;

    public static int theme_color = 0x7f050434;

    public static int transparent = 0x7f050439;

    public static int txt_one_line = 0x7f05043a;

    public static int white = 0x7f05043b;

    public static int white_33 = 0x7f05043c;

    public static int white_4D = 0x7f05043d;

    public static int white_66 = 0x7f05043e;

    public static int white_80 = 0x7f05043f;

    public static int white_99 = 0x7f050440;

    public static int white_AP_20 = 0x7f050441;

    public static int white_AP_80 = 0x7f050442;

    public static int white_B3 = 0x7f050443;

    public static int white_CC = 0x7f050444;

    public static int white_DD = 0x7f050445;

    public static int white_E6 = 0x7f050446;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_button_white = 0x7f070079;

    public static int bg_device_bind_hy = 0x7f07007d;

    public static int bg_device_delete = 0x7f07007e;

    public static int bg_device_offline = 0x7f07007f;

    public static int bg_dialogue_system = 0x7f070080;

    public static int bg_dialogue_user = 0x7f070081;

    public static int bg_firmware_radius15 = 0x7f070082;

    public static int bg_invite_radius8 = 0x7f070083;

    public static int bg_item_message = 0x7f070084;

    public static int bg_line_chart = 0x7f070085;

    public static int bg_resting_time = 0x7f070086;

    public static int bg_search_item = 0x7f070087;

    public static int bg_send = 0x7f070088;

    public static int bg_sleep_advice = 0x7f070089;

    public static int bg_switch_device = 0x7f07008a;

    public static int bg_update = 0x7f07008b;

    public static int bg_vibration_massage = 0x7f07008c;

    public static int bg_wifi = 0x7f07008d;

    public static int breath_wave = 0x7f07008f;

    public static int button_iam_aware = 0x7f07009f;

    public static int button_mine_item = 0x7f0700a0;

    public static int button_nap_duration = 0x7f0700a1;

    public static int button_wifi = 0x7f0700a2;

    public static int checkbox_round = 0x7f0700a5;

    public static int divider_wifi = 0x7f0700ad;

    public static int et_ai_problem = 0x7f0700ae;

    public static int fade_breath_rate = 0x7f0700af;

    public static int fade_heart_rate = 0x7f0700b0;

    public static int go_to_update = 0x7f0700b1;

    public static int heart_animation = 0x7f0700b2;

    public static int marker_view_line_chart = 0x7f0700e8;

    public static int menu_device = 0x7f0700f3;

    public static int menu_mine = 0x7f0700f4;

    public static int menu_report = 0x7f0700f5;

    public static int menu_select = 0x7f0700f6;

    public static int point_gray = 0x7f07012b;

    public static int point_green = 0x7f07012c;

    public static int point_red = 0x7f07012d;

    public static int rect_snore0 = 0x7f07012e;

    public static int rect_snore1 = 0x7f07012f;

    public static int reset_false = 0x7f070130;

    public static int reset_true = 0x7f070131;

    public static int selector_button = 0x7f070133;

    public static int selector_down = 0x7f070134;

    public static int selector_entertainment = 0x7f070135;

    public static int selector_help = 0x7f070136;

    public static int selector_memory_angle = 0x7f070137;

    public static int selector_one_click_sleep = 0x7f070138;

    public static int selector_reset = 0x7f070139;

    public static int selector_sensor_night_light = 0x7f07013a;

    public static int selector_square = 0x7f07013b;

    public static int selector_text = 0x7f07013c;

    public static int selector_text_reset = 0x7f07013d;

    public static int selector_up = 0x7f07013e;

    public static int selector_vibration = 0x7f07013f;

    public static int selector_zero_gravity = 0x7f070140;

    public static int shape_awake = 0x7f070141;

    public static int shape_deep_sleep = 0x7f070142;

    public static int shape_high = 0x7f070143;

    public static int shape_light_sleep = 0x7f070144;

    public static int shape_low = 0x7f070146;

    public static int shape_no_data = 0x7f070147;

    public static int shape_normal = 0x7f070148;

    public static int shape_rem = 0x7f070149;

    public static int shape_resting = 0x7f07014a;

    public static int shape_wake_up = 0x7f07014c;

    public static int shape_wake_up_false = 0x7f07014d;

    public static int shape_wake_up_true = 0x7f07014e;

    public static int sleep_barchart_false = 0x7f07014f;

    public static int sleep_barchart_true = 0x7f070150;

    public static int snore_duration = 0x7f070151;

    public static int snore_intervene = 0x7f070152;

    public static int text_common_selector = 0x7f070154;

    public static int text_wifi = 0x7f070155;

    public static int week_bg = 0x7f070158;

    public static int week_bg_false = 0x7f070159;

    public static int week_bg_true = 0x7f07015a;

    public static int week_color = 0x7f07015b;
  }

  public static final class id {
    private id() {}

    public static int bcSleepChart = 0x7f08006c;

    public static int bcSleepTrend = 0x7f08006d;

    public static int bcSnore = 0x7f08006e;

    public static int btnNegative = 0x7f08007d;

    public static int btnPositive = 0x7f08007e;

    public static int calendar_view = 0x7f08008b;

    public static int center = 0x7f080094;

    public static int checkBox = 0x7f0800a1;

    public static int clAbnormal = 0x7f0800a6;

    public static int clAboutUp = 0x7f0800a7;

    public static int clBanner = 0x7f0800a8;

    public static int clContent = 0x7f0800a9;

    public static int clDevice = 0x7f0800aa;

    public static int clInterruption = 0x7f0800ab;

    public static int clMessage = 0x7f0800ac;

    public static int clMyMessage = 0x7f0800ad;

    public static int clSnore = 0x7f0800ae;

    public static int clStepOne = 0x7f0800af;

    public static int clSyncing = 0x7f0800b0;

    public static int clWakeUp = 0x7f0800b1;

    public static int cl_card = 0x7f0800b2;

    public static int cl_info_layout = 0x7f0800b3;

    public static int cl_login = 0x7f0800b4;

    public static int cl_scan = 0x7f0800b5;

    public static int container = 0x7f0800c2;

    public static int cpAwake = 0x7f0800cc;

    public static int cpbDeepSleep = 0x7f0800cd;

    public static int cpbLightSleep = 0x7f0800ce;

    public static int cpbRem = 0x7f0800cf;

    public static int etAiDialogue = 0x7f080108;

    public static int etContent = 0x7f080109;

    public static int etInput = 0x7f08010a;

    public static int etNewPassword = 0x7f08010b;

    public static int etOldPassword = 0x7f08010c;

    public static int etPassword = 0x7f08010d;

    public static int etSearchDevice = 0x7f08010e;

    public static int etSendCode = 0x7f08010f;

    public static int etUsername = 0x7f080110;

    public static int etWifiName = 0x7f080111;

    public static int horizontal = 0x7f08013b;

    public static int imgRight = 0x7f080148;

    public static int ivAboutUp = 0x7f080157;

    public static int ivAddDeviceSmall = 0x7f080158;

    public static int ivAddUser = 0x7f080159;

    public static int ivArrowRight = 0x7f08015a;

    public static int ivAsleepTime = 0x7f08015b;

    public static int ivAsleepTimeCompare = 0x7f08015c;

    public static int ivAwakeTime = 0x7f08015d;

    public static int ivAwakeTimeCompare = 0x7f08015e;

    public static int ivBackDown = 0x7f08015f;

    public static int ivBackUp = 0x7f080160;

    public static int ivBanner = 0x7f080161;

    public static int ivBedDuration = 0x7f080162;

    public static int ivBedDurationCompare = 0x7f080163;

    public static int ivBedtime = 0x7f080164;

    public static int ivBreathRate = 0x7f080165;

    public static int ivDeleteHistory = 0x7f080166;

    public static int ivDeleteUser = 0x7f080167;

    public static int ivDevice = 0x7f080168;

    public static int ivDeviceHy = 0x7f080169;

    public static int ivDeviceImage = 0x7f08016a;

    public static int ivDeviceM30 = 0x7f08016b;

    public static int ivDeviceManage = 0x7f08016c;

    public static int ivDevicePic = 0x7f08016d;

    public static int ivDeviceReport = 0x7f08016e;

    public static int ivDeviceSelect = 0x7f08016f;

    public static int ivDeviceState = 0x7f080170;

    public static int ivDoctor = 0x7f080171;

    public static int ivEditDelete = 0x7f080172;

    public static int ivFlexibleWakeUp = 0x7f080173;

    public static int ivHeartRate = 0x7f080174;

    public static int ivLegDown = 0x7f080175;

    public static int ivLegUp = 0x7f080176;

    public static int ivLoadingAnalysis = 0x7f080177;

    public static int ivLoadingReport = 0x7f080178;

    public static int ivMyMessage = 0x7f080179;

    public static int ivNewMessage = 0x7f08017a;

    public static int ivNewPassword = 0x7f08017b;

    public static int ivNewVersion = 0x7f08017c;

    public static int ivNumberCompare = 0x7f08017d;

    public static int ivOldPassword = 0x7f08017e;

    public static int ivOpportunityExhausted = 0x7f08017f;

    public static int ivProductImage = 0x7f080180;

    public static int ivRead = 0x7f080181;

    public static int ivRefresh = 0x7f080182;

    public static int ivRobot = 0x7f080183;

    public static int ivScanDevice = 0x7f080184;

    public static int ivShowPassword = 0x7f080185;

    public static int ivSleepDuration = 0x7f080186;

    public static int ivSleepDurationCompare = 0x7f080187;

    public static int ivSnoreCompare = 0x7f080188;

    public static int ivSnoreCompare2 = 0x7f080189;

    public static int ivState = 0x7f08018a;

    public static int ivSyncState = 0x7f08018b;

    public static int ivTitle = 0x7f08018c;

    public static int ivUpdateState = 0x7f08018d;

    public static int ivVibrationMassage = 0x7f08018e;

    public static int ivWakeUpTime = 0x7f08018f;

    public static int ivWakeUpTimeCompare = 0x7f080190;

    public static int iv_device = 0x7f080193;

    public static int iv_loading = 0x7f080196;

    public static int layoutPassword = 0x7f08019e;

    public static int layoutUserService = 0x7f08019f;

    public static int lcAsleepTime = 0x7f0801a0;

    public static int lcAwakeTime = 0x7f0801a1;

    public static int lcBreathRate = 0x7f0801a2;

    public static int lcDeepSleep = 0x7f0801a3;

    public static int lcHeartRate = 0x7f0801a4;

    public static int lcSleepTime = 0x7f0801a5;

    public static int lcSnoreDuration = 0x7f0801a6;

    public static int left = 0x7f0801a7;

    public static int linearLayout = 0x7f0801af;

    public static int llAsleepTime = 0x7f0801b2;

    public static int llAwakeTime = 0x7f0801b3;

    public static int llBleNoOpen = 0x7f0801b4;

    public static int llBleScan = 0x7f0801b5;

    public static int llBottom = 0x7f0801b6;

    public static int llButton = 0x7f0801b8;

    public static int llCompare = 0x7f0801b9;

    public static int llDeepSleep = 0x7f0801ba;

    public static int llDeviceDelete = 0x7f0801bb;

    public static int llDeviceRename = 0x7f0801bc;

    public static int llHasData = 0x7f0801bd;

    public static int llIndicator = 0x7f0801be;

    public static int llItem = 0x7f0801bf;

    public static int llRoot = 0x7f0801c0;

    public static int llSearch = 0x7f0801c1;

    public static int llSend = 0x7f0801c2;

    public static int llSleepDuration = 0x7f0801c3;

    public static int llSleepTime = 0x7f0801c4;

    public static int llSnore = 0x7f0801c5;

    public static int llSnoreDuration = 0x7f0801c6;

    public static int llSnoreIntervene = 0x7f0801c7;

    public static int llTitle = 0x7f0801c8;

    public static int llWeek = 0x7f0801c9;

    public static int ll_progress = 0x7f0801cf;

    public static int main_rd_group = 0x7f0801d7;

    public static int nsvContent = 0x7f080231;

    public static int nsvDay = 0x7f080232;

    public static int nsvDevice = 0x7f080233;

    public static int nsvMonth = 0x7f080234;

    public static int nsvSelect = 0x7f080235;

    public static int nsvWeek = 0x7f080236;

    public static int pbFirmware = 0x7f08025c;

    public static int progressView = 0x7f08026b;

    public static int progress_update = 0x7f08026e;

    public static int rbHigh = 0x7f080273;

    public static int rbLow = 0x7f080274;

    public static int rbMiddle = 0x7f080275;

    public static int rb_device = 0x7f080276;

    public static int rb_mine = 0x7f080277;

    public static int rb_report = 0x7f080278;

    public static int rb_select = 0x7f080279;

    public static int right = 0x7f08027f;

    public static int rlDeviceInfo = 0x7f080284;

    public static int rlDeviceLayout = 0x7f080285;

    public static int rlFlexibleWakeUp = 0x7f080286;

    public static int rlMemoryAngle = 0x7f080287;

    public static int rlRestingTime = 0x7f080288;

    public static int rlSelectTime = 0x7f08028a;

    public static int rlSleepReport = 0x7f08028b;

    public static int rlSmartAntiSnoring = 0x7f08028c;

    public static int rlTitle = 0x7f08028d;

    public static int rlVibrationMassage = 0x7f08028e;

    public static int rl_edit_role_name = 0x7f08028f;

    public static int rvAddDevice = 0x7f080295;

    public static int rvAiDialogue = 0x7f080296;

    public static int rvAiProblem = 0x7f080297;

    public static int rvContent = 0x7f080298;

    public static int rvDevice = 0x7f080299;

    public static int rvInvitationUser = 0x7f08029a;

    public static int rvMessage = 0x7f08029b;

    public static int rvRestingTime = 0x7f08029c;

    public static int rvSearchHistory = 0x7f08029d;

    public static int rvSearchRecommend = 0x7f08029e;

    public static int rvSearchUser = 0x7f08029f;

    public static int rvSelectRecommend = 0x7f0802a0;

    public static int rvShareDevice = 0x7f0802a1;

    public static int rvSwitchDevice = 0x7f0802a2;

    public static int rvTitle = 0x7f0802a3;

    public static int rvUpdateList = 0x7f0802a4;

    public static int rvWakeUp = 0x7f0802a5;

    public static int rvWifi = 0x7f0802a6;

    public static int rv_data = 0x7f0802a7;

    public static int scvDialogue = 0x7f0802b4;

    public static int scvSleep = 0x7f0802b5;

    public static int space = 0x7f0802d3;

    public static int spbScore = 0x7f0802d8;

    public static int srlDevice = 0x7f0802e3;

    public static int srvSnore = 0x7f0802e9;

    public static int svStepThree = 0x7f0802fc;

    public static int svStepTwo = 0x7f0802fd;

    public static int tabLayoutProduct = 0x7f0802fe;

    public static int tabLayoutReport = 0x7f0802ff;

    public static int tbBreathRateUnit = 0x7f080310;

    public static int tbHeartRateUnit = 0x7f080311;

    public static int tvAbnormal = 0x7f08033d;

    public static int tvAboutUp = 0x7f08033e;

    public static int tvAccordingToManual = 0x7f08033f;

    public static int tvAccountSecure = 0x7f080340;

    public static int tvAddDevice = 0x7f080341;

    public static int tvAddWakeUp = 0x7f080342;

    public static int tvAdvice = 0x7f080343;

    public static int tvAiDevice = 0x7f080344;

    public static int tvAiProblem = 0x7f080345;

    public static int tvAiSleepManager = 0x7f080346;

    public static int tvAllSleepDuration = 0x7f080347;

    public static int tvAnalysisResult = 0x7f080348;

    public static int tvAppVersion = 0x7f080349;

    public static int tvAsleepTime = 0x7f08034a;

    public static int tvAsleepTimeValue = 0x7f08034b;

    public static int tvAsleepWeek1 = 0x7f08034c;

    public static int tvAsleepWeek2 = 0x7f08034d;

    public static int tvAsleepWeek3 = 0x7f08034e;

    public static int tvAsleepWeek4 = 0x7f08034f;

    public static int tvAsleepWeek5 = 0x7f080350;

    public static int tvAsleepWeek6 = 0x7f080351;

    public static int tvAsleepWeek7 = 0x7f080352;

    public static int tvAverageAwakeTime = 0x7f080353;

    public static int tvAverageDeepSleep = 0x7f080354;

    public static int tvAverageFallSleep = 0x7f080355;

    public static int tvAverageSleepDuration = 0x7f080356;

    public static int tvAverageSleepTime = 0x7f080357;

    public static int tvAverageSnoreDuration = 0x7f080358;

    public static int tvAverageSnoreIntervene = 0x7f080359;

    public static int tvAwake = 0x7f08035a;

    public static int tvAwakeCount = 0x7f08035b;

    public static int tvAwakeTime = 0x7f08035c;

    public static int tvAwakeTimeValue = 0x7f08035d;

    public static int tvAwakeWeek1 = 0x7f08035e;

    public static int tvAwakeWeek2 = 0x7f08035f;

    public static int tvAwakeWeek3 = 0x7f080360;

    public static int tvAwakeWeek4 = 0x7f080361;

    public static int tvAwakeWeek5 = 0x7f080362;

    public static int tvAwakeWeek6 = 0x7f080363;

    public static int tvAwakeWeek7 = 0x7f080364;

    public static int tvBack = 0x7f080365;

    public static int tvBedDuration = 0x7f080366;

    public static int tvBedDurationValue = 0x7f080367;

    public static int tvBedtime = 0x7f080368;

    public static int tvBedtimeCompare = 0x7f080369;

    public static int tvBedtimeValue = 0x7f08036a;

    public static int tvBpm = 0x7f08036b;

    public static int tvBreathRate = 0x7f08036c;

    public static int tvBreathRateLevel = 0x7f08036d;

    public static int tvBreathRateRange = 0x7f08036e;

    public static int tvBreathRateValue = 0x7f08036f;

    public static int tvBreatheRateBefore = 0x7f080370;

    public static int tvBreatheRateValue = 0x7f080371;

    public static int tvBuyNow = 0x7f080372;

    public static int tvCancel = 0x7f080373;

    public static int tvClear = 0x7f080374;

    public static int tvClickBindDevice = 0x7f080375;

    public static int tvClose = 0x7f080376;

    public static int tvCompareAwakeTime = 0x7f080377;

    public static int tvCompareDeepSleep = 0x7f080378;

    public static int tvCompareFallSleep = 0x7f080379;

    public static int tvCompareTime = 0x7f08037a;

    public static int tvContent = 0x7f08037b;

    public static int tvCurrent = 0x7f08037c;

    public static int tvCurrentVersion = 0x7f08037d;

    public static int tvDate = 0x7f08037e;

    public static int tvDateStr = 0x7f08037f;

    public static int tvDeepSleep = 0x7f080380;

    public static int tvDeepSleepValue = 0x7f080381;

    public static int tvDeepThink = 0x7f080382;

    public static int tvDeepTime = 0x7f080383;

    public static int tvDeleteWakeUp = 0x7f080384;

    public static int tvDevice = 0x7f080385;

    public static int tvDeviceCount = 0x7f080386;

    public static int tvDeviceModel = 0x7f080387;

    public static int tvDeviceName = 0x7f080388;

    public static int tvDeviceOffline = 0x7f080389;

    public static int tvDeviceSeries = 0x7f08038a;

    public static int tvDeviceShare = 0x7f08038b;

    public static int tvDialogUser = 0x7f08038c;

    public static int tvDialogueSystem = 0x7f08038d;

    public static int tvDistributionNetworkSteps = 0x7f08038e;

    public static int tvDuration = 0x7f08038f;

    public static int tvEntertainment = 0x7f080390;

    public static int tvError = 0x7f080391;

    public static int tvExitLogin = 0x7f080392;

    public static int tvFinish = 0x7f080393;

    public static int tvFirmwareVersion = 0x7f080394;

    public static int tvFlexibleWakeUp = 0x7f080395;

    public static int tvGotoUpdate = 0x7f080396;

    public static int tvGrandTotalSleep = 0x7f080397;

    public static int tvHeartRate = 0x7f080398;

    public static int tvHeartRateBefore = 0x7f080399;

    public static int tvHeartRateLevel = 0x7f08039a;

    public static int tvHeartRateRange = 0x7f08039b;

    public static int tvHeartRateValue = 0x7f08039c;

    public static int tvHelp = 0x7f08039d;

    public static int tvHintText = 0x7f08039e;

    public static int tvIamAware = 0x7f08039f;

    public static int tvIllustrate = 0x7f0803a0;

    public static int tvIllustrateHy = 0x7f0803a1;

    public static int tvImmediately = 0x7f0803a2;

    public static int tvInstructionsConnectDevice = 0x7f0803a3;

    public static int tvInterruption1 = 0x7f0803a4;

    public static int tvInterruption2 = 0x7f0803a5;

    public static int tvInvitationList = 0x7f0803a6;

    public static int tvLatest = 0x7f0803a7;

    public static int tvLatestVersion = 0x7f0803a8;

    public static int tvLeg = 0x7f0803a9;

    public static int tvLightSleep = 0x7f0803aa;

    public static int tvLightSleepValue = 0x7f0803ab;

    public static int tvLogin = 0x7f0803ac;

    public static int tvMac = 0x7f0803ad;

    public static int tvMemoryAngle = 0x7f0803ae;

    public static int tvModel = 0x7f0803af;

    public static int tvMyMessage = 0x7f0803b0;

    public static int tvNapDuration = 0x7f0803b1;

    public static int tvNapDurationValue = 0x7f0803b2;

    public static int tvNextStep = 0x7f0803b3;

    public static int tvNextStepOne = 0x7f0803b4;

    public static int tvNextStepTwo = 0x7f0803b5;

    public static int tvNickName = 0x7f0803b6;

    public static int tvNightSleep = 0x7f0803b7;

    public static int tvNo = 0x7f0803b8;

    public static int tvNoData = 0x7f0803b9;

    public static int tvNoSnore = 0x7f0803ba;

    public static int tvNoWakeUp = 0x7f0803bb;

    public static int tvNumber = 0x7f0803bc;

    public static int tvOneClickSleep = 0x7f0803bd;

    public static int tvOperate = 0x7f0803be;

    public static int tvPhone = 0x7f0803bf;

    public static int tvPlacementIndication = 0x7f0803c0;

    public static int tvPlacementPosition = 0x7f0803c1;

    public static int tvPleaseSelectWifi = 0x7f0803c2;

    public static int tvProgress = 0x7f0803c3;

    public static int tvReadAgree = 0x7f0803c4;

    public static int tvRem = 0x7f0803c5;

    public static int tvRemTime = 0x7f0803c6;

    public static int tvRemValue = 0x7f0803c7;

    public static int tvRememberPassword = 0x7f0803c8;

    public static int tvRepeatSetting = 0x7f0803c9;

    public static int tvReportResult = 0x7f0803ca;

    public static int tvReset = 0x7f0803cb;

    public static int tvRobot = 0x7f0803cd;

    public static int tvRpm = 0x7f0803ce;

    public static int tvSave = 0x7f0803cf;

    public static int tvSaveAngle = 0x7f0803d0;

    public static int tvSaveWakeUp = 0x7f0803d1;

    public static int tvScoreState = 0x7f0803d2;

    public static int tvSearch = 0x7f0803d3;

    public static int tvSearchDevice = 0x7f0803d4;

    public static int tvSearchHistory = 0x7f0803d5;

    public static int tvSearchRecommend = 0x7f0803d6;

    public static int tvSearchUser = 0x7f0803d7;

    public static int tvSearchingDevice = 0x7f0803d8;

    public static int tvSelectDate = 0x7f0803d9;

    public static int tvSend = 0x7f0803da;

    public static int tvSensorNightLight = 0x7f0803db;

    public static int tvSleepAdviceContent = 0x7f0803dc;

    public static int tvSleepAdviceTitle = 0x7f0803dd;

    public static int tvSleepData = 0x7f0803de;

    public static int tvSleepData1 = 0x7f0803df;

    public static int tvSleepData2 = 0x7f0803e0;

    public static int tvSleepData3 = 0x7f0803e1;

    public static int tvSleepData4 = 0x7f0803e2;

    public static int tvSleepData5 = 0x7f0803e3;

    public static int tvSleepData6 = 0x7f0803e4;

    public static int tvSleepData7 = 0x7f0803e5;

    public static int tvSleepDuration = 0x7f0803e6;

    public static int tvSleepDurationValue = 0x7f0803e7;

    public static int tvSleepRelaxed = 0x7f0803e8;

    public static int tvSleepStage = 0x7f0803e9;

    public static int tvSleepTime = 0x7f0803ea;

    public static int tvSleepTrend = 0x7f0803eb;

    public static int tvSleepTrend1 = 0x7f0803ec;

    public static int tvSleepTrend2 = 0x7f0803ed;

    public static int tvSleepTrend3 = 0x7f0803ee;

    public static int tvSleepTrend4 = 0x7f0803ef;

    public static int tvSleepTrend5 = 0x7f0803f0;

    public static int tvSleepTrend6 = 0x7f0803f1;

    public static int tvSleepTrend7 = 0x7f0803f2;

    public static int tvSleepWeek1 = 0x7f0803f3;

    public static int tvSleepWeek2 = 0x7f0803f4;

    public static int tvSleepWeek3 = 0x7f0803f5;

    public static int tvSleepWeek4 = 0x7f0803f6;

    public static int tvSleepWeek5 = 0x7f0803f7;

    public static int tvSleepWeek6 = 0x7f0803f8;

    public static int tvSleepWeek7 = 0x7f0803f9;

    public static int tvSmartAntiSnoring = 0x7f0803fa;

    public static int tvSnoreDetection = 0x7f0803fb;

    public static int tvSnoreDuration = 0x7f0803fc;

    public static int tvSnoreDurationHint = 0x7f0803fd;

    public static int tvSnoreIntervene = 0x7f0803fe;

    public static int tvSnoreInterveneChart = 0x7f0803ff;

    public static int tvSnoreInterveneHint = 0x7f080400;

    public static int tvSnoreInterveneNumber = 0x7f080401;

    public static int tvSnoreInterveneTime = 0x7f080402;

    public static int tvSnoreInterveneValue = 0x7f080403;

    public static int tvSnoreMonitoring = 0x7f080404;

    public static int tvSnoreNumber = 0x7f080405;

    public static int tvSnoreState = 0x7f080406;

    public static int tvSnoreStr = 0x7f080407;

    public static int tvSnoreValue = 0x7f080408;

    public static int tvSnoreValue2 = 0x7f080409;

    public static int tvSnoreWeek1 = 0x7f08040a;

    public static int tvSnoreWeek2 = 0x7f08040b;

    public static int tvSnoreWeek3 = 0x7f08040c;

    public static int tvSnoreWeek4 = 0x7f08040d;

    public static int tvSnoreWeek5 = 0x7f08040e;

    public static int tvSnoreWeek6 = 0x7f08040f;

    public static int tvSnoreWeek7 = 0x7f080410;

    public static int tvStageDuration = 0x7f080411;

    public static int tvStageTime = 0x7f080412;

    public static int tvStart = 0x7f080413;

    public static int tvState = 0x7f080414;

    public static int tvStatus = 0x7f080415;

    public static int tvSuccess = 0x7f080416;

    public static int tvSuggestion = 0x7f080417;

    public static int tvSure = 0x7f080418;

    public static int tvSwitchDevice = 0x7f080419;

    public static int tvSync = 0x7f08041a;

    public static int tvSyncData = 0x7f08041b;

    public static int tvTime = 0x7f08041c;

    public static int tvTimeWeek1 = 0x7f08041d;

    public static int tvTimeWeek2 = 0x7f08041e;

    public static int tvTimeWeek3 = 0x7f08041f;

    public static int tvTimeWeek4 = 0x7f080420;

    public static int tvTimeWeek5 = 0x7f080421;

    public static int tvTimeWeek6 = 0x7f080422;

    public static int tvTimeWeek7 = 0x7f080423;

    public static int tvTips = 0x7f080424;

    public static int tvTitle = 0x7f080425;

    public static int tvTitleName = 0x7f080426;

    public static int tvUnlockSleepPassword = 0x7f080427;

    public static int tvUpdateState = 0x7f080428;

    public static int tvUpdateVersion = 0x7f080429;

    public static int tvUpgradeContent = 0x7f08042a;

    public static int tvUserName = 0x7f08042b;

    public static int tvVersion = 0x7f08042c;

    public static int tvVibrationMassage = 0x7f08042d;

    public static int tvWakeUpTime = 0x7f08042e;

    public static int tvWakeUpTimeValue = 0x7f08042f;

    public static int tvWeek = 0x7f080430;

    public static int tvWeek1 = 0x7f080431;

    public static int tvWeek2 = 0x7f080432;

    public static int tvWeek3 = 0x7f080433;

    public static int tvWeek4 = 0x7f080434;

    public static int tvWeek5 = 0x7f080435;

    public static int tvWeek6 = 0x7f080436;

    public static int tvWeek7 = 0x7f080437;

    public static int tvWifiName = 0x7f080438;

    public static int tvWifiNoPassword = 0x7f080439;

    public static int tvXiaoMian = 0x7f08043a;

    public static int tvYes = 0x7f08043b;

    public static int tvZeroGravity = 0x7f08043c;

    public static int tv_cancel = 0x7f08043d;

    public static int tv_content = 0x7f080440;

    public static int tv_data = 0x7f080443;

    public static int tv_device_name = 0x7f080446;

    public static int tv_device_version = 0x7f080447;

    public static int tv_progress = 0x7f08044c;

    public static int tv_scan1 = 0x7f080450;

    public static int tv_scan2 = 0x7f080451;

    public static int tv_summary_content = 0x7f080452;

    public static int tv_sure = 0x7f080453;

    public static int tv_title = 0x7f080454;

    public static int vertical = 0x7f08045e;

    public static int viewDivider = 0x7f080461;

    public static int viewNull = 0x7f080462;

    public static int viewPager = 0x7f080463;

    public static int viewPagerBanner = 0x7f080464;

    public static int viewPagerProduct = 0x7f080465;

    public static int viewPagerReport = 0x7f080466;

    public static int viewPassword = 0x7f080467;

    public static int viewSplitH = 0x7f080468;

    public static int viewSplitH2 = 0x7f080469;

    public static int viewSplitV = 0x7f08046a;

    public static int wbProduct = 0x7f080477;

    public static int webView = 0x7f080478;

    public static int wvHour = 0x7f080482;

    public static int wvMinute = 0x7f080483;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about_us = 0x7f0b001c;

    public static int activity_account_password = 0x7f0b001d;

    public static int activity_account_secure = 0x7f0b001e;

    public static int activity_add_device = 0x7f0b001f;

    public static int activity_add_device_hy = 0x7f0b0020;

    public static int activity_add_device_m30 = 0x7f0b0021;

    public static int activity_add_wake_up = 0x7f0b0022;

    public static int activity_ai_sleep_manager = 0x7f0b0023;

    public static int activity_device_invite = 0x7f0b0024;

    public static int activity_device_manage = 0x7f0b0025;

    public static int activity_device_operate = 0x7f0b0026;

    public static int activity_device_operate_hy = 0x7f0b0027;

    public static int activity_firmware_upgrade = 0x7f0b0029;

    public static int activity_health_data = 0x7f0b002a;

    public static int activity_login = 0x7f0b002b;

    public static int activity_main = 0x7f0b002c;

    public static int activity_message_detail = 0x7f0b002d;

    public static int activity_modify_password = 0x7f0b002e;

    public static int activity_my_message = 0x7f0b002f;

    public static int activity_product_detail = 0x7f0b0030;

    public static int activity_real_time_data = 0x7f0b0031;

    public static int activity_search_product = 0x7f0b0032;

    public static int activity_select_device = 0x7f0b0033;

    public static int activity_sleep_report = 0x7f0b0034;

    public static int activity_smart_wake_up = 0x7f0b0035;

    public static int activity_splash = 0x7f0b0036;

    public static int activity_test_specific = 0x7f0b0037;

    public static int activity_update_list = 0x7f0b0038;

    public static int activity_web_view = 0x7f0b0039;

    public static int bg_custom_round = 0x7f0b003b;

    public static int custom_marker_view = 0x7f0b0040;

    public static int dialog_calendar = 0x7f0b0050;

    public static int dialog_change_device = 0x7f0b0051;

    public static int dialog_device = 0x7f0b0052;

    public static int dialog_first_enter = 0x7f0b0053;

    public static int dialog_fragment_device_bind_hy = 0x7f0b0054;

    public static int dialog_fragment_vibration = 0x7f0b0055;

    public static int dialog_illustrate = 0x7f0b0056;

    public static int dialog_logout = 0x7f0b0057;

    public static int dialog_modify_text = 0x7f0b0058;

    public static int dialog_switch_device = 0x7f0b0059;

    public static int dialog_update = 0x7f0b005a;

    public static int fragment_day = 0x7f0b005b;

    public static int fragment_device = 0x7f0b005c;

    public static int fragment_mine = 0x7f0b005d;

    public static int fragment_month = 0x7f0b005e;

    public static int fragment_report = 0x7f0b005f;

    public static int fragment_select = 0x7f0b0060;

    public static int fragment_select_product = 0x7f0b0061;

    public static int fragment_week = 0x7f0b0062;

    public static int item_add_device_hy = 0x7f0b0066;

    public static int item_add_device_m30 = 0x7f0b0067;

    public static int item_ai_dialogue_system = 0x7f0b0068;

    public static int item_ai_dialogue_user = 0x7f0b0069;

    public static int item_ai_problem = 0x7f0b006a;

    public static int item_ble_device = 0x7f0b006b;

    public static int item_device = 0x7f0b006c;

    public static int item_device_invite = 0x7f0b006d;

    public static int item_device_search = 0x7f0b006e;

    public static int item_message = 0x7f0b006f;

    public static int item_personalized_advice = 0x7f0b0072;

    public static int item_resting_time = 0x7f0b0073;

    public static int item_search_history = 0x7f0b0074;

    public static int item_search_recommend = 0x7f0b0075;

    public static int item_select_device_content = 0x7f0b0076;

    public static int item_select_device_title = 0x7f0b0077;

    public static int item_select_image = 0x7f0b0078;

    public static int item_select_item = 0x7f0b0079;

    public static int item_switch_device = 0x7f0b007a;

    public static int item_test_specific = 0x7f0b007b;

    public static int item_update_list = 0x7f0b007c;

    public static int item_wake_up = 0x7f0b007d;

    public static int item_wifi = 0x7f0b007e;

    public static int marker_view_line_chart = 0x7f0b008b;

    public static int popup_window_wifi = 0x7f0b00ce;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int abnormal = 0x7f0d0000;

    public static int about_us = 0x7f0d0001;

    public static int add_device_big = 0x7f0d0002;

    public static int add_device_mini = 0x7f0d0003;

    public static int add_device_small = 0x7f0d0004;

    public static int add_wake_up = 0x7f0d0005;

    public static int advice_tick = 0x7f0d0006;

    public static int arrow_ai_robot = 0x7f0d0007;

    public static int arrow_right = 0x7f0d0008;

    public static int arrow_right_report = 0x7f0d0009;

    public static int arrow_right_select = 0x7f0d000a;

    public static int arrow_right_white = 0x7f0d000b;

    public static int asleep_time = 0x7f0d000c;

    public static int awake_time = 0x7f0d000d;

    public static int back = 0x7f0d000e;

    public static int banner_select = 0x7f0d000f;

    public static int banner_unselect = 0x7f0d0010;

    public static int bed_duration = 0x7f0d0011;

    public static int bed_time = 0x7f0d0012;

    public static int bg_add_device_big = 0x7f0d0013;

    public static int bg_add_device_mini = 0x7f0d0014;

    public static int bg_ai_device = 0x7f0d0015;

    public static int bg_ai_dialogue = 0x7f0d0016;

    public static int bg_app = 0x7f0d0017;

    public static int bg_banner_1 = 0x7f0d0018;

    public static int bg_banner_2 = 0x7f0d0019;

    public static int bg_banner_3 = 0x7f0d001a;

    public static int bg_barchart_limitline = 0x7f0d001b;

    public static int bg_breath_rate = 0x7f0d001c;

    public static int bg_buy_now = 0x7f0d001d;

    public static int bg_cancel_25 = 0x7f0d001f;

    public static int bg_cancel_8 = 0x7f0d0020;

    public static int bg_change_device = 0x7f0d0021;

    public static int bg_day_report_0 = 0x7f0d0022;

    public static int bg_day_report_1 = 0x7f0d0023;

    public static int bg_day_report_2 = 0x7f0d0024;

    public static int bg_day_report_3 = 0x7f0d0025;

    public static int bg_day_report_4 = 0x7f0d0026;

    public static int bg_delete_device = 0x7f0d0027;

    public static int bg_dialog = 0x7f0d0028;

    public static int bg_dialog_illustrate = 0x7f0d0029;

    public static int bg_dialog_tips = 0x7f0d002a;

    public static int bg_first_enter = 0x7f0d002b;

    public static int bg_health_data = 0x7f0d002c;

    public static int bg_heart_rate = 0x7f0d002d;

    public static int bg_hot_strength = 0x7f0d002e;

    public static int bg_in_bed = 0x7f0d002f;

    public static int bg_item_sleep = 0x7f0d0030;

    public static int bg_login_input = 0x7f0d0031;

    public static int bg_main_tab = 0x7f0d0032;

    public static int bg_mine_card = 0x7f0d0033;

    public static int bg_partial_support = 0x7f0d0034;

    public static int bg_real_time = 0x7f0d0035;

    public static int bg_report = 0x7f0d0036;

    public static int bg_report_1 = 0x7f0d0037;

    public static int bg_report_2 = 0x7f0d0038;

    public static int bg_report_3 = 0x7f0d0039;

    public static int bg_report_content = 0x7f0d003a;

    public static int bg_scan_device = 0x7f0d003b;

    public static int bg_search_device_1 = 0x7f0d003c;

    public static int bg_search_device_2 = 0x7f0d003d;

    public static int bg_sure_25 = 0x7f0d003e;

    public static int bg_sure_8 = 0x7f0d003f;

    public static int bg_turntable = 0x7f0d0040;

    public static int bg_week_report_1 = 0x7f0d0041;

    public static int bg_week_report_2 = 0x7f0d0042;

    public static int bg_week_report_3 = 0x7f0d0043;

    public static int bg_xiaomian = 0x7f0d0044;

    public static int bluetooth = 0x7f0d0045;

    public static int breath_rate = 0x7f0d0046;

    public static int button_firmware_false = 0x7f0d0047;

    public static int button_firmware_true = 0x7f0d0048;

    public static int button_login = 0x7f0d0049;

    public static int button_message = 0x7f0d004a;

    public static int button_modify_text = 0x7f0d004b;

    public static int button_next_step = 0x7f0d004c;

    public static int change_device = 0x7f0d004d;

    public static int checkbox_select = 0x7f0d004e;

    public static int checkbox_unselect = 0x7f0d004f;

    public static int close = 0x7f0d0050;

    public static int coming_soon = 0x7f0d0051;

    public static int default_logo = 0x7f0d0052;

    public static int delete = 0x7f0d0053;

    public static int device_220_offline = 0x7f0d0054;

    public static int device_220_online = 0x7f0d0055;

    public static int device_ai_bedstead = 0x7f0d0056;

    public static int device_delete = 0x7f0d0057;

    public static int device_hy = 0x7f0d0058;

    public static int device_m30 = 0x7f0d0059;

    public static int device_rename = 0x7f0d005a;

    public static int device_report_offline = 0x7f0d005b;

    public static int device_report_online = 0x7f0d005c;

    public static int device_sleep_tape = 0x7f0d005d;

    public static int device_small = 0x7f0d005e;

    public static int dialog_close = 0x7f0d005f;

    public static int doctor = 0x7f0d0060;

    public static int down = 0x7f0d0061;

    public static int entertainment_false = 0x7f0d0062;

    public static int entertainment_true = 0x7f0d0063;

    public static int equal = 0x7f0d0064;

    public static int et_ai_dialogue = 0x7f0d0065;

    public static int et_ai_problem = 0x7f0d0066;

    public static int firmware_arrow = 0x7f0d0067;

    public static int firmware_false = 0x7f0d0068;

    public static int firmware_loading = 0x7f0d0069;

    public static int firmware_true = 0x7f0d006a;

    public static int flexible_wake_up = 0x7f0d006b;

    public static int green_down = 0x7f0d006c;

    public static int green_up = 0x7f0d006d;

    public static int heart_rate = 0x7f0d006e;

    public static int help_false = 0x7f0d006f;

    public static int help_true = 0x7f0d0070;

    public static int ic_delete = 0x7f0d0071;

    public static int ic_device_left_offline = 0x7f0d0072;

    public static int ic_device_left_online = 0x7f0d0073;

    public static int ic_device_right_offline = 0x7f0d0074;

    public static int ic_device_right_online = 0x7f0d0075;

    public static int ic_launcher = 0x7f0d0076;

    public static int ic_launcher_round = 0x7f0d0077;

    public static int ic_splash = 0x7f0d0079;

    public static int illustrate = 0x7f0d007b;

    public static int illustrate_breath = 0x7f0d007c;

    public static int illustrate_heart = 0x7f0d007d;

    public static int illustrate_hy = 0x7f0d007e;

    public static int illustrate_rem = 0x7f0d007f;

    public static int in_bed_false = 0x7f0d0081;

    public static int in_bed_true = 0x7f0d0082;

    public static int invite_add_user = 0x7f0d0083;

    public static int invite_delete_history = 0x7f0d0084;

    public static int invite_delete_input = 0x7f0d0085;

    public static int invite_phone = 0x7f0d0086;

    public static int leg = 0x7f0d0087;

    public static int loading1 = 0x7f0d0088;

    public static int loading2 = 0x7f0d0089;

    public static int loading_report = 0x7f0d008a;

    public static int long_term_habits = 0x7f0d008b;

    public static int memory_angle_false = 0x7f0d008c;

    public static int memory_angle_true = 0x7f0d008d;

    public static int menu_device_false = 0x7f0d008e;

    public static int menu_device_true = 0x7f0d008f;

    public static int menu_mine_false = 0x7f0d0090;

    public static int menu_mine_true = 0x7f0d0091;

    public static int menu_report_false = 0x7f0d0092;

    public static int menu_report_true = 0x7f0d0093;

    public static int menu_select_false = 0x7f0d0094;

    public static int menu_select_true = 0x7f0d0095;

    public static int message = 0x7f0d0096;

    public static int message_read = 0x7f0d0097;

    public static int message_unread = 0x7f0d0098;

    public static int mianchong = 0x7f0d0099;

    public static int mianchong2 = 0x7f0d009a;

    public static int mine_about_us = 0x7f0d009b;

    public static int mine_account_secure = 0x7f0d009c;

    public static int mine_my_message = 0x7f0d009d;

    public static int moon = 0x7f0d009e;

    public static int moon_trend = 0x7f0d009f;

    public static int more = 0x7f0d00a0;

    public static int no_data = 0x7f0d00a1;

    public static int no_device = 0x7f0d00a2;

    public static int no_message = 0x7f0d00a3;

    public static int no_wake_up = 0x7f0d00a4;

    public static int one_click_sleep_false = 0x7f0d00a5;

    public static int one_click_sleep_true = 0x7f0d00a6;

    public static int one_sleep = 0x7f0d00a7;

    public static int open = 0x7f0d00a8;

    public static int opportunity_exhausted = 0x7f0d00a9;

    public static int password_false = 0x7f0d00aa;

    public static int password_true = 0x7f0d00ab;

    public static int pause = 0x7f0d00ac;

    public static int placement_position = 0x7f0d00ad;

    public static int product_image = 0x7f0d00ae;

    public static int real_time = 0x7f0d00af;

    public static int real_time_breathe_rate = 0x7f0d00b0;

    public static int real_time_heart_rate = 0x7f0d00b1;

    public static int real_time_offline = 0x7f0d00b2;

    public static int real_time_online = 0x7f0d00b3;

    public static int rectangle = 0x7f0d00b4;

    public static int red_down = 0x7f0d00b5;

    public static int red_up = 0x7f0d00b6;

    public static int remote_control = 0x7f0d00b7;

    public static int robot_big = 0x7f0d00b8;

    public static int robot_small = 0x7f0d00b9;

    public static int scan_device = 0x7f0d00ba;

    public static int score_1 = 0x7f0d00bb;

    public static int score_2 = 0x7f0d00bc;

    public static int score_3 = 0x7f0d00bd;

    public static int search_delete = 0x7f0d00be;

    public static int search_device = 0x7f0d00bf;

    public static int select_null = 0x7f0d00c0;

    public static int sensor_night_light_false = 0x7f0d00c1;

    public static int sensor_night_light_true = 0x7f0d00c2;

    public static int sleep_duration = 0x7f0d00c3;

    public static int sleep_mask = 0x7f0d00c4;

    public static int sleep_report = 0x7f0d00c5;

    public static int sleep_tape_manage = 0x7f0d00c6;

    public static int sleep_tape_offline = 0x7f0d00c7;

    public static int sleep_tape_online = 0x7f0d00c8;

    public static int smart_anti_snoring = 0x7f0d00c9;

    public static int square_false = 0x7f0d00ca;

    public static int square_true = 0x7f0d00cb;

    public static int star = 0x7f0d00cc;

    public static int sun = 0x7f0d00cd;

    public static int sun_trend = 0x7f0d00ce;

    public static int switch_device_false = 0x7f0d00cf;

    public static int switch_device_true = 0x7f0d00d0;

    public static int time_left = 0x7f0d00d1;

    public static int time_right = 0x7f0d00d2;

    public static int up = 0x7f0d00d4;

    public static int user_mianchong = 0x7f0d00d5;

    public static int vibration_false = 0x7f0d00d6;

    public static int vibration_massage = 0x7f0d00d7;

    public static int vibration_true = 0x7f0d00d8;

    public static int wakeup_time = 0x7f0d00d9;

    public static int wifi_false = 0x7f0d00da;

    public static int wifi_true = 0x7f0d00db;

    public static int zero_gravity_false = 0x7f0d00dc;

    public static int zero_gravity_true = 0x7f0d00dd;
  }

  public static final class string {
    private string() {}

    public static int abnormal_results = 0x7f10001b;

    public static int abnormal_sleep_data = 0x7f10001c;

    public static int about_us = 0x7f10001d;

    public static int according_to_manual_1301 = 0x7f10001e;

    public static int according_to_manual_1501 = 0x7f10001f;

    public static int account_register_false = 0x7f100020;

    public static int account_register_true = 0x7f100021;

    public static int account_secure = 0x7f100022;

    public static int add = 0x7f100023;

    public static int add_device = 0x7f100024;

    public static int add_device_failure = 0x7f100025;

    public static int add_device_success = 0x7f100026;

    public static int add_failure = 0x7f100027;

    public static int add_success = 0x7f100028;

    public static int add_wake_up = 0x7f100029;

    public static int agreement_privacy = 0x7f10002a;

    public static int agreement_register = 0x7f10002b;

    public static int ai_question_1 = 0x7f10002c;

    public static int ai_question_10 = 0x7f10002d;

    public static int ai_question_11 = 0x7f10002e;

    public static int ai_question_2 = 0x7f10002f;

    public static int ai_question_3 = 0x7f100030;

    public static int ai_question_4 = 0x7f100031;

    public static int ai_question_5 = 0x7f100032;

    public static int ai_question_6 = 0x7f100033;

    public static int ai_question_7 = 0x7f100034;

    public static int ai_question_8 = 0x7f100035;

    public static int ai_question_9 = 0x7f100036;

    public static int ai_sleep_manager = 0x7f100037;

    public static int allow_ble_permission_content = 0x7f100038;

    public static int allow_ble_permission_title = 0x7f100039;

    public static int allow_pos_permission_content = 0x7f10003a;

    public static int allow_pos_permission_title = 0x7f10003b;

    public static int allow_position_location = 0x7f10003c;

    public static int allow_position_location_ble = 0x7f10003d;

    public static int allow_storage = 0x7f10003e;

    public static int already_invite = 0x7f10003f;

    public static int already_latest_version = 0x7f100040;

    public static int already_update = 0x7f100041;

    public static int analysis_result = 0x7f100042;

    public static int app_name = 0x7f100044;

    public static int app_version = 0x7f100045;

    public static int asleep_time = 0x7f100047;

    public static int average_awake_time = 0x7f100048;

    public static int average_breath_rate = 0x7f100049;

    public static int average_deep_time = 0x7f10004a;

    public static int average_deep_trend = 0x7f10004b;

    public static int average_fall_sleep = 0x7f10004c;

    public static int average_heart_date = 0x7f10004d;

    public static int average_nap_duration = 0x7f10004e;

    public static int average_sleep_duration = 0x7f10004f;

    public static int average_sleep_trend = 0x7f100050;

    public static int average_snore_duration = 0x7f100051;

    public static int average_snore_intervene = 0x7f100052;

    public static int awake = 0x7f100053;

    public static int awake_count = 0x7f100054;

    public static int awake_time = 0x7f100055;

    public static int back = 0x7f100056;

    public static int bed_duration = 0x7f100057;

    public static int bedtime = 0x7f100058;

    public static int bind_phone = 0x7f100059;

    public static int bluetooth_scanning = 0x7f10005a;

    public static int bpm = 0x7f100060;

    public static int breath_rate = 0x7f100061;

    public static int breath_rate_range = 0x7f100062;

    public static int buy_now = 0x7f100067;

    public static int cancel_account = 0x7f100070;

    public static int change_password = 0x7f100071;

    public static int choose_date = 0x7f100076;

    public static int click_bind_device = 0x7f100078;

    public static int close = 0x7f100079;

    public static int code_retry_1 = 0x7f10007a;

    public static int code_retry_2 = 0x7f10007b;

    public static int coming_soon = 0x7f10007c;

    public static int compare_deep_time = 0x7f10007d;

    public static int complete = 0x7f10007e;

    public static int connect_wifi = 0x7f100082;

    public static int connection_interruption_1301 = 0x7f100083;

    public static int connection_interruption_1501 = 0x7f100084;

    public static int continue_auto_search = 0x7f100085;

    public static int current_breathe_rate = 0x7f100086;

    public static int current_heart_rate = 0x7f100087;

    public static int current_no_data = 0x7f100088;

    public static int current_status = 0x7f100089;

    public static int current_version = 0x7f10008a;

    public static int day = 0x7f10008b;

    public static int day_60_1 = 0x7f10008c;

    public static int day_60_2 = 0x7f10008d;

    public static int day_60_3 = 0x7f10008e;

    public static int day_80_1 = 0x7f10008f;

    public static int day_80_2 = 0x7f100090;

    public static int day_90 = 0x7f100091;

    public static int day_else_1 = 0x7f100092;

    public static int day_else_2 = 0x7f100093;

    public static int day_else_3 = 0x7f100094;

    public static int days_ago = 0x7f100095;

    public static int deep_sleep = 0x7f100096;

    public static int deep_sleep_duration = 0x7f100097;

    public static int deep_think = 0x7f100098;

    public static int deep_trend = 0x7f100099;

    public static int deepseek_generate = 0x7f10009a;

    public static int deepseek_sleep_analysis = 0x7f10009b;

    public static int delete = 0x7f10009c;

    public static int delete_device = 0x7f10009d;

    public static int delete_failure = 0x7f10009e;

    public static int delete_success = 0x7f10009f;

    public static int description_banner_image = 0x7f1000a0;

    public static int device_bind = 0x7f1000a1;

    public static int device_bind_illustrate = 0x7f1000a2;

    public static int device_connect_failed = 0x7f1000a3;

    public static int device_connect_timeout = 0x7f1000a4;

    public static int device_count = 0x7f1000a5;

    public static int device_invite = 0x7f1000a6;

    public static int device_mac = 0x7f1000a7;

    public static int device_manager = 0x7f1000a8;

    public static int device_model = 0x7f1000a9;

    public static int device_model2 = 0x7f1000aa;

    public static int device_network_failed = 0x7f1000ab;

    public static int device_networking = 0x7f1000ac;

    public static int device_no_connect = 0x7f1000ad;

    public static int device_offline = 0x7f1000ae;

    public static int device_share = 0x7f1000af;

    public static int discover_new_version = 0x7f1000b1;

    public static int distribution_network_steps = 0x7f1000b2;

    public static int download_error = 0x7f1000b3;

    public static int download_failure = 0x7f1000b4;

    public static int download_ing = 0x7f1000b5;

    public static int download_progress = 0x7f1000b6;

    public static int downloading = 0x7f1000b7;

    public static int early = 0x7f1000b8;

    public static int email_no_found = 0x7f1000b9;

    public static int entertainment = 0x7f1000ba;

    public static int equal_last_week = 0x7f1000bb;

    public static int fill_in_password = 0x7f1000c8;

    public static int firmware_info = 0x7f1000c9;

    public static int firmware_upgrade = 0x7f1000ca;

    public static int firmware_upgrading = 0x7f1000cb;

    public static int firmware_version = 0x7f1000cc;

    public static int first_dialog_str = 0x7f1000cd;

    public static int flexible_wake_up = 0x7f1000ce;

    public static int forget_password = 0x7f1000cf;

    public static int frequency_high = 0x7f1000d0;

    public static int frequency_low = 0x7f1000d1;

    public static int frequency_middle = 0x7f1000d2;

    public static int from_to = 0x7f1000d3;

    public static int get_out_of_bed = 0x7f1000d4;

    public static int go_to_update = 0x7f1000d5;

    public static int goto_update = 0x7f1000d6;

    public static int gps_not_available = 0x7f1000d7;

    public static int grand_total_sleep = 0x7f1000d8;

    public static int greater_current_date = 0x7f1000d9;

    public static int has_invited = 0x7f1000da;

    public static int health_data = 0x7f1000db;

    public static int health_score = 0x7f1000dc;

    public static int heart_rate = 0x7f1000dd;

    public static int heart_rate_range = 0x7f1000de;

    public static int help = 0x7f1000df;

    public static int help_feedback = 0x7f1000e0;

    public static int high = 0x7f1000e2;

    public static int hours = 0x7f1000ea;

    public static int i_am_aware = 0x7f1000eb;

    public static int illustrate_breath = 0x7f1000ed;

    public static int illustrate_heart = 0x7f1000ee;

    public static int illustrate_hy = 0x7f1000ef;

    public static int illustrate_rem = 0x7f1000f0;

    public static int immediately_update = 0x7f1000f1;

    public static int immediately_view = 0x7f1000f2;

    public static int in_bed = 0x7f1000f3;

    public static int input_sleep_problem = 0x7f1000f4;

    public static int input_wifi_password = 0x7f1000f5;

    public static int install_failure = 0x7f1000f6;

    public static int installing = 0x7f1000f7;

    public static int instant_improvement = 0x7f1000f8;

    public static int instructions_connect_device = 0x7f1000f9;

    public static int insufficient_data = 0x7f1000fa;

    public static int invite_success = 0x7f1000fb;

    public static int is_bind = 0x7f1000fc;

    public static int is_delete = 0x7f1000fd;

    public static int keep_close_device = 0x7f100103;

    public static int key_again_exit = 0x7f100104;

    public static int last_month = 0x7f100105;

    public static int last_week = 0x7f100106;

    public static int last_year = 0x7f100107;

    public static int late = 0x7f100108;

    public static int latest_version = 0x7f100109;

    public static int leg = 0x7f10010a;

    public static int light_sleep = 0x7f10010c;

    public static int loading = 0x7f10010d;

    public static int logging = 0x7f10010f;

    public static int login = 0x7f100110;

    public static int long_term_habits = 0x7f100111;

    public static int low = 0x7f100112;

    public static int measuring = 0x7f10013a;

    public static int memory_angle = 0x7f10013b;

    public static int minutes = 0x7f10013c;

    public static int minutes0 = 0x7f10013d;

    public static int modify_success = 0x7f10013e;

    public static int month = 0x7f10013f;

    public static int month_60_1 = 0x7f100140;

    public static int month_60_2 = 0x7f100141;

    public static int month_60_3 = 0x7f100142;

    public static int month_80_1 = 0x7f100143;

    public static int month_80_2 = 0x7f100144;

    public static int month_80_3 = 0x7f100145;

    public static int month_90_1 = 0x7f100146;

    public static int month_90_2 = 0x7f100147;

    public static int month_90_3 = 0x7f100148;

    public static int month_awake_time = 0x7f100149;

    public static int month_else_1 = 0x7f10014a;

    public static int month_else_2 = 0x7f10014b;

    public static int month_else_3 = 0x7f10014c;

    public static int month_fall_sleep = 0x7f10014d;

    public static int month_sleep_duration = 0x7f10014e;

    public static int months_ago = 0x7f10014f;

    public static int my_mattress = 0x7f100192;

    public static int my_message = 0x7f100193;

    public static int new_password = 0x7f100197;

    public static int new_password_20 = 0x7f100198;

    public static int next_step = 0x7f100199;

    public static int nick_name = 0x7f10019a;

    public static int nickname_8 = 0x7f10019b;

    public static int night_sleep = 0x7f10019c;

    public static int no_add_device = 0x7f10019d;

    public static int no_data = 0x7f10019e;

    public static int no_data_rate = 0x7f10019f;

    public static int no_data_snore = 0x7f1001a0;

    public static int no_device = 0x7f1001a1;

    public static int no_invite_me = 0x7f1001a2;

    public static int no_message = 0x7f1001a3;

    public static int no_new_version = 0x7f1001a4;

    public static int no_recent_sleep_data = 0x7f1001a5;

    public static int no_recent_sleep_trend = 0x7f1001a6;

    public static int no_snore_intervene = 0x7f1001a7;

    public static int no_support_blue = 0x7f1001a8;

    public static int no_wake_up = 0x7f1001a9;

    public static int nodata = 0x7f1001aa;

    public static int normal = 0x7f1001ab;

    public static int normal_breath = 0x7f1001ac;

    public static int not_support_5g = 0x7f1001ad;

    public static int notice_activity = 0x7f1001ae;

    public static int notice_device = 0x7f1001af;

    public static int notice_system = 0x7f1001b0;

    public static int null_times_minute = 0x7f1001b1;

    public static int number = 0x7f1001b2;

    public static int old_password = 0x7f1001b3;

    public static int one_click_sleep = 0x7f1001b4;

    public static int open = 0x7f1001b5;

    public static int open_blue_failure = 0x7f1001b6;

    public static int open_blue_success = 0x7f1001b7;

    public static int open_bluetooth = 0x7f1001b8;

    public static int open_location_failure = 0x7f1001b9;

    public static int open_location_success = 0x7f1001ba;

    public static int operate_failure = 0x7f1001bb;

    public static int operate_success = 0x7f1001bc;

    public static int opportunity_exhausted = 0x7f1001bd;

    public static int password_20 = 0x7f1001bf;

    public static int password_6 = 0x7f1001c0;

    public static int permission_allow = 0x7f1001c6;

    public static int permission_refuse = 0x7f1001c7;

    public static int personalized_advice = 0x7f1001c8;

    public static int placement_indication = 0x7f1001c9;

    public static int placement_position = 0x7f1001ca;

    public static int please_check_out = 0x7f1001cb;

    public static int please_click_connect = 0x7f1001cc;

    public static int please_connect_device = 0x7f1001cd;

    public static int please_input_devicename = 0x7f1001ce;

    public static int please_input_nickname = 0x7f1001cf;

    public static int please_keep_connected = 0x7f1001d0;

    public static int please_open_bluetooth = 0x7f1001d1;

    public static int please_open_location = 0x7f1001d2;

    public static int please_read_agree = 0x7f1001d3;

    public static int please_select_data = 0x7f1001d4;

    public static int please_select_wifi = 0x7f1001d5;

    public static int primary_sleep_duration = 0x7f1001d6;

    public static int privacy_policy = 0x7f1001d7;

    public static int prompt_code = 0x7f1001d8;

    public static int prompt_code_verify = 0x7f1001d9;

    public static int prompt_password = 0x7f1001da;

    public static int prompt_phone = 0x7f1001db;

    public static int read_agree = 0x7f1001de;

    public static int read_agree_login = 0x7f1001df;

    public static int real_data = 0x7f1001e0;

    public static int real_time_before = 0x7f1001e1;

    public static int real_time_breathe_rate = 0x7f1001e2;

    public static int real_time_heart_rate = 0x7f1001e3;

    public static int recommend_deep_sleep = 0x7f1001e4;

    public static int recommend_rem_duration = 0x7f1001e5;

    public static int recommend_sleep_duration = 0x7f1001e6;

    public static int reconnect_sync_1301 = 0x7f1001e7;

    public static int reconnect_sync_1501 = 0x7f1001e8;

    public static int refer_awake = 0x7f1001e9;

    public static int refer_deep_sleep = 0x7f1001ea;

    public static int refer_light_sleep = 0x7f1001eb;

    public static int refer_rem = 0x7f1001ec;

    public static int register = 0x7f1001ed;

    public static int register_account = 0x7f1001ee;

    public static int register_success = 0x7f1001ef;

    public static int rem = 0x7f1001f1;

    public static int rem_duration = 0x7f1001f2;

    public static int remember_password = 0x7f1001f3;

    public static int rename = 0x7f1001f4;

    public static int repeat_setting = 0x7f1001f5;

    public static int reset = 0x7f1001f6;

    public static int reset_ing = 0x7f1001f7;

    public static int reset_password = 0x7f1001f8;

    public static int resting = 0x7f1001f9;

    public static int resting_time = 0x7f1001fa;

    public static int retrieve_password = 0x7f1001fb;

    public static int rpm = 0x7f1001fc;

    public static int save = 0x7f1001fd;

    public static int save_angle = 0x7f1001fe;

    public static int save_angle_ing = 0x7f1001ff;

    public static int save_failure = 0x7f100200;

    public static int save_success = 0x7f100201;

    public static int scan_nearby_device = 0x7f100202;

    public static int search = 0x7f100203;

    public static int search_clear = 0x7f100204;

    public static int search_device = 0x7f100205;

    public static int search_history = 0x7f100206;

    public static int search_more_product = 0x7f100208;

    public static int search_no_result = 0x7f100209;

    public static int search_recommend = 0x7f10020a;

    public static int search_users = 0x7f10020b;

    public static int searching_device = 0x7f10020d;

    public static int select_frequency = 0x7f100210;

    public static int select_wifi = 0x7f100211;

    public static int send = 0x7f100212;

    public static int send_code = 0x7f100213;

    public static int send_success = 0x7f100214;

    public static int send_wait = 0x7f100215;

    public static int sensing = 0x7f100216;

    public static int sensing_successful = 0x7f100217;

    public static int sensor_night_light = 0x7f100218;

    public static int service_upgrade = 0x7f10021a;

    public static int set_login_password = 0x7f10021b;

    public static int set_password = 0x7f10021c;

    public static int seven_days_ago = 0x7f10021d;

    public static int share_device = 0x7f10021e;

    public static int sign_out = 0x7f100221;

    public static int sleep_action = 0x7f100222;

    public static int sleep_advice = 0x7f100223;

    public static int sleep_breath_rate = 0x7f100224;

    public static int sleep_butler_naps = 0x7f100225;

    public static int sleep_cycle = 0x7f100226;

    public static int sleep_data = 0x7f100227;

    public static int sleep_duration = 0x7f100228;

    public static int sleep_heart_rate = 0x7f100229;

    public static int sleep_relaxed = 0x7f10022a;

    public static int sleep_rem = 0x7f10022b;

    public static int sleep_report = 0x7f10022c;

    public static int sleep_trend = 0x7f10022d;

    public static int sleep_trend_report = 0x7f10022e;

    public static int smart_anti_snoring = 0x7f10022f;

    public static int smart_device = 0x7f100230;

    public static int smart_wake_up = 0x7f100231;

    public static int snore = 0x7f100232;

    public static int snore_detection = 0x7f100233;

    public static int snore_duration = 0x7f100234;

    public static int snore_duration2 = 0x7f100235;

    public static int snore_intervene = 0x7f100236;

    public static int snore_intervene_chart = 0x7f100237;

    public static int snore_intervene_number = 0x7f100238;

    public static int snore_monitoring = 0x7f100239;

    public static int srl_footer_failed = 0x7f10023c;

    public static int srl_footer_finish = 0x7f10023d;

    public static int srl_footer_loading = 0x7f10023e;

    public static int srl_footer_nothing = 0x7f10023f;

    public static int srl_footer_pulling = 0x7f100240;

    public static int srl_footer_refreshing = 0x7f100241;

    public static int srl_footer_release = 0x7f100242;

    public static int srl_header_failed = 0x7f100243;

    public static int srl_header_finish = 0x7f100244;

    public static int srl_header_loading = 0x7f100245;

    public static int srl_header_pulling = 0x7f100246;

    public static int srl_header_refreshing = 0x7f100247;

    public static int srl_header_release = 0x7f100248;

    public static int srl_header_update = 0x7f10024a;

    public static int start_sync_data = 0x7f10024b;

    public static int start_upgrade = 0x7f10024c;

    public static int summary = 0x7f10024e;

    public static int syncing_data = 0x7f100250;

    public static int test_breath_rate = 0x7f100251;

    public static int test_heart_rate = 0x7f100252;

    public static int test_no = 0x7f100253;

    public static int test_specific = 0x7f100254;

    public static int test_yes = 0x7f100255;

    public static int times_minute = 0x7f100256;

    public static int title_ai = 0x7f100258;

    public static int title_me = 0x7f100259;

    public static int title_report = 0x7f10025a;

    public static int title_select = 0x7f10025b;

    public static int today = 0x7f10025c;

    public static int total_sleep_duration = 0x7f10025d;

    public static int total_snore_duration = 0x7f10025e;

    public static int total_snore_intervene = 0x7f10025f;

    public static int unbind_success = 0x7f100260;

    public static int unhealthy_areas = 0x7f100261;

    public static int unknown_state = 0x7f100263;

    public static int unlock_sleep_password = 0x7f100264;

    public static int up_to_5 = 0x7f100265;

    public static int update_explanation = 0x7f100267;

    public static int update_list = 0x7f100268;

    public static int update_time = 0x7f10026a;

    public static int update_version = 0x7f10026b;

    public static int updating_device = 0x7f10026d;

    public static int user_agreement = 0x7f10026e;

    public static int user_agreement2 = 0x7f10026f;

    public static int value_h = 0x7f100270;

    public static int value_times_minute = 0x7f100271;

    public static int version_update = 0x7f100272;

    public static int vibration_massage = 0x7f100273;

    public static int view_current_device = 0x7f100274;

    public static int view_detail = 0x7f100275;

    public static int wait_data = 0x7f100276;

    public static int wait_for_upgrade = 0x7f100277;

    public static int wake_up = 0x7f100278;

    public static int wake_up_exist = 0x7f100279;

    public static int wake_up_setting = 0x7f10027a;

    public static int wake_up_time = 0x7f10027b;

    public static int wakeup_time = 0x7f10027c;

    public static int weak_signal = 0x7f10027d;

    public static int week = 0x7f10027e;

    public static int week1 = 0x7f10027f;

    public static int week2 = 0x7f100280;

    public static int week3 = 0x7f100281;

    public static int week4 = 0x7f100282;

    public static int week5 = 0x7f100283;

    public static int week6 = 0x7f100284;

    public static int week7 = 0x7f100285;

    public static int week_1 = 0x7f100286;

    public static int week_2 = 0x7f100287;

    public static int week_3 = 0x7f100288;

    public static int week_4 = 0x7f100289;

    public static int week_5 = 0x7f10028a;

    public static int week_6 = 0x7f10028b;

    public static int week_60_1 = 0x7f10028c;

    public static int week_60_2 = 0x7f10028d;

    public static int week_60_3 = 0x7f10028e;

    public static int week_7 = 0x7f10028f;

    public static int week_80_1 = 0x7f100290;

    public static int week_80_2 = 0x7f100291;

    public static int week_80_3 = 0x7f100292;

    public static int week_90_1 = 0x7f100293;

    public static int week_90_2 = 0x7f100294;

    public static int week_90_3 = 0x7f100295;

    public static int week_awake_time = 0x7f100296;

    public static int week_else_1 = 0x7f100297;

    public static int week_else_2 = 0x7f100298;

    public static int week_else_3 = 0x7f100299;

    public static int week_fall_sleep = 0x7f10029a;

    public static int week_sleep_duration = 0x7f10029b;

    public static int weeks_ago = 0x7f10029c;

    public static int whether_cancel_account = 0x7f10029d;

    public static int whether_logout = 0x7f10029e;

    public static int whether_snore = 0x7f10029f;

    public static int wifi_no_password = 0x7f1002a0;

    public static int wipe_data = 0x7f1002a1;

    public static int xiaomian = 0x7f1002a2;

    public static int years_ago = 0x7f1002a3;

    public static int yesterday = 0x7f1002a4;

    public static int zero_gravity = 0x7f1002a5;
  }

  public static final class style {
    private style() {}

    public static int MDTheme = 0x7f11012e;

    public static int Theme_MelrirexSleepWorm = 0x7f1102ca;

    public static int bottomSheetStyleWrapper = 0x7f1104e1;

    public static int btn_theme_style = 0x7f1104e2;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CircleProgressBar = {
      0x7f03004f, 0x7f0304b9, 0x7f0304bc
    };

    public static int CircleProgressBar_backgroundColor = 0;

    public static int CircleProgressBar_progress = 1;

    public static int CircleProgressBar_progressColor = 2;

    public static int[] ScoreProgressBar = {
      0x7f03004f, 0x7f0304b9, 0x7f0304bc
    };

    public static int ScoreProgressBar_backgroundColor = 0;

    public static int ScoreProgressBar_progress = 1;

    public static int ScoreProgressBar_progressColor = 2;

    public static int[] SemiCircleProgressView = {
      0x7f03004f, 0x7f030057, 0x7f0301e8, 0x7f03041d, 0x7f03041e,
      0x7f0304bc, 0x7f0304bd, 0x7f03065d
    };

    public static int SemiCircleProgressView_backgroundColor = 0;

    public static int SemiCircleProgressView_backgroundStrokeWidth = 1;

    public static int SemiCircleProgressView_currentProgress = 2;

    public static int SemiCircleProgressView_maxProgress = 3;

    public static int SemiCircleProgressView_maxScore = 4;

    public static int SemiCircleProgressView_progressColor = 5;

    public static int SemiCircleProgressView_progressStrokeWidth = 6;

    public static int SemiCircleProgressView_titleText = 7;

    public static int[] SwitchView = {
      0x7f0302f6, 0x7f030335, 0x7f03047d, 0x7f03047e, 0x7f0304b7,
      0x7f0304b8, 0x7f0304cf, 0x7f0304fc
    };

    public static int SwitchView_hasShadow = 0;

    public static int SwitchView_isOpened = 1;

    public static int SwitchView_offColor = 2;

    public static int SwitchView_offColorDark = 3;

    public static int SwitchView_primaryColor = 4;

    public static int SwitchView_primaryColorDark = 5;

    public static int SwitchView_ratioAspect = 6;

    public static int SwitchView_shadowColor = 7;

    public static int[] WheelView = {
      0x7f0306ae, 0x7f0306af, 0x7f0306b0, 0x7f0306b1, 0x7f0306b2,
      0x7f0306b3, 0x7f0306b4, 0x7f0306b5, 0x7f0306b6, 0x7f0306b7,
      0x7f0306b8
    };

    public static int WheelView_wheelDividerColor = 0;

    public static int WheelView_wheelDividerPadding = 1;

    public static int WheelView_wheelDividerSize = 2;

    public static int WheelView_wheelGradient = 3;

    public static int WheelView_wheelGravity = 4;

    public static int WheelView_wheelItemCount = 5;

    public static int WheelView_wheelItemSize = 6;

    public static int WheelView_wheelOrientation = 7;

    public static int WheelView_wheelTextCenterColor = 8;

    public static int WheelView_wheelTextColor = 9;

    public static int WheelView_wheelTextSize = 10;
  }
}
