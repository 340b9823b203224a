/*
 * Builds one list of entity, database-object and view-object converters and hands it to TypeMapper
 * in a single registerConverters call. Each call constructs fresh converter instances, places them
 * in a list in the order written, and passes that list to TypeMapper.INSTANCE.registerConverters.
 * The class holds no state of its own: INSTANCE is only a singleton handle, and the static method
 * can be called without it. LabelSelectorPresenter later calls TypeMapper.convertTo for the
 * LabelTypeEntity to LabelTypeVo pair, and a converter for that pair is in this list.
 */
package unnamed;

import java.util.List;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.mapper.converter.AccountInfoEntityToProfileVoConverter;
import tr.com.sysabex.data.mapper.converter.AccountInfoEntityToSettingInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.AccountUsageEntityToAccountUsageVoConverter;
import tr.com.sysabex.data.mapper.converter.ActionFileItemVoToMoveAndCopyFileEntityConverter;
import tr.com.sysabex.data.mapper.converter.AdminUserEntityToAdminUserItemVoConverter;
import tr.com.sysabex.data.mapper.converter.BaseFileItemVoToDownloadFileEntityConverter;
import tr.com.sysabex.data.mapper.converter.BaseSelectableItemVoToFileInfoDboConverter;
import tr.com.sysabex.data.mapper.converter.CityEntityToCityItemVoConverter;
import tr.com.sysabex.data.mapper.converter.CompressedFileEntityToCompressedFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.DownloadDboToDownloadFileEntityConverter;
import tr.com.sysabex.data.mapper.converter.DownloadFileEntityToDownloadBottomSheetItemVoConverter;
import tr.com.sysabex.data.mapper.converter.DownloadFileEntityToDownloadDboConverter;
import tr.com.sysabex.data.mapper.converter.FavoriteWidgetItemVoToFileInfoDboConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoDboToMediaItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityEntityToFavoriteWidgetItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToBaseFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToFileActionVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToFileInfoDboConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToFileInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToFolderItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToMediaItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileInfoEntityToSyncDboConverter;
import tr.com.sysabex.data.mapper.converter.FileItemVoToActionFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileItemVoToBaseFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.FileItemVoToFileActionVoConverter;
import tr.com.sysabex.data.mapper.converter.FileItemVoToFileInfoDboConverter;
import tr.com.sysabex.data.mapper.converter.FileItemVoToMoveAndCopyFileEntityConverter;
import tr.com.sysabex.data.mapper.converter.FileLinkEntityToShareLinkItemPrivateShareVoConverter;
import tr.com.sysabex.data.mapper.converter.FileMemberEntityToMemberItemPrivateShareVoConverter;
import tr.com.sysabex.data.mapper.converter.FileMemberEntityToPrivateShareMemberInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.FileMemberEntityToSharingInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.FileVersionEntityToFileVersionVoConverter;
import tr.com.sysabex.data.mapper.converter.FileVersionInfoEntityToFileVersionInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.InvoiceInfoEntityToBillingInfoVoConverter;
import tr.com.sysabex.data.mapper.converter.LabelTypeEntityToLabelItemVoConverter;
import tr.com.sysabex.data.mapper.converter.LabelTypeEntityToLabelTypeVoConverter;
import tr.com.sysabex.data.mapper.converter.LocalFileEntityToSyncDboConverter;
import tr.com.sysabex.data.mapper.converter.MediaItemVoToActionFileItemVoConverter;
import tr.com.sysabex.data.mapper.converter.MediaItemVoToFileInfoDboConverter;
import tr.com.sysabex.data.mapper.converter.ParentFolderDboToSimpleFileInfoEntityConverter;
import tr.com.sysabex.data.mapper.converter.PrivateShareContactEntityToSharingContactVoConverter;
import tr.com.sysabex.data.mapper.converter.PrivateShareContactEntityToSuggestedContactItemVoConverter;
import tr.com.sysabex.data.mapper.converter.PublicLinkSettingsEntityToPasswordRulesVoConverter;
import tr.com.sysabex.data.mapper.converter.PublicLinkSettingsEntityToPublicLinkSettingsVoConverter;
import tr.com.sysabex.data.mapper.converter.RoleEntityToRoleVoConverter;
import tr.com.sysabex.data.mapper.converter.RolePermissionEntityToRolePermissionItemVoConverter;
import tr.com.sysabex.data.mapper.converter.RoleSubjectEntityToRoleSubjectItemVoConverter;
import tr.com.sysabex.data.mapper.converter.SharedFileAccessEntityToPrivateShareFileAccessItemVoConverter;
import tr.com.sysabex.data.mapper.converter.SubscriptionEntityToSubscriptionPlanItemVoConverter;
import tr.com.sysabex.data.mapper.converter.SuggestedContactItemVoToRoleSubjectEntityConverter;
import tr.com.sysabex.data.mapper.converter.SuggestedPeoplePrivateShareEntityToContactDataPrivateShareVoConverter;
import tr.com.sysabex.data.mapper.converter.SyncDboToUploadDboConverter;
import tr.com.sysabex.data.mapper.converter.SyncDboToUploadFileEntityConverter;
import tr.com.sysabex.data.mapper.converter.SyncDboToUploadItemVoConverter;
import tr.com.sysabex.data.mapper.converter.ThumbnailResponseEntityToThumbnailVoConverter;
import tr.com.sysabex.data.mapper.converter.UploadFileEntityToBottomSheetItemVoConverter;
import tr.com.sysabex.data.mapper.converter.UserEntityToUserItemVoConverter;
import tr.com.sysabex.data.mapper.converter.UserSessionEntityToAccountVoConverter;

