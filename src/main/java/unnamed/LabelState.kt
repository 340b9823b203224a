package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

/** The label change sheet's state: the labels as currently checked, and whether Apply is enabled. */
data class LabelState(
    val labels: List<LabelItemVo>,
    val isApplyEnabled: Boolean
)
