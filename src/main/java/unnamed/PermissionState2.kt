/*
 * Holds a permission string in one of several states: it still needs requesting, it is granted, or
 * it is denied with or without a rationale to show.
 */
package unnamed

sealed class PermissionState2(private val permission: String) {

    data class RequestRequired(val permission: String) : PermissionState2(permission)

    data class Granted(val permission: String) : PermissionState2(permission)

    sealed class Denied(permission: String) : PermissionState2(permission) {
        data class ShouldShowRationale(val permission: String) : Denied(permission)

        data class Permanently(val permission: String) : Denied(permission)
    }
}
