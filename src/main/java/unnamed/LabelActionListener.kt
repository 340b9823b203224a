package unnamed

/** Hears the choice of an item in an access action menu, by the item's menu id. */
interface LabelActionListener {
    fun onMenuItemClick(menuItemId: Int)
}
