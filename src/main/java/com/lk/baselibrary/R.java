package com.lk.baselibrary;

public final class R {
  private R() {}

  public static final class anim {
    public static int activity_start_in=2130771980;
    public static int activity_start_in_scale=2130771981;
    public static int activity_start_out=2130771982;
    public static int activity_start_out_scale=2130771983;
    public static int choose_window_in=2130771996;
    public static int choose_window_out=2130771997;

    private anim() {}
  }

  public static final class attr {
    public static int anchor_bg_color=2130903091;
    public static int anchor_bg_radius=2130903092;
    public static int anchor_color=2130903093;
    public static int anchor_radius=2130903094;
    public static int arcWidth=2130903103;
    public static int bar_width=2130903149;
    public static int bgColor1=2130903166;
    public static int bgColor2=2130903167;
    public static int bg_color=2130903168;
    public static int bgcolor_f=2130903169;
    public static int bgcolor_press_f=2130903170;
    public static int border_color_c=2130903176;
    public static int border_overlay=2130903177;
    public static int border_width_c=2130903179;
    public static int cetBackgroundDrawable=2130903238;
    public static int cetBottomDividerLineMarginLR=2130903239;
    public static int cetClearButtonDrawable=2130903240;
    public static int cetClearButtonHeight=2130903241;
    public static int cetClearButtonWidth=2130903242;
    public static int cetDividerLineColor=2130903243;
    public static int cetDividerLineHeight=2130903244;
    public static int cetDividerLineMarginLR=2130903245;
    public static int cetDividerLineType=2130903246;
    public static int cetEditBackground=2130903247;
    public static int cetEditTextHeight=2130903248;
    public static int cetEditTextMarginBottom=2130903249;
    public static int cetEditTextMarginLeft=2130903250;
    public static int cetEditTextMarginRight=2130903251;
    public static int cetEditTextMarginTop=2130903252;
    public static int cetEditTextMargins=2130903253;
    public static int cetEditTextPadding=2130903254;
    public static int cetEditTextPaddingBottom=2130903255;
    public static int cetEditTextPaddingLeft=2130903256;
    public static int cetEditTextPaddingRight=2130903257;
    public static int cetEditTextPaddingTop=2130903258;
    public static int cetEditTextWidth=2130903259;
    public static int cetEnableClearButton=2130903260;
    public static int cetHint=2130903261;
    public static int cetHintColor=2130903262;
    public static int cetInputFilter=2130903263;
    public static int cetInputType=2130903264;
    public static int cetLeftIconHeight=2130903265;
    public static int cetLeftIconWidth=2130903266;
    public static int cetLeftTextStringColor=2130903267;
    public static int cetLeftTextStringSize=2130903268;
    public static int cetLeftTextViewHeight=2130903269;
    public static int cetLeftTextViewMarginBottom=2130903270;
    public static int cetLeftTextViewMarginLeft=2130903271;
    public static int cetLeftTextViewMarginRight=2130903272;
    public static int cetLeftTextViewMarginTop=2130903273;
    public static int cetLeftTextViewMargins=2130903274;
    public static int cetLeftTextViewPadding=2130903275;
    public static int cetLeftTextViewPaddingBottom=2130903276;
    public static int cetLeftTextViewPaddingLeft=2130903277;
    public static int cetLeftTextViewPaddingRight=2130903278;
    public static int cetLeftTextViewPaddingTop=2130903279;
    public static int cetLeftTextViewString=2130903280;
    public static int cetLeftTextViewWidth=2130903281;
    public static int cetLeftViewDrawable=2130903282;
    public static int cetLeftViewDrawablePadding=2130903283;
    public static int cetLines=2130903284;
    public static int cetMaxEms=2130903285;
    public static int cetMaxLength=2130903286;
    public static int cetRightButtonBackgroundDrawable=2130903287;
    public static int cetRightButtonString=2130903288;
    public static int cetRightButtonStringColor=2130903289;
    public static int cetRightButtonTextSize=2130903290;
    public static int cetRightImageViewDrawable=2130903291;
    public static int cetRightTextStringColor=2130903292;
    public static int cetRightTextStringSize=2130903293;
    public static int cetRightTextViewBackgroundDrawable=2130903294;
    public static int cetRightTextViewString=2130903295;
    public static int cetRightViewHeight=2130903296;
    public static int cetRightViewIsClickable=2130903297;
    public static int cetRightViewMarginBottom=2130903298;
    public static int cetRightViewMarginLeft=2130903299;
    public static int cetRightViewMarginRight=2130903300;
    public static int cetRightViewMarginTop=2130903301;
    public static int cetRightViewMargins=2130903302;
    public static int cetRightViewPadding=2130903303;
    public static int cetRightViewPaddingBottom=2130903304;
    public static int cetRightViewPaddingLeft=2130903305;
    public static int cetRightViewPaddingRight=2130903306;
    public static int cetRightViewPaddingTop=2130903307;
    public static int cetRightViewType=2130903308;
    public static int cetRightViewWidth=2130903309;
    public static int cetSingleLine=2130903310;
    public static int cetTextCenterInParent=2130903311;
    public static int cetTextColor=2130903312;
    public static int cetTextGravity=2130903313;
    public static int cetTextSize=2130903314;
    public static int cetTextString=2130903315;
    public static int cetTopDividerLineMarginLR=2130903316;
    public static int circle_height=2130903355;
    public static int circle_width=2130903356;
    public static int contentColor=2130903486;
    public static int defultColor=2130903554;
    public static int endColor=2130903634;
    public static int height_f=2130903802;
    public static int iconVisibility=2130903834;
    public static int labelText=2130903903;
    public static int labelTextSize=2130903905;
    public static int lineVisibility=2130904001;
    public static int paddingRing2Bg=2130904209;
    public static int progressTextSize=2130904254;
    public static int progress_color1=2130904255;
    public static int progress_color2=2130904256;
    public static int progress_color3=2130904257;
    public static int progress_max=2130904258;
    public static int radius_f=2130904266;
    public static int redDotVisibility=2130904277;
    public static int rightContent=2130904284;
    public static int ringColor1=2130904285;
    public static int ringColor2=2130904286;
    public static int ringStrokeWidth=2130904287;
    public static int scaleCount=2130904294;
    public static int src_h=2130904383;
    public static int startColor=2130904457;
    public static int textColor=2130904597;
    public static int text_f=2130904616;
    public static int text_h=2130904617;
    public static int textcolor_f=2130904618;
    public static int textsize_f=2130904619;
    public static int title=2130904655;
    public static int titleColor=2130904658;
    public static int titleStyle=2130904668;

