package unnamed

import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.LabelItemVo

/**
 * A list that labels its items: the labels dialog once the labels are loaded, or the note that
 * there are none.
 */
interface LabelsView {
    fun showLabelsDialog(fileItems: List<BaseFileItemVo>?, labels: List<LabelItemVo>?, isLoaded: Boolean)
    fun showNoLabelsDialog()
}
