/*
 * Asks TempFileManager for a temporary file for originalUri and a content type, off the main
 * thread, and publishes that file's Uri so it can be shared.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContainerFileViewModel(
    val originalUri: Uri,
    private val filesStorage: TempFileManager,
) : BaseViewModel() {

    val fileUriLiveData = MutableLiveData<Uri>()

    /**
     * Each call starts its own coroutine. On success the value is set after withContext returns,
     * back in viewModelScope, and any exception from getTempFileFor goes to handleError instead.
     */
    fun prepareFileForShare(contentType: String) {
        viewModelScope.launch {
            runCatching {
                withContext(SchedulerProvider.getDispatcherType()) {
                    filesStorage.getTempFileFor(
                        originalUri,
                        contentType,
                    )
                }
            }.onSuccess { scheduledFile ->
                fileUriLiveData.value = Uri.fromFile(scheduledFile)
            }.onFailure { t ->
                handleError(t)
            }
        }
    }
}
