/*
 * Fills a RecyclerView with itemCount placeholder rows. Row 0 inflates a sort-header skeleton, and
 * every other row inflates a file-row skeleton whose layout depends on layoutVariant. Each row is
 * wrapped in a SkeletonLayout styled by config and shown as soon as it is created. Binding only
 * forwards to bindSkeletonHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton
import com.sysabex.lifebox.business.R

class SkeletonAdapter(
    private val itemCount: Int,
    private val config: SkeletonConfig,
    private val layoutVariant: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every bind with the holder already cast. The default does nothing.
     */
    open fun bindSkeletonHolder(holder: SkeletonViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonViewHolder {
        val layout = when (viewType) {
            // A layoutVariant of 0 selects the linear row layout. Any other value, for example 1,
            // selects the grid layout.
            7 -> if (layoutVariant == 0) R.layout.item_files_linear_skeleton else R.layout.item_files_grid_skeleton
            11 -> R.layout.item_sort_view_skeleton
            else -> throw IllegalArgumentException("Unknown type: $viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The wrapper copies the inflated view's layout params so it measures like the real row in
        // the parent.
        val skeleton = view.createSkeleton(config) as SkeletonLayout
        skeleton.layoutParams = view.layoutParams
        skeleton.showSkeleton()
        return SkeletonViewHolder(skeleton)
    }

    override fun getItemCount() = itemCount

    // The first row is the sort header skeleton, all others are file row skeletons.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 11 else 7
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSkeletonHolder(holder as SkeletonViewHolder, position)
    }
}
