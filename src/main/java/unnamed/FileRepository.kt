/*
 * Wraps the FileApi HTTP calls for files, folders, versions, sharing, labels, trash and search in
 * three calling styles: RxJava Single/Completable, suspend functions and cold Flows. Each method
 * fills an ApiEndpoints.instance URL template with String.format and attaches
 * headerHelper.getAuthHeaders(). Rx methods add subscribeOn(subscribeOn) and, in some cases,
 * observeOn(observeOn); suspend methods run on the caller's coroutine. Many list results drop
 * entries whose getName() is null before handing them on. Each suspend method that returns
 * Response<*> turns an unsuccessful response into a thrown HttpException, so callers only ever
 * receive successful responses.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.converter.DownloadSharedFileEntity
import tr.com.sysabex.data.network.ChangeLabelsRequestEntity
import tr.com.sysabex.data.network.CreateNewDocumentFileEntity
import tr.com.sysabex.data.network.CreateSharedFolderEntity
import tr.com.sysabex.data.network.CreateSharedUploadUrlEntity
import tr.com.sysabex.data.network.DownloadUrlEntity
import tr.com.sysabex.data.network.FavoritesEntity
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FileNameEntity
import tr.com.sysabex.data.network.FileOperationStatusInfoEntity
import tr.com.sysabex.data.network.FileOperationTaskInfoEntity
import tr.com.sysabex.data.network.FileUuidEntity
import tr.com.sysabex.data.network.FileVersionParametersEntity
import tr.com.sysabex.data.network.FileVersionResponseEntity
import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.network.LabelTypeEntity
import tr.com.sysabex.data.network.ManageStorageRequestEntity
import tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity
import tr.com.sysabex.data.network.NewDocumentFileEntity
import tr.com.sysabex.data.network.PrivateShareContactEntity
import tr.com.sysabex.data.network.PrivateShareFilesEntity
import tr.com.sysabex.data.network.PrivateShareItemEntity
import tr.com.sysabex.data.network.RecentFileInfoEntity
import tr.com.sysabex.data.network.RecentFilesRequestEntity
import tr.com.sysabex.data.network.SearchRequestEntity
import tr.com.sysabex.data.network.SearchResponseEntity
import tr.com.sysabex.data.network.ShareLinkPasswordRulesEntity
import tr.com.sysabex.data.network.ShareWithLinkEntity
import tr.com.sysabex.data.network.ShareWithLinkResultEntity
import tr.com.sysabex.data.network.SharedFileAccessEntity
import tr.com.sysabex.data.network.ThumbnailsRequestEntity
import tr.com.sysabex.data.network.ThumbnailsResponseEntity
import tr.com.sysabex.data.network.UpdateFileVersionEntity
import tr.com.sysabex.data.network.UpdateRoleEntity
import tr.com.sysabex.data.network.UploadUrlEntity
import tr.com.sysabex.exceptions.AccountNotFoundException

/**
 * Constructor state is read-only and shared by all methods: userSessionStorage is read only as the
 * fallback account uuid in renameFile and getFileInfo, and gson only by searchFiles to read error
 * bodies. In the Rx methods the URL and auth headers are computed when the method is called, not
 * when it is subscribed, so re-subscribing the same Single reuses those headers; the Flow methods
 * read them at collection time instead.
 */
