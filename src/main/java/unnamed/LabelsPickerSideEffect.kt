package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

/** How the label picker closes: with the picked labels, or without a result. */
sealed class LabelsPickerSideEffect {
    data class Success(val labelItems: List<LabelItemVo>) : LabelsPickerSideEffect()

    data object Failure : LabelsPickerSideEffect()
}
