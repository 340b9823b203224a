package unnamed

/** The popup menu listener under the name that some screens implement. */
typealias PopupMenuItemClickListener = PopupMenuListener
