/*
 * Supplies the four main tabs, each a RootFragment created from its position, with stable item ids
 * taken from resource ids. The page count is the size of the id list, so adding an id here adds a
 * page.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysabex.lifebox.business.R

class MainPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter2(fragmentActivity) {

    companion object

    /**
     * Layout resource ids are Ints, so each is widened to Long to serve as an item id.
     */
    private val pageIds: List<Long> = listOf(
        R.id.page_my_disk,
        R.id.page_my_sharings,
        R.id.page_shared_area,
        R.id.page_quick_access
    ).map { it.toLong() }

    override fun getItemIds(): List<Long> = pageIds

    override fun createFragment(position: Int): Fragment = RootFragment.newInstance(position)

    override fun getItemCount(): Int = pageIds.size
}
