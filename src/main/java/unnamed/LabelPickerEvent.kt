/*
 * User actions in a label picker: apply, cancel, or a change in one label's selection state.
 */
package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

sealed class LabelPickerEvent{
    data object OnApplyButtonClick: LabelPickerEvent()
    data object OnCancelButtonClick: LabelPickerEvent()
    data class OnLabelCheckedStateChanged(val labelTypeVo: LabelItemVo, val selectionState: LabelSelection): LabelPickerEvent()
}
