/*
 * Holds the state of a file details screen: it loads one file entry by name under parentPath for
 * accountUuid, maps the response to a FileItemVo and publishes the result, the loading flag and
 * error codes through LiveData fields a view observes. Callers set fileNameLiveData, call
 * loadFileDetails, then read fileItemLiveData or errorCodeLiveData, and use getErrorMessage and
 * getDialogBackground to turn those into resources.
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
import tr.com.sysabex.data.ui.FileItemVo

class FileDetailsViewModel(
    private val fileSystemModel: FileRepository,
    private val gson: Gson,
    private val resourcesResolver: ResourcesResolver,
    private val accountUuid: String,
    private val parentPath: String?,
    filename: String
) : BaseViewModel() {

    val fileNameLiveData = MutableLiveData(filename)

    val errorCodeLiveData = MutableLiveData<Int?>()

    val fileItemLiveData = MutableLiveData<OnceValue<FileItemVo>>()

    val showDialogLiveData2 = MutableLiveData<OnceValue<Unit>>()

     /**
      * Mirrors the base class loading flag; the setLoading override keeps both in step.
      */
     val loadingLiveData2 = MutableLiveData(false)

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        loadingLiveData2.value = loading
    }

    /**
     * Does nothing for a null or blank name. Loading is set true before the request and back to
     * false on both success and failure.
     */
    fun loadFileDetails() {
        val name = fileNameLiveData.value
        if (name.isNullOrBlank()) return

        viewModelScope.launch {
            setLoading(true)

            runCatching {
                val response = fileSystemModel.createSharedFolderRequest(accountUuid, parentPath, fileNameLiveData.value!!)
                TypeMapper.convertTo(response, FileItemVo::class.java)
            }.onSuccess {
                val onBlockActionSuccess = it
                setLoading(false)
               // Wrapped in OnceValue so the loaded item is delivered as a single event.
               fileItemLiveData.value = OnceValue(onBlockActionSuccess)
            }.onFailure {
                setLoading(false)
                with(it) {
                    when (this) {
                        is HttpException -> {
                            val errorCode = HttpErrorUtils.extractErrorCode(this, gson)
                            // A server error code of 5409 stores 5407 and fires the dialog event;
                            // an HTTP 403 without that code stores 403; every other HTTP or
                            // non-HTTP failure goes to the base handleError.
                            if(errorCode != null && errorCode == 5409){
                                this@FileDetailsViewModel.errorCodeLiveData.value = 5407
                                showDialogLiveData2.value = OnceValue(Unit)
                            }else if(this.code() == 403){
                                this@FileDetailsViewModel.errorCodeLiveData.value = 403
                            }

                            else {
                                handleError(this)
                            }
                        }

                        else -> {
                            handleError(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * A filled dialog gets the stroked background drawable, otherwise the plain one.
     */
    fun getDialogBackground(isFilled: Boolean): Drawable {
        val drawableId = if (isFilled)
            R.drawable.custom_dialog_background_stroke
        else
            R.drawable.custom_dialog_background
        return resourcesResolver.getDrawable(drawableId)
    }

    /**
     * 403 gives the 403 text; every other code, including the 5407 stored by loadFileDetails,
     * gives the folder 5409 error description.
     */
    fun getErrorMessage(errorCode: Int): String {
        return if (errorCode == 403)
            resourcesResolver.getString(R.string.business_app_403_error)
        else resourcesResolver.getString(R.string.business_app_create_new_folder_5409_error_description)
    }

    companion object
}
