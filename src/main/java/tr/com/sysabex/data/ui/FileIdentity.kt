/*
 * Identifies a file by uuid, account uuid and an optional action code, and derives a room type
 * only when the uuid is missing.
 */
package tr.com.sysabex.data.ui

class FileIdentity(val uuid: String?, val accountUuid: String?, private val fileAction: Int? = null) {

    /**
     * Share, trash or favorites room type is set only when uuid is null; any other action, or any
     * uuid present, gives null.
     */
    val roomType = if (uuid == null) {
        when (fileAction) {
            7, 6 -> ROOM_TYPE_SHARE
            5 -> ROOM_TYPE_TRASH
            12 -> ROOM_TYPE_FAVORITES
            else -> null
        }
    } else null

    /**
     * All three fields count, including the private action, so the same uuid under different
     * actions is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileIdentity) return false

        if (uuid != other.uuid) return false
        if (accountUuid != other.accountUuid) return false
        if (fileAction != other.fileAction) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 for a null uuid, so hashCode stays consistent
        // with equals.
        var result = uuid.hashCode()
        result = 31 * result + (accountUuid?.hashCode() ?: 0)
        result = 31 * result + (fileAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileIdentity(uuid=$uuid, accountUuid=$accountUuid, fileAction=$fileAction)"
    }

    private companion object {
        private const val ROOM_TYPE_SHARE = "SHARE"
        private const val ROOM_TYPE_TRASH = "TRASH"
        private const val ROOM_TYPE_FAVORITES = "FAVORITE"
    }
}
