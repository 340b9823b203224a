/*
 * Fills a RecyclerView with a fixed number of placeholder rows. Each row inflates layoutRes, wraps
 * it in a skeleton built from config, and shows the skeleton at once. Binding goes through
 * onBindItem, which does nothing by default.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton

class SkeletonAdapter<VH : SkeletonViewHolder>(
    private val layoutRes: Int,
    private val itemCount: Int,
    private val config: SkeletonConfig
) : RecyclerView.Adapter<VH>() {

    open fun onBindItem(holder: VH, position: Int) = Unit

    override fun getItemCount() = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return SkeletonViewHolder(
            (view.createSkeleton(config) as SkeletonLayout).apply {
                // Copying the inflated view's layout params keeps each placeholder the same size
                // as a real row.
                layoutParams = view.layoutParams
                showSkeleton()
            }
        ) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindItem(holder, position)
    }
}
