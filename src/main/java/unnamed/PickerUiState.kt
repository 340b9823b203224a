package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

/** The labels of the search filter's label picker; Apply is enabled once a selection changed. */
data class PickerUiState(val labels: List<LabelItemVo>, val isApplyEnabled: Boolean = false)
