/*
 * Holds an account id, an item id, a name and an optional action code, serialized through
 * Parceler.
 */
package tr.com.sysabex.data.ui

import org.parceler.Parcel

@Parcel
data class ActionFileItemVo(
        var accountUuid: String,
        var uuid: String,
        var name: String,
        val action: Int?)
