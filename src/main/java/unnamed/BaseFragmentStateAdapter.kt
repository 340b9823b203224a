/*
 * Adapts ViewPager2's FragmentStateAdapter so that a subclass only supplies its page ids as an
 * ordered list. A page's position is its index in that list, and containsItem searches the same
 * list. getFragment then uses those ids to reach the live fragment, so all three lookups depend on
 * getItemIds staying consistent between calls.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseFragmentStateAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {}

    /**
     * Uses the child fragment manager, so the pages are owned by the hosting fragment and follow
     * its lifecycle.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(fragmentActivity: FragmentActivity) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    )

    // Looks up the fragment by the "f" + item id tag used by FragmentStateAdapter
    fun getFragment(position: Int): Fragment? {
        // Returns null when no fragment with that tag exists yet, for example a page that has
        // never been created or has already been removed.
        return fragmentManager.findFragmentByTag("f" + getItemId(position)) as? Fragment
    }

    public override fun containsItem(itemId: Long): Boolean {
        // contains is a linear search, so its cost grows with the number of items.
        return getItemIds().contains(itemId)
    }

    public override fun getItemId(position: Int): Long {
        // Throws if the position is outside the list returned by getItemIds.
        return getItemIds().get(position)
    }

    abstract fun getItemIds(): List<Long>
}
