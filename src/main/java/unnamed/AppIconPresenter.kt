package unnamed

import android.content.Context

/**
 * Presenter of the launcher icon: it asks the server which icon the company uses, offers a
 * different one than the current to the view, and switches the launcher entry when asked.
 */
class AppIconPresenter : BaseKoinPresenter() {

    private val announcementRepository: AnnouncementRepository by inject()
    private val context: Context by inject()

    fun loadCurrentIcon() {
        announcementRepository.iconType.subscribe({ icon ->
            if ((icon as LauncherIcon).ordinal != sessionStorage.appIconType && !sessionStorage.isChangeAppIconDialogShowed) {
                sessionStorage.isChangeAppIconDialogShowed = true
                (viewState as ChangeIconListener).onShowChangeIcon(icon)
            }
        }, { AppLogger.instance.logCustom("Icon announcement failed: %s", it) })
    }

    /** Only the chosen icon's launcher entry stays enabled. */
    fun changeIcon(iconType: LauncherIcon) {
        LauncherIcon.values().forEach {
            context.packageManager.setComponentEnabled(context, it.activityName, it == iconType)
        }
        sessionStorage.appIconType = iconType.ordinal
    }
}
