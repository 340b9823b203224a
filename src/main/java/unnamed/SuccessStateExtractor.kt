package unnamed

/**
 * Returns the [TrashBinSettingsUiState.Success] state held by the given state,
 * or the given state itself when it already is a success state.
 */
object SuccessStateExtractor {

    @JvmStatic
    fun unwrapSuccess(state: TrashBinSettingsUiState): TrashBinSettingsUiState.Success {
        // Any state other than Loading or Error is assumed to be Success; any other subtype throws
        // ClassCastException.
        return when (state) {
            is TrashBinSettingsUiState.Loading -> state.toContent()
            is TrashBinSettingsUiState.Error -> state.toContent()
            else -> state as TrashBinSettingsUiState.Success
        }
    }
}
