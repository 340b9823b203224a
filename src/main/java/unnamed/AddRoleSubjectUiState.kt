package unnamed

import tr.com.sysabex.data.ui.SuggestedContactItemVo

/** The add-role-subject dialog's state; the defaults give the initial state. */
data class AddRoleSubjectUiState(
    val saving: Boolean = false,
    val saved: Boolean = false,
    val error: Throwable? = null,
    val suggestions: List<SuggestedContactItemVo> = emptyList(),
    val selected: List<SuggestedContactItemVo> = emptyList()
)
