/*
 * Models loading of role permissions as Success, Loading or Error. Loading and Error can carry the
 * last Success, so successOrNull still returns earlier data during a reload or after a failure.
 */
package unnamed

import tr.com.sysabex.data.ui.RolePermissionItemVo

sealed interface PermissionState {

    fun successOrNull(): Success? = when (this) {
        is Success -> this
        is Loading -> success
        is Error -> success
    }

    data class Success internal constructor(
        val permissions: MutableList<RolePermissionItemVo>?,
        val initialSelectedPermissions: List<String>
    ) : PermissionState

    data class Loading internal constructor(
        val success: Success? = null,
    ) : PermissionState

    data class Error internal constructor(
        val throwable: Throwable,
        val success: Success? = null
    ) : PermissionState

}
