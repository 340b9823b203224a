/*
 * Supplies the fragments for a files pager: each position gets a FileRootFragment built from its
 * index, and the stable item ids come from two resource ids. The page count comes from the
 * constructor argument, not from the id list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysabex.lifebox.business.R

class FilesPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val itemCount: Int,
) : BaseFragmentStateAdapter(fragmentActivity) {

    companion object

    private val pageIds = listOf(
        R.id.filesFragment.toLong(),
        R.id.folder_selector.toLong(),
    )

    override fun getItemIds(): List<Long> = pageIds

    override fun createFragment(position: Int): Fragment {
        return FileRootFragment.createInstance(position)
    }

    override fun getItemCount(): Int = itemCount
}
