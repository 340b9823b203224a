/*
 * Picks the concrete ViewDataBinding class for each of this module's layouts and answers the
 * related lookups that the Android data binding framework makes through DataBinderMapper. A
 * binding request passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns an R.layout resource id
 * into a dense internal number from 1 to 111. That number selects one of three switch methods, and
 * the chosen method checks the root view's tag against the expected layout tag before it builds
 * the binding. Tag strings map back to resource ids through InnerLayoutIdLookup, and numeric
 * binding variable ids map to their names through InnerBrLookup. Every table is static, filled
 * once in a static initializer and only read by the methods here.
 */
package tr.com.sysabex.akillidepo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tr.com.sysabex.data.ui.SearchFilterItemBindingImpl;

import unnamed.AccessMenuItemBinding;
import unnamed.ActivityManageStorageBinding;
import unnamed.ActivityPreviewBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivityToolbarBinding;
import unnamed.AgreementBinding2;
import unnamed.AgreementPageBinding;
import unnamed.BottomDownloadingViewBinding;
import unnamed.BottomUploadingViewBinding;
import unnamed.ContactUsBinding;
import unnamed.DeepLinkBinding;
import unnamed.DialogCreateFolderBinding;
import unnamed.DialogCreateNewDocumentFileBinding;
import unnamed.DialogCustomBinding;
import unnamed.DialogFolderPickerBinding;
import unnamed.PreloadDialogBinding;
import unnamed.QuotaIsFullDialogBinding;
import unnamed.DialogUploadFilesBinding;
import unnamed.DialogUploadSharedFilesBinding;
import unnamed.DocumentPreviewBinding;
import unnamed.DownloadProgressBindingImpl;
import unnamed.ExoStyledPlayerControlViewBinding;
import unnamed.FaqPageBinding;
import unnamed.FileDetailBinding;
import unnamed.FileInfoBindingImpl;
import unnamed.FileItemBindingImpl;
import unnamed.FileVersionItemBinding;
import unnamed.FolderItemBinding;
import unnamed.FragmentAddNewAccountBinding;
import unnamed.FragmentCropImageBinding;
import unnamed.FragmentDocumentWebViewBinding;
import unnamed.FragmentFileActionBinding;
import unnamed.FragmentLoginBinding;
import unnamed.FragmentMusicPreviewBinding;
import unnamed.FragmentPasscodeBinding;
import unnamed.FragmentPdfPreviewBinding;
import unnamed.FragmentPermissionNeededBinding;
import unnamed.FragmentPhotoPreviewBinding;
import unnamed.FragmentPreviewBinding;
import unnamed.FragmentPrivateShareFileAccessBinding;
import unnamed.FragmentProfileBinding;
import unnamed.FragmentQuickAccessContainerBinding;
import unnamed.FragmentSelectContactsPrivateShareBinding;
import unnamed.FragmentSettingsInfoBinding;
import unnamed.FragmentSharedContainerBinding;
import unnamed.FragmentTermsBinding;
import unnamed.FragmentWebviewBinding;
import unnamed.IncludeBannerQuotaFullBinding;
import unnamed.IncludeItemSettingInfoBinding;
import unnamed.IncludeToolbarPrivateShareBinding;
import unnamed.IncludeToolbarTitleAndBackBinding;
import unnamed.IncludeToolbarTitleBinding;
import unnamed.IncludeToolbarTitleOnlyBinding;
import unnamed.IncludeToolbarTrashBinBinding;
import unnamed.IncludeToolbarVersionHistoryBinding;
import unnamed.IncludeToolbarWithBackButtonAndTickBinding;
import unnamed.ImageBinding2;
import unnamed.ItemBottomSheetFileBinding;
import unnamed.ItemChipsBinding;
import unnamed.ItemContactDataPrivateShareBinding;
import unnamed.ItemCounterBinding2;
import unnamed.ItemDurationPrivateShareBinding;
import unnamed.ItemFaqBinding;
import unnamed.ItemFilesGridBinding2;
import unnamed.ItemFilesGridRenameBinding;
import unnamed.ItemFilesLinearRenameBinding;
import unnamed.ItemMainTabBinding;
import unnamed.ItemMenuBinding;
import unnamed.ItemMenuRoleBinding;
import unnamed.ItemNewFolderBinding;
import unnamed.ItemNewFolderGridBinding;
import unnamed.ItemOverwriteHeaderBinding;
import unnamed.ItemPrivateShareFileAccessBinding;
import unnamed.ItemSharedMemberBinding2;
import unnamed.ItemSuggestedHeaderPrivateShareBinding;
import unnamed.ItemTabBinding2;
import unnamed.ItemUploadFileDialogBinding;
import unnamed.LabelTypeItemBinding;
import unnamed.MainScreenBinding;
import unnamed.MediaPlayerLayoutBinding;
import unnamed.MenuFileActionPopupBinding;
import unnamed.MenuLabelFilterPopupBinding2;
import unnamed.MenuRoleChangePopupBinding;
import unnamed.NameBinding;
import unnamed.PageRootBinding;
import unnamed.PasscodeSettingsBinding2;
import unnamed.PeopleListBinding;
import unnamed.PlayerFragmentBinding;
import unnamed.PopupMenuItemBinding;
import unnamed.PreviewItemBinding;
import unnamed.PreviewSearchBinding;
import unnamed.PreviewToolbarBinding;
import unnamed.PrivacyPolicyBinding;
import unnamed.PrivateSharePasswordBinding;
import unnamed.ProgressBarBinding;
import unnamed.ProgressDialogBinding;
import unnamed.RenameDialogBinding;
import unnamed.SearchFilterResultBinding;
import unnamed.SharedLinkPrivateShareBinding;
import unnamed.SharedLinksBinding;
import unnamed.SharingInfoBinding;
import unnamed.SharingInfoItemBinding;
import unnamed.SortItemBinding;
import unnamed.ToolbarBinding;
import unnamed.ToolbarCloseBindingImpl;
import unnamed.ToolbarBinding6;
import unnamed.TransferStatusBinding;
import unnamed.UsageLayoutBindingImpl;
import unnamed.VersionHistoryBinding;

