package unnamed

import androidx.lifecycle.MutableLiveData
import tr.com.sysabex.data.ui.upload.UploadItemVo

/**
 * The view model of the upload files dialog (UploadFilesDialogFragment, bound through
 * PageDataBinding): the files chosen for upload, which the user may take off the list before
 * confirming.
 */
class UploadFilesViewModel(private val itemsToUpload: MutableList<UploadItemVo>) : BaseViewModel() {
    val items = MutableLiveData<List<UploadItemVo>>()

    /** The files still on the list. */
    val selectedItems: List<UploadItemVo> get() = itemsToUpload.toList()

    fun loadItems() {
        items.value = itemsToUpload.toList()
    }

    fun removeItem(uuid: String) {
        itemsToUpload.removeAll { it.uuid == uuid }
    }
}