class FileRepository(
    private val fileSystemApi: FileApi,
    private val userSessionStorage: UserSessionStorage,
    private val headerHelper: AuthHeaders,
    private val subscribeOn: Scheduler,
    private val observeOn: Scheduler,
    private val gson: Gson
) {
    /**
     * The constants here are shared by several methods: CONTACT_SEARCH_SIZE by both contact
     * searches, and NON_NULL_NAMES by listFolderContent.
     */
    private companion object {
        /**
         * How many contact suggestions one search asks for.
         */
        const val CONTACT_SEARCH_SIZE = 10

        /**
         * NonNullNameTransformer is declared raw; it maps a file list to the same list minus the
         * entries without a name.
         */
        @Suppress("UNCHECKED_CAST")
        val NON_NULL_NAMES = NonNullNameTransformer() as SingleTransformer<List<FileInfoEntity>, List<FileInfoEntity>>
    }

    /**
     * Issues deleteFolder against fileVersionsUrl filled with accountUuid then fileUuid; the
     * placeholder order must match the template.
     */
    suspend fun fetchChecked(
        accountUuid: String,
        fileUuid: String
    ): Response<*> {
        val response = fileSystemApi.deleteFolder(
            String.format(ApiEndpoints.instance.fileVersionsUrl(), accountUuid, fileUuid),
            headerHelper.getAuthHeaders()
        )
        // Retrofit does not throw for a non-2xx status when the declared result is Response, so
        // the check is needed here; HttpException keeps the response, letting callers read code()
        // and the error body.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Pages through storage usage via the unified search URL, with the paging and sort values sent
     * in the request body rather than the URL.
     */
    fun listManagedStorage(
        pageNumber: Int,
        pageSize: Int,
        sortBy: String,
        sortOrder: String
    ): Single<SearchResponseEntity> {
        return fileSystemApi.manageStorage(
            ApiEndpoints.instance.unifiedSearchUrl(),
            headerHelper.getAuthHeaders(),
            ManageStorageRequestEntity(
                pageNumber,
                pageSize,
                sortBy,
                sortOrder
            )
        )
            .map { data ->
                data.setItems(data.getItems()?.filter { f -> f.getName() != null }?.toCollection(
                    ArrayList()))
                // The same entity is returned after its item list is swapped for the filtered
                // copy; for items [a(name "x"), b(name null)] the caller sees [a]. If getItems()
                // is null, setItems(null) keeps it null.
                data
            }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }


    /**
     * Sends the uuid list to bulkDeleteUrl through restoreFiles and completes when the server
     * accepts it.
     */
    fun fetchItems(items: List<FileUuidEntity>): Completable {
        // An empty list short-circuits to an already-completed Completable, so no request is made
        // and no scheduler is involved.
        return if (items.isEmpty()) Completable.complete() else fileSystemApi.restoreFiles(
            ApiEndpoints.instance.bulkDeleteUrl(),
            headerHelper.getAuthHeaders(),
            items
        ).subscribeOn(subscribeOn)
    }

    /**
     * The format fills fileVersionEntryUrl with three values in order, account uuid, file uuid,
     * then the Long fileSize, so the template's third placeholder must accept a number.
     */
    suspend fun requestByLength(
        fileAccountUuid: String,
        fileUuid: String,
        fileSize: Long
    ): Response<*> {
        val response = fileSystemApi.deleteShare(
            String.format(ApiEndpoints.instance.fileVersionEntryUrl(), fileAccountUuid, fileUuid, fileSize),
            headerHelper.getAuthHeaders()
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Reports a view to recentActivitiesViewUrl as a fire-and-forget side effect.
     */
    fun markRecentlyViewed(
        accountUuid: String,
        fileUuid: String
    ): Completable {
        // doOnError logs the failure with both uuids before onErrorComplete swallows it, so a
        // subscriber always sees completion and never an error from this call.
        return fileSystemApi.assignFileAccount(
            ApiEndpoints.instance.recentActivitiesViewUrl(),
            headerHelper.getAuthHeaders(),
            accountUuid,
            fileUuid
        )
            .doOnError { e ->
                Logger.logWithMessage(e, "Failed to mark file as recently viewed (accountUuid=$accountUuid fileUuid=$fileUuid)")
            }
            .onErrorComplete()
            .subscribeOn(subscribeOn)
    }

    /**
     * Sends deleteRecord to fileAclUrl filled with file account, file uuid and the Long versionId;
     * results are delivered on observeOn.
     */
    fun fetchFileVersion(
        fileAccountUuid: String,
        fileUuid: String,
        versionId: Long
    ): Completable {
        return fileSystemApi.deleteRecord(
            String.format(ApiEndpoints.instance.fileAclUrl(), fileAccountUuid, fileUuid, versionId),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Sends deleteFile to fileAclsUrl for one item; unlike fetchFileVersion there is no third
     * placeholder.
     */
    fun fetchFileInfo(
        accountUuid: String,
        uuid: String
    ): Completable {
        return fileSystemApi.deleteFile(
            String.format(ApiEndpoints.instance.fileAclsUrl(), accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Posts the collection to bulkMoveUrl; no observeOn is applied, so completion arrives on
     * whatever thread the request finishes on.
     */
    fun moveFiles(moveFilesCollection: MoveAndCopyFilesCollectionEntity): Completable {
        return fileSystemApi.copyFiles(
            ApiEndpoints.instance.bulkMoveUrl(),
            headerHelper.getAuthHeaders(),
            moveFilesCollection
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * Cold Flow: nothing is requested until collection, and each collection repeats the request
     * with freshly read headers.
     */
    fun streamFiles(
        accountUuid: String,
        fileUuid: String,
        pValue: Long?,
        pageNumber: Int,
        pageSize: Int
    ) = flow {
        // pValue may be null and is passed through as the last query value after the page
        // arguments.
        val result = fileSystemApi.getCompressedFiles(
            String.format(ApiEndpoints.instance.archiveEntriesUrl(), accountUuid, fileUuid),
            headerHelper.getAuthHeaders(),
            pageNumber,
            pageSize,
            pValue
        )
        // Emits exactly one list per collection; a null foundItems becomes an empty list instead
        // of null.
        emit(result.foundItems ?: listOf())
    }

    /**
     * Suspend variant of the bulk move: posts to the same bulkMoveUrl as moveFiles but returns the
     * raw response, throwing HttpException when it is not successful.
     */
    suspend fun moveFilesSuspend(moveFilesCollection: MoveAndCopyFilesCollectionEntity): Response<*> {
        val response = fileSystemApi.downloadFilesArchive(
            ApiEndpoints.instance.bulkMoveUrl(),
            headerHelper.getAuthHeaders(),
            moveFilesCollection
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * The body of the reply is the item's size in bytes, as text.
     */
    fun fetchFileMetadata(
        accountUuid: String,
        uuid: String
    ): Single<ResponseBody> {
        // The raw ResponseBody is handed back unparsed; the caller must read and close it.
        return fileSystemApi.downloadFile(
            String.format(ApiEndpoints.instance.fileSizeUrl(), accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * Fetches the body behind editorHtmlUrl as a raw ResponseBody, delivered on observeOn; the
     * caller must read and close it.
     */
    fun getFileStatus(
        accountUuid: String,
        uuid: String
    ): Single<ResponseBody> {
        return fileSystemApi.downloadPreview(
            String.format(ApiEndpoints.instance.editorHtmlUrl(), accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Posts the share collection to sharesUrl; the reply body is not returned, and any failure
     * surfaces as an exception from the call.
     */
    suspend fun sharePrivately(privateShareFilesCollection: PrivateShareFilesEntity): Unit {
        fileSystemApi.sharePrivately(
            ApiEndpoints.instance.sharesUrl(),
            headerHelper.getAuthHeaders(),
            privateShareFilesCollection
        )
    }

    /**
     * Asks the bulk download endpoint for a URL covering a single item.
     */
    fun getDownloadUrl(
        accountUuid: String,
        uuid: String
    ): Single<String> {
        // The item is wrapped as a one-element list because the endpoint takes a batch of
        // DownloadSharedFileEntity.
        return fileSystemApi.getSharedDownloadUrls(
            ApiEndpoints.instance.bulkDownloadUrl(),
            headerHelper.getAuthHeaders(),
            listOf(DownloadSharedFileEntity(accountUuid, uuid))
        )
            .map {
                // Only the url field of the reply is kept, so the Single emits a plain String.
                it.url
            }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Sends the uuid strings wrapped in FavoritesEntity to favoriteBulkUrl via removeFavorites;
     * favoriteItems posts the same payload to the same URL through addFavorites.
     */
    fun removeFavorites(items: List<String>): Completable {
        return fileSystemApi.removeFavorites(
            ApiEndpoints.instance.favoriteBulkUrl(),
            headerHelper.getAuthHeaders(),
            FavoritesEntity(items)
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * When accountUuid is null, userSessionStorage.accountUuid fills the first placeholder of fileNameUrl.
     */
    fun renameFile(
        uuid: String,
        fileName: String,
        accountUuid: String?
    ): Completable {
        // The request goes through createFolder with a FileNameEntity body; renameFileRequest
        // sends the same URL and body through renameFile as a suspend call.
        return fileSystemApi.createFolder(
            String.format(ApiEndpoints.instance.fileNameUrl(), accountUuid ?: userSessionStorage.accountUuid, uuid),
            headerHelper.getAuthHeaders(),
            FileNameEntity(fileName)
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * Like every suspend method here that returns the call's body directly, a non-2xx response
     * throws HttpException.
     */
    suspend fun getFileContent(
        accountUuid: String,
        fileUuid: String,
        versionId: Long
    ): DownloadUrlEntity {
        // versionDownloadUrl takes three values, account uuid, file uuid and the Long versionId,
        // and the reply is returned as a DownloadUrlEntity.
        return fileSystemApi.requestDownloadUrl(
            String.format(ApiEndpoints.instance.versionDownloadUrl(), accountUuid, fileUuid, versionId),
            headerHelper.getAuthHeaders()
        )
    }

    /**
     * Suspend rename with an explicit account uuid, so unlike renameFile there is no session
     * fallback.
     */
    suspend fun renameFileRequest(
        accountUuid: String,
        fileUuid: String,
        newName: String
    ): Response<*> {
        val response = fileSystemApi.renameFile(
            String.format(ApiEndpoints.instance.fileNameUrl(), accountUuid, fileUuid),
            headerHelper.getAuthHeaders(),
            FileNameEntity(newName)
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Lists files from favoriteUrl for one account with sort and paging as query values; showAll
     * defaults to false.
     */
    fun listNamedFiles(
        accountUuid: String,
        sortBy: String,
        sortOrder: String,
        pageNumber: Int,
        pageSize: Int,
        showAll: Boolean = false
    ): Single<List<FileInfoEntity>> {
        return fileSystemApi.listFilesWithLabels(
            String.format(ApiEndpoints.instance.favoriteUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            sortBy,
            sortOrder,
            pageNumber,
            pageSize,
            showAll
        )
            .flatMapObservable {
                // Flattening the list and collecting it back with toList keeps the server order
                // while filtering; an empty reply yields an empty list, not an error.
                Observable.fromIterable(it)
            }
            .filter { it.getName() != null }
            .toList()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Only name is set. updateFileVersionFlag sends the same request with keep instead; the
     * Long uuid fills the third placeholder.
     */
    suspend fun updateFileVersion(
        accountUuid: String,
        fileUuid: String,
        uuid: Long,
        newName: String
    ): Response<*> {

        val updateFileVersionFlagEntity = UpdateFileVersionEntity(name = newName)
        // The Long uuid fills the third placeholder of fileVersionUrl.
        val response = fileSystemApi.updateFileVersion(
            String.format(ApiEndpoints.instance.fileVersionUrl(), accountUuid, fileUuid, uuid),
            headerHelper.getAuthHeaders(),
            updateFileVersionFlagEntity
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Posts the uuids to bulkRecoverUrl through trashFiles; an empty list completes immediately
     * without a request.
     */
    fun restoreFromTrash(items: List<FileUuidEntity>): Completable {
        return if (items.isEmpty()) Completable.complete() else fileSystemApi.trashFiles(
            ApiEndpoints.instance.bulkRecoverUrl(),
            headerHelper.getAuthHeaders(),
            items
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }


    /**
     * Posts with no body to restoreVersionUrl filled with account, file and the Long uuid.
     */
    suspend fun fetchShareLinks(
        accountUuid: String,
        fileUuid: String,
        uuid: Long
    ): Response<*> {
        val response = fileSystemApi.postRequest(
            String.format(ApiEndpoints.instance.restoreVersionUrl(), accountUuid, fileUuid, uuid),
            headerHelper.getAuthHeaders()
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Runs a unified search, keeps only named items and maps one server error code to a dedicated
     * exception.
     */
    fun searchFiles(searchRequestEntity: SearchRequestEntity): Single<SearchResponseEntity> {
        return fileSystemApi.searchFiles(
            ApiEndpoints.instance.unifiedSearchUrl(),
            headerHelper.getAuthHeaders(),
            searchRequestEntity
        )
            .map { searchResponseEntity: SearchResponseEntity ->
                searchResponseEntity.setItems(searchResponseEntity.getItems()
                    ?.filter { entity ->
                        entity.getName() != null
                    }?.toCollection(ArrayList())
                )
                // The filtered copy replaces the items on the same response object; a null item
                // list stays null.
                searchResponseEntity
            }
            .onErrorResumeNext { t: Throwable ->
                // error code 5100 is reported as a missing account
                val errorCode = HttpErrorUtils.extractErrorCode(t, gson, null, listOf(400))
                // extractErrorCode reads the error with gson, given null and listOf(400) as its
                // other arguments; any code other than 5100, including an HTTP error that yields
                // no code, re-emits the original Throwable unchanged.
                if (errorCode == 5100)
                    Single.error(
                        AccountNotFoundException(
                        )
                    )
                else
                    Single.error(t)
            }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    }

    /**
     * Suspend counterpart of listNamedFiles on the same favoriteUrl, without showAll; the result
     * is a new ArrayList holding only entries with a name.
     */
    suspend fun listNamedFileInfos(
        accountUuid: String,
        field: String,
        direction: String,
        pageNumber: Int,
        pageSize: Int
    ): List<FileInfoEntity> {
        return fileSystemApi.listRecentFilesSorted(
            String.format(ApiEndpoints.instance.favoriteUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            field,
            direction,
            pageNumber,
            pageSize
        )
            .filter { it.getName() != null }.toCollection(
            ArrayList()
        )
    }

    /**
     * Sends account uuid and user type to fileAclsUrl through getSharedFileAccess and returns the
     * server's access list unfiltered.
     */
    fun shareFileWithUser(
        fileAccountUuid: String,
        fileUuid: String,
        userAccountUuidId: String,
        userType: String
    ): Single<List<SharedFileAccessEntity>> {
        return fileSystemApi.getSharedFileAccess(
            String.format(ApiEndpoints.instance.fileAclsUrl(), fileAccountUuid, fileUuid),
            headerHelper.getAuthHeaders(),
            userAccountUuidId,
            userType
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Fetches one item from fileNodeUrl; getItem issues the identical request.
     */
    fun getPrivateShares(accountUuid: String, uuid: String): Single<FileInfoEntity> {
        return fileSystemApi.getFile(
            String.format(ApiEndpoints.instance.fileNodeUrl(), accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)

    }

    /**
     * Posts the link request to linksUrl and returns the parsed result.
     */
    suspend fun createShareLink(request: ShareWithLinkEntity): ShareWithLinkResultEntity {
        return fileSystemApi.shareWithLink(
            ApiEndpoints.instance.linksUrl(),
            headerHelper.getAuthHeaders(),
            request
        )
    }

    /**
     * When accountUuid is null, userSessionStorage.accountUuid fills the first placeholder of fileNameUrl.
     */
    suspend fun getFileInfo(
        uuid: String,
        accountUuid: String?
    ): FileInfoEntity {
        // fileNodeUrl here is formatted with either the given account or the session account.
        return fileSystemApi.getFileInfo(
            String.format(ApiEndpoints.instance.fileNodeUrl(), accountUuid ?: userSessionStorage.accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
    }

    /**
     * Sends the items to bulkTrashUrl through unshareItems; an empty list completes at once and
     * makes no request.
     */
    fun trashItems(items: List<PrivateShareItemEntity>): Completable {
        return if (items.isEmpty()) Completable.complete() else fileSystemApi.unshareItems(
            ApiEndpoints.instance.bulkTrashUrl(),
            headerHelper.getAuthHeaders(),
            items
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * taskUrl has a single placeholder for the task uuid; observeOn is not applied.
     */
    fun getTaskStatus(taskUuid: String): Single<FileOperationStatusInfoEntity> {
        return fileSystemApi.getFileOperationStatus(
            String.format(ApiEndpoints.instance.taskUrl(), taskUuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
    }


    /**
     * Updates a role with a PUT-style body UpdateRoleEntity(role) on fileAclUrl, using the Long
     * identifier as its third value.
     */
    fun updateFileRole(
        fileAccountUuid: String,
        fileUuid: String,
        identifier: Long,
        role: String
    ): Completable {
        return fileSystemApi.updateRole(
            String.format(ApiEndpoints.instance.fileAclUrl(), fileAccountUuid, fileUuid, identifier),
            headerHelper.getAuthHeaders(),
            UpdateRoleEntity(role)
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Reads FileVersionParametersEntity from userFileVersionsUrl for one file.
     */
    suspend fun getFileMetadata(
        fileAccountUuid: String,
        fileUuid: String
    ): FileVersionParametersEntity {
        return fileSystemApi.getFileVersionParameters(
            String.format(ApiEndpoints.instance.userFileVersionsUrl(), fileAccountUuid, fileUuid),
            headerHelper.getAuthHeaders()
        )
    }

    suspend fun listRecentUploads(
        accountUuid: String,
        fileUuid: String,
        pageNumber: Int,
        pageSize: Int
    ): FileVersionResponseEntity {
        // Pages through fileVersionsUrl with the sort key fixed to "upload_date", so callers
        // cannot choose another ordering.
        return fileSystemApi.getFileVersions(
            String.format(ApiEndpoints.instance.fileVersionsUrl(), accountUuid, fileUuid),
            headerHelper.getAuthHeaders(),
            pageNumber,
            pageSize,
            "upload_date"
        )
    }


    /**
     * Uses sharedByMeUrl through listFolderContent; the result never has parent folders.
     */
    fun listFavorites(
        pageNumber: Int,
        pageSize: Int,
        sortBy: String,
        sortOrder: String,
        showAll: Boolean = false
    ): Single<FolderCollectionEntity> {
        return listFolderContent(
            ApiEndpoints.instance.sharedByMeUrl(),
            pageNumber,
            pageSize,
            sortBy,
            sortOrder,
            showAll
        )

    }

    /**
     * Same as listFavorites except for sharedWithMeUrl.
     */
    fun listStarred(
        pageNumber: Int,
        pageSize: Int,
        sortBy: String,
        sortOrder: String,
        showAll: Boolean = false
    ): Single<FolderCollectionEntity> {
        return listFolderContent(
            ApiEndpoints.instance.sharedWithMeUrl(),
            pageNumber,
            pageSize,
            sortBy,
            sortOrder,
            showAll
        )
    }

    /**
     * urlTemplate is passed as is, without String.format, so it must already be a complete URL.
     */
    private fun listFolderContent(
        urlTemplate: String,
        pageNumber: Int,
        pageSize: Int,
        field: String,
        direction: String,
        showAll: Boolean
    ): Single<FolderCollectionEntity> {
        // NON_NULL_NAMES drops unnamed files, then the list is wrapped with an empty
        // parentFolderList because these flat lists have no folder path.
        return fileSystemApi.listFilesByPage(
            urlTemplate,
            headerHelper.getAuthHeaders(),
            pageNumber,
            pageSize,
            field,
            direction,
            showAll
        ).compose(NON_NULL_NAMES)
            .map { files ->
                FolderCollectionEntity(parentFolderList = listOf(), fileList = files)
            }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }


    /**
     * Lists a folder when folderUuid is given, otherwise the shared-with-me root.
     */
    suspend fun fetchFolderCollection(
        accountUuid: String?,
        folderUuid: String?,
        sortField: String,
        sortDirection: String,
        pageNumber: Int,
        pageSize: Int,
        showAll: Boolean
    ): FolderCollectionEntity {
        // In this branch accountUuid must be non-null or accountUuid!! throws
        // NullPointerException, and showAll is always sent as true whatever the caller passed.
        if (folderUuid != null) {
            return listFolderEntries(
                accountUuid!!,
                folderUuid,
                sortField,
                sortDirection,
                pageNumber,
                pageSize,
                true
            )
        }

        // In the root branch the caller's showAll is used and the returned files are wrapped
        // without the null-name filter applied elsewhere.
        val files = fileSystemApi.listFolderFiles(
            ApiEndpoints.instance.sharedWithMeUrl(),
            headerHelper.getAuthHeaders(),
            pageNumber,
            pageSize,
            sortField,
            sortDirection,
            showAll
        )
        return FolderCollectionEntity(parentFolderList = listOf(), fileList = files)
    }

    /**
     * Same request as getPrivateShares: a single item read from fileNodeUrl, scheduled only with
     * subscribeOn.
     */
    fun getItem(accountUuid: String, uuid: String): Single<FileInfoEntity> {
        return fileSystemApi.getFile(
            String.format(ApiEndpoints.instance.fileNodeUrl(), accountUuid, uuid),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * labelsUrl takes no placeholders, so it is used without String.format.
     */
    fun fetchRoot(): Single<List<LabelTypeEntity>> {
        return fileSystemApi.getLabelTypes(
            ApiEndpoints.instance.labelsUrl(),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Suspend counterpart of fetchRoot on the same labelsUrl.
     */
    suspend fun fetchRootFolder(): List<LabelTypeEntity> {
        return fileSystemApi.fetchLabelTypes(
            ApiEndpoints.instance.labelsUrl(),
            headerHelper.getAuthHeaders()
        )
    }

    /**
     * Lists files under one label; a null contentType selects the "all" label, so for example
     * listFilesByType(0, 20, "name", "asc", null) formats labelUrl with "all".
     */
    fun listFilesByType(
        pageNumber: Int,
        pageSize: Int,
        sortBy: String,
        sortOrder: String,
        contentType: String?
    ): Single<List<FileInfoEntity>> {
        // No subscribeOn or observeOn is added here, so threading is left to the FileApi call and
        // the caller.
        return fileSystemApi.listFiles(
            String.format(ApiEndpoints.instance.labelUrl(), contentType ?: "all"),
            headerHelper.getAuthHeaders(),
            sortBy,
            sortOrder,
            pageNumber,
            pageSize
        )
            .onErrorResumeNext { error ->
                // a server error (500) is turned into an empty list
                if (error is HttpException && error.code() == 500) {
                    // The 500 case completes normally with an empty list, so callers cannot tell
                    // it apart from a label with no files.
                    Single.just(listOf())
                }
                else {
                    // Errors other than HTTP 500 are passed on unchanged.
                    Single.error(error)
                }
            }
    }

    /**
     * The account uuid, paging and showAll travel in a RecentFilesRequestEntity body rather than
     * the URL.
     */
    fun listRecentFiles(
        accountUuid: String,
        pageNumber: Int,
        pageSize: Int,
        showAll: Boolean = false
    ): Single<List<FileInfoEntity>> {
        return fileSystemApi.listAccountRecentFiles(
            ApiEndpoints.instance.recentActivitiesUrl(),
            headerHelper.getAuthHeaders(),
            RecentFilesRequestEntity(
                pageNumber,
                pageSize,
                accountUuid,
                showAll
            )
        )
            .flatMapObservable {
                // Each recent-activity entry is unwrapped to its file info before the name filter,
                // so entries whose file has no name are dropped.
                Observable.fromIterable(
                    it
                )
            }
            .map(RecentFileInfoEntity::getBusinessFileInfo)
            .filter { it.getName() != null }
            .toList()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Returns the link password rules read from publicLinkSettingsUrl.
     */
    suspend fun getFavorites(): ShareLinkPasswordRulesEntity {
        return fileSystemApi.getShareLinkPasswordRules(
            ApiEndpoints.instance.publicLinkSettingsUrl(),
            headerHelper.getAuthHeaders()
        )
    }

    /**
     * A null folderUuid is sent as an empty string; includeTrash and showAll default to false.
     */
    fun listSharedFiles(
        accountUuid: String,
        folderUuid: String?,
        sortBy: String,
        sortOrder: String,
        pageNumber: Int,
        pageSize: Int,
        showAll: Boolean = false,
        includeTrash: Boolean = false
    ): Single<FolderCollectionEntity> {
        return fileSystemApi.getFolderCollection(
            String.format(
                ApiEndpoints.instance.fileUrl(),
                accountUuid
            ),
            headerHelper.getAuthHeaders(),
            folderUuid ?: "",
            showAll,
            sortBy,
            sortOrder,
            pageNumber,
            pageSize,
            includeTrash
        ).map { response ->
            response.fileList = response.fileList
                ?.filter { f -> f.getName() != null }
                ?.toCollection(ArrayList())
            // The response object is mutated in place and returned; its fileList may end up null
            // if the server sent none.
            response
        }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Suspend counterpart of listSharedFiles without includeTrash; apply replaces fileList on the
     * returned entity before it is handed back.
     */
    suspend fun listFolderEntries(
        accountUuid: String,
        folderUuid: String?,
        field: String,
        direction: String,
        pageNumber: Int,
        pageSize: Int,
        showAll: Boolean = false
    ): FolderCollectionEntity {
        return fileSystemApi.fetchFolderContents(
            String.format(ApiEndpoints.instance.fileUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            folderUuid ?: "",
            showAll,
            field,
            direction,
            pageNumber,
            pageSize
        ).apply {
            fileList = fileList?.filter { f -> f.getName() != null }?.toCollection(
                ArrayList()
            )
        }
    }


    /**
     * Posts the uuid strings wrapped in FavoritesEntity to favoriteBulkUrl through addFavorites.
     */
    fun favoriteItems(items: List<String>): Completable {
        return fileSystemApi.addFavorites(
            ApiEndpoints.instance.favoriteBulkUrl(),
            headerHelper.getAuthHeaders(),
            FavoritesEntity(items)
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * Posts the label change to labelFilesBulkUrl and throws HttpException on an unsuccessful
     * response.
     */
    suspend fun changeLabels(changeLabelsRequestEntity: ChangeLabelsRequestEntity): Response<*> {
        val response = fileSystemApi.changeLabels(
            ApiEndpoints.instance.labelFilesBulkUrl(),
            headerHelper.getAuthHeaders(),
            changeLabelsRequestEntity
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Cold Flow that asks for up to CONTACT_SEARCH_SIZE suggestions per collection; query may be
     * null and is passed on as is.
     */
    fun streamShareContacts(
        query: String?
    ) = flow {
        val contactResultsDTO = fileSystemApi.searchContacts(
            ApiEndpoints.instance.subjectSuggestionsUrl(),
            headerHelper.getAuthHeaders(),
            query,
            CONTACT_SEARCH_SIZE
        )
        // A single list is emitted, holding only the contacts whose name is non-null.
        emit(
            contactResultsDTO.filter { it.name != null }.toCollection(
                ArrayList()
            )
        )
    }

    /**
     * Sends deleteResource to trashFilesUrl, with no parameters, and completes on observeOn.
     */
    fun getStorageQuota(): Completable {
        return fileSystemApi.deleteResource(
            ApiEndpoints.instance.trashFilesUrl(),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn).observeOn(observeOn)
    }


    /**
     * Suspend version of streamShareContacts: same URL, query and size, with the result returned
     * instead of emitted.
     */
    suspend fun fetchShareContacts(
        query: String?
    ): List<PrivateShareContactEntity> {
        val contactResultsDTO = fileSystemApi.searchContacts(
            ApiEndpoints.instance.subjectSuggestionsUrl(),
            headerHelper.getAuthHeaders(),
            query,
            CONTACT_SEARCH_SIZE
        )
        return contactResultsDTO
            .filter { it.name != null }
            .toCollection(ArrayList())
    }

    /**
     * Starts a bulk copy at bulkCopyUrl and emits the FileOperationTaskInfoEntity returned by
     * startMoveOrCopy.
     */
    fun copyFiles(copyFilesCollection: MoveAndCopyFilesCollectionEntity): Single<FileOperationTaskInfoEntity> {
        return fileSystemApi.startMoveOrCopy(
            ApiEndpoints.instance.bulkCopyUrl(),
            headerHelper.getAuthHeaders(),
            copyFilesCollection
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * Posts the ThumbnailsRequestEntity list to thumbnailsUrl and emits the thumbnail responses.
     */
    fun deleteItems(items: List<ThumbnailsRequestEntity>): Single<List<ThumbnailsResponseEntity>> {
        return fileSystemApi.getThumbnails(
            ApiEndpoints.instance.thumbnailsUrl(),
            headerHelper.getAuthHeaders(),
            items
        )
            .subscribeOn(subscribeOn)
    }

    /**
     * This targets the same bulkCopyUrl as copyFiles; a non-2xx response throws HttpException.
     */
    suspend fun copyFilesSuspend(copyFilesCollection: MoveAndCopyFilesCollectionEntity): FileOperationTaskInfoEntity {
        // The reply body is the same FileOperationTaskInfoEntity type that copyFiles emits.
        return fileSystemApi.moveOrCopyFiles(
            ApiEndpoints.instance.bulkCopyUrl(),
            headerHelper.getAuthHeaders(),
            copyFilesCollection
        )
    }

    /**
     * Lists trash contents, either the trash root or a folder inside it.
     */
    fun listTrashedFiles(
        accountUuid: String,
        folderUuid: String?,
        sortBy: String,
        sortOrder: String,
        pageNumber: Int,
        pageSize: Int
    ): Single<FolderCollectionEntity> {
        // At the root the account is sent as an empty string; inside a folder the accountUuid is
        // sent.
        val user = if (folderUuid == null) "" else accountUuid
        // at the trash root, sorting by modification date means sorting by trash date
        val finalField = if (folderUuid == null && sortBy == "lastModifiedDate") "trashedDate" else sortBy
        // For example folderUuid = null with sortBy = "lastModifiedDate" sends user "", folder ""
        // and field "trashedDate", while folderUuid = "f1" sends the account uuid, "f1" and
        // "lastModifiedDate" unchanged.
        return fileSystemApi.getFolderContents(
            ApiEndpoints.instance.trashUrl(),
            headerHelper.getAuthHeaders(),
            user,
            folderUuid ?: "",
            finalField,
            sortOrder,
            pageNumber,
            pageSize
        ).map { response ->
            response.fileList = response.fileList
                ?.filter { f -> f.getName() != null }
                ?.toCollection(ArrayList())
            response
        }
            .subscribeOn(subscribeOn)
    }

    /**
     * Creates a folder named name under folderUuid in fileEntryUrl via createShareLink; a null
     * folderUuid is sent as null.
     */
    fun createSharedFolder(accountUuid: String, folderUuid: String?, name: String): Single<FileInfoEntity> {
        return fileSystemApi.createShareLink(
            String.format(ApiEndpoints.instance.fileEntryUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            CreateSharedFolderEntity(
                folderUuid,
                name
            )
        )
            .subscribeOn(subscribeOn).observeOn(observeOn)
    }

    /**
     * Suspend version of createSharedFolder on the same URL and body.
     */
    suspend fun createSharedFolderRequest(
        accountUuid: String,
        folderUuid: String?,
        name: String
    ): FileInfoEntity {
        return fileSystemApi.createSharedFolder(
            String.format(ApiEndpoints.instance.fileEntryUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            CreateSharedFolderEntity(
                folderUuid,
                name
            )
        )
    }

    /**
     * Suspend counterpart of listTrashedFiles with the same root and sort-field rules.
     */
    suspend fun listFoldersSorted(
        accountUuid: String,
        folderUuid: String?,
        field: String,
        direction: String,
        pageNumber: Int,
        pageSize: Int
    ): FolderCollectionEntity {
        val user = if (folderUuid == null) "" else accountUuid
        val finalField = if (folderUuid == null && field == "lastModifiedDate") "trashedDate" else field
        // The filtered list replaces fileList on the returned entity before it is handed back.
        return fileSystemApi.fetchFolderTree(
            ApiEndpoints.instance.trashUrl(),
            headerHelper.getAuthHeaders(),
            user,
            folderUuid ?: "",
            finalField,
            direction,
            pageNumber,
            pageSize
        ).apply {
            fileList = fileList?.filter { f -> f.getName() != null }?.toCollection(
                ArrayList()
            )
        }
    }

    /**
     * Posts the new-document request to createNewFileUrl for the account and returns the created
     * document entity.
     */
    suspend fun createDocument(
        accountUuid: String,
        createNewDocumentFileEntity: CreateNewDocumentFileEntity
    ): NewDocumentFileEntity {
        return fileSystemApi.createDocumentFile(
            String.format(ApiEndpoints.instance.createNewFileUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            createNewDocumentFileEntity
        )
    }

    /**
     * Only keep is set. updateFileVersion uses the same URL with name instead.
     */
    suspend fun updateFileVersionFlag(
        accountUuid: String,
        fileUuid: String,
        uuid: Long,
        statsJsonEnabled: Boolean
    ): Response<*> {

        val updateFileVersionFlagEntity = UpdateFileVersionEntity(keep = statsJsonEnabled)
        // Same URL and call as updateFileVersion; only the body differs.
        val response = fileSystemApi.updateFileVersion(
            String.format(ApiEndpoints.instance.fileVersionUrl(), accountUuid, fileUuid, uuid),
            headerHelper.getAuthHeaders(),
            updateFileVersionFlagEntity
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response
    }

    /**
     * Requests an upload URL for a file of sizeInBytes bytes under folderUuid in fileEntryUrl.
     */
    fun createSharedUploadUrl(accountUuid: String, folderUuid: String?, name: String, mimeType: String, sizeInBytes: Long, fileUuid: String): Single<UploadUrlEntity> {
        // An empty folderUuid is sent as null, the same as a missing one, so "" and null both mean
        // no parent folder.
        return fileSystemApi.getSharedUploadUrl(
            String.format(ApiEndpoints.instance.fileEntryUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            CreateSharedUploadUrlEntity(
                if(folderUuid.isNullOrEmpty()) null else folderUuid,
                name,
                sizeInBytes,
                mimeType,
                fileUuid
            )
        )
            .subscribeOn(subscribeOn)
    }


    /**
     * Removes one user's access through fileAclsUrl, with the subject type fixed to "USER".
     */
    fun unshareFile(itemAccountUuid: String, itemUuid: String, userAccountUuid: String): Completable {
        return fileSystemApi.removeSharedFileAccess(
            String.format(ApiEndpoints.instance.fileAclsUrl(), itemAccountUuid, itemUuid),
            headerHelper.getAuthHeaders(),
            userAccountUuid,
            "USER"
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }


}
