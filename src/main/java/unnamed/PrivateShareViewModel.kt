/*
 * Manages the share links of the first share item. loadFileInfo fetches the file and, only when
 * its permission bitmask has flag 128 and links exist, maps them into sharedLinks.
 * deleteSharedLink runs a blocking call on the IO dispatcher, then emits a one-shot deleted id and
 * drops that link from the list. Both toggle loading around the work and pass failures to
 * handleError.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo

class PrivateShareViewModel(
    private val fileSystemModel: FileRepository,
    private val shareItems: List<PrivateShareItem>
) : BaseViewModel() {

    val sharedLinks = MutableLiveData<List<SharedLinkItemPrivateShareVo>>()
    val deleteState = MutableLiveData<OnceValue<Long>>()

    fun deleteSharedLink(id: Long) {
        viewModelScope.launch {
            setLoading(true)
            runCatching {
                // Only the first item is used; an empty list throws, and runCatching routes that
                // to handleError.
                val item = shareItems.first()
                withContext(Dispatchers.IO) {
                    var failure: Throwable? = null
                    fileSystemModel.fetchFileVersion(
                        item.accountUuid,
                        item.fileUuid,
                        id
                    ).blockingSubscribe({ }, { failure = it })
                    failure?.let { throw it }
                }
            }.onSuccess {
                setLoading(false)
                deleteState.value = OnceValue(id)
                // Requires sharedLinks to have been filled by loadFileInfo first; a null value
                // throws here, outside runCatching.
                val values = sharedLinks.value!!
                // Keeps every link whose aclId differs from the deleted id.
                sharedLinks.value = values.filter { it.aclId != id }
            }.onFailure { error ->
                setLoading(false)
                handleError(error)
            }
        }
    }

    fun loadFileInfo() {
        viewModelScope.launch {
            runCatching {
                setLoading(true)
                val item = shareItems.first()
                fileSystemModel.getFileInfo(
                    accountUuid = item.accountUuid,
                    uuid = item.fileUuid
                )
            }.onSuccess { fileEntity ->
                setLoading(false)
                // A file without permissions throws here.
                val permissions = fileEntity.permissions!!
                if (BitFlags.INSTANCE.hasFlag(permissions.bitmask, 128)) {
                    // Null or empty links leave sharedLinks unchanged, so any earlier list
                    // remains.
                    fileEntity.links?.let { linkEntries ->
                        if (linkEntries.isNotEmpty()) {
                            val links: List<SharedLinkItemPrivateShareVo> =
                                linkEntries.map {
                                    TypeMapper.convertTo(it, SharedLinkItemPrivateShareVo::class.java)
                                }
                            sharedLinks.value = links
                        }
                    }
                }
            }.onFailure { error ->
                setLoading(false)
                handleError(error)
            }
        }
    }
}