/**
 * Keeps no per-instance state: all of its answers come from the static tables below, so any number
 * of instances behave the same. Adding a data-bound layout takes four matching edits: a new
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the switch method that covers
 * the new number, and a tag entry in InnerLayoutIdLookup. If the case is left out, the binding
 * request for that layout returns null. If the tag entry is left out, getLayoutId answers 0 for
 * that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder relies on this and treats 0 as "not one of this module's layouts". The
   * numbers run without gaps from 1 to 111, one per layout, in the same alphabetical order as the
   * layout file names.
   */
  private static final int LAYOUT_ACTIVITYAPPLINKING = 1;

  private static final int LAYOUT_ACTIVITYFILEVERSION = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMANAGESTORAGE = 4;

  private static final int LAYOUT_ACTIVITYPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYTRASHBIN = 7;

  private static final int LAYOUT_BOTTOMDOWNLOADINGVIEW = 8;

  private static final int LAYOUT_BOTTOMUPLOADINGVIEW = 9;

  private static final int LAYOUT_DIALOGCREATEFOLDER = 10;

  private static final int LAYOUT_DIALOGCREATENEWDOCUMENTFILE = 11;

  private static final int LAYOUT_DIALOGCUSTOM = 12;

  private static final int LAYOUT_DIALOGDELETEDACCOUNT = 13;

  private static final int LAYOUT_DIALOGDOWNLOADPROGRESS = 14;

  private static final int LAYOUT_DIALOGFOLDERPICKER = 15;

  private static final int LAYOUT_DIALOGPRELOAD = 16;

  private static final int LAYOUT_DIALOGQUOTAISFULL = 17;

  private static final int LAYOUT_DIALOGRENAMEFILE = 18;

  private static final int LAYOUT_DIALOGRENAMEUPLOADINGFILE = 19;

  private static final int LAYOUT_DIALOGUPLOADFILES = 20;

  private static final int LAYOUT_DIALOGUPLOADSHAREDFILES = 21;

  /**
   * This layout and the next one are bound by this mapper like any other layout, so their root
   * views must carry the same kind of "layout/<name>_0" tag as the rest.
   */
  private static final int LAYOUT_EXOMUSICPLAYERVIEW = 22;

  private static final int LAYOUT_EXOSTYLEDPLAYERCONTROLVIEW = 23;

  private static final int LAYOUT_FRAGMENTADDNEWACCOUNT = 24;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 25;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 26;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 27;

  private static final int LAYOUT_FRAGMENTDOCUMENTPREVIEW = 28;

  private static final int LAYOUT_FRAGMENTDOCUMENTWEBVIEW = 29;

  private static final int LAYOUT_FRAGMENTFAQ = 30;

  private static final int LAYOUT_FRAGMENTFILEACTION = 31;

  private static final int LAYOUT_FRAGMENTFILEINFO = 32;

  private static final int LAYOUT_FRAGMENTFILEVERSION = 33;

  private static final int LAYOUT_FRAGMENTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTMUSICPREVIEW = 35;

  private static final int LAYOUT_FRAGMENTPASSCODE = 36;

  private static final int LAYOUT_FRAGMENTPASSCODESETTINGS = 37;

  private static final int LAYOUT_FRAGMENTPDFPREVIEW = 38;

  private static final int LAYOUT_FRAGMENTPERMISSIONNEEDED = 39;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 40;

  private static final int LAYOUT_FRAGMENTPREVIEW = 41;

  private static final int LAYOUT_FRAGMENTPRIVACYNOTICE = 42;

  private static final int LAYOUT_FRAGMENTPRIVATESHAREFILEACCESS = 43;

  private static final int LAYOUT_FRAGMENTPRIVATESHAREMEMBERS = 44;

  private static final int LAYOUT_FRAGMENTPROFILE = 45;

  private static final int LAYOUT_FRAGMENTPROGRESS = 46;

  private static final int LAYOUT_FRAGMENTQUICKACCESSCONTAINER = 47;

  private static final int LAYOUT_FRAGMENTROOT = 48;

  private static final int LAYOUT_FRAGMENTSEARCH = 49;

  /**
   * Internal number 50 is the last one that internalGetViewDataBinding0 handles, because (50 - 1)
   * / 50 = 0 in getDataBinder. Renumbering anything at or around this boundary moves a layout into
   * a different switch method, and that method must then contain its case.
   */
  private static final int LAYOUT_FRAGMENTSELECTCONTACTSPRIVATESHARE = 50;

  /**
   * Internal number 51 is the first number that goes to internalGetViewDataBinding1: (51 - 1) / 50
   * = 1.
   */
  private static final int LAYOUT_FRAGMENTSETTINGSINFO = 51;

  private static final int LAYOUT_FRAGMENTSHAREWITHLINK = 52;

  private static final int LAYOUT_FRAGMENTSHAREDCONTAINER = 53;

  private static final int LAYOUT_FRAGMENTSHAREDLINKSPRIVATESHARE = 54;

  private static final int LAYOUT_FRAGMENTTERMS = 55;

  private static final int LAYOUT_FRAGMENTUSERAGREEMENTCONTAINER = 56;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEW = 57;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 58;

  private static final int LAYOUT_INCLUDEBANNERQUOTAFULL = 59;

  private static final int LAYOUT_INCLUDEDOWNLOADPROGRESS = 60;

  private static final int LAYOUT_INCLUDEITEMSETTINGINFO = 61;

  private static final int LAYOUT_INCLUDEITEMSHAREDCONTACT = 62;

  private static final int LAYOUT_INCLUDESEARCHFILTERRESULTITEM = 63;

  private static final int LAYOUT_INCLUDESHARINGINFOPRIVATESHARE = 64;

  private static final int LAYOUT_INCLUDETOOLBARCLOSE = 65;

  private static final int LAYOUT_INCLUDETOOLBARPDFSEARCH = 66;

  private static final int LAYOUT_INCLUDETOOLBARPDFSELECTION = 67;

  private static final int LAYOUT_INCLUDETOOLBARPREVIEW = 68;

  private static final int LAYOUT_INCLUDETOOLBARPRIVATESHARE = 69;

  private static final int LAYOUT_INCLUDETOOLBARTITLE = 70;

  private static final int LAYOUT_INCLUDETOOLBARTITLEANDBACK = 71;

  private static final int LAYOUT_INCLUDETOOLBARTITLEONLY = 72;

  private static final int LAYOUT_INCLUDETOOLBARTRASHBIN = 73;

  private static final int LAYOUT_INCLUDETOOLBARVERSIONHISTORY = 74;

  private static final int LAYOUT_INCLUDETOOLBARWITHBACKBUTTONANDTICK = 75;

  /**
   * Bound with ActivityToolbarBinding, and its neighbour number 77 with ToolbarBinding6. The
   * binding class for a layout is fixed only by its switch case, not by the layout's name.
   */
  private static final int LAYOUT_INCLUDETOOLBARWITHHOMEANDPLUSBUTTONS = 76;

  private static final int LAYOUT_INCLUDETOOLBARWITHHOMEBUTTON = 77;

  private static final int LAYOUT_INCLUDEUSAGEINFO = 78;

  private static final int LAYOUT_ITEMACTIONMENU = 79;

  private static final int LAYOUT_ITEMBOTTOMSHEETFILE = 80;

  private static final int LAYOUT_ITEMCHIPS = 81;

  private static final int LAYOUT_ITEMCONTACTDATAPRIVATESHARE = 82;

  private static final int LAYOUT_ITEMCOUNTER = 83;

  private static final int LAYOUT_ITEMDURATIONPRIVATESHARE = 84;

  private static final int LAYOUT_ITEMFAQ = 85;

  private static final int LAYOUT_ITEMFILESGRID = 86;

  private static final int LAYOUT_ITEMFILESGRIDRENAME = 87;

  private static final int LAYOUT_ITEMFILESLINEAR = 88;

  private static final int LAYOUT_ITEMFILESLINEARRENAME = 89;

  private static final int LAYOUT_ITEMFILESVERSION = 90;

  private static final int LAYOUT_ITEMFOLDER = 91;

  private static final int LAYOUT_ITEMLABELFILTER = 92;

  private static final int LAYOUT_ITEMMAINTAB = 93;

  private static final int LAYOUT_ITEMMENU = 94;

  private static final int LAYOUT_ITEMMENUROLE = 95;

  private static final int LAYOUT_ITEMNEWFOLDER = 96;

  private static final int LAYOUT_ITEMNEWFOLDERGRID = 97;

  private static final int LAYOUT_ITEMOVERWRITEHEADER = 98;

  private static final int LAYOUT_ITEMPOPUPMENU = 99;

  /**
   * Internal number 100 is the last one in internalGetViewDataBinding1, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPRIVATESHAREFILEACCESS = 100;

  /**
   * Internal number 101 starts the third group: (101 - 1) / 50 = 2, so it goes to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPRIVATESHAREMEMBER = 101;

  private static final int LAYOUT_ITEMROLECHANGEPOPUP = 102;

  private static final int LAYOUT_ITEMSHAREDLINK = 103;

  private static final int LAYOUT_ITEMSHAREDMEMBER = 104;

  private static final int LAYOUT_ITEMSORTVIEW = 105;

  private static final int LAYOUT_ITEMSUGGESTEDHEADERPRIVATESHARE = 106;

  private static final int LAYOUT_ITEMTAB = 107;

  private static final int LAYOUT_ITEMUPLOADFILEDIALOG = 108;

  private static final int LAYOUT_MENUFILEACTIONPOPUP = 109;

  private static final int LAYOUT_MENULABELFILTERPOPUP = 110;

  /**
   * 111 is the highest internal number. (111 - 1) / 50 = 2, so the dispatch in getDataBinder needs
   * no case beyond 2. A 151st layout would give index 3, and that index has no case yet.
   */
  private static final int LAYOUT_MENUROLECHANGEPOPUP = 111;

  /**
   * Maps R.layout resource ids (keys) to the internal numbers above (values). The initial capacity
   * of 111 equals the number of entries put below. A lookup of an id that is not present returns
   * 0, and callers use that 0 to reject layouts that belong to other mappers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Each resource id is put exactly once. If the same key were put twice, SparseIntArray would
    // keep only the last value and an earlier layout would lose its mapping. Resource ids come
    // from R at class initialization, so the table always matches the compiled resources.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_linking, LAYOUT_ACTIVITYAPPLINKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_version, LAYOUT_ACTIVITYFILEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_storage, LAYOUT_ACTIVITYMANAGESTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_bin, LAYOUT_ACTIVITYTRASHBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_downloading_view, LAYOUT_BOTTOMDOWNLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_uploading_view, LAYOUT_BOTTOMUPLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_folder, LAYOUT_DIALOGCREATEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_new_document_file, LAYOUT_DIALOGCREATENEWDOCUMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deleted_account, LAYOUT_DIALOGDELETEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_progress, LAYOUT_DIALOGDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folder_picker, LAYOUT_DIALOGFOLDERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preload, LAYOUT_DIALOGPRELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quota_is_full, LAYOUT_DIALOGQUOTAISFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_file, LAYOUT_DIALOGRENAMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_uploading_file, LAYOUT_DIALOGRENAMEUPLOADINGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_files, LAYOUT_DIALOGUPLOADFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_shared_files, LAYOUT_DIALOGUPLOADSHAREDFILES);
    // The two player layouts are registered here like any other layout, so a request for either
    // one is handled by this mapper rather than passed on to the dependency mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_music_player_view, LAYOUT_EXOMUSICPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_styled_player_control_view, LAYOUT_EXOSTYLEDPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_account, LAYOUT_FRAGMENTADDNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_preview, LAYOUT_FRAGMENTDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_web_view, LAYOUT_FRAGMENTDOCUMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_action, LAYOUT_FRAGMENTFILEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_info, LAYOUT_FRAGMENTFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_version, LAYOUT_FRAGMENTFILEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_preview, LAYOUT_FRAGMENTMUSICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passcode, LAYOUT_FRAGMENTPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passcode_settings, LAYOUT_FRAGMENTPASSCODESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_preview, LAYOUT_FRAGMENTPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_needed, LAYOUT_FRAGMENTPERMISSIONNEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_notice, LAYOUT_FRAGMENTPRIVACYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_share_file_access, LAYOUT_FRAGMENTPRIVATESHAREFILEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_share_members, LAYOUT_FRAGMENTPRIVATESHAREMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_access_container, LAYOUT_FRAGMENTQUICKACCESSCONTAINER);
    // fragment_root maps to internal number 48, which still falls in group 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root, LAYOUT_FRAGMENTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_contacts_private_share, LAYOUT_FRAGMENTSELECTCONTACTSPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_info, LAYOUT_FRAGMENTSETTINGSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_with_link, LAYOUT_FRAGMENTSHAREWITHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_container, LAYOUT_FRAGMENTSHAREDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared_links_private_share, LAYOUT_FRAGMENTSHAREDLINKSPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_agreement_container, LAYOUT_FRAGMENTUSERAGREEMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, LAYOUT_FRAGMENTVIDEOPREVIEW);
    // fragment_webview is number 58 and fragment_webview's neighbour fragment_video_preview is 57;
    // both land in group 1, which covers 51 through 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_banner_quota_full, LAYOUT_INCLUDEBANNERQUOTAFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_download_progress, LAYOUT_INCLUDEDOWNLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_setting_info, LAYOUT_INCLUDEITEMSETTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_shared_contact, LAYOUT_INCLUDEITEMSHAREDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_filter_result_item, LAYOUT_INCLUDESEARCHFILTERRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sharing_info_private_share, LAYOUT_INCLUDESHARINGINFOPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_close, LAYOUT_INCLUDETOOLBARCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_pdf_search, LAYOUT_INCLUDETOOLBARPDFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_pdf_selection, LAYOUT_INCLUDETOOLBARPDFSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_preview, LAYOUT_INCLUDETOOLBARPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_private_share, LAYOUT_INCLUDETOOLBARPRIVATESHARE);
    // include_toolbar_title (number 70) is the only layout that both getDataBinder overloads
    // recognise, the single-view one and the view-array one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_title, LAYOUT_INCLUDETOOLBARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_title_and_back, LAYOUT_INCLUDETOOLBARTITLEANDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_title_only, LAYOUT_INCLUDETOOLBARTITLEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_trash_bin, LAYOUT_INCLUDETOOLBARTRASHBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_version_history, LAYOUT_INCLUDETOOLBARVERSIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_with_back_button_and_tick, LAYOUT_INCLUDETOOLBARWITHBACKBUTTONANDTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_with_home_and_plus_buttons, LAYOUT_INCLUDETOOLBARWITHHOMEANDPLUSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_with_home_button, LAYOUT_INCLUDETOOLBARWITHHOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_usage_info, LAYOUT_INCLUDEUSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_menu, LAYOUT_ITEMACTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_file, LAYOUT_ITEMBOTTOMSHEETFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chips, LAYOUT_ITEMCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_data_private_share, LAYOUT_ITEMCONTACTDATAPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_counter, LAYOUT_ITEMCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duration_private_share, LAYOUT_ITEMDURATIONPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_grid, LAYOUT_ITEMFILESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_grid_rename, LAYOUT_ITEMFILESGRIDRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_linear, LAYOUT_ITEMFILESLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_linear_rename, LAYOUT_ITEMFILESLINEARRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_version, LAYOUT_ITEMFILESVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label_filter, LAYOUT_ITEMLABELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_role, LAYOUT_ITEMMENUROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_folder, LAYOUT_ITEMNEWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_folder_grid, LAYOUT_ITEMNEWFOLDERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overwrite_header, LAYOUT_ITEMOVERWRITEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_menu, LAYOUT_ITEMPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_private_share_file_access, LAYOUT_ITEMPRIVATESHAREFILEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_private_share_member, LAYOUT_ITEMPRIVATESHAREMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_change_popup, LAYOUT_ITEMROLECHANGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_link, LAYOUT_ITEMSHAREDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shared_member, LAYOUT_ITEMSHAREDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_view, LAYOUT_ITEMSORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_header_private_share, LAYOUT_ITEMSUGGESTEDHEADERPRIVATESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_file_dialog, LAYOUT_ITEMUPLOADFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_file_action_popup, LAYOUT_MENUFILEACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_label_filter_popup, LAYOUT_MENULABELFILTERPOPUP);
    // Last registration, internal number 111. The count of entries here must stay equal to the
    // constants above and to the keys in InnerLayoutIdLookup, or some tag or resource id stops
    // resolving.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_role_change_popup, LAYOUT_MENUROLECHANGEPOPUP);
  }

  /**
   * Builds bindings for internal numbers 1 through 50. It is reached only through getDataBinder,
   * which has already confirmed that the number came from the lookup table and that the tag is
   * non-null. It returns null for any number outside its cases. Every case follows the same rule:
   * build the binding if the tag is exactly the expected string, and otherwise throw
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch covers exactly the fifty numbers of this group. A number from another group falls
    // through to the final return null instead of throwing.
    switch(internalId) {
      // Example: a view inflated from activity_app_linking with tag
      // "layout/activity_app_linking_0" passes the equals check and yields a DeepLinkBinding. The
      // same view with any other tag, for instance one belonging to a different layout, throws at
      // the line below.
      case  LAYOUT_ACTIVITYAPPLINKING: {
        // The string literal is the receiver of equals, so a tag that is not a String (an Integer,
        // say) simply compares unequal and leads to the exception instead of causing a
        // ClassCastException. The literal must match the key used for this layout in
        // InnerLayoutIdLookup.
        if ("layout/activity_app_linking_0".equals(tag)) {
          return new DeepLinkBinding(component, view);
        }
        // The message includes the received tag to show which layout's view reached this case. The
        // exception ends the request; no fallback binding is attempted.
        throw new IllegalArgumentException("The tag for activity_app_linking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEVERSION: {
        if ("layout/activity_file_version_0".equals(tag)) {
          return new TransferStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESTORAGE: {
        if ("layout/activity_manage_storage_0".equals(tag)) {
          return new ActivityManageStorageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRASHBIN: {
        if ("layout/activity_trash_bin_0".equals(tag)) {
          // activity_trash_bin is bound with ToolbarBinding. Any code that inflates this layout
          // through data binding receives that type, and casting the result to another binding
          // class would throw ClassCastException.
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trash_bin is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDOWNLOADINGVIEW: {
        if ("layout/bottom_downloading_view_0".equals(tag)) {
          return new BottomDownloadingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_downloading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMUPLOADINGVIEW: {
        if ("layout/bottom_uploading_view_0".equals(tag)) {
          return new BottomUploadingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_uploading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEFOLDER: {
        if ("layout/dialog_create_folder_0".equals(tag)) {
          return new DialogCreateFolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATENEWDOCUMENTFILE: {
        if ("layout/dialog_create_new_document_file_0".equals(tag)) {
          return new DialogCreateNewDocumentFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_new_document_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOM: {
        if ("layout/dialog_custom_0".equals(tag)) {
          return new DialogCustomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDACCOUNT: {
        if ("layout/dialog_deleted_account_0".equals(tag)) {
          // dialog_deleted_account is bound with NameBinding. The returned object's type is set
          // here, not by the layout's name.
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deleted_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADPROGRESS: {
        if ("layout/dialog_download_progress_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLDERPICKER: {
        if ("layout/dialog_folder_picker_0".equals(tag)) {
          return new DialogFolderPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_folder_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRELOAD: {
        if ("layout/dialog_preload_0".equals(tag)) {
          return new PreloadDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUOTAISFULL: {
        if ("layout/dialog_quota_is_full_0".equals(tag)) {
          return new QuotaIsFullDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quota_is_full is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAMEFILE: {
        if ("layout/dialog_rename_file_0".equals(tag)) {
          // dialog_rename_file resolves to FileDetailBinding and the next layout,
          // dialog_rename_uploading_file, resolves to RenameDialogBinding. Keep this in mind when
          // looking for the binding class of either dialog.
          return new FileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAMEUPLOADINGFILE: {
        if ("layout/dialog_rename_uploading_file_0".equals(tag)) {
          return new RenameDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename_uploading_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPLOADFILES: {
        if ("layout/dialog_upload_files_0".equals(tag)) {
          return new DialogUploadFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_files is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPLOADSHAREDFILES: {
        if ("layout/dialog_upload_shared_files_0".equals(tag)) {
          return new DialogUploadSharedFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_shared_files is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOMUSICPLAYERVIEW: {
        if ("layout/exo_music_player_view_0".equals(tag)) {
          // exo_music_player_view resolves to MediaPlayerLayoutBinding, while
          // exo_styled_player_control_view below keeps a binding named after its layout.
          return new MediaPlayerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_music_player_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOSTYLEDPLAYERCONTROLVIEW: {
        if ("layout/exo_styled_player_control_view_0".equals(tag)) {
          return new ExoStyledPlayerControlViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_styled_player_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWACCOUNT: {
        if ("layout/fragment_add_new_account_0".equals(tag)) {
          return new FragmentAddNewAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGREEMENT: {
        if ("layout/fragment_agreement_0".equals(tag)) {
          return new AgreementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPIMAGE: {
        if ("layout/fragment_crop_image_0".equals(tag)) {
          return new FragmentCropImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTPREVIEW: {
        if ("layout/fragment_document_preview_0".equals(tag)) {
          return new DocumentPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTWEBVIEW: {
        if ("layout/fragment_document_web_view_0".equals(tag)) {
          return new FragmentDocumentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAQ: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new FaqPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEACTION: {
        if ("layout/fragment_file_action_0".equals(tag)) {
          return new FragmentFileActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEINFO: {
        if ("layout/fragment_file_info_0".equals(tag)) {
          // FileInfoBindingImpl is constructed directly. The binding object is built from the view
          // that is already inflated; this mapper never inflates anything itself.
          return new FileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEVERSION: {
        if ("layout/fragment_file_version_0".equals(tag)) {
          return new VersionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICPREVIEW: {
        if ("layout/fragment_music_preview_0".equals(tag)) {
          return new FragmentMusicPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSCODE: {
        if ("layout/fragment_passcode_0".equals(tag)) {
          return new FragmentPasscodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passcode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSCODESETTINGS: {
        if ("layout/fragment_passcode_settings_0".equals(tag)) {
          return new PasscodeSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passcode_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFPREVIEW: {
        if ("layout/fragment_pdf_preview_0".equals(tag)) {
          return new FragmentPdfPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONNEEDED: {
        if ("layout/fragment_permission_needed_0".equals(tag)) {
          return new FragmentPermissionNeededBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_needed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
        if ("layout/fragment_photo_preview_0".equals(tag)) {
          return new FragmentPhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEW: {
        if ("layout/fragment_preview_0".equals(tag)) {
          return new FragmentPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYNOTICE: {
        if ("layout/fragment_privacy_notice_0".equals(tag)) {
          return new PrivacyPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATESHAREFILEACCESS: {
        if ("layout/fragment_private_share_file_access_0".equals(tag)) {
          return new FragmentPrivateShareFileAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_share_file_access is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATESHAREMEMBERS: {
        if ("layout/fragment_private_share_members_0".equals(tag)) {
          return new PeopleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_share_members is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRESS: {
        if ("layout/fragment_progress_0".equals(tag)) {
          // fragment_progress resolves to ProgressBarBinding, and dialog_download_progress (number
          // 14) resolves to the different class ProgressDialogBinding.
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKACCESSCONTAINER: {
        if ("layout/fragment_quick_access_container_0".equals(tag)) {
          return new FragmentQuickAccessContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_access_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOT: {
        if ("layout/fragment_root_0".equals(tag)) {
          return new PageRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchFilterResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCONTACTSPRIVATESHARE: {
        // Number 50, the last case in this method. Number 51 belongs to
        // internalGetViewDataBinding1, so a new layout placed here by renumbering must be moved
        // into the right method.
        if ("layout/fragment_select_contacts_private_share_0".equals(tag)) {
          return new FragmentSelectContactsPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_contacts_private_share is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case in this group. getDataBinder passes that null
    // straight back to its caller.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 through 100 with the same tag rule as group 0: an
   * exact tag match builds the binding, any other tag throws IllegalArgumentException, and a
   * number outside the group returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the group, number 51. The switch is on the internal number, not on the
      // resource id, so the case order does not affect which branch is taken.
      case  LAYOUT_FRAGMENTSETTINGSINFO: {
        if ("layout/fragment_settings_info_0".equals(tag)) {
          return new FragmentSettingsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREWITHLINK: {
        if ("layout/fragment_share_with_link_0".equals(tag)) {
          // fragment_share_with_link resolves to PrivateSharePasswordBinding, and
          // fragment_shared_links_private_share below resolves to SharedLinksBinding.
          return new PrivateSharePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_with_link is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREDCONTAINER: {
        if ("layout/fragment_shared_container_0".equals(tag)) {
          return new FragmentSharedContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREDLINKSPRIVATESHARE: {
        if ("layout/fragment_shared_links_private_share_0".equals(tag)) {
          return new SharedLinksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_links_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new FragmentTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERAGREEMENTCONTAINER: {
        if ("layout/fragment_user_agreement_container_0".equals(tag)) {
          return new AgreementPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_agreement_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPREVIEW: {
        if ("layout/fragment_video_preview_0".equals(tag)) {
          return new PlayerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBANNERQUOTAFULL: {
        if ("layout/include_banner_quota_full_0".equals(tag)) {
          return new IncludeBannerQuotaFullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_banner_quota_full is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDOWNLOADPROGRESS: {
        if ("layout/include_download_progress_0".equals(tag)) {
          return new DownloadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_download_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMSETTINGINFO: {
        if ("layout/include_item_setting_info_0".equals(tag)) {
          return new IncludeItemSettingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_setting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMSHAREDCONTACT: {
        if ("layout/include_item_shared_contact_0".equals(tag)) {
          return new SharingInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_shared_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESEARCHFILTERRESULTITEM: {
        if ("layout/include_search_filter_result_item_0".equals(tag)) {
          // SearchFilterItemBindingImpl is imported from a different package than most bindings
          // here, so moving that class means changing the import as well as this line.
          return new SearchFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_search_filter_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESHARINGINFOPRIVATESHARE: {
        if ("layout/include_sharing_info_private_share_0".equals(tag)) {
          return new SharingInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sharing_info_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARCLOSE: {
        if ("layout/include_toolbar_close_0".equals(tag)) {
          return new ToolbarCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_close is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARPDFSEARCH: {
        if ("layout/include_toolbar_pdf_search_0".equals(tag)) {
          return new PreviewSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_pdf_search is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARPDFSELECTION: {
        if ("layout/include_toolbar_pdf_selection_0".equals(tag)) {
          return new PreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_pdf_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARPREVIEW: {
        if ("layout/include_toolbar_preview_0".equals(tag)) {
          return new PreviewToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARPRIVATESHARE: {
        if ("layout/include_toolbar_private_share_0".equals(tag)) {
          return new IncludeToolbarPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTITLE: {
        if ("layout/include_toolbar_title_0".equals(tag)) {
          // This binding's constructor takes a view array, so the single root view is wrapped in a
          // one-element array. The view-array overload of getDataBinder builds the same class from
          // the full array, so both entry points produce IncludeToolbarTitleBinding for this
          // layout.
          return new IncludeToolbarTitleBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_toolbar_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTITLEANDBACK: {
        if ("layout/include_toolbar_title_and_back_0".equals(tag)) {
          return new IncludeToolbarTitleAndBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_title_and_back is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTITLEONLY: {
        if ("layout/include_toolbar_title_only_0".equals(tag)) {
          return new IncludeToolbarTitleOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_title_only is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARTRASHBIN: {
        if ("layout/include_toolbar_trash_bin_0".equals(tag)) {
          return new IncludeToolbarTrashBinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_trash_bin is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARVERSIONHISTORY: {
        if ("layout/include_toolbar_version_history_0".equals(tag)) {
          return new IncludeToolbarVersionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_version_history is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARWITHBACKBUTTONANDTICK: {
        if ("layout/include_toolbar_with_back_button_and_tick_0".equals(tag)) {
          return new IncludeToolbarWithBackButtonAndTickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_with_back_button_and_tick is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARWITHHOMEANDPLUSBUTTONS: {
        if ("layout/include_toolbar_with_home_and_plus_buttons_0".equals(tag)) {
          // include_toolbar_with_home_and_plus_buttons resolves to ActivityToolbarBinding even
          // though it is an include layout. Callers receive that type.
          return new ActivityToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_with_home_and_plus_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBARWITHHOMEBUTTON: {
        if ("layout/include_toolbar_with_home_button_0".equals(tag)) {
          return new ToolbarBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_with_home_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEUSAGEINFO: {
        if ("layout/include_usage_info_0".equals(tag)) {
          return new UsageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_usage_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIONMENU: {
        if ("layout/item_action_menu_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_action_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMSHEETFILE: {
        if ("layout/item_bottom_sheet_file_0".equals(tag)) {
          return new ItemBottomSheetFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIPS: {
        if ("layout/item_chips_0".equals(tag)) {
          return new ItemChipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTDATAPRIVATESHARE: {
        if ("layout/item_contact_data_private_share_0".equals(tag)) {
          return new ItemContactDataPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_data_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTER: {
        if ("layout/item_counter_0".equals(tag)) {
          return new ItemCounterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDURATIONPRIVATESHARE: {
        if ("layout/item_duration_private_share_0".equals(tag)) {
          return new ItemDurationPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duration_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new ItemFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESGRID: {
        if ("layout/item_files_grid_0".equals(tag)) {
          return new ItemFilesGridBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESGRIDRENAME: {
        if ("layout/item_files_grid_rename_0".equals(tag)) {
          return new ItemFilesGridRenameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_grid_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESLINEAR: {
        if ("layout/item_files_linear_0".equals(tag)) {
          // item_files_linear resolves to FileItemBindingImpl, while its rename variant just below
          // keeps a binding named after the layout.
          return new FileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_linear is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESLINEARRENAME: {
        if ("layout/item_files_linear_rename_0".equals(tag)) {
          return new ItemFilesLinearRenameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_linear_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESVERSION: {
        if ("layout/item_files_version_0".equals(tag)) {
          return new FileVersionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new FolderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABELFILTER: {
        if ("layout/item_label_filter_0".equals(tag)) {
          return new LabelTypeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTAB: {
        if ("layout/item_main_tab_0".equals(tag)) {
          return new ItemMainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUROLE: {
        if ("layout/item_menu_role_0".equals(tag)) {
          return new ItemMenuRoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFOLDER: {
        if ("layout/item_new_folder_0".equals(tag)) {
          return new ItemNewFolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFOLDERGRID: {
        if ("layout/item_new_folder_grid_0".equals(tag)) {
          return new ItemNewFolderGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_folder_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOVERWRITEHEADER: {
        if ("layout/item_overwrite_header_0".equals(tag)) {
          return new ItemOverwriteHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overwrite_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPMENU: {
        if ("layout/item_popup_menu_0".equals(tag)) {
          return new PopupMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVATESHAREFILEACCESS: {
        if ("layout/item_private_share_file_access_0".equals(tag)) {
          // Number 100, the last case in this group. Number 101 continues in
          // internalGetViewDataBinding2.
          return new ItemPrivateShareFileAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_share_file_access is invalid. Received: " + tag);
      }
    }
    // Null when internalId is outside 51 to 100. getDataBinder returns it unchanged.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 through 111, the last and smallest group, with the
   * same tag check and exception behaviour as the other two methods.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMPRIVATESHAREMEMBER: {
        if ("layout/item_private_share_member_0".equals(tag)) {
          // The binding class is written with its full package name instead of an import, so it
          // resolves without touching the import list. A move of that class means changing this
          // line.
          return new tr.com.sysabex.ui.privateshare.info.PrivateShareMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_share_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROLECHANGEPOPUP: {
        if ("layout/item_role_change_popup_0".equals(tag)) {
          // item_role_change_popup resolves to AccessMenuItemBinding, while menu_role_change_popup
          // (number 111) resolves to MenuRoleChangePopupBinding. The two role-change layouts use
          // different classes.
          return new AccessMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_change_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREDLINK: {
        if ("layout/item_shared_link_0".equals(tag)) {
          return new SharedLinkPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREDMEMBER: {
        if ("layout/item_shared_member_0".equals(tag)) {
          return new ItemSharedMemberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTVIEW: {
        if ("layout/item_sort_view_0".equals(tag)) {
          return new SortItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTEDHEADERPRIVATESHARE: {
        if ("layout/item_suggested_header_private_share_0".equals(tag)) {
          return new ItemSuggestedHeaderPrivateShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_header_private_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAB: {
        if ("layout/item_tab_0".equals(tag)) {
          return new ItemTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADFILEDIALOG: {
        if ("layout/item_upload_file_dialog_0".equals(tag)) {
          return new ItemUploadFileDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_file_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUFILEACTIONPOPUP: {
        if ("layout/menu_file_action_popup_0".equals(tag)) {
          return new MenuFileActionPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_file_action_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_MENULABELFILTERPOPUP: {
        if ("layout/menu_label_filter_popup_0".equals(tag)) {
          return new MenuLabelFilterPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_label_filter_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUROLECHANGEPOPUP: {
        if ("layout/menu_role_change_popup_0".equals(tag)) {
          // Number 111, the highest internal number and the last case overall. Any layout added
          // after it needs a case here, or a new method once the count passes 150.
          return new MenuRoleChangePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_role_change_popup is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 101 to 111.
    return null;
  }

  /**
   * Single-root entry point. It returns a binding for layouts this mapper registers and null for
   * layouts it does not know, so that other mappers can be tried. For a known layout it throws
   * RuntimeException when the root view has no tag, and IllegalArgumentException when the tag
   * names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id that belongs to another module or to a plain layout is absent from the table
    // and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. 0 means unknown and skips straight to return null without
    // reading the tag, so views of foreign layouts never trigger the tag exceptions.
    if (localizedLayoutId > 0) {
      // The root view's tag identifies which layout file the view was inflated from. It is read
      // once and passed on, so the switch methods never call view.getTag themselves.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before any group method runs, with a RuntimeException
      // rather than the IllegalArgumentException used for a wrong tag. The group methods can
      // therefore assume a non-null tag.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int moduleIndex = (localizedLayoutId - 1) / 50;
      // Example with internal numbers: 1 and 50 give index 0, 51 gives (51 - 1) / 50 = 1, and 111
      // gives (111 - 1) / 50 = 2. Subtracting 1 first keeps 50 in group 0 and 100 in group 1.
      // Without it those numbers would land one group too high and hit that method's default null.
      switch(moduleIndex) {
        case 0: {
          // Group 0 handles internal numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 handles internal numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Group 2 handles internal numbers 101 to 111. An index above 2 cannot occur with the
          // current 111 numbers, and if it did it would fall through to return null.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for unknown resource ids. A known id is either turned into a binding or rejected by one
    // of the exceptions above.
    return null;
  }

  /**
   * View-array entry point. It is meant for layouts whose binding is built from several root
   * views, and here only include_toolbar_title is handled that way. Every other registered layout
   * gives null from this overload even when its tag is valid.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-number lookup as the single-view overload, with 0 meaning the
    // layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined. The tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      // The tag check runs for every registered layout before the switch. A registered layout
      // other than include_toolbar_title whose first view has no tag therefore throws here instead
      // of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal number with no group dispatch, because there is only one
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDETOOLBARTITLE: {
          if ("layout/include_toolbar_title_0".equals(tag)) {
            // The whole array is handed to the binding, unlike the single-view overload, which
            // wraps one view.
            return new IncludeToolbarTitleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered resource ids and for registered layouts other than
    // include_toolbar_title with a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. It returns 0 for null and for any tag
   * this mapper does not register, so 0 is the only "not found" value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This also avoids first use of
    // InnerLayoutIdLookup, whose table is built only when it is first accessed.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static initializer, which fills all 111
    // entries. Keys are the full tag strings such as "layout/item_faq_0" and must match exactly,
    // including the prefix and suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map yields null for an unknown tag. Checking before unboxing avoids a
    // NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name, for example 111 to "name" and 0 to "_all". An
   * id outside 0 to 191 gives null, because SparseArray.get returns null for a missing key; no
   * exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First call here triggers InnerBrLookup's static initializer, so the 192-entry table is built
    // on demand rather than when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the framework also consults, so layouts and ids not registered here
   * can still be resolved. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the androidx data binding library. Each call creates a fresh
    // instance of it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. Being a nested class, its table is built only when
   * convertBrIdToString first reads it, as Java class initialization rules guarantee. Abstract
   * only prevents instances; it declares no members to implement.
   */
  private abstract static class InnerBrLookup {
    /**
     * Capacity 192 equals the number of entries, which cover every id from 0 to 191 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(192);

    static {
      // Id 0 is "_all" and the remaining names follow in alphabetical order from id 1. Inserting a
      // name out of order would shift nothing here, but every id must stay paired with the name
      // that binding code uses for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountStatus");
      sKeys.put(2, "action");
      sKeys.put(3, "actionMode");
      sKeys.put(4, "actionModeActive");
      sKeys.put(5, "adminActionsVisible");
      sKeys.put(6, "adminSettingsVisible");
      sKeys.put(7, "adminUser");
      sKeys.put(8, "agreementVo");
      sKeys.put(9, "approve");
      sKeys.put(10, "arrangement");
      sKeys.put(11, "avatar");
      sKeys.put(12, "avatarLoaded");
      sKeys.put(13, "avatarTitle");
      sKeys.put(14, "backClickListener");
      sKeys.put(15, "bottomSheetItemVo");
      sKeys.put(16, "changeName");
      sKeys.put(17, "checked");
      sKeys.put(18, "childCount");
      sKeys.put(19, "clickListener");
      sKeys.put(20, "contactDataVo");
      sKeys.put(21, "contactUsSpanListener");
      sKeys.put(22, "contactUsVo");
      sKeys.put(23, "contactVo");
      sKeys.put(24, "contacts");
      sKeys.put(25, "containerFilesVo");
      sKeys.put(26, "contentDescription");
      sKeys.put(27, "counterItemVo");
      sKeys.put(28, "createdDate");
      sKeys.put(29, "currentDragging");
      sKeys.put(30, "currentFolderUuid");
      sKeys.put(31, "currentProgress");
      sKeys.put(32, "currentSearchCounter");
      sKeys.put(33, "dataLoaded");
      sKeys.put(34, "day");
      sKeys.put(35, "deepLinkContainerVo");
      sKeys.put(36, "dialogVo");
      sKeys.put(37, "dividerVisible");
      sKeys.put(38, "document");
      sKeys.put(39, "documentLoaded");
      sKeys.put(40, "documentPreviewVo");
      sKeys.put(41, "downloadCountText");
      sKeys.put(42, "downloadProgress");
      sKeys.put(43, "downloadedFilesCount");
      sKeys.put(44, "downloadingViewVo");
      sKeys.put(45, "dragOverHighlightEnabled");
      sKeys.put(46, "dragStarted");
      sKeys.put(47, "durationVo");
      sKeys.put(48, "editButtonVisible");
      sKeys.put(49, "editableHtml");
      sKeys.put(50, "email");
      sKeys.put(51, "emptyScreen");
      sKeys.put(52, "errorState");
      sKeys.put(53, "errorType");
      sKeys.put(54, "eulaIdAvailable");
      sKeys.put(55, "expanded");
      sKeys.put(56, "favorite");
      sKeys.put(57, "fileActionVo");
      sKeys.put(58, "fileCount");
      sKeys.put(59, "fileInfoVo");
      sKeys.put(60, "filesItemVo");
      sKeys.put(61, "filesVersionVo");
      sKeys.put(62, "focusedForAccessibility");
      sKeys.put(63, "folder");
      sKeys.put(64, "folderItemVo");
      sKeys.put(65, "folderName");
      sKeys.put(66, "folderSize");
      sKeys.put(67, "folderSizeReceived");
      // Each id appears once. Putting an existing id again would replace its name, because
      // SparseArray keeps a single value per key.
      sKeys.put(68, "formattedName");
      sKeys.put(69, "generalErrorHint");
      sKeys.put(70, "hasPublicLinks");
      sKeys.put(71, "hasWriteAclPermission");
      sKeys.put(72, "headerVo");
      sKeys.put(73, "hideBackButton");
      sKeys.put(74, "icon");
      sKeys.put(75, "iconTintColor");
      sKeys.put(76, "id");
      sKeys.put(77, "imageId");
      sKeys.put(78, "indeterminate");
      sKeys.put(79, "indeterminateProgressVisible");
      sKeys.put(80, "intermediateProgress");
      sKeys.put(81, "isAddMargin");
      sKeys.put(82, "isContentVisible");
      sKeys.put(83, "isEmptyTrashBinAllowed");
      sKeys.put(84, "isMenuVisible");
      sKeys.put(85, "isPopupVisible");
      sKeys.put(86, "isRoot");
      sKeys.put(87, "isRootFolder");
      sKeys.put(88, "isScreenInitialized");
      sKeys.put(89, "isShadowVisible");
      sKeys.put(90, "isShowDividedLine");
      sKeys.put(91, "isVisible");
      sKeys.put(92, "item");
      sKeys.put(93, "itemVo");
      sKeys.put(94, "keepEnabled");
      sKeys.put(95, "labelColors");
      sKeys.put(96, "labelTypeVo");
      sKeys.put(97, "labelTypes");
      sKeys.put(98, "labelVo");
      sKeys.put(99, "length");
      sKeys.put(100, "linkVo");
      // Id 101, "listener", is one of several listener-style names registered here alongside
      // memberClickListener, popupMenuListener and others.
      sKeys.put(101, "listener");
      sKeys.put(102, "loadProgress");
      sKeys.put(103, "local");
      sKeys.put(104, "loginVo");
      sKeys.put(105, "mainActivityVo");
      sKeys.put(106, "mediaItemVo");
      sKeys.put(107, "memberClickListener");
      sKeys.put(108, "menuItemVo");
      sKeys.put(109, "modifiedDate");
      sKeys.put(110, "month");
      sKeys.put(111, "name");
      sKeys.put(112, "overwriteButtonVisible");
      sKeys.put(113, "pageRootVo");
      sKeys.put(114, "pageType");
      sKeys.put(115, "parentFolderName");
      sKeys.put(116, "pdfPreviewVo");
      sKeys.put(117, "pdfSelectionMode");
      sKeys.put(118, "personalDataVo");
      sKeys.put(119, "phoneNumber");
      sKeys.put(120, "plusSelected");
      sKeys.put(121, "plusVisible");
      sKeys.put(122, "popupDismissListener");
      sKeys.put(123, "popupMenuItemVo");
      sKeys.put(124, "popupMenuListener");
      sKeys.put(125, "popupVisible");
      sKeys.put(126, "position");
      sKeys.put(127, "presenter");
      sKeys.put(128, "previewVo");
      sKeys.put(129, "privacyPolicySpanListener");
      sKeys.put(130, "privateShareFileAccessVo");
      sKeys.put(131, "profilePhoto");
      sKeys.put(132, "profileVo");
      sKeys.put(133, "progress");
      sKeys.put(134, "progressVisible");
      sKeys.put(135, "quotaFullBannerClosed");
      sKeys.put(136, "renameFileVo");
      sKeys.put(137, "role");
      sKeys.put(138, "rootFolder");
      sKeys.put(139, "ruleDone");
      sKeys.put(140, "searchExpanded");
      sKeys.put(141, "searchFilterItemClickListener");
      sKeys.put(142, "searchMode");
      sKeys.put(143, "searchParameters");
      sKeys.put(144, "searchQuery");
      sKeys.put(145, "searchVisible");
      // Ids are plain ints, so a lookup of 147 returns this entry's name exactly as written; no
      // case folding or trimming takes place.
      sKeys.put(146, "searchVo");
      sKeys.put(147, "secretMetadataValue");
      sKeys.put(148, "selected");
      sKeys.put(149, "selectedItemCount");
      sKeys.put(150, "selectedLabelFilterUuid");
      sKeys.put(151, "selectionMode");
      sKeys.put(152, "settingInfoVo");
      sKeys.put(153, "shared");
      sKeys.put(154, "sharingInfoVo");
      sKeys.put(155, "shouldShowDarkToolbar");
      sKeys.put(156, "showArrangementButton");
      sKeys.put(157, "showEmptyScreen");
      sKeys.put(158, "size");
      sKeys.put(159, "smallToolbarTitleVisible");
      sKeys.put(160, "sortItemVo");
      sKeys.put(161, "sortMenuVisible");
      sKeys.put(162, "sortType");
      sKeys.put(163, "sortTypeVo");
      sKeys.put(164, "status");
      sKeys.put(165, "statusProgressVisible");
      sKeys.put(166, "surname");
      sKeys.put(167, "swipeSelected");
      sKeys.put(168, "terms");
      sKeys.put(169, "termsVo");
      sKeys.put(170, "threeDotsButtonVisible");
      sKeys.put(171, "threeDotsMenuEnabled");
      sKeys.put(172, "thumbnail");
      sKeys.put(173, "title");
      sKeys.put(174, "toolbarTitle");
      sKeys.put(175, "toolbarVisible");
      sKeys.put(176, "totalBytes");
      sKeys.put(177, "totalFilesCount");
      sKeys.put(178, "totalSearchCounter");
      sKeys.put(179, "unlimitedStorage");
      sKeys.put(180, "uploadCountText");
      sKeys.put(181, "uploadItemVo");
      sKeys.put(182, "uploadedFilesCount");
      sKeys.put(183, "uploadingViewVo");
      sKeys.put(184, "usageVo");
      sKeys.put(185, "usedBytes");
      sKeys.put(186, "userEmail");
      sKeys.put(187, "userName");
      sKeys.put(188, "viewModel");
      sKeys.put(189, "warningMessageRes");
      sKeys.put(190, "warningText");
      // Id 191 is the highest. convertBrIdToString returns null for 192 and above and for any
      // negative id.
      sKeys.put(191, "year");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is filled
   * on first access and cannot be instantiated.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, with the R.layout id as an Integer value. The 111 entries mirror
     * INTERNAL_LAYOUT_ID_LOOKUP in reverse, so going from tag to resource id to internal number
     * reaches the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      sKeys.put("layout/activity_app_linking_0", R.layout.activity_app_linking);
      sKeys.put("layout/activity_file_version_0", R.layout.activity_file_version);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_storage_0", R.layout.activity_manage_storage);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_trash_bin_0", R.layout.activity_trash_bin);
      sKeys.put("layout/bottom_downloading_view_0", R.layout.bottom_downloading_view);
      sKeys.put("layout/bottom_uploading_view_0", R.layout.bottom_uploading_view);
      sKeys.put("layout/dialog_create_folder_0", R.layout.dialog_create_folder);
      sKeys.put("layout/dialog_create_new_document_file_0", R.layout.dialog_create_new_document_file);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_deleted_account_0", R.layout.dialog_deleted_account);
      sKeys.put("layout/dialog_download_progress_0", R.layout.dialog_download_progress);
      sKeys.put("layout/dialog_folder_picker_0", R.layout.dialog_folder_picker);
      sKeys.put("layout/dialog_preload_0", R.layout.dialog_preload);
      sKeys.put("layout/dialog_quota_is_full_0", R.layout.dialog_quota_is_full);
      sKeys.put("layout/dialog_rename_file_0", R.layout.dialog_rename_file);
      sKeys.put("layout/dialog_rename_uploading_file_0", R.layout.dialog_rename_uploading_file);
      sKeys.put("layout/dialog_upload_files_0", R.layout.dialog_upload_files);
      sKeys.put("layout/dialog_upload_shared_files_0", R.layout.dialog_upload_shared_files);
      sKeys.put("layout/exo_music_player_view_0", R.layout.exo_music_player_view);
      sKeys.put("layout/exo_styled_player_control_view_0", R.layout.exo_styled_player_control_view);
      sKeys.put("layout/fragment_add_new_account_0", R.layout.fragment_add_new_account);
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_crop_image_0", R.layout.fragment_crop_image);
      sKeys.put("layout/fragment_document_preview_0", R.layout.fragment_document_preview);
      sKeys.put("layout/fragment_document_web_view_0", R.layout.fragment_document_web_view);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_file_action_0", R.layout.fragment_file_action);
      sKeys.put("layout/fragment_file_info_0", R.layout.fragment_file_info);
      sKeys.put("layout/fragment_file_version_0", R.layout.fragment_file_version);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_music_preview_0", R.layout.fragment_music_preview);
      sKeys.put("layout/fragment_passcode_0", R.layout.fragment_passcode);
      sKeys.put("layout/fragment_passcode_settings_0", R.layout.fragment_passcode_settings);
      sKeys.put("layout/fragment_pdf_preview_0", R.layout.fragment_pdf_preview);
      sKeys.put("layout/fragment_permission_needed_0", R.layout.fragment_permission_needed);
      sKeys.put("layout/fragment_photo_preview_0", R.layout.fragment_photo_preview);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_privacy_notice_0", R.layout.fragment_privacy_notice);
      sKeys.put("layout/fragment_private_share_file_access_0", R.layout.fragment_private_share_file_access);
      sKeys.put("layout/fragment_private_share_members_0", R.layout.fragment_private_share_members);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_quick_access_container_0", R.layout.fragment_quick_access_container);
      sKeys.put("layout/fragment_root_0", R.layout.fragment_root);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_select_contacts_private_share_0", R.layout.fragment_select_contacts_private_share);
      sKeys.put("layout/fragment_settings_info_0", R.layout.fragment_settings_info);
      sKeys.put("layout/fragment_share_with_link_0", R.layout.fragment_share_with_link);
      sKeys.put("layout/fragment_shared_container_0", R.layout.fragment_shared_container);
      sKeys.put("layout/fragment_shared_links_private_share_0", R.layout.fragment_shared_links_private_share);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_user_agreement_container_0", R.layout.fragment_user_agreement_container);
      sKeys.put("layout/fragment_video_preview_0", R.layout.fragment_video_preview);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/include_banner_quota_full_0", R.layout.include_banner_quota_full);
      sKeys.put("layout/include_download_progress_0", R.layout.include_download_progress);
      sKeys.put("layout/include_item_setting_info_0", R.layout.include_item_setting_info);
      sKeys.put("layout/include_item_shared_contact_0", R.layout.include_item_shared_contact);
      sKeys.put("layout/include_search_filter_result_item_0", R.layout.include_search_filter_result_item);
      sKeys.put("layout/include_sharing_info_private_share_0", R.layout.include_sharing_info_private_share);
      sKeys.put("layout/include_toolbar_close_0", R.layout.include_toolbar_close);
      sKeys.put("layout/include_toolbar_pdf_search_0", R.layout.include_toolbar_pdf_search);
      sKeys.put("layout/include_toolbar_pdf_selection_0", R.layout.include_toolbar_pdf_selection);
      sKeys.put("layout/include_toolbar_preview_0", R.layout.include_toolbar_preview);
      sKeys.put("layout/include_toolbar_private_share_0", R.layout.include_toolbar_private_share);
      // Tag for include_toolbar_title, the one layout that both getDataBinder overloads accept.
      // Its first root view must carry this tag for either overload to succeed.
      sKeys.put("layout/include_toolbar_title_0", R.layout.include_toolbar_title);
      sKeys.put("layout/include_toolbar_title_and_back_0", R.layout.include_toolbar_title_and_back);
      sKeys.put("layout/include_toolbar_title_only_0", R.layout.include_toolbar_title_only);
      sKeys.put("layout/include_toolbar_trash_bin_0", R.layout.include_toolbar_trash_bin);
      sKeys.put("layout/include_toolbar_version_history_0", R.layout.include_toolbar_version_history);
      sKeys.put("layout/include_toolbar_with_back_button_and_tick_0", R.layout.include_toolbar_with_back_button_and_tick);
      sKeys.put("layout/include_toolbar_with_home_and_plus_buttons_0", R.layout.include_toolbar_with_home_and_plus_buttons);
      sKeys.put("layout/include_toolbar_with_home_button_0", R.layout.include_toolbar_with_home_button);
      sKeys.put("layout/include_usage_info_0", R.layout.include_usage_info);
      sKeys.put("layout/item_action_menu_0", R.layout.item_action_menu);
      sKeys.put("layout/item_bottom_sheet_file_0", R.layout.item_bottom_sheet_file);
      sKeys.put("layout/item_chips_0", R.layout.item_chips);
      sKeys.put("layout/item_contact_data_private_share_0", R.layout.item_contact_data_private_share);
      sKeys.put("layout/item_counter_0", R.layout.item_counter);
      sKeys.put("layout/item_duration_private_share_0", R.layout.item_duration_private_share);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/item_files_grid_0", R.layout.item_files_grid);
      sKeys.put("layout/item_files_grid_rename_0", R.layout.item_files_grid_rename);
      sKeys.put("layout/item_files_linear_0", R.layout.item_files_linear);
      sKeys.put("layout/item_files_linear_rename_0", R.layout.item_files_linear_rename);
      sKeys.put("layout/item_files_version_0", R.layout.item_files_version);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_label_filter_0", R.layout.item_label_filter);
      sKeys.put("layout/item_main_tab_0", R.layout.item_main_tab);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_menu_role_0", R.layout.item_menu_role);
      sKeys.put("layout/item_new_folder_0", R.layout.item_new_folder);
      sKeys.put("layout/item_new_folder_grid_0", R.layout.item_new_folder_grid);
      sKeys.put("layout/item_overwrite_header_0", R.layout.item_overwrite_header);
      sKeys.put("layout/item_popup_menu_0", R.layout.item_popup_menu);
      sKeys.put("layout/item_private_share_file_access_0", R.layout.item_private_share_file_access);
      sKeys.put("layout/item_private_share_member_0", R.layout.item_private_share_member);
      sKeys.put("layout/item_role_change_popup_0", R.layout.item_role_change_popup);
      sKeys.put("layout/item_shared_link_0", R.layout.item_shared_link);
      sKeys.put("layout/item_shared_member_0", R.layout.item_shared_member);
      sKeys.put("layout/item_sort_view_0", R.layout.item_sort_view);
      sKeys.put("layout/item_suggested_header_private_share_0", R.layout.item_suggested_header_private_share);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      sKeys.put("layout/item_upload_file_dialog_0", R.layout.item_upload_file_dialog);
      sKeys.put("layout/menu_file_action_popup_0", R.layout.menu_file_action_popup);
      sKeys.put("layout/menu_label_filter_popup_0", R.layout.menu_label_filter_popup);
      // Last of the 111 tags. A new layout needs its tag added here as well, or getLayoutId
      // returns 0 for it even though getDataBinder can bind it.
      sKeys.put("layout/menu_role_change_popup_0", R.layout.menu_role_change_popup);
    }
  }
}