    private attr() {}
  }

  public static final class color {
    public static int BtnOrange_press=2131034112;
    public static int TextNext_black=2131034113;
    public static int TextNext_black_a=2131034114;
    public static int ThemeOrange=2131034115;
    public static int all_bg=2131034143;
    public static int c_000000=2131034161;
    public static int c_020202=2131034162;
    public static int c_131313=2131034163;
    public static int c_333333=2131034164;
    public static int c_505050=2131034165;
    public static int c_666666=2131034166;
    public static int c_808080=2131034167;
    public static int c_8F8F8F=2131034168;
    public static int c_999999=2131034169;
    public static int c_E6E6E6=2131034170;
    public static int c_c1c1c1=2131034171;
    public static int c_cecece=2131034172;
    public static int c_d7d7d7=2131034173;
    public static int c_ddffffff=2131034174;
    public static int c_df9e05=2131034175;
    public static int c_dfdfdf=2131034176;
    public static int c_e8e8e8=2131034177;
    public static int c_e9e9e9=2131034178;
    public static int c_f1efef=2131034179;
    public static int c_f2f2f2=2131034180;
    public static int c_f3f3f3=2131034181;
    public static int c_f40000=2131034182;
    public static int c_f92727=2131034183;
    public static int c_fdb307=2131034184;
    public static int c_spanline=2131034185;
    public static int c_video_call_bg=2131034186;
    public static int c_video_call_bg2=2131034187;
    public static int c_video_nick_color=2131034188;
    public static int colorAccent=2131034195;
    public static int colorErrorMeasure=2131034196;
    public static int colorPrimary=2131034197;
    public static int colorPrimaryDark=2131034198;
    public static int colorRedPoint=2131034199;
    public static int color_130800=2131034202;
    public static int color_manager_item_tv=2131034249;
    public static int color_press=2131034250;
    public static int color_traffic_press=2131034251;
    public static int fbtn_color=2131034314;
    public static int font_color=2131034315;
    public static int frameGray=2131034318;
    public static int gray=2131034319;
    public static int gray_bg=2131034320;
    public static int gray_text=2131034321;
    public static int press_common_btn=2131035156;
    public static int press_white=2131035157;
    public static int progress_update_color=2131035166;
    public static int themeColor=2131035186;
    public static int theme_app_bg=2131035187;
    public static int tint_color=2131035189;
    public static int title_center_tv=2131035190;
    public static int transparent=2131035193;
    public static int white=2131035195;
    public static int white_AP_80=2131035202;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=2131099729;
    public static int activity_vertical_margin=2131099730;
    public static int dp_1=2131099801;
    public static int dp_10=2131099802;
    public static int dp_12=2131099803;
    public static int dp_130=2131099804;
    public static int dp_14=2131099805;
    public static int dp_16=2131099806;
    public static int dp_2=2131099807;
    public static int dp_20=2131099808;
    public static int dp_22=2131099809;
    public static int dp_24=2131099810;
    public static int dp_30=2131099811;
    public static int dp_36=2131099812;
    public static int dp_4=2131099813;
    public static int dp_40=2131099814;
    public static int dp_5=2131099815;
    public static int dp_50=2131099816;
    public static int dp_6=2131099817;
    public static int dp_60=2131099818;
    public static int dp_8=2131099819;
    public static int line_height=2131099833;
    public static int sp_10=2131100699;
    public static int sp_11=2131100700;
    public static int sp_12=2131100701;
    public static int sp_13=2131100702;
    public static int sp_14=2131100703;
    public static int sp_15=2131100704;
    public static int sp_16=2131100705;
    public static int sp_18=2131100706;
    public static int text_XXL=2131100719;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_corner_verification_click=2131165306;
    public static int bg_corner_verification_nomal=2131165307;
    public static int bg_corner_verigication_focusable=2131165308;
    public static int btn_argee_ok=2131165328;
    public static int btn_common_left_normal=2131165333;
    public static int btn_common_left_press=2131165334;
    public static int btn_common_normal=2131165335;
    public static int btn_common_one_bg_normal=2131165336;
    public static int btn_common_one_bg_press=2131165337;
    public static int btn_common_press=2131165338;
    public static int call_canecl_normal=2131165347;
    public static int call_canecl_press=2131165348;
    public static int common_selecter_text=2131165350;
    public static int common_shape_edit=2131165351;
    public static int hint_dialog_bg=2131165363;
    public static int icon_close=2131165391;
    public static int icon_delete=2131165392;
    public static int icon_edit_delete=2131165393;
    public static int loading6=2131165403;
    public static int shape_login=2131165509;
    public static int shape_transparent_bg=2131165515;

