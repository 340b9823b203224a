/*
 * Reduces an announcement's id and type to one flag: a non-null id plus the warning type.
 */
package tr.com.sysabex.data.network

class BeforeShareAnnouncementEntity(val id: Int?, type: String?) {

    private companion object {

        private const val ANNOUNCEMENT_CONTENT_BEFORE_SHARE_WARNING = "beforeShareWarning"
    }

    val isBeforeShareWarning = id != null && type == ANNOUNCEMENT_CONTENT_BEFORE_SHARE_WARNING
}
