package unnamed

import androidx.fragment.app.Fragment

/** The quick-access pages in tab order (title_tab_quick_access): favourites, recents, labels. */
object TabsFactory {
    private val actions = intArrayOf(12, 13, 15)

    fun newFragment(position: Int): Fragment = QuickAccessTabHost.createInstance(actions[position])
}