    private drawable() {}
  }

  public static final class id {
    public static int bigimage=2131230836;
    public static int both=2131230839;
    public static int bottom=2131230840;
    public static int btn_close_soon=2131230847;
    public static int btn_common_dialog_cancel=2131230848;
    public static int btn_common_dialog_postive=2131230849;
    public static int btn_titlebar_left=2131230853;
    public static int btn_titlebar_right=2131230854;
    public static int button=2131230856;
    public static int center=2131230868;
    public static int cetClearViewId=2131230873;
    public static int cetEditTextId=2131230874;
    public static int cetLeftIconViewId=2131230875;
    public static int cetLeftTextViewId=2131230876;
    public static int cetRightViewId=2131230877;
    public static int common_dialog_edit=2131230910;
    public static int content=2131230915;
    public static int dialog_cancel=2131230947;
    public static int dialog_common_title=2131230948;
    public static int dialog_postive=2131230949;
    public static int dialog_title_tv=2131230950;
    public static int image=2131231042;
    public static int img=2131231046;
    public static int img_titlebar_left=2131231051;
    public static int img_titlebar_right=2131231052;
    public static int iv_common_loading=2131231122;
    public static int iv_jump_news=2131231125;
    public static int iv_yq_wechat_icon=2131231129;
    public static int left_center=2131231145;
    public static int line_ok=2131231149;
    public static int llBtnRoot=2131231159;
    public static int ll_common_dialog_edit=2131231178;
    public static int ll_common_loading=2131231179;
    public static int ll_dialog_edit=2131231180;
    public static int ll_jump_news=2131231181;
    public static int msg_tint=2131231232;
    public static int none=2131231274;
    public static int number=2131231287;
    public static int numberPassword=2131231288;
    public static int number_picker=2131231289;
    public static int phone=2131231330;
    public static int recyclerview=2131231355;
    public static int right_center=2131231361;
    public static int rl_titlebar=2131231376;
    public static int statusbarutil_fake_status_bar_view=2131231475;
    public static int statusbarutil_translucent_view=2131231476;
    public static int sure=2131231483;
    public static int text=2131231506;
    public static int textEmailAddress=2131231508;
    public static int textPassword=2131231510;
    public static int title=2131231529;
    public static int top=2131231533;
    public static int tv_common_dialog_tint=2131231806;
    public static int tv_common_loading=2131231807;
    public static int tv_context=2131231809;
    public static int tv_count_hint=2131231810;
    public static int tv_dialog_cancel=2131231816;
    public static int tv_dialog_ok=2131231817;
    public static int tv_dialog_postive=2131231818;
    public static int tv_titlebar_left=2131231829;
    public static int tv_titlebar_name=2131231830;
    public static int tv_titlebar_right=2131231831;
    public static int tx_dialog_edit=2131231832;
    public static int view=2131231840;
    public static int view_spanline=2131231854;

