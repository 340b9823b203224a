package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonLayout

/** A placeholder row that shows a skeleton while the list loads. */
class SkeletonViewHolder(itemView: SkeletonLayout) : RecyclerView.ViewHolder(itemView)
