package unnamed

import tr.com.sysabex.data.ui.RoleVo

/**
 * The roles settings screen's state. Loading and error may carry the last success state, which
 * successState gives (or the state itself when it is a success).
 */
sealed interface RolesUiState {
    val canCreateRole: Boolean
    val successState: SuccessState?

    data class LoadingState(
        override val successState: SuccessState? = null,
        override val canCreateRole: Boolean = false
    ) : RolesUiState

    data class ErrorState(
        val error: Throwable,
        override val successState: SuccessState? = null,
        override val canCreateRole: Boolean = false
    ) : RolesUiState

    data class SuccessState(
        val roles: List<RoleVo>,
        val actionTypes: List<Int>,
        override val canCreateRole: Boolean,
        val selectedRole: RoleVo? = null,
        var pendingMessageRes: Int? = null
    ) : RolesUiState {
        override val successState: SuccessState get() = this
    }
}
