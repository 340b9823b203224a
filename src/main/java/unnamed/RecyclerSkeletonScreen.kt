package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig

/**
 * Shows a list's skeleton rows in place of its adapter, and puts the adapter back when hidden.
 */
class RecyclerSkeletonScreen(
    private val recyclerView: RecyclerView,
    private val config: SkeletonConfig,
    private val skeletonAdapter: RecyclerView.Adapter<*>
) : SkeletonScreen {

    private var originalAdapter: RecyclerView.Adapter<*>? = null
    private var shown = false

    override fun show() {
        if (shown) return
        originalAdapter = recyclerView.adapter
        recyclerView.adapter = skeletonAdapter
        shown = true
    }

    override fun hide() {
        if (!shown) return
        recyclerView.adapter = originalAdapter
        originalAdapter = null
        shown = false
    }

    override fun isShown(): Boolean = shown
}
