/*
 * Maps layout resource ids to the binding classes that wrap inflated views, so a view can become a
 * typed ViewDataBinding. getDataBinder turns a resource id into a dense local number from 1 to 130
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three blocks of up to fifty numbers and
 * hands off to the matching createGroup method, which checks the root view's tag string before
 * building the binding. getLayoutId maps a tag string back to a resource id, and
 * convertBrIdToString maps variable ids to names, each through its own nested table. A layout
 * binds only when its constant, lookup entry, switch case and tag entry all agree.
 */
package com.galnotia.master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.databinding.ActivityAddTeamMemberBindingImpl;
import com.galnotia.master.databinding.ActivityAddWorkTypeBindingImpl;
import com.galnotia.master.databinding.ActivityAssistantLeaderManageBindingImpl;
import com.galnotia.master.databinding.ActivityBindAccountBindingImpl;
import com.galnotia.master.databinding.ActivityBindedStationBindingImpl;
import com.galnotia.master.databinding.ActivityChatBindingImpl;
import com.galnotia.master.databinding.ActivityChoiceStationBindingImpl;
import com.galnotia.master.databinding.ActivityCityNotOpenBindingImpl;
import com.galnotia.master.databinding.ActivityClockInBindingImpl;
import com.galnotia.master.databinding.ActivityCustomerServiceCenterBindingImpl;
import com.galnotia.master.databinding.ActivityDataAuthenticationBindingImpl;
import com.galnotia.master.databinding.ActivityExtractMoneyBindingImpl;
import com.galnotia.master.databinding.ActivityFaceRecognitionBindingImpl;
import com.galnotia.master.databinding.ActivityFaceRecognitionRelustBindingImpl;
import com.galnotia.master.databinding.ActivityIdCardRecognitionBindingImpl;
import com.galnotia.master.databinding.ActivityLoadLongImageBindingImpl;
import com.galnotia.master.databinding.ActivityLoginBindingImpl;
import com.galnotia.master.databinding.ActivityMainBindingImpl;
import com.galnotia.master.databinding.ActivityMainNewBindingImpl;
import com.galnotia.master.databinding.ActivityMemberCenterBindingImpl;
import com.galnotia.master.databinding.ActivityMessageBindingImpl;
import com.galnotia.master.databinding.ActivityMessageDetailsBindingImpl;
import com.galnotia.master.databinding.ActivityMyOrderBindingImpl;
import com.galnotia.master.databinding.ActivityMyOrderDetailsBindingImpl;
import com.galnotia.master.databinding.ActivityMyTeamBindingImpl;
import com.galnotia.master.databinding.ActivityMyWalletBindingImpl;
import com.galnotia.master.databinding.ActivityOpenedCityBindingImpl;
import com.galnotia.master.databinding.ActivityOrderDetailsBindingImpl;
import com.galnotia.master.databinding.ActivityOrderDialogBindingImpl;
import com.galnotia.master.databinding.ActivityPayBindingImpl;
import com.galnotia.master.databinding.ActivityPaySetBindingImpl;
import com.galnotia.master.databinding.ActivityPhotoBindingImpl;
import com.galnotia.master.databinding.ActivityQuestionDetailsBindingImpl;
import com.galnotia.master.databinding.ActivityRemoveTeamMemberBindingImpl;
import com.galnotia.master.databinding.ActivitySetBindingImpl;
import com.galnotia.master.databinding.ActivitySplashBindingImpl;
import com.galnotia.master.databinding.ActivitySystemDispatchOrderBindingImpl;
import com.galnotia.master.databinding.ActivityUserInfoBindingImpl;
import com.galnotia.master.databinding.ActivityVideoBindingImpl;
import com.galnotia.master.databinding.ActivityWalletDetailsBindingImpl;
import com.galnotia.master.databinding.ActivityWebBindingImpl;
import com.galnotia.master.databinding.ActivityWorkTypeAuthenticationBindingImpl;
import com.galnotia.master.databinding.ActivityWorkTypeStatusBindingImpl;
import com.galnotia.master.databinding.BannerFeeStandardsBindingImpl;
import com.galnotia.master.databinding.DialogAddPriceBindingImpl;
import com.galnotia.master.databinding.DialogChoiceCityBindingImpl;
import com.galnotia.master.databinding.DialogChoiceExtractMoneyAccountBindingImpl;
import com.galnotia.master.databinding.DialogChoiceMasterCompleteServiceBindingImpl;
import com.galnotia.master.databinding.DialogChoiceNavigationBindingImpl;
import com.galnotia.master.databinding.DialogInputPayPasswordBindingImpl;
import com.galnotia.master.databinding.DialogMyTeamMoreDoBindingImpl;
import com.galnotia.master.databinding.DialogOrderBindingImpl;
import com.galnotia.master.databinding.DialogPrivacyNoticeBindingImpl;
import com.galnotia.master.databinding.DialogSetPasswordBindingImpl;
import com.galnotia.master.databinding.DialogUpdateAppBindingImpl;
import com.galnotia.master.databinding.FragmentAcceptableOrderBindingImpl;
import com.galnotia.master.databinding.FragmentChaCheFeeStandardsDetailsBindingImpl;
import com.galnotia.master.databinding.FragmentFeeStandardsBindingImpl;
import com.galnotia.master.databinding.FragmentHomeBindingImpl;
import com.galnotia.master.databinding.FragmentHomeHeroBindingImpl;
import com.galnotia.master.databinding.FragmentHomeUpdateBindingImpl;
import com.galnotia.master.databinding.FragmentHomeWarningBindingImpl;
import com.galnotia.master.databinding.FragmentLoadUnloadFeeStandardsDetailsBindingImpl;
import com.galnotia.master.databinding.FragmentMeBindingImpl;
import com.galnotia.master.databinding.FragmentMessageListBindingImpl;
import com.galnotia.master.databinding.FragmentOddJobFeeStandardsDetailsBindingImpl;
import com.galnotia.master.databinding.FragmentOddJobOrderBindingImpl;
import com.galnotia.master.databinding.FragmentOrderBindingImpl;
import com.galnotia.master.databinding.FragmentPersonalOrderBindingImpl;
import com.galnotia.master.databinding.FragmentPersonalOrderListBindingImpl;
import com.galnotia.master.databinding.FragmentSearchStationBindingImpl;
import com.galnotia.master.databinding.FragmentStudyBindingImpl;
import com.galnotia.master.databinding.FragmentStudyClassroomTrainBindingImpl;
import com.galnotia.master.databinding.FragmentStudyPaltformRulesBindingImpl;
import com.galnotia.master.databinding.FragmentStudyServiceRequirementsBindingImpl;
import com.galnotia.master.databinding.FragmentTeamOrderBindingImpl;
import com.galnotia.master.databinding.FragmentTeamOrderListBindingImpl;
import com.galnotia.master.databinding.ItemAcceptableOrderBindingImpl;
import com.galnotia.master.databinding.ItemAddTeamMemberBindingImpl;
import com.galnotia.master.databinding.ItemAddressBindingImpl;
import com.galnotia.master.databinding.ItemAssistantLeaderManageBindingImpl;
import com.galnotia.master.databinding.ItemAuthenticationAddPhotoBindingImpl;
import com.galnotia.master.databinding.ItemBigPhotoBindingImpl;
import com.galnotia.master.databinding.ItemCarTypeBindingImpl;
import com.galnotia.master.databinding.ItemChatLeftBindingImpl;
import com.galnotia.master.databinding.ItemChatMoreDoBindingImpl;
import com.galnotia.master.databinding.ItemChatRightBindingImpl;
import com.galnotia.master.databinding.ItemChoiceMemberPriceBindingImpl;
import com.galnotia.master.databinding.ItemChoiceMemberPriceSelectBindingImpl;
import com.galnotia.master.databinding.ItemChoiceNavigationBindingImpl;
import com.galnotia.master.databinding.ItemChoiceStationBindingImpl;
import com.galnotia.master.databinding.ItemChoiceWorkTypeBindingImpl;
import com.galnotia.master.databinding.ItemCommonQuestionBindingImpl;
import com.galnotia.master.databinding.ItemCustomerServiceOrderBindingImpl;
import com.galnotia.master.databinding.ItemDemandBindingImpl;
import com.galnotia.master.databinding.ItemGuessQuestionBindingImpl;
import com.galnotia.master.databinding.ItemHomeHeroBindingImpl;
import com.galnotia.master.databinding.ItemHomeImportNoticeBindingImpl;
import com.galnotia.master.databinding.ItemHomeSystemNoticeBindingImpl;
import com.galnotia.master.databinding.ItemHomeUpdateBindingImpl;
import com.galnotia.master.databinding.ItemHomeWarningBindingImpl;
import com.galnotia.master.databinding.ItemMeCommonUseServiceBindingImpl;
import com.galnotia.master.databinding.ItemMeMoreServiceBindingImpl;
import com.galnotia.master.databinding.ItemMeMyOrderBindingImpl;
import com.galnotia.master.databinding.ItemMemberBuyRecordBindingImpl;
import com.galnotia.master.databinding.ItemMessageBindingImpl;
import com.galnotia.master.databinding.ItemOddJobOrderBindingImpl;
import com.galnotia.master.databinding.ItemOpenedCityBindingImpl;
import com.galnotia.master.databinding.ItemOpenedProvinceBindingImpl;
import com.galnotia.master.databinding.ItemOrderDetailsPictureBindingImpl;
import com.galnotia.master.databinding.ItemOrderLocationBindingImpl;
import com.galnotia.master.databinding.ItemPayMethodBindingImpl;
import com.galnotia.master.databinding.ItemPersonalOrderBindingImpl;
import com.galnotia.master.databinding.ItemPriceDetailsBindingImpl;
import com.galnotia.master.databinding.ItemQuestionBindingImpl;
import com.galnotia.master.databinding.ItemRemoveTeamMemberBindingImpl;
import com.galnotia.master.databinding.ItemSearchStationBindingImpl;
import com.galnotia.master.databinding.ItemSetBindingImpl;
import com.galnotia.master.databinding.ItemSpecPriceFeeStandardBindingImpl;
import com.galnotia.master.databinding.ItemStudyWebBindingImpl;
import com.galnotia.master.databinding.ItemSystemDispatchOrderBindingImpl;
import com.galnotia.master.databinding.ItemTeamMemberBindingImpl;
import com.galnotia.master.databinding.ItemWalletDetailsBindingImpl;
import com.galnotia.master.databinding.ItemWorkTypeAuthenticationBindingImpl;
import com.galnotia.master.databinding.LayoutNoDataBindingImpl;
import com.galnotia.master.databinding.TabFeeStandardsBindingImpl;
import com.galnotia.master.databinding.TabMyOrderBindingImpl;
import com.galnotia.master.databinding.TabStudyBindingImpl;
import com.galnotia.master.databinding.TitleCommonBindingImpl;
import com.galnotia.master.databinding.TitleCommonNotBgBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and answers its four lookups for this
 * module's layouts: view to binding, tag to layout id, variable id to name, and the list of
 * further mappers. It holds no instance state, so every answer comes from the static tables below.
 * Any number of instances therefore behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of ours", so every constant here must stay positive.
   * A constant of 0 would make its layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYADDTEAMMEMBER = 1;

  /**
   * The constants run without gaps in the alphabetical order of the layout names, and each value
   * decides which createGroup method handles the layout. For this one, (2 - 1) / 50 = 0, so
   * createGroupOneBinding receives it.
   */
  private static final int LAYOUT_ACTIVITYADDWORKTYPE = 2;

  private static final int LAYOUT_ACTIVITYASSISTANTLEADERMANAGE = 3;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYBINDEDSTATION = 5;

  private static final int LAYOUT_ACTIVITYCHAT = 6;

  private static final int LAYOUT_ACTIVITYCHOICESTATION = 7;

  private static final int LAYOUT_ACTIVITYCITYNOTOPEN = 8;

  private static final int LAYOUT_ACTIVITYCLOCKIN = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICECENTER = 10;

  private static final int LAYOUT_ACTIVITYDATAAUTHENTICATION = 11;

  private static final int LAYOUT_ACTIVITYEXTRACTMONEY = 12;

  private static final int LAYOUT_ACTIVITYFACERECOGNITION = 13;

  private static final int LAYOUT_ACTIVITYFACERECOGNITIONRELUST = 14;

  private static final int LAYOUT_ACTIVITYIDCARDRECOGNITION = 15;

  private static final int LAYOUT_ACTIVITYLOADLONGIMAGE = 16;

  /**
   * Worked example of the block choice: activity_login has local number 17, (17 - 1) / 50 = 0 in
   * integer division, so getDataBinder sends it to createGroupOneBinding, where the
   * LAYOUT_ACTIVITYLOGIN case compares the tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  /**
   * activity_main and activity_main_new get separate numbers and separate cases. Their tags differ
   * only by a suffix, and the exact string match in the case bodies keeps them apart.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMAINNEW = 19;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 20;

  private static final int LAYOUT_ACTIVITYMESSAGE = 21;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 22;

  private static final int LAYOUT_ACTIVITYMYORDER = 23;

  private static final int LAYOUT_ACTIVITYMYORDERDETAILS = 24;

  private static final int LAYOUT_ACTIVITYMYTEAM = 25;

  private static final int LAYOUT_ACTIVITYMYWALLET = 26;

  private static final int LAYOUT_ACTIVITYOPENEDCITY = 27;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 28;

  private static final int LAYOUT_ACTIVITYORDERDIALOG = 29;

  private static final int LAYOUT_ACTIVITYPAY = 30;

  private static final int LAYOUT_ACTIVITYPAYSET = 31;

  private static final int LAYOUT_ACTIVITYPHOTO = 32;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAILS = 33;

  private static final int LAYOUT_ACTIVITYREMOVETEAMMEMBER = 34;

  private static final int LAYOUT_ACTIVITYSET = 35;

  private static final int LAYOUT_ACTIVITYSPLASH = 36;

  private static final int LAYOUT_ACTIVITYSYSTEMDISPATCHORDER = 37;

  private static final int LAYOUT_ACTIVITYUSERINFO = 38;

  private static final int LAYOUT_ACTIVITYVIDEO = 39;

  private static final int LAYOUT_ACTIVITYWALLETDETAILS = 40;

  private static final int LAYOUT_ACTIVITYWEB = 41;

  private static final int LAYOUT_ACTIVITYWORKTYPEAUTHENTICATION = 42;

  private static final int LAYOUT_ACTIVITYWORKTYPESTATUS = 43;

  /**
   * banner_fee_standards sits between the activity and dialog layouts only because the numbering
   * follows the alphabetical order of the names. The prefix is not a category the code relies on;
   * the value alone picks the block.
   */
  private static final int LAYOUT_BANNERFEESTANDARDS = 44;

  private static final int LAYOUT_DIALOGADDPRICE = 45;

  private static final int LAYOUT_DIALOGCHOICECITY = 46;

  private static final int LAYOUT_DIALOGCHOICEEXTRACTMONEYACCOUNT = 47;

  private static final int LAYOUT_DIALOGCHOICEMASTERCOMPLETESERVICE = 48;

  private static final int LAYOUT_DIALOGCHOICENAVIGATION = 49;

  /**
   * 50 is the last number in block zero: (50 - 1) / 50 = 0. Its case must therefore live in
   * createGroupOneBinding. Moving it to another method would make getDataBinder return null for
   * this layout, because the chosen switch would find no matching case.
   */
  private static final int LAYOUT_DIALOGINPUTPAYPASSWORD = 50;

  /**
   * 51 opens block one: (51 - 1) / 50 = 1, so this layout's case lives in createGroupTwoBinding.
   * Inserting a constant anywhere above this line shifts every later number by one and moves the
   * layout at each block edge into the neighbouring method.
   */
  private static final int LAYOUT_DIALOGMYTEAMMOREDO = 51;

  private static final int LAYOUT_DIALOGORDER = 52;

  private static final int LAYOUT_DIALOGPRIVACYNOTICE = 53;

  private static final int LAYOUT_DIALOGSETPASSWORD = 54;

  private static final int LAYOUT_DIALOGUPDATEAPP = 55;

  /**
   * fragment_acceptable_order gets 56, and (56 - 1) / 50 = 1, so it shares createGroupTwoBinding
   * with the last dialog layouts that precede it alphabetically.
   */
  private static final int LAYOUT_FRAGMENTACCEPTABLEORDER = 56;

  private static final int LAYOUT_FRAGMENTCHACHEFEESTANDARDSDETAILS = 57;

  private static final int LAYOUT_FRAGMENTFEESTANDARDS = 58;

  /**
   * Worked example: fragment_home has number 59, and (59 - 1) / 50 = 1, so getDataBinder calls
   * createGroupTwoBinding. There the LAYOUT_FRAGMENTHOME case accepts only the exact string
   * "layout/fragment_home_0".
   */
  private static final int LAYOUT_FRAGMENTHOME = 59;

  private static final int LAYOUT_FRAGMENTHOMEHERO = 60;

  private static final int LAYOUT_FRAGMENTHOMEUPDATE = 61;

  private static final int LAYOUT_FRAGMENTHOMEWARNING = 62;

  private static final int LAYOUT_FRAGMENTLOADUNLOADFEESTANDARDSDETAILS = 63;

  private static final int LAYOUT_FRAGMENTME = 64;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 65;

  private static final int LAYOUT_FRAGMENTODDJOBFEESTANDARDSDETAILS = 66;

  private static final int LAYOUT_FRAGMENTODDJOBORDER = 67;

  private static final int LAYOUT_FRAGMENTORDER = 68;

  private static final int LAYOUT_FRAGMENTPERSONALORDER = 69;

  private static final int LAYOUT_FRAGMENTPERSONALORDERLIST = 70;

  private static final int LAYOUT_FRAGMENTSEARCHSTATION = 71;

  private static final int LAYOUT_FRAGMENTSTUDY = 72;

  private static final int LAYOUT_FRAGMENTSTUDYCLASSROOMTRAIN = 73;

  private static final int LAYOUT_FRAGMENTSTUDYPALTFORMRULES = 74;

  private static final int LAYOUT_FRAGMENTSTUDYSERVICEREQUIREMENTS = 75;

  private static final int LAYOUT_FRAGMENTTEAMORDER = 76;

  private static final int LAYOUT_FRAGMENTTEAMORDERLIST = 77;

  /**
   * The item layouts begin at 78 and span the boundary at 100. item_acceptable_order through
   * item_home_update are handled in createGroupTwoBinding, and item_home_warning onward in
   * createGroupThreeBinding.
   */
  private static final int LAYOUT_ITEMACCEPTABLEORDER = 78;

  private static final int LAYOUT_ITEMADDTEAMMEMBER = 79;

  private static final int LAYOUT_ITEMADDRESS = 80;

  private static final int LAYOUT_ITEMASSISTANTLEADERMANAGE = 81;

  private static final int LAYOUT_ITEMAUTHENTICATIONADDPHOTO = 82;

  private static final int LAYOUT_ITEMBIGPHOTO = 83;

  private static final int LAYOUT_ITEMCARTYPE = 84;

  private static final int LAYOUT_ITEMCHATLEFT = 85;

  private static final int LAYOUT_ITEMCHATMOREDO = 86;

  private static final int LAYOUT_ITEMCHATRIGHT = 87;

  private static final int LAYOUT_ITEMCHOICEMEMBERPRICE = 88;

  private static final int LAYOUT_ITEMCHOICEMEMBERPRICESELECT = 89;

  private static final int LAYOUT_ITEMCHOICENAVIGATION = 90;

  private static final int LAYOUT_ITEMCHOICESTATION = 91;

  private static final int LAYOUT_ITEMCHOICEWORKTYPE = 92;

  private static final int LAYOUT_ITEMCOMMONQUESTION = 93;

  private static final int LAYOUT_ITEMCUSTOMERSERVICEORDER = 94;

  private static final int LAYOUT_ITEMDEMAND = 95;

  private static final int LAYOUT_ITEMGUESSQUESTION = 96;

  private static final int LAYOUT_ITEMHOMEHERO = 97;

  private static final int LAYOUT_ITEMHOMEIMPORTNOTICE = 98;

  private static final int LAYOUT_ITEMHOMESYSTEMNOTICE = 99;

  /**
   * 100 is the last number in block one: (100 - 1) / 50 = 1. This is why item_home_update's case
   * closes createGroupTwoBinding.
   */
  private static final int LAYOUT_ITEMHOMEUPDATE = 100;

  /**
   * 101 opens block two: (101 - 1) / 50 = 2. This is why item_home_warning's case is the first one
   * in createGroupThreeBinding rather than the last one in createGroupTwoBinding.
   */
  private static final int LAYOUT_ITEMHOMEWARNING = 101;

  private static final int LAYOUT_ITEMMECOMMONUSESERVICE = 102;

  private static final int LAYOUT_ITEMMEMORESERVICE = 103;

  private static final int LAYOUT_ITEMMEMYORDER = 104;

  private static final int LAYOUT_ITEMMEMBERBUYRECORD = 105;

  private static final int LAYOUT_ITEMMESSAGE = 106;

  private static final int LAYOUT_ITEMODDJOBORDER = 107;

  private static final int LAYOUT_ITEMOPENEDCITY = 108;

  private static final int LAYOUT_ITEMOPENEDPROVINCE = 109;

  private static final int LAYOUT_ITEMORDERDETAILSPICTURE = 110;

  private static final int LAYOUT_ITEMORDERLOCATION = 111;

  private static final int LAYOUT_ITEMPAYMETHOD = 112;

  private static final int LAYOUT_ITEMPERSONALORDER = 113;

  private static final int LAYOUT_ITEMPRICEDETAILS = 114;

  private static final int LAYOUT_ITEMQUESTION = 115;

  private static final int LAYOUT_ITEMREMOVETEAMMEMBER = 116;

  private static final int LAYOUT_ITEMSEARCHSTATION = 117;

  private static final int LAYOUT_ITEMSET = 118;

  private static final int LAYOUT_ITEMSPECPRICEFEESTANDARD = 119;

  private static final int LAYOUT_ITEMSTUDYWEB = 120;

  private static final int LAYOUT_ITEMSYSTEMDISPATCHORDER = 121;

  private static final int LAYOUT_ITEMTEAMMEMBER = 122;

  private static final int LAYOUT_ITEMWALLETDETAILS = 123;

  private static final int LAYOUT_ITEMWORKTYPEAUTHENTICATION = 124;

  /**
   * layout_no_data gets 125, and (125 - 1) / 50 = 2, so it is checked in createGroupThreeBinding
   * along with the tab and title layouts that follow it alphabetically.
   */
  private static final int LAYOUT_LAYOUTNODATA = 125;

  private static final int LAYOUT_TABFEESTANDARDS = 126;

  private static final int LAYOUT_TABMYORDER = 127;

  private static final int LAYOUT_TABSTUDY = 128;

  private static final int LAYOUT_TITLECOMMON = 129;

  /**
   * 130 is the highest number, giving (130 - 1) / 50 = 2, the last block getDataBinder's switch
   * handles. Numbers up to 150 still fall in block two. Number 151 would give block three, for
   * which the switch has no case, so such a layout would silently return null.
   */
  private static final int LAYOUT_TITLECOMMONNOTBG = 130;

  /**
   * Keys are R.layout resource ids, which are arbitrary large ints; values are the dense numbers 1
   * to 130 defined above. The initial capacity of 130 equals the number of entries, so filling the
   * table during class initialisation needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // Runs once, when the class is initialised and before any method can read the table. Each
    // resource id should be put only once, because a second put with the same key replaces the
    // earlier value. The layout added first would then resolve to the wrong number and fail its
    // tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_team_member, LAYOUT_ACTIVITYADDTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_work_type, LAYOUT_ACTIVITYADDWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_leader_manage, LAYOUT_ACTIVITYASSISTANTLEADERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binded_station, LAYOUT_ACTIVITYBINDEDSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_station, LAYOUT_ACTIVITYCHOICESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_not_open, LAYOUT_ACTIVITYCITYNOTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service_center, LAYOUT_ACTIVITYCUSTOMERSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_authentication, LAYOUT_ACTIVITYDATAAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_money, LAYOUT_ACTIVITYEXTRACTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recognition, LAYOUT_ACTIVITYFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recognition_relust, LAYOUT_ACTIVITYFACERECOGNITIONRELUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card_recognition, LAYOUT_ACTIVITYIDCARDRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_long_image, LAYOUT_ACTIVITYLOADLONGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_details, LAYOUT_ACTIVITYMYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_team, LAYOUT_ACTIVITYMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opened_city, LAYOUT_ACTIVITYOPENEDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_dialog, LAYOUT_ACTIVITYORDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_set, LAYOUT_ACTIVITYPAYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_details, LAYOUT_ACTIVITYQUESTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_team_member, LAYOUT_ACTIVITYREMOVETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_dispatch_order, LAYOUT_ACTIVITYSYSTEMDISPATCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_details, LAYOUT_ACTIVITYWALLETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_type_authentication, LAYOUT_ACTIVITYWORKTYPEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_type_status, LAYOUT_ACTIVITYWORKTYPESTATUS);
    // Entries follow the same alphabetical order as the constants. That keeps a simple invariant
    // to check by eye: the value on line k of this block equals k counted from the top.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_fee_standards, LAYOUT_BANNERFEESTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_price, LAYOUT_DIALOGADDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_city, LAYOUT_DIALOGCHOICECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_extract_money_account, LAYOUT_DIALOGCHOICEEXTRACTMONEYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_master_complete_service, LAYOUT_DIALOGCHOICEMASTERCOMPLETESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice_navigation, LAYOUT_DIALOGCHOICENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_pay_password, LAYOUT_DIALOGINPUTPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_team_more_do, LAYOUT_DIALOGMYTEAMMOREDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order, LAYOUT_DIALOGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_notice, LAYOUT_DIALOGPRIVACYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_password, LAYOUT_DIALOGSETPASSWORD);
    // dialog_update_app maps to 55 and is the last dialog layout; the next entry begins the
    // fragment layouts at 56. Both sit in the block handled by createGroupTwoBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acceptable_order, LAYOUT_FRAGMENTACCEPTABLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cha_che_fee_standards_details, LAYOUT_FRAGMENTCHACHEFEESTANDARDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fee_standards, LAYOUT_FRAGMENTFEESTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_hero, LAYOUT_FRAGMENTHOMEHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_update, LAYOUT_FRAGMENTHOMEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_warning, LAYOUT_FRAGMENTHOMEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_unload_fee_standards_details, LAYOUT_FRAGMENTLOADUNLOADFEESTANDARDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_odd_job_fee_standards_details, LAYOUT_FRAGMENTODDJOBFEESTANDARDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_odd_job_order, LAYOUT_FRAGMENTODDJOBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_order, LAYOUT_FRAGMENTPERSONALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_order_list, LAYOUT_FRAGMENTPERSONALORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_station, LAYOUT_FRAGMENTSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_classroom_train, LAYOUT_FRAGMENTSTUDYCLASSROOMTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_paltform_rules, LAYOUT_FRAGMENTSTUDYPALTFORMRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_service_requirements, LAYOUT_FRAGMENTSTUDYSERVICEREQUIREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_order, LAYOUT_FRAGMENTTEAMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_order_list, LAYOUT_FRAGMENTTEAMORDERLIST);
    // item_acceptable_order maps to 78, the first item layout. Row adapters reach their bindings
    // through this same lookup as the activities and fragments.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acceptable_order, LAYOUT_ITEMACCEPTABLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_team_member, LAYOUT_ITEMADDTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_leader_manage, LAYOUT_ITEMASSISTANTLEADERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_authentication_add_photo, LAYOUT_ITEMAUTHENTICATIONADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_photo, LAYOUT_ITEMBIGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_type, LAYOUT_ITEMCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left, LAYOUT_ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_more_do, LAYOUT_ITEMCHATMOREDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_right, LAYOUT_ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_member_price, LAYOUT_ITEMCHOICEMEMBERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_member_price_select, LAYOUT_ITEMCHOICEMEMBERPRICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_navigation, LAYOUT_ITEMCHOICENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_station, LAYOUT_ITEMCHOICESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_work_type, LAYOUT_ITEMCHOICEWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_question, LAYOUT_ITEMCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_service_order, LAYOUT_ITEMCUSTOMERSERVICEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_demand, LAYOUT_ITEMDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_question, LAYOUT_ITEMGUESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hero, LAYOUT_ITEMHOMEHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_import_notice, LAYOUT_ITEMHOMEIMPORTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_system_notice, LAYOUT_ITEMHOMESYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_update, LAYOUT_ITEMHOMEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_warning, LAYOUT_ITEMHOMEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_common_use_service, LAYOUT_ITEMMECOMMONUSESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_more_service, LAYOUT_ITEMMEMORESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_my_order, LAYOUT_ITEMMEMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_buy_record, LAYOUT_ITEMMEMBERBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_odd_job_order, LAYOUT_ITEMODDJOBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opened_city, LAYOUT_ITEMOPENEDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opened_province, LAYOUT_ITEMOPENEDPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details_picture, LAYOUT_ITEMORDERDETAILSPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_location, LAYOUT_ITEMORDERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_order, LAYOUT_ITEMPERSONALORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_details, LAYOUT_ITEMPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_team_member, LAYOUT_ITEMREMOVETEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_station, LAYOUT_ITEMSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_price_fee_standard, LAYOUT_ITEMSPECPRICEFEESTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_web, LAYOUT_ITEMSTUDYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_dispatch_order, LAYOUT_ITEMSYSTEMDISPATCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_member, LAYOUT_ITEMTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_details, LAYOUT_ITEMWALLETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_type_authentication, LAYOUT_ITEMWORKTYPEAUTHENTICATION);
    // layout_no_data maps to 125. Like every layout here, it binds only if its root view carries
    // the tag string checked in createGroupThreeBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fee_standards, LAYOUT_TABFEESTANDARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_my_order, LAYOUT_TABMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_study, LAYOUT_TABSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_common, LAYOUT_TITLECOMMON);
    // Last of the 130 entries. A layout added to the module needs a line here as well as a
    // constant, a switch case and a tag entry. Without the line here, getDataBinder reads 0 and
    // returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_common_not_bg, LAYOUT_TITLECOMMONNOTBG);
  }

  /**
   * Builds the binding for a single root view. The resource id selects a local number, the number
   * selects one of three switch methods, and the chosen case checks the view's tag before calling
   * the binding constructor. Unknown ids yield null rather than an exception, while known ids with
   * a wrong or absent tag always throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id absent from the table, such as a layout with no
    // binding in this module. That 0 skips the whole block and ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so an unknown layout whose view has
      // no tag returns null instead of throwing. The same tag object is then passed to the switch
      // methods, so getTag is called only once.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. The method
      // throws a plain RuntimeException here, before any case is consulted, so a null tag never
      // reaches the string comparisons.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the dense numbers into blocks of fifty with integer division after subtracting one.
      // 1 gives 0, 50 gives 0, 51 gives 1, 100 gives 1, 101 gives 2, and 130 gives 2. Subtracting
      // one keeps 50 and 100 inside their blocks instead of starting the next one.
      int group = (localizedLayoutId - 1) / 50;
      // There is no default branch. Because the table holds only numbers 1 to 130, the group is
      // always 0, 1 or 2 here. Any other value would fall out of the switch to the null return.
      switch(group) {
        case  0: {
          // Block zero covers numbers 1 to 50. The callee returns either a new binding or throws,
          // and it returns null only if the number has no case there.
          return createGroupOneBinding(component, view, localizedLayoutId, tag);
        }
        case  1: {
          // Block one covers numbers 51 to 100, from dialog_my_team_more_do through
          // item_home_update.
          return createGroupTwoBinding(component, view, localizedLayoutId, tag);
        }
        case  2: {
          // Block two covers numbers 101 to 130, from item_home_warning through
          // title_common_not_bg.
          return createGroupThreeBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. It is also reached if a
    // group method finds no case for the number, which happens only if a constant was placed in
    // the wrong method.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case has the same shape: if the tag equals the one
   * expected string, construct that layout's binding over the given view and component; otherwise
   * throw. Numbers outside 1 to 50 match no case and return null.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switching on the compile-time constants means each case label must be unique. Two layouts
    // sharing a number would fail to compile here, which guards against copying a constant by
    // mistake.
    switch(localizedLayoutId) {
      // The comparison is written with the literal first, so equals is called on a known String. A
      // tag that is not a String simply compares unequal and leads to the exception, rather than a
      // cast failure.
      case  LAYOUT_ACTIVITYADDTEAMMEMBER: {
        if ("layout/activity_add_team_member_0".equals(tag)) {
          return new ActivityAddTeamMemberBindingImpl(component, view);
        }
        // Thrown when the view belongs to this layout id but carries another tag, for example a
        // view inflated from a different layout file. The message appends the tag through string
        // concatenation, so any tag object is shown by its toString.
        throw new IllegalArgumentException("The tag for activity_add_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWORKTYPE: {
        if ("layout/activity_add_work_type_0".equals(tag)) {
          return new ActivityAddWorkTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_work_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSISTANTLEADERMANAGE: {
        if ("layout/activity_assistant_leader_manage_0".equals(tag)) {
          return new ActivityAssistantLeaderManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assistant_leader_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDEDSTATION: {
        if ("layout/activity_binded_station_0".equals(tag)) {
          return new ActivityBindedStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binded_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOICESTATION: {
        if ("layout/activity_choice_station_0".equals(tag)) {
          return new ActivityChoiceStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYNOTOPEN: {
        if ("layout/activity_city_not_open_0".equals(tag)) {
          return new ActivityCityNotOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_not_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOCKIN: {
        if ("layout/activity_clock_in_0".equals(tag)) {
          return new ActivityClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICECENTER: {
        if ("layout/activity_customer_service_center_0".equals(tag)) {
          return new ActivityCustomerServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAAUTHENTICATION: {
        if ("layout/activity_data_authentication_0".equals(tag)) {
          return new ActivityDataAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTMONEY: {
        if ("layout/activity_extract_money_0".equals(tag)) {
          return new ActivityExtractMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACERECOGNITION: {
        if ("layout/activity_face_recognition_0".equals(tag)) {
          return new ActivityFaceRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_recognition is invalid. Received: " + tag);
      }
      // activity_face_recognition_relust is a separate layout from activity_face_recognition. The
      // shared prefix does not matter because the tag must match the whole string.
      case  LAYOUT_ACTIVITYFACERECOGNITIONRELUST: {
        if ("layout/activity_face_recognition_relust_0".equals(tag)) {
          return new ActivityFaceRecognitionRelustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_recognition_relust is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDCARDRECOGNITION: {
        if ("layout/activity_id_card_recognition_0".equals(tag)) {
          return new ActivityIdCardRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADLONGIMAGE: {
        if ("layout/activity_load_long_image_0".equals(tag)) {
          return new ActivityLoadLongImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_long_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The match is exact, not a prefix test. "layout/activity_main_new_0" fails here and only
      // passes in the LAYOUT_ACTIVITYMAINNEW case, even though it begins with
      // "layout/activity_main".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCENTER: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new ActivityMemberCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
        if ("layout/activity_message_details_0".equals(tag)) {
          return new ActivityMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDER: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERDETAILS: {
        if ("layout/activity_my_order_details_0".equals(tag)) {
          return new ActivityMyOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTEAM: {
        if ("layout/activity_my_team_0".equals(tag)) {
          return new ActivityMyTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENEDCITY: {
        if ("layout/activity_opened_city_0".equals(tag)) {
          return new ActivityOpenedCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opened_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDIALOG: {
        if ("layout/activity_order_dialog_0".equals(tag)) {
          return new ActivityOrderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSET: {
        if ("layout/activity_pay_set_0".equals(tag)) {
          return new ActivityPaySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new ActivityPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONDETAILS: {
        if ("layout/activity_question_details_0".equals(tag)) {
          return new ActivityQuestionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVETEAMMEMBER: {
        if ("layout/activity_remove_team_member_0".equals(tag)) {
          return new ActivityRemoveTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSET: {
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMDISPATCHORDER: {
        if ("layout/activity_system_dispatch_order_0".equals(tag)) {
          return new ActivitySystemDispatchOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_dispatch_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETDETAILS: {
        if ("layout/activity_wallet_details_0".equals(tag)) {
          return new ActivityWalletDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKTYPEAUTHENTICATION: {
        if ("layout/activity_work_type_authentication_0".equals(tag)) {
          return new ActivityWorkTypeAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_type_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKTYPESTATUS: {
        if ("layout/activity_work_type_status_0".equals(tag)) {
          return new ActivityWorkTypeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_type_status is invalid. Received: " + tag);
      }
      // banner_fee_standards, number 44, is handled like the activity layouts around it. The check
      // depends only on its number and tag string, not on what kind of screen the layout serves.
      case  LAYOUT_BANNERFEESTANDARDS: {
        if ("layout/banner_fee_standards_0".equals(tag)) {
          return new BannerFeeStandardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_fee_standards is invalid. Received: " + tag);
      }
      // From here to the end of the method, the dialog layouts numbered 45 to 50 are checked.
      // Dialog bindings go through the same tag check as activity bindings.
      case  LAYOUT_DIALOGADDPRICE: {
        if ("layout/dialog_add_price_0".equals(tag)) {
          return new DialogAddPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOICECITY: {
        if ("layout/dialog_choice_city_0".equals(tag)) {
          return new DialogChoiceCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOICEEXTRACTMONEYACCOUNT: {
        if ("layout/dialog_choice_extract_money_account_0".equals(tag)) {
          return new DialogChoiceExtractMoneyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_extract_money_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOICEMASTERCOMPLETESERVICE: {
        if ("layout/dialog_choice_master_complete_service_0".equals(tag)) {
          return new DialogChoiceMasterCompleteServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_master_complete_service is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOICENAVIGATION: {
        if ("layout/dialog_choice_navigation_0".equals(tag)) {
          return new DialogChoiceNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choice_navigation is invalid. Received: " + tag);
      }
      // Number 50, the last case this method can receive. The next dialog layout, number 51, is
      // routed to createGroupTwoBinding by getDataBinder and must not be added here.
      case  LAYOUT_DIALOGINPUTPAYPASSWORD: {
        if ("layout/dialog_input_pay_password_0".equals(tag)) {
          return new DialogInputPayPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_pay_password is invalid. Received: " + tag);
      }
    }
    // Only reached for a number from 1 to 50 that has no case, which cannot happen while every
    // constant in that range has a case above.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same tag-then-construct pattern as
   * createGroupOneBinding. Each case either returns a new binding or throws; a number with no case
   * here returns null.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51, the first of this block, by (51 - 1) / 50 = 1. It continues the dialog layouts
      // that began in createGroupOneBinding.
      case  LAYOUT_DIALOGMYTEAMMOREDO: {
        if ("layout/dialog_my_team_more_do_0".equals(tag)) {
          return new DialogMyTeamMoreDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_team_more_do is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDER: {
        if ("layout/dialog_order_0".equals(tag)) {
          return new DialogOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYNOTICE: {
        if ("layout/dialog_privacy_notice_0".equals(tag)) {
          return new DialogPrivacyNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETPASSWORD: {
        if ("layout/dialog_set_password_0".equals(tag)) {
          return new DialogSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEAPP: {
        if ("layout/dialog_update_app_0".equals(tag)) {
          return new DialogUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
      }
      // Number 56, the first fragment layout. Fragment bindings are built exactly like activity
      // bindings once their root view reaches this method.
      case  LAYOUT_FRAGMENTACCEPTABLEORDER: {
        if ("layout/fragment_acceptable_order_0".equals(tag)) {
          return new FragmentAcceptableOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acceptable_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHACHEFEESTANDARDSDETAILS: {
        if ("layout/fragment_cha_che_fee_standards_details_0".equals(tag)) {
          return new FragmentChaCheFeeStandardsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cha_che_fee_standards_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEESTANDARDS: {
        if ("layout/fragment_fee_standards_0".equals(tag)) {
          return new FragmentFeeStandardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fee_standards is invalid. Received: " + tag);
      }
      // Worked trace: for fragment_home, getDataBinder reads 59 from the lookup table, computes
      // (59 - 1) / 50 = 1 and arrives here. It returns a FragmentHomeBindingImpl only for the tag
      // "layout/fragment_home_0" and otherwise throws naming fragment_home.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEHERO: {
        if ("layout/fragment_home_hero_0".equals(tag)) {
          return new FragmentHomeHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEUPDATE: {
        if ("layout/fragment_home_update_0".equals(tag)) {
          return new FragmentHomeUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWARNING: {
        if ("layout/fragment_home_warning_0".equals(tag)) {
          return new FragmentHomeWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADUNLOADFEESTANDARDSDETAILS: {
        if ("layout/fragment_load_unload_fee_standards_details_0".equals(tag)) {
          return new FragmentLoadUnloadFeeStandardsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_unload_fee_standards_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTODDJOBFEESTANDARDSDETAILS: {
        if ("layout/fragment_odd_job_fee_standards_details_0".equals(tag)) {
          return new FragmentOddJobFeeStandardsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_odd_job_fee_standards_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTODDJOBORDER: {
        if ("layout/fragment_odd_job_order_0".equals(tag)) {
          return new FragmentOddJobOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_odd_job_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALORDER: {
        if ("layout/fragment_personal_order_0".equals(tag)) {
          return new FragmentPersonalOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALORDERLIST: {
        if ("layout/fragment_personal_order_list_0".equals(tag)) {
          return new FragmentPersonalOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSTATION: {
        if ("layout/fragment_search_station_0".equals(tag)) {
          return new FragmentSearchStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_station is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDY: {
        if ("layout/fragment_study_0".equals(tag)) {
          return new FragmentStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYCLASSROOMTRAIN: {
        if ("layout/fragment_study_classroom_train_0".equals(tag)) {
          return new FragmentStudyClassroomTrainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_classroom_train is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPALTFORMRULES: {
        if ("layout/fragment_study_paltform_rules_0".equals(tag)) {
          return new FragmentStudyPaltformRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_paltform_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYSERVICEREQUIREMENTS: {
        if ("layout/fragment_study_service_requirements_0".equals(tag)) {
          return new FragmentStudyServiceRequirementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_service_requirements is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMORDER: {
        if ("layout/fragment_team_order_0".equals(tag)) {
          return new FragmentTeamOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMORDERLIST: {
        if ("layout/fragment_team_order_list_0".equals(tag)) {
          return new FragmentTeamOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_order_list is invalid. Received: " + tag);
      }
      // Number 78, the first item layout. Each item row that binds through this mapper is checked
      // here, so a row view whose tag is wrong fails on every bind attempt.
      case  LAYOUT_ITEMACCEPTABLEORDER: {
        if ("layout/item_acceptable_order_0".equals(tag)) {
          return new ItemAcceptableOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_acceptable_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDTEAMMEMBER: {
        if ("layout/item_add_team_member_0".equals(tag)) {
          return new ItemAddTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASSISTANTLEADERMANAGE: {
        if ("layout/item_assistant_leader_manage_0".equals(tag)) {
          return new ItemAssistantLeaderManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_assistant_leader_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTHENTICATIONADDPHOTO: {
        if ("layout/item_authentication_add_photo_0".equals(tag)) {
          return new ItemAuthenticationAddPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_authentication_add_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGPHOTO: {
        if ("layout/item_big_photo_0".equals(tag)) {
          return new ItemBigPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTYPE: {
        if ("layout/item_car_type_0".equals(tag)) {
          return new ItemCarTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_type is invalid. Received: " + tag);
      }
      // item_chat_left and item_chat_right, numbers 85 and 87, are distinct cases with distinct
      // tags. A view inflated from one cannot be bound as the other.
      case  LAYOUT_ITEMCHATLEFT: {
        if ("layout/item_chat_left_0".equals(tag)) {
          return new ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMOREDO: {
        if ("layout/item_chat_more_do_0".equals(tag)) {
          return new ItemChatMoreDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_more_do is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRIGHT: {
        if ("layout/item_chat_right_0".equals(tag)) {
          return new ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEMEMBERPRICE: {
        if ("layout/item_choice_member_price_0".equals(tag)) {
          return new ItemChoiceMemberPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_member_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEMEMBERPRICESELECT: {
        if ("layout/item_choice_member_price_select_0".equals(tag)) {
          return new ItemChoiceMemberPriceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_member_price_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICENAVIGATION: {
        if ("layout/item_choice_navigation_0".equals(tag)) {
          return new ItemChoiceNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICESTATION: {
        if ("layout/item_choice_station_0".equals(tag)) {
          return new ItemChoiceStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEWORKTYPE: {
        if ("layout/item_choice_work_type_0".equals(tag)) {
          return new ItemChoiceWorkTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_work_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONQUESTION: {
        if ("layout/item_common_question_0".equals(tag)) {
          return new ItemCommonQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERSERVICEORDER: {
        if ("layout/item_customer_service_order_0".equals(tag)) {
          return new ItemCustomerServiceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_service_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEMAND: {
        if ("layout/item_demand_0".equals(tag)) {
          return new ItemDemandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_demand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUESSQUESTION: {
        if ("layout/item_guess_question_0".equals(tag)) {
          return new ItemGuessQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guess_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHERO: {
        if ("layout/item_home_hero_0".equals(tag)) {
          return new ItemHomeHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEIMPORTNOTICE: {
        if ("layout/item_home_import_notice_0".equals(tag)) {
          return new ItemHomeImportNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_import_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESYSTEMNOTICE: {
        if ("layout/item_home_system_notice_0".equals(tag)) {
          return new ItemHomeSystemNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_system_notice is invalid. Received: " + tag);
      }
      // Number 100, the last case this block can receive. item_home_warning, which follows
      // alphabetically, is 101 and is therefore checked in createGroupThreeBinding.
      case  LAYOUT_ITEMHOMEUPDATE: {
        if ("layout/item_home_update_0".equals(tag)) {
          return new ItemHomeUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_update is invalid. Received: " + tag);
      }
    }
    // Only reached for a number from 51 to 100 with no case above, which does not occur while each
    // constant in that range has one.
    return null;
  }

  /**
   * Handles local numbers 101 to 130, the rest of the item layouts plus the layout_no_data, tab
   * and title layouts. Cases follow the same pattern as the other group methods, and numbers
   * outside 101 to 130 return null.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101, the first of this block, by (101 - 1) / 50 = 2. It sits here even though its
      // neighbour item_home_update is in createGroupTwoBinding.
      case  LAYOUT_ITEMHOMEWARNING: {
        if ("layout/item_home_warning_0".equals(tag)) {
          return new ItemHomeWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMECOMMONUSESERVICE: {
        if ("layout/item_me_common_use_service_0".equals(tag)) {
          return new ItemMeCommonUseServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_common_use_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMORESERVICE: {
        if ("layout/item_me_more_service_0".equals(tag)) {
          return new ItemMeMoreServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_more_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMYORDER: {
        if ("layout/item_me_my_order_0".equals(tag)) {
          return new ItemMeMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERBUYRECORD: {
        if ("layout/item_member_buy_record_0".equals(tag)) {
          return new ItemMemberBuyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_buy_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMODDJOBORDER: {
        if ("layout/item_odd_job_order_0".equals(tag)) {
          return new ItemOddJobOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_odd_job_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENEDCITY: {
        if ("layout/item_opened_city_0".equals(tag)) {
          return new ItemOpenedCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opened_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENEDPROVINCE: {
        if ("layout/item_opened_province_0".equals(tag)) {
          return new ItemOpenedProvinceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opened_province is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILSPICTURE: {
        if ("layout/item_order_details_picture_0".equals(tag)) {
          return new ItemOrderDetailsPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_details_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLOCATION: {
        if ("layout/item_order_location_0".equals(tag)) {
          return new ItemOrderLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMETHOD: {
        if ("layout/item_pay_method_0".equals(tag)) {
          return new ItemPayMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALORDER: {
        if ("layout/item_personal_order_0".equals(tag)) {
          return new ItemPersonalOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEDETAILS: {
        if ("layout/item_price_details_0".equals(tag)) {
          return new ItemPriceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOVETEAMMEMBER: {
        if ("layout/item_remove_team_member_0".equals(tag)) {
          return new ItemRemoveTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remove_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTATION: {
        if ("layout/item_search_station_0".equals(tag)) {
          return new ItemSearchStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSET: {
        if ("layout/item_set_0".equals(tag)) {
          return new ItemSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPECPRICEFEESTANDARD: {
        if ("layout/item_spec_price_fee_standard_0".equals(tag)) {
          return new ItemSpecPriceFeeStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spec_price_fee_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYWEB: {
        if ("layout/item_study_web_0".equals(tag)) {
          return new ItemStudyWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMDISPATCHORDER: {
        if ("layout/item_system_dispatch_order_0".equals(tag)) {
          return new ItemSystemDispatchOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_dispatch_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEAMMEMBER: {
        if ("layout/item_team_member_0".equals(tag)) {
          return new ItemTeamMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETDETAILS: {
        if ("layout/item_wallet_details_0".equals(tag)) {
          return new ItemWalletDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKTYPEAUTHENTICATION: {
        if ("layout/item_work_type_authentication_0".equals(tag)) {
          return new ItemWorkTypeAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_type_authentication is invalid. Received: " + tag);
      }
      // Number 125. The tag must equal "layout/layout_no_data_0" exactly; any other non-null tag
      // raises the exception below.
      case  LAYOUT_LAYOUTNODATA: {
        if ("layout/layout_no_data_0".equals(tag)) {
          return new LayoutNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_TABFEESTANDARDS: {
        if ("layout/tab_fee_standards_0".equals(tag)) {
          return new TabFeeStandardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_fee_standards is invalid. Received: " + tag);
      }
      case  LAYOUT_TABMYORDER: {
        if ("layout/tab_my_order_0".equals(tag)) {
          return new TabMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_my_order is invalid. Received: " + tag);
      }
      // tab_study is number 128, so getDataBinder computes (128 - 1) / 50 = 2 and arrives here.
      case  LAYOUT_TABSTUDY: {
        if ("layout/tab_study_0".equals(tag)) {
          return new TabStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_study is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLECOMMON: {
        if ("layout/title_common_0".equals(tag)) {
          return new TitleCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_common is invalid. Received: " + tag);
      }
      // Number 130, the highest value in INTERNAL_LAYOUT_ID_LOOKUP and the last case any group
      // method handles.
      case  LAYOUT_TITLECOMMONNOTBG: {
        if ("layout/title_common_not_bg_0".equals(tag)) {
          return new TitleCommonNotBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_common_not_bg is invalid. Received: " + tag);
      }
    }
    // Only reached for a number from 101 to 130 with no case above, which does not occur while
    // each constant in that range has one.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It checks that the first view
   * of a known layout carries a tag and throws if not. No layout here has a case for several
   * roots, so each call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before the lookup table
    // is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray lookup as the single-view overload, so an unknown resource id
    // gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Turns a tag string such as "layout/fragment_home_0" back into its R.layout id. This is the
   * reverse of the check done in the createGroup methods, and 0 signals a tag this mapper does not
   * know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching InnerLayoutIdLookup. A call with a null tag
    // therefore does not trigger that class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 130-entry
    // HashMap is only built the first time a tag is resolved, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed on return. A tag with no entry yields null from the map and is turned
    // into 0 here, which avoids the NullPointerException that unboxing null would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into the variable name used in layout files. Ids 0 to 61 have names, and
   * the first call builds the table lazily.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. An id outside 0 to 61, or any id
    // not put in InnerBrLookup, comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult alongside this one. Here that list holds only the mapper
   * from the data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call, so callers that need to compare mappers across
    // calls cannot rely on identity.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class so the table is built only when
   * convertBrIdToString first touches sKeys. Java runs a class's static initialiser once, on first
   * use, and the JVM makes that one-time run thread-safe.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 matches the keys 0 to 61 put below. Keys are dense, so a name's position in the
     * block equals its id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptableOrderViewModel");
      sKeys.put(2, "addTeamMemberViewModel");
      sKeys.put(3, "addWorkTypeViewModel");
      sKeys.put(4, "assistantLeaderViewModel");
      sKeys.put(5, "bindAccountViewModel");
      sKeys.put(6, "bindedStationViewModel");
      sKeys.put(7, "chatViewModel");
      sKeys.put(8, "choiceStationViewModel");
      sKeys.put(9, "cityNotOpenViewModel");
      // Names are returned exactly as stored, so the snake_case entries such as
      // "classroom_train_model" and the camelCase entries such as "chatViewModel" coexist. Lookups
      // compare ids only, never the strings.
      sKeys.put(10, "classroom_train_model");
      sKeys.put(11, "clock_in_model");
      sKeys.put(12, "customerServiceCenterViewModel");
      sKeys.put(13, "dataAuthenticationViewModel");
      sKeys.put(14, "extractMoneyViewModel");
      sKeys.put(15, "faceRecognitionResultViewModel");
      sKeys.put(16, "faceRecognitionViewModel");
      sKeys.put(17, "feeStandardsDetailsViewModel");
      sKeys.put(18, "feeStandardsViewModel");
      sKeys.put(19, "homeListViewModel");
      sKeys.put(20, "homeViewModel");
      sKeys.put(21, "idCardRecognitionViewModel");
      sKeys.put(22, "loadLongImageViewModel");
      sKeys.put(23, "loginViewModel");
      sKeys.put(24, "meViewModel");
      sKeys.put(25, "memberCenterModel");
      sKeys.put(26, "messageDetailsViewModel");
      sKeys.put(27, "messageListViewModel");
      sKeys.put(28, "messageViewModel");
      // Id 29 is the plain name "model". Several layouts can declare a variable of that name, and
      // they all share this one id.
      sKeys.put(29, "model");
      sKeys.put(30, "myOrderViewModel");
      sKeys.put(31, "myTeamViewModel");
      sKeys.put(32, "myWalletViewModel");
      sKeys.put(33, "my_order_details_model");
      sKeys.put(34, "notice");
      sKeys.put(35, "oddJobOrderViewModel");
      sKeys.put(36, "openedCityViewModel");
      sKeys.put(37, "orderDetailsViewModel");
      sKeys.put(38, "orderDialogViewModel");
      sKeys.put(39, "order_model");
      sKeys.put(40, "paySetViewModel");
      sKeys.put(41, "payViewModel");
      sKeys.put(42, "personal_order_list_model");
      sKeys.put(43, "personal_order_model");
      sKeys.put(44, "photoViewModel");
      sKeys.put(45, "platform_rules_model");
      sKeys.put(46, "questionDetailsViewModel");
      sKeys.put(47, "removeTeamMemberViewModel");
      sKeys.put(48, "searchStationViewModel");
      sKeys.put(49, "service_requirements_model");
      sKeys.put(50, "setViewModel");
      sKeys.put(51, "splashViewModel");
      sKeys.put(52, "studyViewModel");
      sKeys.put(53, "systemDispatchOrderViewModel");
      sKeys.put(54, "teamOrderListViewModel");
      sKeys.put(55, "teamOrderViewModel");
      sKeys.put(56, "userViewModel");
      sKeys.put(57, "videoViewModel");
      sKeys.put(58, "walletDetailsViewModel");
      sKeys.put(59, "webViewModel");
      sKeys.put(60, "workTypeAuthenticationViewModel");
      // Id 61 is the highest key. A new variable name would take id 62 and exceed the initial
      // capacity; SparseArray then grows on its own, so the 62 only affects the first allocation.
      sKeys.put(61, "workTypeStatusViewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table in its own nested class, so it is built on the first
   * getLayoutId call with a non-null tag. This happens independently of INTERNAL_LAYOUT_ID_LOOKUP,
   * which the outer class fills when it is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 130 up to a table of 256 buckets, with a resize threshold of
     * 256 × 0.75 = 192. Putting 130 entries therefore never triggers a resize during the static
     * block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Every key here must be character-for-character the same string the createGroup methods
      // compare against. If the two are changed separately, getLayoutId resolves a tag that
      // getDataBinder then rejects with IllegalArgumentException, or the reverse.
      sKeys.put("layout/activity_add_team_member_0", R.layout.activity_add_team_member);
      sKeys.put("layout/activity_add_work_type_0", R.layout.activity_add_work_type);
      sKeys.put("layout/activity_assistant_leader_manage_0", R.layout.activity_assistant_leader_manage);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_binded_station_0", R.layout.activity_binded_station);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_choice_station_0", R.layout.activity_choice_station);
      sKeys.put("layout/activity_city_not_open_0", R.layout.activity_city_not_open);
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_customer_service_center_0", R.layout.activity_customer_service_center);
      sKeys.put("layout/activity_data_authentication_0", R.layout.activity_data_authentication);
      sKeys.put("layout/activity_extract_money_0", R.layout.activity_extract_money);
      sKeys.put("layout/activity_face_recognition_0", R.layout.activity_face_recognition);
      // The key keeps the spelling activity_face_recognition_relust, matching both the R.layout
      // name and the tag compared in createGroupOneBinding. All three must change together.
      sKeys.put("layout/activity_face_recognition_relust_0", R.layout.activity_face_recognition_relust);
      sKeys.put("layout/activity_id_card_recognition_0", R.layout.activity_id_card_recognition);
      sKeys.put("layout/activity_load_long_image_0", R.layout.activity_load_long_image);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_my_order_details_0", R.layout.activity_my_order_details);
      sKeys.put("layout/activity_my_team_0", R.layout.activity_my_team);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_opened_city_0", R.layout.activity_opened_city);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_dialog_0", R.layout.activity_order_dialog);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_set_0", R.layout.activity_pay_set);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_question_details_0", R.layout.activity_question_details);
      sKeys.put("layout/activity_remove_team_member_0", R.layout.activity_remove_team_member);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_system_dispatch_order_0", R.layout.activity_system_dispatch_order);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_wallet_details_0", R.layout.activity_wallet_details);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_work_type_authentication_0", R.layout.activity_work_type_authentication);
      sKeys.put("layout/activity_work_type_status_0", R.layout.activity_work_type_status);
      sKeys.put("layout/banner_fee_standards_0", R.layout.banner_fee_standards);
      sKeys.put("layout/dialog_add_price_0", R.layout.dialog_add_price);
      sKeys.put("layout/dialog_choice_city_0", R.layout.dialog_choice_city);
      sKeys.put("layout/dialog_choice_extract_money_account_0", R.layout.dialog_choice_extract_money_account);
      sKeys.put("layout/dialog_choice_master_complete_service_0", R.layout.dialog_choice_master_complete_service);
      sKeys.put("layout/dialog_choice_navigation_0", R.layout.dialog_choice_navigation);
      sKeys.put("layout/dialog_input_pay_password_0", R.layout.dialog_input_pay_password);
      sKeys.put("layout/dialog_my_team_more_do_0", R.layout.dialog_my_team_more_do);
      sKeys.put("layout/dialog_order_0", R.layout.dialog_order);
      sKeys.put("layout/dialog_privacy_notice_0", R.layout.dialog_privacy_notice);
      sKeys.put("layout/dialog_set_password_0", R.layout.dialog_set_password);
      sKeys.put("layout/dialog_update_app_0", R.layout.dialog_update_app);
      sKeys.put("layout/fragment_acceptable_order_0", R.layout.fragment_acceptable_order);
      sKeys.put("layout/fragment_cha_che_fee_standards_details_0", R.layout.fragment_cha_che_fee_standards_details);
      sKeys.put("layout/fragment_fee_standards_0", R.layout.fragment_fee_standards);
      // Worked lookup: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home.
      // Feeding that id to getDataBinder leads back to local number 59 and the LAYOUT_FRAGMENTHOME
      // case.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_hero_0", R.layout.fragment_home_hero);
      sKeys.put("layout/fragment_home_update_0", R.layout.fragment_home_update);
      sKeys.put("layout/fragment_home_warning_0", R.layout.fragment_home_warning);
      sKeys.put("layout/fragment_load_unload_fee_standards_details_0", R.layout.fragment_load_unload_fee_standards_details);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_odd_job_fee_standards_details_0", R.layout.fragment_odd_job_fee_standards_details);
      sKeys.put("layout/fragment_odd_job_order_0", R.layout.fragment_odd_job_order);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_personal_order_0", R.layout.fragment_personal_order);
      sKeys.put("layout/fragment_personal_order_list_0", R.layout.fragment_personal_order_list);
      sKeys.put("layout/fragment_search_station_0", R.layout.fragment_search_station);
      sKeys.put("layout/fragment_study_0", R.layout.fragment_study);
      sKeys.put("layout/fragment_study_classroom_train_0", R.layout.fragment_study_classroom_train);
      sKeys.put("layout/fragment_study_paltform_rules_0", R.layout.fragment_study_paltform_rules);
      sKeys.put("layout/fragment_study_service_requirements_0", R.layout.fragment_study_service_requirements);
      sKeys.put("layout/fragment_team_order_0", R.layout.fragment_team_order);
      sKeys.put("layout/fragment_team_order_list_0", R.layout.fragment_team_order_list);
      sKeys.put("layout/item_acceptable_order_0", R.layout.item_acceptable_order);
      sKeys.put("layout/item_add_team_member_0", R.layout.item_add_team_member);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_assistant_leader_manage_0", R.layout.item_assistant_leader_manage);
      sKeys.put("layout/item_authentication_add_photo_0", R.layout.item_authentication_add_photo);
      sKeys.put("layout/item_big_photo_0", R.layout.item_big_photo);
      sKeys.put("layout/item_car_type_0", R.layout.item_car_type);
      sKeys.put("layout/item_chat_left_0", R.layout.item_chat_left);
      sKeys.put("layout/item_chat_more_do_0", R.layout.item_chat_more_do);
      sKeys.put("layout/item_chat_right_0", R.layout.item_chat_right);
      sKeys.put("layout/item_choice_member_price_0", R.layout.item_choice_member_price);
      sKeys.put("layout/item_choice_member_price_select_0", R.layout.item_choice_member_price_select);
      sKeys.put("layout/item_choice_navigation_0", R.layout.item_choice_navigation);
      sKeys.put("layout/item_choice_station_0", R.layout.item_choice_station);
      sKeys.put("layout/item_choice_work_type_0", R.layout.item_choice_work_type);
      sKeys.put("layout/item_common_question_0", R.layout.item_common_question);
      sKeys.put("layout/item_customer_service_order_0", R.layout.item_customer_service_order);
      sKeys.put("layout/item_demand_0", R.layout.item_demand);
      sKeys.put("layout/item_guess_question_0", R.layout.item_guess_question);
      sKeys.put("layout/item_home_hero_0", R.layout.item_home_hero);
      sKeys.put("layout/item_home_import_notice_0", R.layout.item_home_import_notice);
      sKeys.put("layout/item_home_system_notice_0", R.layout.item_home_system_notice);
      sKeys.put("layout/item_home_update_0", R.layout.item_home_update);
      sKeys.put("layout/item_home_warning_0", R.layout.item_home_warning);
      sKeys.put("layout/item_me_common_use_service_0", R.layout.item_me_common_use_service);
      sKeys.put("layout/item_me_more_service_0", R.layout.item_me_more_service);
      sKeys.put("layout/item_me_my_order_0", R.layout.item_me_my_order);
      sKeys.put("layout/item_member_buy_record_0", R.layout.item_member_buy_record);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_odd_job_order_0", R.layout.item_odd_job_order);
      sKeys.put("layout/item_opened_city_0", R.layout.item_opened_city);
      sKeys.put("layout/item_opened_province_0", R.layout.item_opened_province);
      sKeys.put("layout/item_order_details_picture_0", R.layout.item_order_details_picture);
      sKeys.put("layout/item_order_location_0", R.layout.item_order_location);
      sKeys.put("layout/item_pay_method_0", R.layout.item_pay_method);
      sKeys.put("layout/item_personal_order_0", R.layout.item_personal_order);
      sKeys.put("layout/item_price_details_0", R.layout.item_price_details);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_remove_team_member_0", R.layout.item_remove_team_member);
      sKeys.put("layout/item_search_station_0", R.layout.item_search_station);
      sKeys.put("layout/item_set_0", R.layout.item_set);
      sKeys.put("layout/item_spec_price_fee_standard_0", R.layout.item_spec_price_fee_standard);
      sKeys.put("layout/item_study_web_0", R.layout.item_study_web);
      sKeys.put("layout/item_system_dispatch_order_0", R.layout.item_system_dispatch_order);
      sKeys.put("layout/item_team_member_0", R.layout.item_team_member);
      sKeys.put("layout/item_wallet_details_0", R.layout.item_wallet_details);
      sKeys.put("layout/item_work_type_authentication_0", R.layout.item_work_type_authentication);
      // getLayoutId("layout/layout_no_data_0") returns R.layout.layout_no_data. A tag missing the
      // "layout/" prefix or the trailing "_0" is not found and gives 0.
      sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
      sKeys.put("layout/tab_fee_standards_0", R.layout.tab_fee_standards);
      sKeys.put("layout/tab_my_order_0", R.layout.tab_my_order);
      sKeys.put("layout/tab_study_0", R.layout.tab_study);
      sKeys.put("layout/title_common_0", R.layout.title_common);
      // Last of the 130 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. With matching counts
      // in both tables, every layout getDataBinder recognises can also be reached from its tag.
      sKeys.put("layout/title_common_not_bg_0", R.layout.title_common_not_bg);
    }
  }
}
