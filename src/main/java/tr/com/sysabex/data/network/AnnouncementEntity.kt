/*
 * Holds an announcement as an id, an optional type and a free-form content map, with equals and
 * hashCode covering all three fields.
 */
package tr.com.sysabex.data.network

class AnnouncementEntity(
    val id: Int,
    val type: String?,
    val content: Map<String, Any>
) {
    companion object {
        /**
         * Keys for reading the content map; its values are typed Any, so whoever reads them must
         * cast.
         */
        const val CONTENT_FIELD_CONTENT = "content"
        const val CONTENT_FIELD_APP_ICON_ID = "appIconId"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementEntity) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnnouncementEntity(id=$id, type=$type, content=$content)"
    }
}