    private id() {}
  }

  public static final class layout {
    public static int activity_window_dialog=2131427386;
    public static int common_dialog_layout=2131427390;
    public static int my_pop_list_item=2131427514;
    public static int my_popup_layout=2131427515;
    public static int nonet_dialog_layout=2131427516;
    public static int view_titlebar=2131427546;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_calendar_view=2131558430;
    public static int ic_moon_white=2131558520;
    public static int ic_sun_white=2131558522;
    public static int img_qr_code=2131558528;
    public static int titlebar_left=2131558611;

    private mipmap() {}
  }

  public static final class raw {
    public static int basic_ring1=2131689472;
    public static int basic_tones2=2131689473;

    private raw() {}
  }

  public static final class string {
    public static int cancel=2131755119;
    public static int check_network=2131755125;
    public static int confirm=2131755135;
    public static int connect_error=2131755136;
    public static int connect_timeout=2131755137;
    public static int disable_permission=2131755184;
    public static int loading=2131755277;
    public static int location=2131755278;
    public static int nearby_devices=2131755414;
    public static int relogin=2131755504;
    public static int server_failed=2131755545;
    public static int sure=2131755599;
    public static int timing=2131755607;
    public static int unknown_error=2131755618;

    private string() {}
  }

  public static final class style {
    public static int BottomInAndOutStyle=2131820836;
    public static int PaddLeftLine=2131820873;
    public static int SW_Dialog=2131820906;
    public static int TransparentTheme=2131821379;
    public static int dialog=2131821795;

    private style() {}
  }

