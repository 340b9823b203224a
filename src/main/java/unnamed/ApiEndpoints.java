/*
 * Builds absolute request URLs for the backend API by joining a base URL, read from
 * UriProvider.INSTANCE on every call, with a fixed path string. One shared instance offers a
 * method per endpoint, and every method uses the main base except ssoTokensUrl, which uses the SSO
 * base. Many results are String.format templates: callers fill the %s and %d slots in order with
 * values such as account, user, file or node ids, and version, ACL or announcement numbers.
 * Because the base is never cached, a change in the provider shows up in the next URL built.
 */
package unnamed;

/**
 * Get the url of the endpoint that will be requested.
 */
public final class ApiEndpoints {

    /**
     * Created eagerly when the class loads; with the private constructor below, it is the only
     * instance there can be.
     */
    public static final ApiEndpoints instance = new ApiEndpoints();

    private ApiEndpoints() {
    }

    /**
     * Not stored in a field, so each URL reflects whatever base the provider reports at the moment
     * of the call.
     */
    private String baseUrl() {
        return UriProvider.INSTANCE.getBaseUrl();
    }

    /**
     * Only ssoTokensUrl builds on this base.
     */
    private String ssoBaseUrl() {
        return UriProvider.INSTANCE.getSsoBaseUrl();
    }

    /**
     * Two %s slots, filled in order: String.format(userDiskUrl(), "a1", "u7") gives the base
     * followed by "/api/v1/business/accounts/a1/users/u7/disk".
     */
    public String userDiskUrl() {
        return baseUrl() + "/api/v1/business/accounts/%s/users/%s/disk";
    }

    public String accountSettingUrl() {
        return baseUrl() + "/api/account/setting";
    }

    public String accountLanguageUrl() {
        return baseUrl() + "/api/account/language";
    }

    public String accountUsageUrl() {
        return baseUrl() + "/api/v1/business/accounts/%s/usage";
    }

    public String rolesUrl() {
        return baseUrl() + "/api/v1/business/roles";
    }

    public String roleUrl() {
        return baseUrl() + "/api/v1/business/roles/%s";
    }

    public String roleSubjectsUrl() {
        return baseUrl() + "/api/v1/business/roles/%s/subjects";
    }

    public String accountUsersUrl() {
        return baseUrl() + "/api/v1/business/accounts/%s/users";
    }

    public String permissionsUrl() {
        return baseUrl() + "/api/v1/business/permissions";
    }

    public String sessionsUrl() {
        return baseUrl() + "/api/v1/business/sessions";
    }

    public String featuresUrl() {
        return baseUrl() + "/api/features";
    }

    public String accountUrl() {
        return baseUrl() + "/api/v1/business/accounts/%s";
    }

    public String rememberMeUrl() {
        return baseUrl() + "/api/auth/rememberMe";
    }

    public String logoutUrl() {
        return baseUrl() + "/api/auth/logout";
    }

    public String ssoTokensUrl() {
        // This is the one endpoint on the SSO base; ssoSessionsUrl below shares the path prefix
        // but uses the main base.
        return ssoBaseUrl() + "/api/v1/business/auth-methods/suite-sso/tokens";
    }

    public String ssoSessionsUrl() {
        return baseUrl() + "/api/v1/business/auth-methods/suite-sso/sessions";
    }

    public String eulaCheckUrl() {
        // The trailing slash is part of the returned string, so anything a caller appends lands
        // directly after it.
        return baseUrl() + "/api/eula/check/";
    }

    public String eulaGetUrl() {
        return baseUrl() + "/api/eula/get/%s";
    }

    public String eulaApproveUrl() {
        return baseUrl() + "/api/eula/approve";
    }

    public String fileUrl() {
        return baseUrl() + "/api/v3/files/%s";
    }

    public String fileNodeUrl() {
        return baseUrl() + "/api/v3/files/%s/%s";
    }

    public String bulkDeleteUrl() {
        return baseUrl() + "/api/v3/files/_bulk/delete";
    }

    public String bulkCopyUrl() {
        return baseUrl() + "/api/v3/files/_bulk/copy";
    }

    public String bulkDownloadUrl() {
        return baseUrl() + "/api/v3/files/_bulk/create-download-url";
    }

    public String bulkTrashUrl() {
        return baseUrl() + "/api/v3/files/_bulk/trash";
    }

    public String bulkRecoverUrl() {
        return baseUrl() + "/api/v3/files/_bulk/recover";
    }

    /**
     * Returns the same string as trashFilesUrl, so editing one leaves the other unchanged.
     */
    public String trashUrl() {
        return baseUrl() + "/api/v3/files/trash";
    }

    public String trashFilesUrl() {
        return baseUrl() + "/api/v3/files/trash";
    }

    public String createNewFileUrl() {
        return baseUrl() + "/api/v3/files/%s/create-new-file";
    }

    public String versionDownloadUrl() {
        // The %d slot needs an integral argument such as an Integer or Long; a String there makes
        // String.format throw IllegalFormatConversionException. For example, ("f", "n", 3) gives
        // ".../files/f/n/versions/3/create-download-url".
        return baseUrl() + "/api/v3/files/%s/%s/versions/%d/create-download-url";
    }

    public String fileEntryUrl() {
        // Same path and single %s slot as fileUrl.
        return baseUrl() + "/api/v3/files/%s";
    }

