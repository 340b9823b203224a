package unnamed

import tr.com.sysabex.data.ui.PopupMenuItemVo

/** The root file screen as its session presenter drives it: avatar, initials and the plus menu. */
interface RootScreenCallbacks : EventTarget {
    fun onProfilePhotoChanged(profilePhoto: String)

    fun onAvatarTitleChanged(avatarTitle: String)

    fun setCreateNewDocumentFilePermissionGranted(isGranted: Boolean)

    fun onPlusItemsAvailable(menuItems: List<PopupMenuItemVo>?, isVisible: Boolean)
}
