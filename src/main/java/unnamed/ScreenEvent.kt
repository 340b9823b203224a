/*
 * One-off screen events: back navigation, a finished rename, an error, and showing or hiding the
 * preload dialog.
 */
package unnamed

sealed class ScreenEvent : UiEvent {

    data object OnBackPressed : ScreenEvent()

    data class OnFileRenamed(val name: String, val versionId: Long) : ScreenEvent()

    data class ShowError(val error: Throwable) : ScreenEvent()

    data class ShowPreloadDialog(val show: Boolean) : ScreenEvent()

}
