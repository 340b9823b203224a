package unnamed

/**
 * The announcementType query value of the announcement calls: the launcher icon campaign or the
 * in-app notice shown before sharing.
 */
enum class AnnouncementType {
    ICON,
    INAPP
}
