package tr.com.sysabex.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The page's app bar behaviour, which the search moves at once: fully open, collapsed down to the
 * search bar, or back to where scrolling put it.
 */
class SearchAppBarLayoutBehaviour @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    fun resetTopAndBottomOffset(appBarLayout: AppBarLayout) {
        setTopAndBottomOffset(0)
        appBarLayout.requestLayout()
    }

    /** Scrolls the collapsing part away, so the pinned toolbar and the search bar stay. */
    fun collapseToSearchBar(appBarLayout: AppBarLayout) {
        setTopAndBottomOffset(-appBarLayout.totalScrollRange)
        appBarLayout.requestLayout()
    }

    /** Puts the app bar back at an offset it had before, such as a page's saved one. */
    fun applyOffset(appBarLayout: AppBarLayout, offset: Int) {
        setTopAndBottomOffset(offset)
        appBarLayout.requestLayout()
    }

    fun expandAppBarInstantly(appBarLayout: AppBarLayout) {
        appBarLayout.setExpanded(true, false)
    }

    fun collapseAppBarInstantly(appBarLayout: AppBarLayout) {
        appBarLayout.setExpanded(false, false)
    }
}
