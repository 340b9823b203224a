/*
 * Creates a new presentation, word document or spreadsheet from a user-entered name and reports
 * progress, result and failures to the UI through LiveData. createDocument reads fileNameLiveData,
 * asks the repository to create the file, then fetches that file's info and maps it to a
 * MediaItemVo that is posted through resultLiveData. Failures are routed by HTTP status: some
 * statuses, and server codes read from the error body, land in errorLiveData, where
 * getErrorMessage turns them into text, and everything else goes to handleError. Analytics are
 * logged for both outcomes, and the remaining getters map the same three type strings to icons and
 * titles.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.error.HttpRequestErrorEntity
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CreateNewDocumentFileEntity
import tr.com.sysabex.data.ui.MediaItemVo

class CreateNewDocumentViewModel(
    private val userSessionStorage: UserSessionStorage,
    private val fileSystemModel: FileRepository,
    private val gson: Gson,
    private val resourcesResolver: ResourcesResolver,
    private val accountUuid: String,
    private val parentFolderUuid: String?,
    val documentFileType: String
) : BaseViewModel() {

    /**
     * Holds the name typed by the user; createDocument reads it, and a null or blank value starts
     * no request.
     */
    val fileNameLiveData = MutableLiveData<String>()
    /**
     * Carries only 403, 5407 or 5136, the values getErrorMessage can resolve to a string.
     */
    val errorLiveData = MutableLiveData<Int>()
    /**
     * Set only after both repository calls succeed, wrapped in OnceValue.
     */
    val resultLiveData = MutableLiveData<OnceValue<MediaItemVo>>()
    val loadingLiveData = MutableLiveData(false)

    /**
     * Also mirrors the flag into loadingLiveData so views can observe it.
     */
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        loadingLiveData.value = isLoading
    }

    /**
     * Throws for any type other than SLIDE, WORD or CELL. Obsalio events fire only on success, and
     * only when the account matches the personal or company UUID.
     */
    private fun trackCreateEvent(isSuccess: Boolean, documentType: String) {
        analytics.analyticsTracker
            .logResultEvent("Functions", when (documentType) {
                "SLIDE" -> "Create New Presentation"
                "WORD" -> "Create New Documents"
                "CELL" -> "Create New Spreadsheet"
                else -> throw IllegalArgumentException("Wrong documentType = $documentType")
            }, isSuccess)

        if (isSuccess) {
            when (documentType) {
                "SLIDE" -> {
                    // If both session UUIDs equal accountUuid, the personal-disk event wins
                    // because it is checked first.
                    if (accountUuid == userSessionStorage.accountUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewSlideMyDisk)
                    } else if (accountUuid == userSessionStorage.companyUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewSlidePublicDisk)
                    }
                }

                "WORD" -> {
                    if (accountUuid == userSessionStorage.accountUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewDocMyDisk)
                    } else if (accountUuid == userSessionStorage.companyUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewDocPublicDisk)
                    }
                }

                "CELL" -> {
                    if (accountUuid == userSessionStorage.accountUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewSheetMyDisk)
                    } else if (accountUuid == userSessionStorage.companyUuid) {
                        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.CreateNewSheetPublicDisk)
                    }
                }
            }
        }
    }

    /**
     * Parses the error body as HttpRequestErrorEntity and, on a match, posts the code to
     * errorLiveData before returning true, so callers skip their fallback; a null or empty body
     * returns false.
     */
    private fun isErrorCode(e: HttpException, errorCode: Int): Boolean {
        // string() consumes the body stream, so a response's body can be read here only once.
        e.response()?.errorBody()?.string()?.let {
            if (it.isNotEmpty()) {
                try {
                    if (gson.fromJson(it, HttpRequestErrorEntity::class.java).errorCode == errorCode) {
                        errorLiveData.value = errorCode
                        return true
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON counts as no match, so the caller falls back to handleError.
                    Timber.w(e)
                }
            }
        }
        return false
    }

    fun createDocument() {
        // The name is trimmed before sending, so " Report " is created as "Report"; a name of only
        // spaces does nothing.
        fileNameLiveData.value?.trim()?.let { fileName ->
            if (!fileName.isBlank()) {
                viewModelScope.launch {
                    setLoading(true)
                    // Outcome is collected first so loading is cleared once, before either the
                    // success or the error branch runs.
                    var document: MediaItemVo? = null
                    var error: Throwable? = null
                    try {
                        // Creation returns only the new file and account UUIDs, so a second call
                        // fetches the full record; a failure in either call ends in the catch.
                        val result = fileSystemModel.createDocument(
                            accountUuid,
                            CreateNewDocumentFileEntity(
                                parentFolderUuid,
                                fileName,
                                documentFileType
                            )
                        )
                        document = TypeMapper.convertTo(
                            fileSystemModel.getFileInfo(
                            result.fileUuid,
                            result.accountUuid
                        ), MediaItemVo::class.java)
                    } catch (e: Throwable) {
                        error = e
                    }

                    // Runs on success and failure alike because every Throwable was caught above.
                    setLoading(false)

                    document?.let {
                        resultLiveData.value = OnceValue(it)
                        trackCreateEvent(true, documentFileType)
                    }

                    // For example, a 400 whose body has errorCode 5407 posts 5407; a 400 with
                    // another code or an unreadable body goes to handleError; 403 is posted
                    // without reading the body.
                    error?.let { throwable: Throwable ->
                        trackCreateEvent(false, documentFileType)
                        // 5407 and 5136 are server error codes read from the error body
                        when (throwable) {
                            is HttpException -> when (throwable.code()) {
                                400 -> if (!isErrorCode(throwable, 5407)) {
                                    handleError(throwable)
                                }
                                403 -> errorLiveData.value = 403
                                413 -> if (!isErrorCode(throwable, 5136)) {
                                    handleError(throwable)
                                }
                                else -> handleError(throwable)
                            }
                            else -> handleError(throwable)
                        }
                    }
                }
            }
        }
    }

    fun getDialogBackground(isDatilModeEnabled: Boolean): Drawable {
        return resourcesResolver.getDrawable(
            if (isDatilModeEnabled) {
                R.drawable.custom_dialog_background_stroke
            } else {
                R.drawable.custom_dialog_background
            }
        )
    }

    /**
     * Unmapped codes such as 400 or 500 give null, so no message is resolved.
     */
    fun getErrorMessage(errorCode: Int): String? {
        return when (errorCode) {
            403 -> R.string.business_app_403_error
            5136 -> R.string.business_app_create_new_file_5136
            5407 -> R.string.business_app_create_new_file_5407_error
            else -> null
        }?.let {
            resourcesResolver.getString(it)
        }
    }

    /**
     * Accepts the same three types as trackCreateEvent and throws for any other.
     */
    fun getDocumentIcon(documentType: String): Drawable {
        return resourcesResolver.getDrawable(
            when (documentType) {
                "SLIDE" -> R.drawable.ic_create_file_ppt
                "WORD" -> R.drawable.ic_create_file_doc
                "CELL" -> R.drawable.ic_create_file_xls
                else -> throw IllegalArgumentException("Wrong documentType = $documentType")
            }
        )
    }

    fun getDocumentTitle(documentType: String): String {
        return resourcesResolver.getString(
            when (documentType) {
                "SLIDE" -> R.string.business_app_create_new_file_presentation
                "WORD" -> R.string.business_app_create_new_file_doc
                "CELL" -> R.string.business_app_create_new_file_spreadsheet
                else -> throw IllegalArgumentException("Wrong documentType = $documentType")
            }
        )
    }
}
