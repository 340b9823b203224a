package unnamed

object FileVersionUiStateMapper {

    /** Returns the success state that any UI state carries; null while none was loaded. */
    fun FileVersionUiState.toSuccessState(): FileVersionUiState.Success? = when {
        // Any state other than Loading or Error must be Success, or the cast throws.
        this is FileVersionUiState.Loading -> this.success
        this is FileVersionUiState.Error -> this.success
        else -> this as FileVersionUiState.Success
    }

}
