package tr.com.sysabex.data.ui

/**
 * isChecked is mutable but still part of equals and hashCode, so toggling it changes the item's
 * hash.
 */
data class RolePermissionItemVo(
    val name:String,
    val uuid:String,
    var isChecked:Boolean = false)
