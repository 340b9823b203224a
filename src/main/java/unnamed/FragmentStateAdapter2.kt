package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pager adapter of the tab screens (BaseTabFragment): each page's item id comes from the
 * subclass's id list, in position order, so the pager keeps and drops page fragments by those ids.
 */
abstract class FragmentStateAdapter2 : FragmentStateAdapter {

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragment: Fragment) : super(fragment)

    abstract fun getItemIds(): List<Long>

    override fun getItemId(position: Int): Long = getItemIds()[position]

    override fun containsItem(itemId: Long): Boolean = getItemIds().contains(itemId)
}
