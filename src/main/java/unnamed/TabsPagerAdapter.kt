/*
 * Supplies a pager with three tabs whose fixed ids serve as stable item ids, and builds each tab's
 * fragment through TabsFactory by position.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TabsPagerAdapter(
    fragmentActivity: FragmentActivity
) : BaseFragmentStateAdapter(fragmentActivity) {

    // Resource ids serving as stable item ids of the tabs
    private val itemIds: List<Long> = listOf(2131362466L, 2131362467L, 2131362468L)

    /**
     * The count comes from the id list, so TabsFactory must handle positions 0 through 2.
     */
    override fun getItemCount() = itemIds.size

    override fun getItemIds(): List<Long> = itemIds

    override fun createFragment(position: Int): Fragment = TabsFactory.newFragment(position)

    companion object
}
