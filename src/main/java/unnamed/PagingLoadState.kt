package unnamed

/** One-off effects of the archive browser: close a level (back) or show a load error. */
sealed interface PagingLoadState : UiEvent {
    object Close : PagingLoadState

    data class Error(val error: Throwable) : PagingLoadState
}
