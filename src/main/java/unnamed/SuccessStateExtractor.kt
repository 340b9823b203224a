package unnamed

/**
 * Returns the [TrashBinUiState.Success] state held by the given state,
 * or the given state itself when it already is a success state.
 */
object SuccessStateExtractor {

    @JvmStatic
    fun unwrapSuccess(state: TrashBinUiState): TrashBinUiState.Success? {
        // Any state other than Loading or Error is assumed to be Success; any other subtype throws
        // ClassCastException.
        return when (state) {
            is TrashBinUiState.Loading -> state.success
            is TrashBinUiState.Error -> state.success
            else -> state as TrashBinUiState.Success
        }
    }
}
