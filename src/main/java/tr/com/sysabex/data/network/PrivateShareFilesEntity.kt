/*
 * Mutable holder for a private share's items, invitees, message and timing, every field nullable
 * and null by default.
 */
package tr.com.sysabex.data.network

data class PrivateShareFilesEntity(
    var items: List<PrivateShareItemEntity>? = null,
    var invitationMessage: String? = null,
    var invitees: List<PrivateSharePersonEntity>? = null,
    var type: String? = null,
    var duration: String? = null,
    var expireDate: String? = null
)
