/*
 * Drives a screen that lists the versions of one file and acts on them. Versions are fetched page
 * by page from the repository, converted to view objects that carry the given permissions, and
 * appended to one shared list. The delete, download, favorite and restore actions each run as a
 * coroutine in viewModelScope and call setLoading around a repository request. Most of them also
 * log a success or failure result, and on success they emit a OnceValue event. loadingStatus turns
 * true only after a page of versions and the file parameters have both loaded, in either order.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.DownloadFileEntity
import tr.com.sysabex.data.ui.FileVersionInfoVo
import tr.com.sysabex.data.ui.FileVersionParametersVo
import tr.com.sysabex.data.ui.FileVersionVo
import tr.com.sysabex.downloader.FileDownloader

class VersioningViewModel(
    private val fileSystemModel: FileRepository,
    private val fileDownloader: FileDownloader,
    private val userSessionStorage: UserSessionStorage,
    private val accountUuid: String,
    private val fileUuid: String,
    private val permissions: Int,
) : BaseViewModel("Versioning Page") {

    /** Next page index to request, -1 when no more pages are available. */
    private var nextPage: Int = 0

    /** Job responsible for fetching the next page. */
    private var loadJob: Job? = null

    val fileInfo = MutableLiveData<FileVersionInfoVo>()
    val fileParameters = MutableLiveData<FileVersionParametersVo>()
    val versions = MutableLiveData<MutableList<FileVersionVo>>()

    /**
     * Exposed only through the deleteAllEvent getter, which returns this same object; it is
     * written only in deleteAll.
     */
    private val fileParametersLoaded = MutableLiveData<OnceValue<Unit>>()
    val deleteAllEvent: MutableLiveData<OnceValue<Unit>>
        get() = fileParametersLoaded

    val deleteVersionEvent = MutableLiveData<OnceValue<Unit>>()

    private val favoriteEventSource = MutableLiveData<OnceValue<Boolean>>()
    val favoriteEvent: MutableLiveData<OnceValue<Boolean>>
        get() = favoriteEventSource

    private val restoreEventSource = MutableLiveData<OnceValue<Unit>>()
    val restoreEvent: MutableLiveData<OnceValue<Unit>>
        get() = restoreEventSource

    val busyFlag = MutableLiveData(false)

    /**
     * Written only by setPagingValue and read through pagingStateLive, while setPagingState writes
     * the separate pagingFlag.
     */
    private val pagingState = MutableLiveData(BitmapSnapshot(false, -1))
    val pagingStateLive: MutableLiveData<BitmapSnapshot<Boolean, Int>>
        get() = pagingState

    val refreshing = MutableLiveData(false)
    val pagingFlag = MutableLiveData(BitmapSnapshot(false, -1))

    /** Emits true once both the versions and the file parameters have been loaded. */
    val loadingStatus = MediatorLiveData<Boolean>()
    /**
     * Completion flags rather than progress flags: isLoading is set true after each successful
     * page and loadingSignal after successful file parameters, and this class never sets either
     * back to false.
     */
    private val isLoading = MutableLiveData(false)
    private val loadingSignal = MutableLiveData(false)

    private val pageSize = 10
    val hasMore = MutableLiveData(true)

    init {
        // Both sources run the same check, so loadingStatus becomes true on whichever load
        // finishes second.
        loadingStatus.addSource(loadingSignal) { notifyLoadingChanged() }
        loadingStatus.addSource(isLoading) { notifyLoadingChanged() }
    }

    /**
     * Neither flag is ever reset, so after both are true every further setValue on either source,
     * such as each later page, runs this again and calls setLoading(false) again.
     */
    private fun notifyLoadingChanged() {
        if (loadingSignal.value == true && isLoading.value == true) {
            setLoading(false)
            loadingStatus.value = true
        }
    }

    private fun loadVersions() {
        // The job is kept so that loadNextPage can skip a request while this one is still active.
        loadJob = viewModelScope.launch {
            if (isLoading.value == false) {
                setLoading(true)
            }

            // Requests the page at index nextPage with the fixed size of 10.
            kotlin.runCatching {
                fileSystemModel.listRecentUploads(accountUuid, fileUuid, nextPage, pageSize)
            }.onSuccess { fileVersionsEntity ->
                isLoading.value = true

                fileInfo.value = TypeMapper.convertTo(
                    fileVersionsEntity.getFile(), FileVersionInfoVo::class.java
                ).apply { setPermissions(this@VersioningViewModel.permissions) }

                val items = fileVersionsEntity.getVersions().map { item ->
                    TypeMapper.convertTo(item, FileVersionVo::class.java).apply {
                        setPermissions(this@VersioningViewModel.permissions)
                    }
                }

                // A full page of 10 items means more may follow, while 7 items means the end. A
                // last page of exactly 10 leads to one more request that returns nothing.
                hasMore.value = items.size == pageSize

                // New items are appended to the existing list object, and assigning it back
                // notifies observers even though the reference is unchanged.
                val oldVersions = versions.value ?: mutableListOf()
                oldVersions.addAll(items)
                versions.value = oldVersions

                // For a full page at nextPage 0 the next request uses page 1. Otherwise -1 makes
                // loadNextPage stop requesting.
                if (hasMore.value!!) {
                    nextPage++
                } else {
                    nextPage = -1
                }
            }.onFailure { exception ->
                setLoading(false)
                handleError(exception)
            }
        }
    }

    fun setPagingState(value: Boolean, position: Int = -1) {
        pagingFlag.value = BitmapSnapshot(value, position)
    }

    fun setPagingValue(value: Boolean, position: Int = -1) {
        pagingState.value = BitmapSnapshot(value, position)
    }

    private fun enqueueDownload(
        successUrl: String,
        position: Int
    ) {
        // Force-unwraps fileInfo, its name and the content type, so it must run only after a page
        // has loaded. requestDownloadUrl passes the index it just found in the current list.
        val version = versions.value!![position]
        val name = fileInfo.value!!.getName()!!
        val entity = DownloadFileEntity(
            fileUuid,
            name,
            version.getHash(),
            successUrl,
            version.getLength(),
            version.getContentType()!!,
            accountUuid,
            version.isFolder(),
            !version.isFolder(),
            version.getId()
        )

        viewModelScope.launch {
            kotlin.runCatching {
                // blockingAwait holds an IO thread until the downloads start, so a failure arrives
                // as an exception in onFailure.
                withContext(Dispatchers.IO) {
                    fileDownloader.startDownloads(listOf(entity)).blockingAwait()
                }
            }.onFailure { handleError(it) }
        }
    }

    /**
     * On success the list is replaced with a new empty list, but nextPage is left unchanged.
     */
    fun deleteAll() {
        viewModelScope.launch {
            setLoading(true)

            kotlin.runCatching {
                fileSystemModel.fetchChecked(accountUuid, fileUuid)
            }.onSuccess {
                this@VersioningViewModel.analytics.analyticsTracker
                    .logResultEvent("Functions", "VersionDeleteAll", true)
                setLoading(false)

                versions.value = mutableListOf()
                deleteAllEvent.value = OnceValue(Unit)
            }.onFailure {
                this@VersioningViewModel.analytics.analyticsTracker
                    .logResultEvent("Functions", "VersionDeleteAll", false)
                setLoading(false)
                handleError(it)
            }
        }
    }

    fun deleteVersion(position: Int) {
        // The item is looked up before the request is sent. The same item is removed from the
        // list on success, wherever it is by then.
        val version = versions.value!![position]
        val id = version.getId()
        viewModelScope.launch {
            setLoading(true)

            kotlin.runCatching {
                fileSystemModel.requestByLength(accountUuid, fileUuid, id)
            }.onSuccess {
                this@VersioningViewModel.analytics.analyticsTracker
                    .logResultEvent("Functions", "VersionDelete", true)
                setLoading(false)

                // Matching by identity removes the exact object captured above, not another item
                // with equal fields.
                this@VersioningViewModel.versions.value!!.removeAll { it === version }
                this@VersioningViewModel.versions.notifyDataSetChanged()
                deleteVersionEvent.value = OnceValue(Unit)
            }.onFailure {
                this@VersioningViewModel.analytics.analyticsTracker
                    .logResultEvent("Functions", "VersionDelete", false)
                setLoading(false)
                handleError(it)
            }
        }
    }

    fun requestDownloadUrl(position: Int) {
        // The version is looked up right away on the calling thread, so position must be valid in
        // the current list at call time.
        val version = versions.value!![position]
        val id = version.getId()
        viewModelScope.launch {
            setLoading(true)
            kotlin.runCatching {
                fileSystemModel.getFileContent(accountUuid, fileUuid, id)
            }.onSuccess { result ->
                analytics.analyticsTracker.logResultEvent("Functions", "VersionDownload", true)
                setLoading(false)
                // Downloading starts only after the URL request succeeds, using the current
                // position of the version the URL was requested for.
                val current = versions.value?.indexOfFirst { it === version } ?: -1
                if (current >= 0) enqueueDownload(result.url, current)
            }.onFailure {
                this@VersioningViewModel.analytics.analyticsTracker
                    .logResultEvent("Functions", "VersionDownload", false)
                setLoading(false)
                handleError(it)
            }
        }
    }

    /**
     * Uses the company and account ids from the session, not the constructor's accountUuid. Only
     * success sets loadingSignal, so after a failure loadingStatus never becomes true.
     */
    fun loadFileParameters() {
        viewModelScope.launch {
            setLoading(true)

            kotlin.runCatching {
                fileSystemModel.getFileMetadata(
                        userSessionStorage.companyUuid, userSessionStorage.accountUuid)
            }.onSuccess { result ->
                loadingSignal.value = true

                fileParameters.value =
                    FileVersionParametersVo(
                        result.isFileVersionsEnabled,
                        result.fileVersionLimit
                    )
            }.onFailure {
                setLoading(false)
                handleError(it)
            }
        }
    }

    /**
     * The captured version object is changed in place on success, and versions is not reassigned,
     * so only favoriteEvent tells observers about the change.
     */
    fun setFavorite(position: Int, favorite: Boolean) {
        val version = versions.value!![position]
        val id = version.getId()

        viewModelScope.launch {
            setLoading(true)
            kotlin.runCatching {
                fileSystemModel.updateFileVersionFlag(accountUuid, fileUuid, id, favorite)
            }.onSuccess {
                setLoading(false)
                version.isKeepEnabled = favorite
                favoriteEvent.value = OnceValue(favorite)
            }.onFailure {
                setLoading(false)
                handleError(it)
            }
        }
    }

    /**
     * On success only restoreEvent is emitted, and the list and paging state stay as they are.
     */
    fun restoreVersion(position: Int) {
        val version = versions.value!![position]
        val id = version.getId()
        viewModelScope.launch {
            setLoading(true)
            kotlin.runCatching {
                fileSystemModel.fetchShareLinks(accountUuid, fileUuid, id)
            }.onSuccess {
                analytics.analyticsTracker.logResultEvent("Functions", "VersionRestore", true)
                setLoading(false)
                restoreEvent.value = OnceValue(Unit)
            }.onFailure {
                analytics.analyticsTracker.logResultEvent("Functions", "VersionRestore", false)
                setLoading(false)
                handleError(it)
            }
        }
    }

    fun setRefreshing(value: Boolean) {
        refreshing.value = value
    }

    fun setBusy(value: Boolean) {
        busyFlag.value = value
    }

    /**
     * Loads the next page of versions.
     * Guards against duplicate requests while a previous one is still running
     * or when no more data is available.
     */
    fun loadNextPage() {
        // A new request starts only when no job exists or the last one has finished, and nextPage
        // is not -1. Two quick calls therefore start one load.
        if ((loadJob == null || !loadJob!!.isActive) && nextPage != -1) {
            loadVersions()
        }
    }
}
