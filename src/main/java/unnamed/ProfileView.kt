package unnamed

import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.data.ui.ProfileVo

/** The profile screen as ProfilePhotoPresenter fills it. */
interface ProfileView : BaseListener {
    fun onProfileLoaded(profileVo: ProfileVo)

    fun onAvatarChanged()

    fun onPhotoDeleted()

    /** The photo menu to show; shouldShowMenu false takes it down. */
    fun onPopupItemsLoaded(items: MutableList<PopupMenuItemVo>?, shouldShowMenu: Boolean)
}
