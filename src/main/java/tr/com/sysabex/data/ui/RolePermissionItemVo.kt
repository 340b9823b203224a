package tr.com.sysabex.data.ui

/**
 * checked is mutable but still part of equals and hashCode, so toggling it changes the item's
 * hash.
 */
data class RolePermissionItemVo(
    val name:String,
    val uuid:String,
    var checked:Boolean = false)
