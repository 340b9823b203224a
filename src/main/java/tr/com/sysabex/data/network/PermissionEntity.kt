/*
 * Holds a permission bitmask, 0 by default, marked for Parceler.
 */
package tr.com.sysabex.data.network

import org.parceler.Parcel

@Parcel
data class PermissionEntity(val bitmask: Int = 0)
