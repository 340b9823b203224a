/*
 * Lists the results a dialog reports as UI events: a back press, showing or hiding a preload
 * dialog, an error, or success with label items.
 */
package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

sealed class DialogResult : UiEvent {
    data object OnBackPressed : DialogResult()
    data class ShowPreloadDialog(val show: Boolean) : DialogResult()
    data class ShowError(val error: Throwable) : DialogResult()
    data class DismissWithSuccess(val labelItems: List<LabelItemVo>) : DialogResult()
}
