/*
 * Drives a rename dialog for one file or folder. It holds the edited name, picks dialog, icon and
 * color resources, and runs the rename. On success it publishes the updated item; on failure it
 * maps server errors to an error code or passes them to the base handler. The rename call must
 * finish before the fresh file info is fetched.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo

class RenameViewModel(
    private val fileSystemModel: FileRepository,
    private val gson: Gson,
    private val resourcesResolver: ResourcesResolver,
    val itemVo: BaseFileItemVo,
    newName: String
) : BaseViewModel() {

    /**
     * Starts as newName and is read back by rename and getDisplayName, so edits made to it are
     * what gets sent.
     */
    val name: MutableLiveData<String> = MutableLiveData(newName)
    val errorCode = MutableLiveData<Int>()
    val renameSuccess = MutableLiveData<OnceValue<FileItemVo>>()
    val conflictEvent = MutableLiveData<OnceValue<Unit>>()
    /**
     * Mirrors the base loading flag through the setLoading override, so both stay in step.
     */
    val loading5 = MutableLiveData(false)

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        this.loading5.value = loading
    }

    /**
     * Folders show the full name; for files, FileUtils.stripExtension drops the extension from the
     * value.
     */
    fun getDisplayName(): String? {
        return if (itemVo.isFolder()) name.value
        else FileUtils.stripExtension(name.value)
    }

    fun getDialogBackground(isClosableEnabled: Boolean): Drawable {
        val drawableId =
            if (isClosableEnabled) R.drawable.custom_dialog_background_stroke else R.drawable.custom_dialog_background
        return resourcesResolver.getDrawable(drawableId)
    }

    /**
     * Status 403 gets the access message; any other code, including the 5407 set for conflicts,
     * gets the rename conflict description.
     */
    fun getErrorMessage(errorCode : Int): String =
        resourcesResolver.getString(
            if (errorCode == 403) R.string.business_app_403_error
            else R.string.business_app_rename_5407_error_description
        )

    /**
     * Checks run top to bottom and the first match wins, so an extension that passes several
     * checks gets the earlier icon; with no match it falls back to the unknown icon.
     */
    fun getFileIcon(extension: String?): Drawable {
        val drawableId : Int = when {
            FileUtils.isVideoMime(extension) -> R.drawable.ic_file_video_big
            FileUtils.isAudio(extension) -> R.drawable.ic_file_audio_big
            FileUtils.isImage(extension) -> R.drawable.ic_file_image_big
            FileUtils.isDirectory(extension) -> R.drawable.ic_file_folder_big
            FileUtils.isZip(extension) -> R.drawable.ic_file_zip_big
            FileUtils.isSpreadsheet(extension) -> R.drawable.ic_file_sheets_big
            FileUtils.isPresentation(extension) -> R.drawable.ic_file_slides_big
            FileUtils.isPdf(extension) -> R.drawable.ic_file_pdf_big
            FileUtils.isWordDocument(extension) -> R.drawable.ic_file_doc_big
            FileUtils.isAlbum(extension) -> R.drawable.ic_file_image_big
            FileUtils.isTextMime(extension) -> R.drawable.ic_file_txt_big
            else -> R.drawable.ic_file_unknown_big
        }
        return resourcesResolver.getDrawable(drawableId)
    }

    fun getFileIconColor(extension : String?) : Int {
        // Only sheets, slides and word documents get their own tint; every other extension uses
        // the default document color.
        val colorId: Int = when {
            FileUtils.isSpreadsheet(extension) -> R.color.icon_file_sheets_color
            FileUtils.isPresentation(extension) -> R.color.icon_file_slides_color
            FileUtils.isWordDocument(extension) -> R.color.icon_file_doc_color
            else -> R.color.create_new_document_file_icon_doc
        }
        return resourcesResolver.getColor(colorId)
    }

    fun rename() {
        // The name is trimmed before sending, so "  a.txt " is sent as "a.txt".
        val trimmedName = name.value?.trim()?.toString()
        // A null, empty or whitespace-only name returns early, with no request and no change to
        // the loading state.
        if (trimmedName.isNullOrBlank()) return

        viewModelScope.launch {
            setLoading(true)
            // A null uuid or accountUuid throws inside runCatching and so reaches onFailure,
            // ending in handleError.
            runCatching {
                fileSystemModel.renameFileRequest(
                    itemVo.accountUuid!!, itemVo.uuid!!, trimmedName
                )
                // The item is fetched again after the rename so the published result reflects the
                // server's state, not the local copy.
                fileSystemModel.getFileInfo(
                    itemVo.uuid!!, itemVo.accountUuid!!
                ).let { TypeMapper.convertTo(it, FileItemVo::class.java) }
            }.onSuccess { updated ->
                setLoading(false)
                renameSuccess.value = OnceValue(updated)
            }.onFailure { e ->
                setLoading(false)
                if (e is HttpException) {
                    val errorCode = HttpErrorUtils.extractErrorCode(e, gson)
                    // Server codes 5407 and 5409 are both stored as 5407; for example, a 5409 body
                    // sets errorCode to 5407 and also fires conflictEvent.
                    if (errorCode == 5407 || errorCode == 5409) {
                        this@RenameViewModel.errorCode.value = 5407
                        conflictEvent.value = OnceValue(Unit)
                    } else if (e.code() == 403) {
                        this@RenameViewModel.errorCode.value = 403
                    } else {
                        handleError(e)
                    }
                } else {
                    handleError(e)
                }
            }
        }
    }

    companion object

}
