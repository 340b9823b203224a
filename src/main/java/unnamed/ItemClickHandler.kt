package unnamed

import android.view.View
import tr.com.sysabex.data.ui.LabelTypeVo

/**
 * Hears a click on the label filter of a list's sort row, with the row's view as the anchor.
 */
interface ItemClickHandler {
    fun onItemClick(anchorView: View, labelTypeVo: LabelTypeVo)
}
