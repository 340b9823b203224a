/*
 * Declares the file service's HTTP calls for Retrofit. Every method takes its request URL through
 * @Url and its headers through @HeaderMap, so callers build both for each call. Calls come in
 * three forms: RxJava Completable when the response body is ignored, RxJava Single for one parsed
 * result, and Kotlin suspend functions, which Java sees as taking a trailing Continuation and
 * returning Object. @Body objects and responses go through the Retrofit instance's converter, and
 * @Query values are appended to the URL in parameter order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tr.com.sysabex.data.mapper.converter.DownloadSharedFileEntity;
import tr.com.sysabex.data.network.ChangeLabelsRequestEntity;
import tr.com.sysabex.data.network.CompressedFilesCollectionEntity;
import tr.com.sysabex.data.network.CreateNewDocumentFileEntity;
import tr.com.sysabex.data.network.CreateSharedFolderEntity;
import tr.com.sysabex.data.network.CreateSharedUploadUrlEntity;
import tr.com.sysabex.data.network.DownloadUrlEntity;
import tr.com.sysabex.data.network.FavoritesEntity;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.FileNameEntity;
import tr.com.sysabex.data.network.FileOperationStatusInfoEntity;
import tr.com.sysabex.data.network.FileOperationTaskInfoEntity;
import tr.com.sysabex.data.network.FileUuidEntity;
import tr.com.sysabex.data.network.FileVersionParametersEntity;
import tr.com.sysabex.data.network.FileVersionResponseEntity;
import tr.com.sysabex.data.network.FolderCollectionEntity;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.network.ManageStorageRequestEntity;
import tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity;
import tr.com.sysabex.data.network.NewDocumentFileEntity;
import tr.com.sysabex.data.network.PrivateShareContactEntity;
import tr.com.sysabex.data.network.PrivateShareFilesEntity;
import tr.com.sysabex.data.network.PrivateShareItemEntity;
import tr.com.sysabex.data.network.RecentFileInfoEntity;
import tr.com.sysabex.data.network.RecentFilesRequestEntity;
import tr.com.sysabex.data.network.SearchRequestEntity;
import tr.com.sysabex.data.network.SearchResponseEntity;
import tr.com.sysabex.data.network.ShareLinkPasswordRulesEntity;
import tr.com.sysabex.data.network.ShareWithLinkEntity;
import tr.com.sysabex.data.network.ShareWithLinkResultEntity;
import tr.com.sysabex.data.network.SharedFileAccessEntity;
import tr.com.sysabex.data.network.ThumbnailsRequestEntity;
import tr.com.sysabex.data.network.ThumbnailsResponseEntity;
import tr.com.sysabex.data.network.UpdateFileVersionEntity;
import tr.com.sysabex.data.network.UpdateRoleEntity;
import tr.com.sysabex.data.network.UploadUrlEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileApi {
    /**
     * Completes on a 2xx status and signals an HttpException on any other status.
     */
    @POST
    Completable addFavorites(@Url String url, @HeaderMap Map<String, String> headers, @Body FavoritesEntity fileUuids);

    /**
     * A POST without a body: both ids travel only as query parameters, e.g.
     * ?accountUuid=A&fileUuid=F.
     */
    @POST
    Completable assignFileAccount(@Url String url, @HeaderMap Map<String, String> headers, @Query("accountUuid") String accountUuid, @Query("fileUuid") String fileUuid);

    /**
     * Wrapping Unit in Response stops a non-2xx status from throwing, so the caller must check
     * isSuccessful itself. deleteFolder, deleteShare, renameFile, postRequest and
     * updateFileVersion follow the same pattern.
     */
    @POST
    Object changeLabels(@Url String url, @HeaderMap Map<String, String> headers, @Body ChangeLabelsRequestEntity entity, Continuation<? super Response<Unit>> continuation);

    @POST
    Completable copyFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body MoveAndCopyFilesCollectionEntity entity);

    /**
     * Returns the parsed entity directly, so an error status surfaces as an HttpException thrown
     * inside the coroutine.
     */
    @POST
    Object createDocumentFile(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateNewDocumentFileEntity entity, Continuation<? super NewDocumentFileEntity> continuation);

    @POST
    Completable createFolder(@Url String url, @HeaderMap Map<String, String> headers, @Body FileNameEntity fileName);

    /**
     * Uses the same CreateSharedFolderEntity body as createShareLink, which returns the same
     * FileInfoEntity through a Single instead of suspending.
     */
    @POST
    Object createSharedFolder(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateSharedFolderEntity entity, Continuation<? super FileInfoEntity> continuation);

    /**
     * deleteFile, deleteRecord and deleteResource have identical shapes; only the URL the caller
     * passes tells them apart.
     */
    @DELETE
    Completable deleteFile(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Object deleteFolder(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super Response<Unit>> continuation);

    @DELETE
    Completable deleteRecord(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Completable deleteResource(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Object deleteShare(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super Response<Unit>> continuation);

    @POST
    Object downloadFilesArchive(@Url String url, @HeaderMap Map<String, String> headers, @Body MoveAndCopyFilesCollectionEntity entity, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Suspend form of getFolderCollection without showLabels; folderOnly is sent as "true" or
     * "false".
     */
    @GET
    Object fetchFolderContents(@Url String url, @HeaderMap Map<String, String> headers, @Query("parentFolderUuid") String parentFolderUuid, @Query("folderOnly") boolean folderOnly, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size, Continuation<? super FolderCollectionEntity> continuation);

    /**
     * Suspend form of getFolderContents, with the same query names in the same order.
     */
    @GET
    Object fetchFolderTree(@Url String url, @HeaderMap Map<String, String> headers, @Query("accountUuid") String accountUuid, @Query("parentFolderUuid") String parentFolderUuid, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size, Continuation<? super FolderCollectionEntity> continuation);

    @GET
    Object fetchLabelTypes(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super List<LabelTypeEntity>> continuation);

    /**
     * parentFolderId is a boxed Long and may be null, in which case Retrofit leaves that query
     * parameter out of the URL.
     */
    @GET
    Object getCompressedFiles(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Query("size") int size, @Query("parentFolderId") Long parentFolderId, Continuation<? super CompressedFilesCollectionEntity> continuation);

    @GET
    Object getFileInfo(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super FileInfoEntity> continuation);

    /**
     * Sends no body; the Single emits the parsed status once or fails with an error.
     */
    @GET
    Single<FileOperationStatusInfoEntity> getFileOperationStatus(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Object getFileVersionParameters(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super FileVersionParametersEntity> continuation);

    @GET
    Object getFileVersions(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy, Continuation<? super FileVersionResponseEntity> continuation);

    @GET
    Object getShareLinkPasswordRules(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super ShareLinkPasswordRulesEntity> continuation);

    /**
     * Uses the same query names as listFilesByPage, but in a different parameter order, so the
     * order in the query string differs too.
     */
    @GET
    Single<List<FileInfoEntity>> listFilesWithLabels(@Url String url, @HeaderMap Map<String, String> headers, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size, @Query("showLabels") boolean showLabels);

    /**
     * Returns the same SearchResponseEntity type as searchFiles, though it sends a different
     * request body.
     */
    @POST
    Single<SearchResponseEntity> manageStorage(@Url String url, @HeaderMap Map<String, String> headers, @Body ManageStorageRequestEntity entity);

    /**
     * Takes the same body as startMoveOrCopy and copyFiles; this form suspends and returns the
     * task info.
     */
    @POST
    Object moveOrCopyFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body MoveAndCopyFilesCollectionEntity entity, Continuation<? super FileOperationTaskInfoEntity> continuation);

    /**
     * A POST with no body and no query, so the URL alone picks the action; the Response wrapper
     * gives the caller the status.
     */
    @POST
    Object postRequest(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super Response<Unit>> continuation);

    @HTTP(hasBody = true, method = "DELETE")
    Completable removeFavorites(@Url String url, @HeaderMap Map<String, String> headers, @Body FavoritesEntity fileUuids);

    /**
     * A DELETE with no body: the subject is named only by the two query parameters, the same pair
     * that getSharedFileAccess sends.
     */
    @DELETE
    Completable removeSharedFileAccess(@Url String url, @HeaderMap Map<String, String> headers, @Query("subjectId") String subjectId, @Query("subjectType") String subjectType);

    @POST
    Object renameFile(@Url String url, @HeaderMap Map<String, String> headers, @Body FileNameEntity fileName, Continuation<? super Response<Unit>> continuation);

    @POST
    Object requestDownloadUrl(@Url String url, @HeaderMap Map<String, String> headers, Continuation<? super DownloadUrlEntity> continuation);

    /**
     * Retrofit URL-encodes searchText as a query value, so spaces and symbols need no escaping by
     * the caller.
     */
    @GET
    Object searchContacts(@Url String url, @HeaderMap Map<String, String> headers, @Query("searchText") String searchText, @Query("size") int size, Continuation<? super List<PrivateShareContactEntity>> continuation);

    /**
     * Typed as Unit, so the caller gets no response data, only completion or a thrown error.
     */
    @POST
    Object sharePrivately(@Url String url, @HeaderMap Map<String, String> headers, @Body PrivateShareFilesEntity sharedFiles, Continuation<? super Unit> continuation);

    @POST
    Object shareWithLink(@Url String url, @HeaderMap Map<String, String> headers, @Body ShareWithLinkEntity entity, Continuation<? super ShareWithLinkResultEntity> continuation);

    /**
     * The whole list is the request body and is serialized as a single array by the converter.
     */
    @POST
    Completable unshareItems(@Url String url, @HeaderMap Map<String, String> headers, @Body List<PrivateShareItemEntity> list);

    @POST
    Object updateFileVersion(@Url String url, @HeaderMap Map<String, String> headers, @Body UpdateFileVersionEntity entity, Continuation<? super Response<Unit>> continuation);

    /**
     * The only PUT in this interface; the role change is sent in the body.
     */
    @PUT
    Completable updateRole(@Url String url, @HeaderMap Map<String, String> headers, @Body UpdateRoleEntity update);

    @GET
    Single<List<LabelTypeEntity>> getLabelTypes(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Single<List<FileInfoEntity>> listFilesByPage(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("showLabels") boolean showLabels);

    @GET
    Single<ResponseBody> downloadFile(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Single<ResponseBody> downloadPreview(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Single<FileInfoEntity> getFile(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The list of shared files is sent as one array body, and the reply is parsed into a single
     * DownloadUrlEntity.
     */
    @POST
    Single<DownloadUrlEntity> getSharedDownloadUrls(@Url String url, @HeaderMap Map<String, String> headers, @Body List<DownloadSharedFileEntity> body);

    @GET
    Single<List<SharedFileAccessEntity>> getSharedFileAccess(@Url String url, @HeaderMap Map<String, String> headers, @Query("subjectId") String subjectId, @Query("subjectType") String subjectType);

    @POST
    Single<UploadUrlEntity> getSharedUploadUrl(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateSharedUploadUrlEntity body);

    @POST
    Single<List<ThumbnailsResponseEntity>> getThumbnails(@Url String url, @HeaderMap Map<String, String> headers, @Body List<ThumbnailsRequestEntity> body);

    @POST
    Single<List<RecentFileInfoEntity>> listAccountRecentFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body RecentFilesRequestEntity body);

    @POST
    Completable restoreFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body List<FileUuidEntity> body);

    @POST
    Completable trashFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body List<FileUuidEntity> body);

    /**
     * Adds showLabels to the query set of fetchFolderContents and returns a Single instead of
     * suspending.
     */
    @GET
    Single<FolderCollectionEntity> getFolderCollection(@Url String url, @HeaderMap Map<String, String> headers, @Query("parentFolderUuid") String parentFolderUuid, @Query("folderOnly") boolean folderOnly, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size, @Query("showLabels") boolean showLabels);

    @GET
    Single<FolderCollectionEntity> getFolderContents(@Url String url, @HeaderMap Map<String, String> headers, @Query("accountUuid") String accountUuid, @Query("parentFolderUuid") String parentFolderUuid, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size);

    @GET
    Single<List<FileInfoEntity>> listFiles(@Url String url, @HeaderMap Map<String, String> headers, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size);

    /**
     * Kotlin's List<FileInfoEntity> appears in Java as List<? extends FileInfoEntity>;
     * listFolderFiles has the same shape.
     */
    @GET
    Object listRecentFilesSorted(@Url String url, @HeaderMap Map<String, String> headers, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("page") int page, @Query("size") int size, Continuation<? super List<? extends FileInfoEntity>> continuation);

    @POST
    Single<FileInfoEntity> createShareLink(@Url String url, @HeaderMap Map<String, String> headers, @Body CreateSharedFolderEntity body);

    /**
     * Single form of moveOrCopyFiles, with the same body and result type.
     */
    @POST
    Single<FileOperationTaskInfoEntity> startMoveOrCopy(@Url String url, @HeaderMap Map<String, String> headers, @Body MoveAndCopyFilesCollectionEntity body);

    @POST
    Single<SearchResponseEntity> searchFiles(@Url String url, @HeaderMap Map<String, String> headers, @Body SearchRequestEntity body);

    /**
     * Unlike fetchFolderContents it takes no parentFolderUuid query, and page and size come before
     * the sort parameters.
     */
    @GET
    Object listFolderFiles(@Url String url, @HeaderMap Map<String, String> headers, @Query("page") int page, @Query("size") int size, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("folderOnly") boolean folderOnly, Continuation<? super List<? extends FileInfoEntity>> continuation);
}
