package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

/** What the user does in the search filter's label picker. */
sealed class PickerEvent {
    data class LabelClick(val item: LabelItemVo) : PickerEvent()

    data object Apply : PickerEvent()

    data object Cancel : PickerEvent()
}
