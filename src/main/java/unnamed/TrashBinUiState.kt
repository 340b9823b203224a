package unnamed

/**
 * Error and Loading may carry the previous Success, possibly null. Any other implementing type
 * that is not a Success makes lastSuccess throw ClassCastException.
 */
interface TrashBinUiState {

    // The success state this state carries, or the state itself when it is a success.
    fun lastSuccess(): Success? = when (this) {
        is Error -> success
        is Loading -> success
        else -> this as Success
    }

    data class Error(
        val throwable: Throwable,
        val success: Success? = null
    ) : TrashBinUiState

    data class Loading(
        val success: Success? = null
    ) : TrashBinUiState

    data class Success(
        val trashBinDurationInMonths: Int,
        var snackbarMessage: Int? = null
    ) : TrashBinUiState
}