  public static final class styleable {
    public static int CircleBarView_anchor_bg_color = 0x00000000;
    public static int CircleBarView_anchor_bg_radius = 0x00000001;
    public static int CircleBarView_anchor_color = 0x00000002;
    public static int CircleBarView_anchor_radius = 0x00000003;
    public static int CircleBarView_bar_width = 0x00000004;
    public static int CircleBarView_bg_color = 0x00000005;
    public static int CircleBarView_circle_height = 0x00000006;
    public static int CircleBarView_circle_width = 0x00000007;
    public static int CircleBarView_progress_color1 = 0x00000008;
    public static int CircleBarView_progress_color2 = 0x00000009;
    public static int CircleBarView_progress_color3 = 0x0000000a;
    public static int CircleBarView_progress_max = 0x0000000b;
    public static int CircleImageView_border_color = 0;
    public static int CircleImageView_border_color_c = 0x00000001;
    public static int CircleImageView_border_overlay = 0x00000002;
    public static int CircleImageView_border_width = 0x00000003;
    public static int CircleImageView_border_width_c = 0x00000004;
    public static int CircleMyProgressView_arcWidth = 0;
    public static int CircleMyProgressView_defultColor = 0x00000001;
    public static int CircleMyProgressView_endColor = 0x00000002;
    public static int CircleMyProgressView_labelText = 0x00000003;
    public static int CircleMyProgressView_labelTextSize = 0x00000004;
    public static int CircleMyProgressView_progressTextSize = 0x00000005;
    public static int CircleMyProgressView_scaleCount = 0x00000006;
    public static int CircleMyProgressView_startColor = 0x00000007;
    public static int CircleMyProgressView_textColor = 0x00000008;
    public static int CircleTextView_bgColor1 = 0;
    public static int CircleTextView_bgColor2 = 0x00000001;
    public static int CircleTextView_paddingRing2Bg = 0x00000002;
    public static int CircleTextView_ringColor1 = 0x00000003;
    public static int CircleTextView_ringColor2 = 0x00000004;
    public static int CircleTextView_ringStrokeWidth = 0x00000005;
    public static int CommonEditText_cetBackgroundDrawable = 0;
    public static int CommonEditText_cetBottomDividerLineMarginLR = 0x00000001;
    public static int CommonEditText_cetClearButtonDrawable = 0x00000002;
    public static int CommonEditText_cetClearButtonHeight = 0x00000003;
    public static int CommonEditText_cetClearButtonWidth = 0x00000004;
    public static int CommonEditText_cetDividerLineColor = 0x00000005;
    public static int CommonEditText_cetDividerLineHeight = 0x00000006;
    public static int CommonEditText_cetDividerLineMarginLR = 0x00000007;
    public static int CommonEditText_cetDividerLineType = 0x00000008;
    public static int CommonEditText_cetEditBackground = 0x00000009;
    public static int CommonEditText_cetEditTextHeight = 0x0000000a;
    public static int CommonEditText_cetEditTextMarginBottom = 0x0000000b;
    public static int CommonEditText_cetEditTextMarginLeft = 0x0000000c;
    public static int CommonEditText_cetEditTextMarginRight = 0x0000000d;
    public static int CommonEditText_cetEditTextMarginTop = 0x0000000e;
    public static int CommonEditText_cetEditTextMargins = 0x0000000f;
    public static int CommonEditText_cetEditTextPadding = 0x00000010;
    public static int CommonEditText_cetEditTextPaddingBottom = 0x00000011;
    public static int CommonEditText_cetEditTextPaddingLeft = 0x00000012;
    public static int CommonEditText_cetEditTextPaddingRight = 0x00000013;
    public static int CommonEditText_cetEditTextPaddingTop = 0x00000014;
    public static int CommonEditText_cetEditTextWidth = 0x00000015;
    public static int CommonEditText_cetEnableClearButton = 0x00000016;
    public static int CommonEditText_cetHint = 0x00000017;
    public static int CommonEditText_cetHintColor = 0x00000018;
    public static int CommonEditText_cetInputFilter = 0x00000019;
    public static int CommonEditText_cetInputType = 0x0000001a;
    public static int CommonEditText_cetLeftIconHeight = 0x0000001b;
    public static int CommonEditText_cetLeftIconWidth = 0x0000001c;
    public static int CommonEditText_cetLeftTextStringColor = 0x0000001d;
    public static int CommonEditText_cetLeftTextStringSize = 0x0000001e;
    public static int CommonEditText_cetLeftTextViewHeight = 0x0000001f;
    public static int CommonEditText_cetLeftTextViewMarginBottom = 0x00000020;
    public static int CommonEditText_cetLeftTextViewMarginLeft = 0x00000021;
    public static int CommonEditText_cetLeftTextViewMarginRight = 0x00000022;
    public static int CommonEditText_cetLeftTextViewMarginTop = 0x00000023;
    public static int CommonEditText_cetLeftTextViewMargins = 0x00000024;
    public static int CommonEditText_cetLeftTextViewPadding = 0x00000025;
    public static int CommonEditText_cetLeftTextViewPaddingBottom = 0x00000026;
    public static int CommonEditText_cetLeftTextViewPaddingLeft = 0x00000027;
    public static int CommonEditText_cetLeftTextViewPaddingRight = 0x00000028;
    public static int CommonEditText_cetLeftTextViewPaddingTop = 0x00000029;
    public static int CommonEditText_cetLeftTextViewString = 0x0000002a;
    public static int CommonEditText_cetLeftTextViewWidth = 0x0000002b;
    public static int CommonEditText_cetLeftViewDrawable = 0x0000002c;
    public static int CommonEditText_cetLeftViewDrawablePadding = 0x0000002d;
    public static int CommonEditText_cetLines = 0x0000002e;
    public static int CommonEditText_cetMaxEms = 0x0000002f;
    public static int CommonEditText_cetMaxLength = 0x00000030;
    public static int CommonEditText_cetRightButtonBackgroundDrawable = 0x00000031;
    public static int CommonEditText_cetRightButtonString = 0x00000032;
    public static int CommonEditText_cetRightButtonStringColor = 0x00000033;
    public static int CommonEditText_cetRightButtonTextSize = 0x00000034;
    public static int CommonEditText_cetRightImageViewDrawable = 0x00000035;
    public static int CommonEditText_cetRightTextStringColor = 0x00000036;
    public static int CommonEditText_cetRightTextStringSize = 0x00000037;
    public static int CommonEditText_cetRightTextViewBackgroundDrawable = 0x00000038;
    public static int CommonEditText_cetRightTextViewString = 0x00000039;
    public static int CommonEditText_cetRightViewHeight = 0x0000003a;
    public static int CommonEditText_cetRightViewIsClickable = 0x0000003b;
    public static int CommonEditText_cetRightViewMarginBottom = 0x0000003c;
    public static int CommonEditText_cetRightViewMarginLeft = 0x0000003d;
    public static int CommonEditText_cetRightViewMarginRight = 0x0000003e;
    public static int CommonEditText_cetRightViewMarginTop = 0x0000003f;
    public static int CommonEditText_cetRightViewMargins = 0x00000040;
    public static int CommonEditText_cetRightViewPadding = 0x00000041;
    public static int CommonEditText_cetRightViewPaddingBottom = 0x00000042;
    public static int CommonEditText_cetRightViewPaddingLeft = 0x00000043;
    public static int CommonEditText_cetRightViewPaddingRight = 0x00000044;
    public static int CommonEditText_cetRightViewPaddingTop = 0x00000045;
    public static int CommonEditText_cetRightViewType = 0x00000046;
    public static int CommonEditText_cetRightViewWidth = 0x00000047;
    public static int CommonEditText_cetSingleLine = 0x00000048;
    public static int CommonEditText_cetTextCenterInParent = 0x00000049;
    public static int CommonEditText_cetTextColor = 0x0000004a;
    public static int CommonEditText_cetTextGravity = 0x0000004b;
    public static int CommonEditText_cetTextSize = 0x0000004c;
    public static int CommonEditText_cetTextString = 0x0000004d;
    public static int CommonEditText_cetTopDividerLineMarginLR = 0x0000004e;
    public static int FilletButton_bgcolor_f = 0;
    public static int FilletButton_bgcolor_press_f = 0x00000001;
    public static int FilletButton_height_f = 0x00000002;
    public static int FilletButton_radius_f = 0x00000003;
    public static int FilletButton_text_f = 0x00000004;
    public static int FilletButton_textcolor_f = 0x00000005;
    public static int FilletButton_textsize_f = 0x00000006;
    public static int HomeItemView_src_h = 0;
    public static int HomeItemView_text_h = 0x00000001;
    public static int LinelayoutView_contentColor = 0;
    public static int LinelayoutView_iconVisibility = 0x00000001;
    public static int LinelayoutView_lineVisibility = 0x00000002;
    public static int LinelayoutView_redDotVisibility = 0x00000003;
    public static int LinelayoutView_rightContent = 0x00000004;
    public static int LinelayoutView_title = 0x00000005;
    public static int LinelayoutView_titleColor = 0x00000006;
    public static int LinelayoutView_titleStyle = 0x00000007;
    public static int[] CircleBarView = {
      2130903091, 2130903092, 2130903093, 2130903094, 2130903149, 2130903168,
      2130903355, 2130903356, 2130904255, 2130904256, 2130904257, 2130904258
    };
    public static int[] CircleImageView = {
      2130903175, 2130903176, 2130903177, 2130903178, 2130903179
    };
    public static int[] CircleMyProgressView = {
      2130903103, 2130903554, 2130903634, 2130903903, 2130903905,
      2130904254, 2130904294, 2130904457, 2130904597
    };
    public static int[] CircleProgressView = new int[0];
    public static int[] CircleTextView = {
      2130903166, 2130903167, 2130904209, 2130904285, 2130904286, 2130904287
    };
    public static int[] CommonEditText = {
      2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243,
      2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249,
      2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255,
      2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261,
      2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267,
      2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273,
      2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279,
      2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285,
      2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291,
      2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297,
      2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303,
      2130903304, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309,
      2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315,
      2130903316
    };
    public static int[] FilletButton = {
      2130903169, 2130903170, 2130903802, 2130904266, 2130904616, 2130904618,
      2130904619
    };
    public static int[] HomeItemView = {
      2130904383, 2130904617
    };
    public static int[] LinelayoutView = {
      2130903486, 2130903834, 2130904001, 2130904277, 2130904284, 2130904655,
      2130904658, 2130904668
    };

    private styleable() {}
  }

  public static final class xml {
    public static int bd_file_paths=2131951616;
    public static int gdt_file_path=2131951617;
    public static int network_security_config=2131951622;

    private xml() {}
  }
}
