package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.ProgressItemVo

/**
 * Pages of the preview screen, one per item of the list it is given (the screen edits that list
 * and notifies): a page by content type, and the progress page that asks for the next page.
 */
class PreviewViewPagerAdapter(
    private val fragment: Fragment,
    private val items: List<MediaItemVo>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return when {
            item is ProgressItemVo -> ProgressFragment.newInstance(item)
            FileUtils.isVideoMime(item.contentType) -> VideoPreviewFragment.newInstance(item)
            FileUtils.isAudio(item.contentType) -> MusicPreviewFragment.newInstance(item)
            FileUtils.isImage(item.contentType) || FileUtils.isGif(item.contentType) -> PhotoPreviewFragment.newInstance(item)
            else -> DocumentPreviewFragment.newInstance(item)
        }
    }

    // Ids follow the items, not their positions, so a page whose item was removed or replaced
    // (the progress page by the loaded items) is made anew.
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    /** The page shown at position, once the pager has created it (FragmentStateAdapter tags it "f" + item id). */
    fun getFragment(position: Int): BasePreviewFragment? =
        fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position)) as? BasePreviewFragment
}
