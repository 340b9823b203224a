package unnamed

/**
 * The file version settings screen's state. Loading and error may carry the last loaded values;
 * toSuccess gives them, or the state itself when it is loaded.
 */
sealed interface AccountSettingsUiState {

    fun toSuccess(): LoadedState? = when (this) {
        is LoadedState -> this
        is LoadingState -> success
        is ErrorState -> success
    }

    data class LoadingState(val success: LoadedState? = null) : AccountSettingsUiState

    data class ErrorState(val throwable: Throwable, val success: LoadedState? = null) : AccountSettingsUiState

    data class LoadedState(
        val fileVersionsEnabled: Boolean,
        val fileVersionLimit: Int,
        val maxFileVersionLimit: Int,
        val minFileVersionLimit: Int,
        var snackbarMessage: Int? = null
    ) : AccountSettingsUiState
}
