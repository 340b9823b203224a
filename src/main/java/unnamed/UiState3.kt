/*
 * Sealed UI state for file-version settings, in which Loading and Error can carry the last Success
 * so that it can still be shown. toSuccess recovers that Success through
 * FileVersionUiStateMapper.toSuccessState.
 */
package unnamed

import unnamed.FileVersionUiStateMapper.toSuccessState

sealed interface FileVersionUiState {
    fun toSuccess(): Success? = toSuccessState()

    data class Loading(
        val success: Success? = null,
    ) : FileVersionUiState {
        override fun toSuccess() = toSuccessState()
    }

    data class Error(
        val throwable: Throwable,
        val success: Success? = null,
    ) : FileVersionUiState {
        override fun toSuccess() = toSuccessState()
    }

    /**
     * snackbarMessage is a var, so it can change after creation and still takes part in equals and
     * hashCode.
     */
    data class Success(
        val fileVersionsEnabled: Boolean,
        val fileVersionLimit: Int,
        val maxFileVersionLimit: Int,
        val minFileVersionLimit: Int,
        var snackbarMessage: Int? = null,
    ) : FileVersionUiState
}
