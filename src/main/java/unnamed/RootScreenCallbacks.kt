package unnamed

import tr.com.sysabex.data.ui.PopupMenuItemVo

/**
 * A main-screen tab's page as the main screen drives it: shown or hidden, its search field, the
 * account avatar, the action mode, the plus menu's items and whether new documents may be created.
 */
interface RootScreenCallbacks {
    val isCurrentPageBusy: Boolean
    fun notifyCurrentPageShown()
    fun notifyCurrentPageHidden()
    fun clearSearchQuery()
    fun hideSearchBar()
    fun onProfilePhotoChanged(profilePhoto: String)
    fun onAvatarTitleChanged(avatarTitle: String)
    fun setActionModeActive(isActive: Boolean)
    fun setCreateNewDocumentFilePermissionGranted(isGranted: Boolean)
    fun onPlusItemsAvailable(menuItems: List<PopupMenuItemVo>?, isVisible: Boolean)
}
