package unnamed

import com.sysabex.lifebox.business.R

/** Styleable attribute sets of the app's own views. */
object ResourceAttrIds {
    /** dragDismissDistance, dragDismissFraction, dragDismissScale, dragElasticity, dragUpEnabled, fadeSystemBars. */
    @JvmField
    val DragDismissView: IntArray = R.styleable.DragDismissView
}