/**
 * Kotlin-style object: final, with a private constructor and a public INSTANCE, so no other
 * instance can be created from outside.
 */
public final class ConverterRegistry {
    /**
     * Eager singleton, created when the class is initialized; registerConverters never reads it.
     */
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    /**
     * Private so that INSTANCE stays the only object of this type. Nothing is set up here; all the
     * work happens in the static method.
     */
    private ConverterRegistry() {
    }

    /**
     * Static, so callers reach it as ConverterRegistry.registerConverters() without going through
     * INSTANCE. Nothing here guards against repeated calls. A second call builds a second set of
     * converter objects and passes them to TypeMapper again, and TypeMapper decides how pairs it
     * already holds are treated.
     */
    public static final void registerConverters() {
        // listOf over the array keeps the array order, so the list order is the order written.
        // Several pairs appear in both directions, for example
        // DownloadFileEntityToDownloadDboConverter and DownloadDboToDownloadFileEntityConverter,
        // so a download record can go to its database object and back. Some source types have
        // several targets. FileInfoEntity feeds media, file, folder, base file, action, sync, info
        // and database items, and LabelTypeEntity feeds both LabelTypeVo and LabelItemVo. Each
        // converter is a separate instance, so adding a mapping means adding a new instance to
        // this array plus its import.
        List converters = CollectionsKt.listOf(new SimpleConverter[]{new SyncDboToUploadFileEntityConverter(), new FileInfoEntityToMediaItemVoConverter(), new FileInfoEntityToFileInfoDboConverter(), new MediaItemVoToFileInfoDboConverter(), new FileInfoEntityToFileItemVoConverter(), new BaseSelectableItemVoToFileInfoDboConverter(), new FileInfoEntityToBaseFileItemVoConverter(), new FileItemVoToFileInfoDboConverter(), new FileItemVoToBaseFileItemVoConverter(), new FileInfoDboToMediaItemVoConverter(), new SuggestedPeoplePrivateShareEntityToContactDataPrivateShareVoConverter(), new AccountInfoEntityToProfileVoConverter(), new AccountInfoEntityToSettingInfoVoConverter(), new FileItemVoToActionFileItemVoConverter(), new ActionFileItemVoToMoveAndCopyFileEntityConverter(), new FileInfoEntityToSyncDboConverter(), new MediaItemVoToActionFileItemVoConverter(), new LocalFileEntityToSyncDboConverter(), new FileMemberEntityToSharingInfoVoConverter(), new FileInfoEntityToFileInfoVoConverter(), new PrivateShareContactEntityToSharingContactVoConverter(), new SharedFileAccessEntityToPrivateShareFileAccessItemVoConverter(), new FileMemberEntityToPrivateShareMemberInfoVoConverter(), new SyncDboToUploadItemVoConverter(), new UploadFileEntityToBottomSheetItemVoConverter(), new DownloadFileEntityToDownloadBottomSheetItemVoConverter(), new FileInfoEntityToFolderItemVoConverter(), new FileItemVoToFileActionVoConverter(), new FileInfoEntityToFileActionVoConverter(), new FileMemberEntityToMemberItemPrivateShareVoConverter(), new FileLinkEntityToShareLinkItemPrivateShareVoConverter(), new ParentFolderDboToSimpleFileInfoEntityConverter(), new SyncDboToUploadDboConverter(), new BaseFileItemVoToDownloadFileEntityConverter(), new DownloadFileEntityToDownloadDboConverter(), new DownloadDboToDownloadFileEntityConverter(), new FileItemVoToMoveAndCopyFileEntityConverter(), new FileVersionEntityToFileVersionVoConverter(), new FileVersionInfoEntityToFileVersionInfoVoConverter(), new SubscriptionEntityToSubscriptionPlanItemVoConverter(), new CityEntityToCityItemVoConverter(), new AdminUserEntityToAdminUserItemVoConverter(), new InvoiceInfoEntityToBillingInfoVoConverter(), new PublicLinkSettingsEntityToPasswordRulesVoConverter(), new PublicLinkSettingsEntityToPublicLinkSettingsVoConverter(), new RolePermissionEntityToRolePermissionItemVoConverter(), new PrivateShareContactEntityToSuggestedContactItemVoConverter(), new RoleEntityToRoleVoConverter(), new RoleSubjectEntityToRoleSubjectItemVoConverter(), new SuggestedContactItemVoToRoleSubjectEntityConverter(), new AccountUsageEntityToAccountUsageVoConverter(), new UserEntityToUserItemVoConverter(), new FileInfoEntityEntityToFavoriteWidgetItemVoConverter(), new FavoriteWidgetItemVoToFileInfoDboConverter(), new ThumbnailResponseEntityToThumbnailVoConverter(), new UserSessionEntityToAccountVoConverter(), new CompressedFileEntityToCompressedFileItemVoConverter(), new LabelTypeEntityToLabelTypeVoConverter(), new LabelTypeEntityToLabelItemVoConverter()});
        // The only hand-off point. The list is local and is not stored on the registry, so the
        // converters built above reach TypeMapper only through this call, via TypeMapper's own
        // INSTANCE.
        TypeMapper.INSTANCE.registerConverters(converters);
    }
}
