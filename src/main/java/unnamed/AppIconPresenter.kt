package unnamed

import android.content.Context
import io.reactivex.rxjava3.kotlin.subscribeBy
import tr.com.sysabex.data.UserSessionStorage

/**
 * Keeps the launcher icon: offers the icon that the server announces when it differs from the
 * current one, and switches to an icon that the user accepts.
 */
class AppIconPresenter : BasePresenter(), KoinComponent {
    private val context: Context by inject()
    private val sessionStorage: UserSessionStorage by inject()
    private val announcementRepository: AnnouncementRepository by inject()

    private val view: ChangeIconListener
        get() = viewState as ChangeIconListener

    fun loadCurrentIcon() {
        announcementRepository.getIconType().subscribeBy(
            onSuccess = { icon ->
                icon as LauncherIcon
                if (icon.ordinal != sessionStorage.appIconType) view.onShowChangeIcon(icon)
            },
            onError = { Logger.log(it) }
        )
    }

    fun changeIcon(iconType: LauncherIcon) {
        ComponentHelper.setLauncherIcon(context, iconType)
        sessionStorage.appIconType = iconType.ordinal
    }
}
