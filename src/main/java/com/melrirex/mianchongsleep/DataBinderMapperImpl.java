/*
 * Maps this module's 75 layout resources to their binding classes for the androidx data binding
 * runtime, so that a tagged root view can be wrapped in the matching binding object. getDataBinder
 * turns an R.layout id into a local number from 1 to 75 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * picks one of two internalGetViewDataBinding methods by that number, and there the view's tag
 * must equal an exact string before the binding is constructed. getLayoutId runs the other way,
 * from such a tag string back to the R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names the three binding variable ids kept in InnerBrLookup.
 * collectDependencies returns the mappers of three other packages for the runtime to consult as
 * well, and all tables are static and filled once, so instances hold no state of their own.
 */
package com.melrirex.mianchongsleep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.databinding.ActivityAboutUsBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAccountPasswordBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAccountSecureBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceHyBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAddDeviceM30BindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAddWakeUpBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityAiSleepManagerBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityDeviceInviteBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityDeviceManageBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityDeviceOperateBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityDeviceOperateHyBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityFirmwareUpgradeBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityHealthDataBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityLoginBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityMainBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityMessageDetailBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityModifyPasswordBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityMyMessageBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityProductDetailBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityRealTimeDataBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivitySearchProductBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivitySelectDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivitySleepReportBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivitySmartWakeUpBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivitySplashBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityTestSpecificBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityUpdateListBindingImpl;
import com.melrirex.mianchongsleep.databinding.ActivityWebViewBindingImpl;
import com.melrirex.mianchongsleep.databinding.BgCustomRoundBindingImpl;
import com.melrirex.mianchongsleep.databinding.CustomMarkerViewBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogCalendarBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogChangeDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogFirstEnterBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogFragmentDeviceBindHyBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogFragmentVibrationBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogIllustrateBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogLogoutBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogModifyTextBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogSwitchDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.DialogUpdateBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentDayBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentMineBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentMonthBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentReportBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentSelectBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentSelectProductBindingImpl;
import com.melrirex.mianchongsleep.databinding.FragmentWeekBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemAddDeviceHyBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemAddDeviceM30BindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemAiDialogueSystemBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemAiDialogueUserBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemAiProblemBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemBleDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemDeviceInviteBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemDeviceSearchBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemMessageBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemPersonalizedAdviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemRestingTimeBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSearchHistoryBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSearchRecommendBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSelectDeviceContentBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSelectDeviceTitleBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSelectImageBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSelectItemBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemSwitchDeviceBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemTestSpecificBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemUpdateListBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemWakeUpBindingImpl;
import com.melrirex.mianchongsleep.databinding.ItemWifiBindingImpl;
import com.melrirex.mianchongsleep.databinding.MarkerViewLineChartBindingImpl;
import com.melrirex.mianchongsleep.databinding.PopupWindowWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public override answers one lookup from the runtime and returns null or 0 when the layout,
 * tag or id is not one of this module's. The exception is a known layout that meets a missing tag,
 * which throws RuntimeException, or a mismatched tag, which throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run without gaps from 1 to 75, ordered by layout name. 0 is never assigned,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not this
   * module's layout". Numbers 1 to 50 are served by internalGetViewDataBinding0 and 51 to 75 by
   * internalGetViewDataBinding1. A number moved across the 50 boundary must have its case moved to
   * the other method, or the dispatcher will find no case and return null for it.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURE = 3;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 4;

  private static final int LAYOUT_ACTIVITYADDDEVICEHY = 5;

  private static final int LAYOUT_ACTIVITYADDDEVICEM30 = 6;

  private static final int LAYOUT_ACTIVITYADDWAKEUP = 7;

  private static final int LAYOUT_ACTIVITYAISLEEPMANAGER = 8;

  private static final int LAYOUT_ACTIVITYDEVICEINVITE = 9;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 10;

  private static final int LAYOUT_ACTIVITYDEVICEOPERATE = 11;

  private static final int LAYOUT_ACTIVITYDEVICEOPERATEHY = 12;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 13;

  private static final int LAYOUT_ACTIVITYHEALTHDATA = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 19;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYREALTIMEDATA = 21;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCT = 22;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 23;

  private static final int LAYOUT_ACTIVITYSLEEPREPORT = 24;

  private static final int LAYOUT_ACTIVITYSMARTWAKEUP = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYTESTSPECIFIC = 27;

  private static final int LAYOUT_ACTIVITYUPDATELIST = 28;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  private static final int LAYOUT_BGCUSTOMROUND = 30;

  private static final int LAYOUT_CUSTOMMARKERVIEW = 31;

  private static final int LAYOUT_DIALOGCALENDAR = 32;

  private static final int LAYOUT_DIALOGCHANGEDEVICE = 33;

  private static final int LAYOUT_DIALOGDEVICE = 34;

  private static final int LAYOUT_DIALOGFIRSTENTER = 35;

  private static final int LAYOUT_DIALOGFRAGMENTDEVICEBINDHY = 36;

  private static final int LAYOUT_DIALOGFRAGMENTVIBRATION = 37;

  private static final int LAYOUT_DIALOGILLUSTRATE = 38;

  private static final int LAYOUT_DIALOGLOGOUT = 39;

  private static final int LAYOUT_DIALOGMODIFYTEXT = 40;

  private static final int LAYOUT_DIALOGSWITCHDEVICE = 41;

  private static final int LAYOUT_DIALOGUPDATE = 42;

  private static final int LAYOUT_FRAGMENTDAY = 43;

  private static final int LAYOUT_FRAGMENTDEVICE = 44;

  private static final int LAYOUT_FRAGMENTMINE = 45;

  private static final int LAYOUT_FRAGMENTMONTH = 46;

  private static final int LAYOUT_FRAGMENTREPORT = 47;

  private static final int LAYOUT_FRAGMENTSELECT = 48;

  private static final int LAYOUT_FRAGMENTSELECTPRODUCT = 49;

  /**
   * 50 is the last number routed to internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer
   * division.
   */
  private static final int LAYOUT_FRAGMENTWEEK = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMADDDEVICEHY = 51;

  private static final int LAYOUT_ITEMADDDEVICEM30 = 52;

  private static final int LAYOUT_ITEMAIDIALOGUESYSTEM = 53;

  private static final int LAYOUT_ITEMAIDIALOGUEUSER = 54;

  private static final int LAYOUT_ITEMAIPROBLEM = 55;

  private static final int LAYOUT_ITEMBLEDEVICE = 56;

  private static final int LAYOUT_ITEMDEVICE = 57;

  private static final int LAYOUT_ITEMDEVICEINVITE = 58;

  private static final int LAYOUT_ITEMDEVICESEARCH = 59;

  private static final int LAYOUT_ITEMMESSAGE = 60;

  private static final int LAYOUT_ITEMPERSONALIZEDADVICE = 61;

  private static final int LAYOUT_ITEMRESTINGTIME = 62;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 63;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 64;

  private static final int LAYOUT_ITEMSELECTDEVICECONTENT = 65;

  private static final int LAYOUT_ITEMSELECTDEVICETITLE = 66;

  private static final int LAYOUT_ITEMSELECTIMAGE = 67;

  private static final int LAYOUT_ITEMSELECTITEM = 68;

  private static final int LAYOUT_ITEMSWITCHDEVICE = 69;

  private static final int LAYOUT_ITEMTESTSPECIFIC = 70;

  private static final int LAYOUT_ITEMUPDATELIST = 71;

  private static final int LAYOUT_ITEMWAKEUP = 72;

  private static final int LAYOUT_ITEMWIFI = 73;

  private static final int LAYOUT_MARKERVIEWLINECHART = 74;

  /**
   * 75 is the highest number. (75 - 1) / 50 = 1, so methods 0 and 1 together cover every entry and
   * the dispatcher needs no third case.
   */
  private static final int LAYOUT_POPUPWINDOWWIFI = 75;

  /**
   * Keyed by R.layout resource id, with the local number as the value. The initial capacity of 75
   * equals the number of puts in the static block, so the array need not grow while it is being
   * filled. An id absent from it reads back as 0 through get, and that 0 is how layouts owned by
   * other modules are told apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. Each put pairs one layout with the constant of the same name;
    // a repeated key would silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_password, LAYOUT_ACTIVITYACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_secure, LAYOUT_ACTIVITYACCOUNTSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_hy, LAYOUT_ACTIVITYADDDEVICEHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_m30, LAYOUT_ACTIVITYADDDEVICEM30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wake_up, LAYOUT_ACTIVITYADDWAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_sleep_manager, LAYOUT_ACTIVITYAISLEEPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_invite, LAYOUT_ACTIVITYDEVICEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_operate, LAYOUT_ACTIVITYDEVICEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_operate_hy, LAYOUT_ACTIVITYDEVICEOPERATEHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_data, LAYOUT_ACTIVITYHEALTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main becomes 16 here. getDataBinder then computes (16 - 1) / 50 = 0 and dispatches
    // to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_time_data, LAYOUT_ACTIVITYREALTIMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_product, LAYOUT_ACTIVITYSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_report, LAYOUT_ACTIVITYSLEEPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_wake_up, LAYOUT_ACTIVITYSMARTWAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_specific, LAYOUT_ACTIVITYTESTSPECIFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_list, LAYOUT_ACTIVITYUPDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Numbering continues without a gap past the activity_ layouts. bg_custom_round takes 30 and
    // stays in the first method's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_custom_round, LAYOUT_BGCUSTOMROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_marker_view, LAYOUT_CUSTOMMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_device, LAYOUT_DIALOGCHANGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device, LAYOUT_DIALOGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_enter, LAYOUT_DIALOGFIRSTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_device_bind_hy, LAYOUT_DIALOGFRAGMENTDEVICEBINDHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_vibration, LAYOUT_DIALOGFRAGMENTVIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_illustrate, LAYOUT_DIALOGILLUSTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_text, LAYOUT_DIALOGMODIFYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_device, LAYOUT_DIALOGSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day, LAYOUT_FRAGMENTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month, LAYOUT_FRAGMENTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select, LAYOUT_FRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_product, LAYOUT_FRAGMENTSELECTPRODUCT);
    // fragment_week takes 50, the top of internalGetViewDataBinding0's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week, LAYOUT_FRAGMENTWEEK);
    // item_add_device_hy takes 51 and is the first layout resolved by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_hy, LAYOUT_ITEMADDDEVICEHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_m30, LAYOUT_ITEMADDDEVICEM30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_dialogue_system, LAYOUT_ITEMAIDIALOGUESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_dialogue_user, LAYOUT_ITEMAIDIALOGUEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_problem, LAYOUT_ITEMAIPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_invite, LAYOUT_ITEMDEVICEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_search, LAYOUT_ITEMDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalized_advice, LAYOUT_ITEMPERSONALIZEDADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resting_time, LAYOUT_ITEMRESTINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_device_content, LAYOUT_ITEMSELECTDEVICECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_device_title, LAYOUT_ITEMSELECTDEVICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image, LAYOUT_ITEMSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_item, LAYOUT_ITEMSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_device, LAYOUT_ITEMSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_specific, LAYOUT_ITEMTESTSPECIFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_list, LAYOUT_ITEMUPDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wake_up, LAYOUT_ITEMWAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marker_view_line_chart, LAYOUT_MARKERVIEWLINECHART);
    // Last of the 75 puts; popup_window_wifi takes 75, the highest local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_wifi, LAYOUT_POPUPWINDOWWIFI);
  }

  /**
   * Resolves local numbers 1 to 50. Each case accepts the view only when its tag equals the exact
   * string recorded for that layout, and that same string is the layout's key in
   * InnerLayoutIdLookup. Any other tag throws IllegalArgumentException naming the layout and the
   * tag received. A tag of another type, such as an Integer, fails equals rather than raising
   * ClassCastException. Each successful call constructs a new binding object, and nothing is
   * cached.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Only numbers 1 to 50 arrive here through getDataBinder. Every case block ends by returning
    // or throwing, so no case falls through into the next.
    switch(localizedLayoutId) {
      // Example: getDataBinder with R.layout.activity_about_us finds 1, computes (1 - 1) / 50 = 0
      // and lands here. A view tagged "layout/activity_about_us_0" yields an
      // ActivityAboutUsBindingImpl, while any other tag, for example "layout/activity_login_0",
      // throws.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals, so the comparison cannot throw on a null tag;
        // getDataBinder has already rejected null before this point in any case.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Reached when layoutId names this layout but the view carries a different tag. The tag's
        // toString output is appended to the message.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTPASSWORD: {
        if ("layout/activity_account_password_0".equals(tag)) {
          return new ActivityAccountPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURE: {
        if ("layout/activity_account_secure_0".equals(tag)) {
          return new ActivityAccountSecureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_secure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICEHY: {
        if ("layout/activity_add_device_hy_0".equals(tag)) {
          return new ActivityAddDeviceHyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device_hy is invalid. Received: " + tag);
      }
      // activity_add_device_m30 is 6, and (6 - 1) / 50 = 0 routes it here. The tag of
      // activity_add_device, "layout/activity_add_device_0", is rejected even though the names
      // share a prefix, because equals compares whole strings.
      case  LAYOUT_ACTIVITYADDDEVICEM30: {
        if ("layout/activity_add_device_m30_0".equals(tag)) {
          return new ActivityAddDeviceM30BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device_m30 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWAKEUP: {
        if ("layout/activity_add_wake_up_0".equals(tag)) {
          return new ActivityAddWakeUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wake_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISLEEPMANAGER: {
        if ("layout/activity_ai_sleep_manager_0".equals(tag)) {
          return new ActivityAiSleepManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_sleep_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINVITE: {
        if ("layout/activity_device_invite_0".equals(tag)) {
          return new ActivityDeviceInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGE: {
        if ("layout/activity_device_manage_0".equals(tag)) {
          return new ActivityDeviceManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEOPERATE: {
        if ("layout/activity_device_operate_0".equals(tag)) {
          return new ActivityDeviceOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_operate is invalid. Received: " + tag);
      }
      // Number 12, routed here because (12 - 1) / 50 = 0. A view tagged for
      // activity_device_operate at 11 cannot be bound as this layout, since each layout has its
      // own tag string.
      case  LAYOUT_ACTIVITYDEVICEOPERATEHY: {
        if ("layout/activity_device_operate_hy_0".equals(tag)) {
          return new ActivityDeviceOperateHyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_operate_hy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
        if ("layout/activity_firmware_upgrade_0".equals(tag)) {
          return new ActivityFirmwareUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHDATA: {
        if ("layout/activity_health_data_0".equals(tag)) {
          return new ActivityHealthDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_data is invalid. Received: " + tag);
      }
      // activity_login maps to 15 in INTERNAL_LAYOUT_ID_LOOKUP. (15 - 1) / 50 = 0 selects this
      // method, and the switch jumps to this case by number.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Traced end to end: getLayoutId("layout/activity_main_0") returns R.layout.activity_main,
      // which INTERNAL_LAYOUT_ID_LOOKUP turns into 16. (16 - 1) / 50 = 0 picks this method, and
      // the same tag passes the check below to build ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMESSAGE: {
        if ("layout/activity_my_message_0".equals(tag)) {
          return new ActivityMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALTIMEDATA: {
        if ("layout/activity_real_time_data_0".equals(tag)) {
          return new ActivityRealTimeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_time_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRODUCT: {
        if ("layout/activity_search_product_0".equals(tag)) {
          return new ActivitySearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDEVICE: {
        if ("layout/activity_select_device_0".equals(tag)) {
          return new ActivitySelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
      }
      // Number 24. The component and view are handed to the constructor as received; this method
      // neither checks nor keeps them.
      case  LAYOUT_ACTIVITYSLEEPREPORT: {
        if ("layout/activity_sleep_report_0".equals(tag)) {
          return new ActivitySleepReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTWAKEUP: {
        if ("layout/activity_smart_wake_up_0".equals(tag)) {
          return new ActivitySmartWakeUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_wake_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSPECIFIC: {
        if ("layout/activity_test_specific_0".equals(tag)) {
          return new ActivityTestSpecificBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_specific is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATELIST: {
        if ("layout/activity_update_list_0".equals(tag)) {
          return new ActivityUpdateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // bg_custom_round is 30, the first layout without the activity_ prefix. Numbering stays
      // contiguous across prefixes, so it still lies in this method's range of 1 to 50.
      case  LAYOUT_BGCUSTOMROUND: {
        if ("layout/bg_custom_round_0".equals(tag)) {
          return new BgCustomRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bg_custom_round is invalid. Received: " + tag);
      }
      // custom_marker_view is 31. Because this case ends in a throw, a wrong tag never reaches the
      // null return after the switch.
      case  LAYOUT_CUSTOMMARKERVIEW: {
        if ("layout/custom_marker_view_0".equals(tag)) {
          return new CustomMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_marker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALENDAR: {
        if ("layout/dialog_calendar_0".equals(tag)) {
          return new DialogCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEDEVICE: {
        if ("layout/dialog_change_device_0".equals(tag)) {
          return new DialogChangeDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICE: {
        if ("layout/dialog_device_0".equals(tag)) {
          return new DialogDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFIRSTENTER: {
        if ("layout/dialog_first_enter_0".equals(tag)) {
          return new DialogFirstEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_first_enter is invalid. Received: " + tag);
      }
      // Number 36, and (36 - 1) / 50 = 0. The tag must carry the full layout name,
      // "layout/dialog_fragment_device_bind_hy_0".
      case  LAYOUT_DIALOGFRAGMENTDEVICEBINDHY: {
        if ("layout/dialog_fragment_device_bind_hy_0".equals(tag)) {
          return new DialogFragmentDeviceBindHyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_device_bind_hy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTVIBRATION: {
        if ("layout/dialog_fragment_vibration_0".equals(tag)) {
          return new DialogFragmentVibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_vibration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGILLUSTRATE: {
        if ("layout/dialog_illustrate_0".equals(tag)) {
          return new DialogIllustrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_illustrate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYTEXT: {
        if ("layout/dialog_modify_text_0".equals(tag)) {
          return new DialogModifyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHDEVICE: {
        if ("layout/dialog_switch_device_0".equals(tag)) {
          return new DialogSwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      // fragment_day is 43. The fragment_ layouts 43 to 50 all sit in this method, and
      // fragment_week closes the range.
      case  LAYOUT_FRAGMENTDAY: {
        if ("layout/fragment_day_0".equals(tag)) {
          return new FragmentDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTH: {
        if ("layout/fragment_month_0".equals(tag)) {
          return new FragmentMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECT: {
        if ("layout/fragment_select_0".equals(tag)) {
          return new FragmentSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPRODUCT: {
        if ("layout/fragment_select_product_0".equals(tag)) {
          return new FragmentSelectProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_product is invalid. Received: " + tag);
      }
      // fragment_week is 50, and (50 - 1) / 50 = 0. Renumbered to 51, it would be sent to
      // internalGetViewDataBinding1, which has no case for it, and getDataBinder would return
      // null.
      case  LAYOUT_FRAGMENTWEEK: {
        if ("layout/fragment_week_0".equals(tag)) {
          return new FragmentWeekBindingImpl(component, view);
        }
        // The message names the layout chosen by number, not the layout the tag belongs to. It
        // therefore reads "The tag for fragment_week is invalid" even when the tag is a valid tag
        // of another layout.
        throw new IllegalArgumentException("The tag for fragment_week is invalid. Received: " + tag);
      }
    }
    // Reached only by a number that matches no case above, that is, one outside 1 to 50.
    // getDataBinder routes by (id - 1) / 50, so it never passes such a number here.
    return null;
  }

  /**
   * Resolves local numbers 51 to 75 the same way as internalGetViewDataBinding0. An exact tag
   * match constructs a new binding, and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // (localizedLayoutId - 1) / 50 equals 1 for 51 through 100, but only 51 to 75 are assigned.
    // Any other value would reach the null return below.
    switch(localizedLayoutId) {
      // item_add_device_hy is 51, the first number here: (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMADDDEVICEHY: {
        if ("layout/item_add_device_hy_0".equals(tag)) {
          return new ItemAddDeviceHyBindingImpl(component, view);
        }
        // The failure is the same as in the first method: IllegalArgumentException with the
        // received tag appended to the message.
        throw new IllegalArgumentException("The tag for item_add_device_hy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDDEVICEM30: {
        if ("layout/item_add_device_m30_0".equals(tag)) {
          return new ItemAddDeviceM30BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_device_m30 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIDIALOGUESYSTEM: {
        if ("layout/item_ai_dialogue_system_0".equals(tag)) {
          return new ItemAiDialogueSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_dialogue_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIDIALOGUEUSER: {
        if ("layout/item_ai_dialogue_user_0".equals(tag)) {
          return new ItemAiDialogueUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_dialogue_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIPROBLEM: {
        if ("layout/item_ai_problem_0".equals(tag)) {
          return new ItemAiProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_problem is invalid. Received: " + tag);
      }
      // item_ble_device is 56, and (56 - 1) / 50 = 1.
      case  LAYOUT_ITEMBLEDEVICE: {
        if ("layout/item_ble_device_0".equals(tag)) {
          return new ItemBleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINVITE: {
        if ("layout/item_device_invite_0".equals(tag)) {
          return new ItemDeviceInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESEARCH: {
        if ("layout/item_device_search_0".equals(tag)) {
          return new ItemDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_search is invalid. Received: " + tag);
      }
      // item_message is 60. Its tag, "layout/item_message_0", differs from activity_my_message's
      // "layout/activity_my_message_0", so the two layouts cannot be mistaken for each other here.
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALIZEDADVICE: {
        if ("layout/item_personalized_advice_0".equals(tag)) {
          return new ItemPersonalizedAdviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personalized_advice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTINGTIME: {
        if ("layout/item_resting_time_0".equals(tag)) {
          return new ItemRestingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resting_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECOMMEND: {
        if ("layout/item_search_recommend_0".equals(tag)) {
          return new ItemSearchRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
      }
      // item_select_device_content is 65 and item_select_device_title, just below, is 66. They are
      // separate layouts with separate tags and binding classes, and each case accepts only its
      // own tag.
      case  LAYOUT_ITEMSELECTDEVICECONTENT: {
        if ("layout/item_select_device_content_0".equals(tag)) {
          return new ItemSelectDeviceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_device_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDEVICETITLE: {
        if ("layout/item_select_device_title_0".equals(tag)) {
          return new ItemSelectDeviceTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_device_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTIMAGE: {
        if ("layout/item_select_image_0".equals(tag)) {
          return new ItemSelectImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTITEM: {
        if ("layout/item_select_item_0".equals(tag)) {
          return new ItemSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHDEVICE: {
        if ("layout/item_switch_device_0".equals(tag)) {
          return new ItemSwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_device is invalid. Received: " + tag);
      }
      // item_test_specific is 70. activity_test_specific, at 27, is resolved by
      // internalGetViewDataBinding0 because (27 - 1) / 50 = 0.
      case  LAYOUT_ITEMTESTSPECIFIC: {
        if ("layout/item_test_specific_0".equals(tag)) {
          return new ItemTestSpecificBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test_specific is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATELIST: {
        if ("layout/item_update_list_0".equals(tag)) {
          return new ItemUpdateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAKEUP: {
        if ("layout/item_wake_up_0".equals(tag)) {
          return new ItemWakeUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wake_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      // marker_view_line_chart is 74, and (74 - 1) / 50 = 1.
      case  LAYOUT_MARKERVIEWLINECHART: {
        if ("layout/marker_view_line_chart_0".equals(tag)) {
          return new MarkerViewLineChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for marker_view_line_chart is invalid. Received: " + tag);
      }
      // popup_window_wifi is 75, the highest local number. (75 - 1) / 50 = 1, so no layout needs a
      // third method.
      case  LAYOUT_POPUPWINDOWWIFI: {
        if ("layout/popup_window_wifi_0".equals(tag)) {
          return new PopupWindowWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_wifi is invalid. Received: " + tag);
      }
    }
    // Reached only by a number with no case above. getDataBinder never sends one from 51 to 75
    // that lacks a case, since every number in that range has one.
    return null;
  }

  /**
   * Called with the root view of an inflated layout and its R.layout id. An id unknown to
   * INTERNAL_LAYOUT_ID_LOOKUP returns null, meaning this mapper has no binding for it. A known id
   * requires a non-null tag; the local number then picks the method, and the tag either picks the
   * binding class or is rejected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout from another module, or any id
    // never put in the static block, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so a value above 0 means the layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is expected to be a string of the form layout/<name>_0. It is read once and passed
      // down so the chosen case can compare it.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to any case, so this throws RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: local 16 (activity_main) gives (16 - 1) / 50 = 0, and local 73 (item_wifi)
      // gives (73 - 1) / 50 = 1. Because numbers stop at 75, methodIndex here is only ever 0 or 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts this mapper does not know, which have local number 0. A methodIndex
    // matching no case would also land here, but none arises for 1 to 75.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for every input that
   * does not throw: null or empty arrays, unknown layouts, and known layouts whose first view has
   * a tag. So no layout of this module is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view lacks a tag throws, just as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null, whether or not the layout is known.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/activity_main_0" to
   * R.layout.activity_main. It returns 0 when the tag is null or is not one of the 75 keys.
   * Passing the result to getDataBinder gives local number 16 and the ActivityMainBindingImpl
   * case, provided the view carries that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap would accept a null key, but none is
    // stored.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 75-entry map is therefore built on the first call to this method, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is an Integer. The null check avoids a NullPointerException from unboxing for unknown
    // tags, and 0 serves as the not-found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all", 1 gives "click" and 2 gives
   * "viewmodel". Any other id returns null, which is what SparseArray.get yields for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialised on its first access, here the first call of this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three other mappers, one each from androidx.databinding.library.baseAdapters,
   * com.chad.library and com.lk.baselibrary, for layouts and ids this mapper does not hold. Each
   * call builds a new list with new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lk.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable ids as SparseArray keys. As a nested static class, its table is built
   * on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids run from 0 with no gaps up to 2. convertBrIdToString returns null for 3 and above and
      // for negative ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. The 75 keys are the same strings the
   * internalGetViewDataBinding cases compare against, so a tag getLayoutId resolves is one those
   * cases accept for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 75 with HashMap's default load factor of 0.75 gives a table of 128
     * buckets and a resize threshold of 96. The 75 puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // The values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys; a
      // repeated key string would replace the earlier value.
      sKeys.put("layout/activity_about_us_0", com.melrirex.mianchongsleep.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_password_0", com.melrirex.mianchongsleep.R.layout.activity_account_password);
      sKeys.put("layout/activity_account_secure_0", com.melrirex.mianchongsleep.R.layout.activity_account_secure);
      sKeys.put("layout/activity_add_device_0", com.melrirex.mianchongsleep.R.layout.activity_add_device);
      sKeys.put("layout/activity_add_device_hy_0", com.melrirex.mianchongsleep.R.layout.activity_add_device_hy);
      sKeys.put("layout/activity_add_device_m30_0", com.melrirex.mianchongsleep.R.layout.activity_add_device_m30);
      sKeys.put("layout/activity_add_wake_up_0", com.melrirex.mianchongsleep.R.layout.activity_add_wake_up);
      sKeys.put("layout/activity_ai_sleep_manager_0", com.melrirex.mianchongsleep.R.layout.activity_ai_sleep_manager);
      sKeys.put("layout/activity_device_invite_0", com.melrirex.mianchongsleep.R.layout.activity_device_invite);
      sKeys.put("layout/activity_device_manage_0", com.melrirex.mianchongsleep.R.layout.activity_device_manage);
      sKeys.put("layout/activity_device_operate_0", com.melrirex.mianchongsleep.R.layout.activity_device_operate);
      sKeys.put("layout/activity_device_operate_hy_0", com.melrirex.mianchongsleep.R.layout.activity_device_operate_hy);
      sKeys.put("layout/activity_firmware_upgrade_0", com.melrirex.mianchongsleep.R.layout.activity_firmware_upgrade);
      sKeys.put("layout/activity_health_data_0", com.melrirex.mianchongsleep.R.layout.activity_health_data);
      sKeys.put("layout/activity_login_0", com.melrirex.mianchongsleep.R.layout.activity_login);
      // Lets getLayoutId("layout/activity_main_0") return R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 16.
      sKeys.put("layout/activity_main_0", com.melrirex.mianchongsleep.R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", com.melrirex.mianchongsleep.R.layout.activity_message_detail);
      sKeys.put("layout/activity_modify_password_0", com.melrirex.mianchongsleep.R.layout.activity_modify_password);
      sKeys.put("layout/activity_my_message_0", com.melrirex.mianchongsleep.R.layout.activity_my_message);
      sKeys.put("layout/activity_product_detail_0", com.melrirex.mianchongsleep.R.layout.activity_product_detail);
      sKeys.put("layout/activity_real_time_data_0", com.melrirex.mianchongsleep.R.layout.activity_real_time_data);
      sKeys.put("layout/activity_search_product_0", com.melrirex.mianchongsleep.R.layout.activity_search_product);
      sKeys.put("layout/activity_select_device_0", com.melrirex.mianchongsleep.R.layout.activity_select_device);
      sKeys.put("layout/activity_sleep_report_0", com.melrirex.mianchongsleep.R.layout.activity_sleep_report);
      sKeys.put("layout/activity_smart_wake_up_0", com.melrirex.mianchongsleep.R.layout.activity_smart_wake_up);
      sKeys.put("layout/activity_splash_0", com.melrirex.mianchongsleep.R.layout.activity_splash);
      sKeys.put("layout/activity_test_specific_0", com.melrirex.mianchongsleep.R.layout.activity_test_specific);
      sKeys.put("layout/activity_update_list_0", com.melrirex.mianchongsleep.R.layout.activity_update_list);
      sKeys.put("layout/activity_web_view_0", com.melrirex.mianchongsleep.R.layout.activity_web_view);
      sKeys.put("layout/bg_custom_round_0", com.melrirex.mianchongsleep.R.layout.bg_custom_round);
      sKeys.put("layout/custom_marker_view_0", com.melrirex.mianchongsleep.R.layout.custom_marker_view);
      sKeys.put("layout/dialog_calendar_0", com.melrirex.mianchongsleep.R.layout.dialog_calendar);
      sKeys.put("layout/dialog_change_device_0", com.melrirex.mianchongsleep.R.layout.dialog_change_device);
      sKeys.put("layout/dialog_device_0", com.melrirex.mianchongsleep.R.layout.dialog_device);
      sKeys.put("layout/dialog_first_enter_0", com.melrirex.mianchongsleep.R.layout.dialog_first_enter);
      sKeys.put("layout/dialog_fragment_device_bind_hy_0", com.melrirex.mianchongsleep.R.layout.dialog_fragment_device_bind_hy);
      sKeys.put("layout/dialog_fragment_vibration_0", com.melrirex.mianchongsleep.R.layout.dialog_fragment_vibration);
      sKeys.put("layout/dialog_illustrate_0", com.melrirex.mianchongsleep.R.layout.dialog_illustrate);
      sKeys.put("layout/dialog_logout_0", com.melrirex.mianchongsleep.R.layout.dialog_logout);
      sKeys.put("layout/dialog_modify_text_0", com.melrirex.mianchongsleep.R.layout.dialog_modify_text);
      sKeys.put("layout/dialog_switch_device_0", com.melrirex.mianchongsleep.R.layout.dialog_switch_device);
      sKeys.put("layout/dialog_update_0", com.melrirex.mianchongsleep.R.layout.dialog_update);
      sKeys.put("layout/fragment_day_0", com.melrirex.mianchongsleep.R.layout.fragment_day);
      sKeys.put("layout/fragment_device_0", com.melrirex.mianchongsleep.R.layout.fragment_device);
      sKeys.put("layout/fragment_mine_0", com.melrirex.mianchongsleep.R.layout.fragment_mine);
      sKeys.put("layout/fragment_month_0", com.melrirex.mianchongsleep.R.layout.fragment_month);
      sKeys.put("layout/fragment_report_0", com.melrirex.mianchongsleep.R.layout.fragment_report);
      sKeys.put("layout/fragment_select_0", com.melrirex.mianchongsleep.R.layout.fragment_select);
      sKeys.put("layout/fragment_select_product_0", com.melrirex.mianchongsleep.R.layout.fragment_select_product);
      sKeys.put("layout/fragment_week_0", com.melrirex.mianchongsleep.R.layout.fragment_week);
      // First of the item_ layouts. Its R.layout id maps to 51 in INTERNAL_LAYOUT_ID_LOOKUP, so
      // its binding is built by internalGetViewDataBinding1.
      sKeys.put("layout/item_add_device_hy_0", com.melrirex.mianchongsleep.R.layout.item_add_device_hy);
      sKeys.put("layout/item_add_device_m30_0", com.melrirex.mianchongsleep.R.layout.item_add_device_m30);
      sKeys.put("layout/item_ai_dialogue_system_0", com.melrirex.mianchongsleep.R.layout.item_ai_dialogue_system);
      sKeys.put("layout/item_ai_dialogue_user_0", com.melrirex.mianchongsleep.R.layout.item_ai_dialogue_user);
      sKeys.put("layout/item_ai_problem_0", com.melrirex.mianchongsleep.R.layout.item_ai_problem);
      sKeys.put("layout/item_ble_device_0", com.melrirex.mianchongsleep.R.layout.item_ble_device);
      sKeys.put("layout/item_device_0", com.melrirex.mianchongsleep.R.layout.item_device);
      sKeys.put("layout/item_device_invite_0", com.melrirex.mianchongsleep.R.layout.item_device_invite);
      sKeys.put("layout/item_device_search_0", com.melrirex.mianchongsleep.R.layout.item_device_search);
      sKeys.put("layout/item_message_0", com.melrirex.mianchongsleep.R.layout.item_message);
      sKeys.put("layout/item_personalized_advice_0", com.melrirex.mianchongsleep.R.layout.item_personalized_advice);
      sKeys.put("layout/item_resting_time_0", com.melrirex.mianchongsleep.R.layout.item_resting_time);
      sKeys.put("layout/item_search_history_0", com.melrirex.mianchongsleep.R.layout.item_search_history);
      sKeys.put("layout/item_search_recommend_0", com.melrirex.mianchongsleep.R.layout.item_search_recommend);
      sKeys.put("layout/item_select_device_content_0", com.melrirex.mianchongsleep.R.layout.item_select_device_content);
      sKeys.put("layout/item_select_device_title_0", com.melrirex.mianchongsleep.R.layout.item_select_device_title);
      sKeys.put("layout/item_select_image_0", com.melrirex.mianchongsleep.R.layout.item_select_image);
      sKeys.put("layout/item_select_item_0", com.melrirex.mianchongsleep.R.layout.item_select_item);
      sKeys.put("layout/item_switch_device_0", com.melrirex.mianchongsleep.R.layout.item_switch_device);
      sKeys.put("layout/item_test_specific_0", com.melrirex.mianchongsleep.R.layout.item_test_specific);
      sKeys.put("layout/item_update_list_0", com.melrirex.mianchongsleep.R.layout.item_update_list);
      sKeys.put("layout/item_wake_up_0", com.melrirex.mianchongsleep.R.layout.item_wake_up);
      sKeys.put("layout/item_wifi_0", com.melrirex.mianchongsleep.R.layout.item_wifi);
      sKeys.put("layout/marker_view_line_chart_0", com.melrirex.mianchongsleep.R.layout.marker_view_line_chart);
      // Last of the 75 entries, matching INTERNAL_LAYOUT_ID_LOOKUP and the constants 1 to 75. A
      // layout present there but missing here still binds through getDataBinder, yet getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/popup_window_wifi_0", com.melrirex.mianchongsleep.R.layout.popup_window_wifi);
    }
  }
}