    public String zipDownloadUrl() {
        // Uses an older filesystem path rather than the v3 files tree, and has no placeholders.
        return baseUrl() + "/api/filesystem/downloadFilesAsZip";
    }

    public String bulkMoveUrl() {
        return baseUrl() + "/api/v3/files/_bulk/move";
    }

    public String archiveEntriesUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/archive-entries";
    }

    public String fileNameUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/name";
    }

    public String thumbnailsUrl() {
        return baseUrl() + "/api/v3/files/_bulk/thumbnails";
    }

    public String fileSizeUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/size";
    }

    public String restoreVersionUrl() {
        // Same three-slot order as versionDownloadUrl: two strings, then a numeric version.
        return baseUrl() + "/api/v3/files/%s/%s/versions/%d/restore";
    }

    public String fileVersionUrl() {
        // Identical to fileVersionEntryUrl.
        return baseUrl() + "/api/v3/files/%s/%s/versions/%d";
    }

    public String labelsUrl() {
        return baseUrl() + "/api/v1/business/labels";
    }

    public String labelUrl() {
        return baseUrl() + "/api/v1/business/labels/%s";
    }

    public String labelFilesBulkUrl() {
        return baseUrl() + "/api/v1/business/labels/_bulk/files";
    }

    public String favoriteUrl() {
        return baseUrl() + "/api/v1/business/favorite/%s";
    }

    public String favoriteBulkUrl() {
        return baseUrl() + "/api/v1/business/favorite/_bulk";
    }

    public String taskUrl() {
        return baseUrl() + "/api/v1/tasks/%s";
    }

    public String linksUrl() {
        return baseUrl() + "/api/v1/business/links";
    }

    public String publicLinkSettingsUrl() {
        return baseUrl() + "/api/v1/business/public-link-settings";
    }

    public String accountSettingsUrl() {
        return baseUrl() + "/api/v1/business/accounts/%s/settings";
    }

    public String fileAclsUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/acls";
    }

    public String fileAclUrl() {
        // The third slot is a numeric ACL id, so it is formatted with %d, not %s.
        return baseUrl() + "/api/v3/files/%s/%s/acls/%d";
    }

    public String sharesUrl() {
        return baseUrl() + "/api/v1/business/shares";
    }

    public String sharedWithMeUrl() {
        // The query string is already part of the URL, so further parameters must be joined with &
        // rather than a second ?.
        return baseUrl() + "/api/v1/business/shares?sharedWith=me&objectType=FILE";
    }

    public String sharedByMeUrl() {
        return baseUrl() + "/api/v1/business/shares?sharedBy=me&objectType=FILE";
    }

    public String announcementUrl() {
        return baseUrl() + "/api/v1/announcement/%s";
    }

    public String publicAnnouncementUrl() {
        return baseUrl() + "/api/v1/announcement/public/%s";
    }

    public String announcementSeenUrl() {
        // Here the announcement id is formatted as a number, whereas announcementUrl and
        // publicAnnouncementUrl take it through %s.
        return baseUrl() + "/api/v1/announcement/%d/seen";
    }

    public String fileVersionsUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/versions";
    }

    public String fileVersionEntryUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/versions/%d";
    }

    public String editorHtmlUrl() {
        return baseUrl() + "/api/v3/files/%s/%s/editorHTML";
    }

    public String userFileVersionsUrl() {
        // Same two slots as userDiskUrl (account, then user), with a longer path after "disk".
        return baseUrl() + "/api/v1/business/accounts/%s/users/%s/disk/file-versions";
    }

    public String latestApprovedSalesAgreementUrl() {
        return baseUrl() + "/api/v1/business/paycell/latestApprovedSalesAgreement";
    }

    public String queryInvoiceInfoUrl() {
        return baseUrl() + "/api/v1/business/paycell/queryInvoiceInfo";
    }

    public String cityListUrl() {
        return baseUrl() + "/api/paycell/getCityList";
    }

    public String createUpdateInvoiceAddressUrl() {
        return baseUrl() + "/api/v1/business/paycell/createUpdateInvoiceAddress";
    }

    public String activeSubscriptionsUrl() {
        return baseUrl() + "/api/v1/business/account/subscription/activeSubscriptionList";
    }

    public String adminUsersUrl() {
        // One %s slot, filled with the account id.
        return baseUrl() + "/api/v1/business/accounts/%s/admin-users";
    }

    public String unifiedSearchUrl() {
        return baseUrl() + "/api/v1/business/search/unified";
    }

    public String subjectSuggestionsUrl() {
        return baseUrl() + "/api/v1/business/suggestions/subjects";
    }

    public String profilePhotoUrl() {
        // "me" is written into the path, so no id is needed and the result is usable as is.
        return baseUrl() + "/api/v1/business/accounts/me/profile-photo";
    }

    public String recentActivitiesUrl() {
        return baseUrl() + "/api/v1/business/accounts/recent/activities";
    }

    public String recentActivitiesViewUrl() {
        return baseUrl() + "/api/v1/business/accounts/recent/activities/view";
    }

    public String publicLinkConfigUrl() {
        // Returns the same string as publicLinkSettingsUrl.
        return baseUrl() + "/api/v1/business/public-link-settings";
    }
}
