package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.FileVersionVo

/**
 * Renames one version of a file on the server. The new name is handed back with the version id
 * once the server took it; an unchanged name just closes the dialog.
 */
class RenameFileVersionViewModel(
    private val accountUuid: String,
    private val fileUuid: String,
    private val versionId: Long,
    private val fileName: String,
    contentType: String?,
    private val fileSystemModel: FileRepository
) : ViewModel() {

    private val state = MutableStateFlow(
        RenameUiState(
            fileName, fileName.length,
            FileVersionVo().apply { setContentType(contentType) }.getDefaultDrawableRes()
        )
    )
    val uiState: StateFlow<RenameUiState> = state

    private val effects = Channel<RenameFileVersionSideEffect>(Channel.BUFFERED)
    val sideEffect = effects.receiveAsFlow()

    fun handleUiEvent(event: RenameEvent) {
        when (event) {
            is RenameEvent.NameChanged -> state.value = state.value.copy(name = event.name, cursor = event.name.length)
            is RenameEvent.RenameClicked -> rename(state.value.name.trim())
            is RenameEvent.CancelClicked -> send(RenameFileVersionSideEffect.Dismiss)
        }
    }

    private fun rename(name: String) {
        if (name == fileName) {
            send(RenameFileVersionSideEffect.Dismiss)
            return
        }
        viewModelScope.launch {
            runCatching { fileSystemModel.updateFileVersion(accountUuid, fileUuid, versionId, name) }
                .onSuccess { effects.send(RenameFileVersionSideEffect.FileRenamed(name, versionId)) }
                .onFailure { effects.send(RenameFileVersionSideEffect.ShowError(it)) }
        }
    }

    private fun send(effect: RenameFileVersionSideEffect) {
        viewModelScope.launch { effects.send(effect) }
    }
}
