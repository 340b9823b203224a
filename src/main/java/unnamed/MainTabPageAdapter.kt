package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The main screen's tab pages, in tab order: my disk, shared, public disk and favorites, each a
 * RootFragment of the matching type.
 */
class MainTabPageAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = PAGE_TYPES.size

    override fun createFragment(position: Int): Fragment = RootFragment.newInstance(PAGE_TYPES[position])

    /** The page once the pager has made it, under the tag that FragmentStateAdapter gives it. */
    fun getFragment(position: Int): Fragment? =
        activity.supportFragmentManager.findFragmentByTag("f" + getItemId(position))

    private companion object {
        val PAGE_TYPES = intArrayOf(0, 3, 2, 1)
    }
}
