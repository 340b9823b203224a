package unnamed

object FileVersionUiStateMapper {

    /** Returns the success state that any UI state carries. */
    fun FileVersionSettingsUiState.toSuccessState(): FileVersionSettingsUiState.Success = when {
        // Any state other than Loading or Error must be Success, or the cast throws.
        this is FileVersionSettingsUiState.Loading -> this.success
        this is FileVersionSettingsUiState.Error -> this.success
        else -> this as FileVersionSettingsUiState.Success
    }

}
