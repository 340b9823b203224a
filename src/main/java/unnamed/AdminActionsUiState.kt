package unnamed

/**
 * The defaults give the initial state: no items, not loading, no error.
 */
data class AdminActionsUiState(
    val adminActionItems: List<BaseAdminActionItemVo> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
