/*
 * Checks after each scroll whether the list has come near its end, and if so calls the registered
 * listener's onLoadMore. The setters choose the listener, switch the check on or off and set how
 * many items from the end count as near. Only a LinearLayoutManager is handled; any other manager,
 * or no listener, makes the check do nothing.
 */
package tr.com.sysabex.ui.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks its listener for more items when it is scrolled down to within the visible
 * threshold of its last item, while endless scrolling is enabled.
 */
class EndlessRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    interface EndlessScrollListener {
        fun onLoadMore()
    }

    private var endlessScrollListener: EndlessScrollListener? = null
    private var endlessScrollEnabled = true
    private var visibleThreshold = 1

    fun setEndlessScrollListener(listener: EndlessScrollListener?) {
        endlessScrollListener = listener
    }

    fun setEndlessScrollEnable(enabled: Boolean) {
        endlessScrollEnabled = enabled
    }

    fun setVisibleThreshold(threshold: Int) {
        visibleThreshold = threshold
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val listener = endlessScrollListener ?: return
        val manager = layoutManager as? LinearLayoutManager ?: return
        // Upward and purely horizontal scrolls (dy of 0 or less) never ask for more.
        if (!endlessScrollEnabled || dy <= 0) return
        val lastVisible = manager.findLastVisibleItemPosition()
        // With 20 items and a threshold of 1, a last visible position of 18 or 19 triggers. The
        // call repeats on every downward scroll step while that holds.
        if (lastVisible != NO_POSITION && manager.itemCount - 1 - lastVisible <= visibleThreshold) {
            listener.onLoadMore()
        }
    }
}
