/*
 * Drives an expandable bottom sheet through its ExpandableBottomSheetBehaviour. It pads the root
 * view to match the chosen order and copies the expanded flag into both the provider's current
 * ExpandableBottomVo and the bound BottomViewState. bind must run with a non-null state before
 * expand, collapse or hideToMinimum, because each of those writes to that state. expand and
 * collapse return without effect while the provider yields null.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.ExpandableBottomVo
import tr.com.sysabex.ui.main.common.bottomview.ExpandableBottomSheetBehaviour

class BottomSheetController(
    container: ConstraintLayout,
    private val rootView: View,
    private val expandableBottomVoProvider: () -> ExpandableBottomVo?
) {

    /**
     * Set only by bind and stays null until then.
     */
    private var bottomViewState: BottomViewState? = null
    private var titleBarHeight =
        rootView.context.resources.getDimensionPixelSize(R.dimen.upload_title_bar_height)
    private val behaviour: ExpandableBottomSheetBehaviour<View> =
        (container.layoutParams as CoordinatorLayout.LayoutParams).behavior as ExpandableBottomSheetBehaviour<View>

    private val currentBottomVo: ExpandableBottomVo?
        get() = expandableBottomVoProvider()

    /**
     * Bottom padding grows by one title bar per order above 1. For example, index 3 with a 48 px
     * bar gives 96 px, and index 1 gives 0.
     */
    private fun applyPeekPadding(index: Int) {
        bottomViewState!!.order = index
        val paddingBottom = (index - 1) * titleBarHeight
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            paddingBottom
        )
    }

    /**
     * Unlike collapse, this checks for no bottom vo and leaves both expanded flags unchanged. It
     * only resets the order to 1 and animates the peek to one title bar height.
     */
    fun hideToMinimum() {
        applyPeekPadding(1)
        behaviour.animatePeekHeight(titleBarHeight)
    }

    fun collapse(index: Int = 1) {
        if (!hasBottomVo()) {
            return
        }
        applyPeekPadding(index)
        behaviour.collapseTo(rootView.context, index)
        currentBottomVo!!.isExpanded = false
        bottomViewState!!.isExpanded = false
        bottomViewState!!.order = index
    }

    fun toggle() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    fun expand(index: Int = 1) {
        if (!hasBottomVo()) {
            return
        }
        applyPeekPadding(index)
        behaviour.expandTo(rootView.context, index)
        currentBottomVo!!.isExpanded = true
        bottomViewState!!.isExpanded = true
        bottomViewState!!.order = index
    }

    fun getRootView(): View {
        return rootView
    }

    fun getBottomSheetState(): BottomViewState? {
        return bottomViewState
    }

    fun isExpanded(): Boolean {
        return hasBottomVo() && currentBottomVo!!.isExpanded
    }

    fun hasBottomVo(): Boolean {
        return currentBottomVo != null
    }

    fun bind(state: BottomViewState?) {
        bottomViewState = state!!
        if (state.isExpanded) {
            expand(state.order)
        } else {
            collapse(state.order)
        }
    }
}
