package unnamed

import android.view.View

/**
 * A list row with a view that anchors its popup (the three-dots button, the sort text).
 */
interface ActionViewProvider {
    fun getActionView(): View
}
