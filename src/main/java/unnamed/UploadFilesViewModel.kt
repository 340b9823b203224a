package unnamed

import androidx.lifecycle.MutableLiveData
import tr.com.sysabex.data.database.upload.SyncDbo
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.upload.UploadItemVo

/**
 * The view model of the upload files dialog (UploadFilesDialogFragment, bound through
 * PageDataBinding): the files chosen for upload, which the user may take off the list before
 * confirming.
 */
class UploadFilesViewModel(private val itemsToUpload: MutableList<SyncDbo>) : BaseViewModel() {
    val items = MutableLiveData<List<UploadItemVo>>()

    /** The files still on the list. */
    val selectedItems: List<SyncDbo> get() = itemsToUpload.toList()

    fun loadItems() {
        items.value = itemsToUpload.map { TypeMapper.convertTo(it, UploadItemVo::class.java) }
    }

    fun removeItem(uuid: String) {
        itemsToUpload.removeAll { it.uuid == uuid }
    }
}
