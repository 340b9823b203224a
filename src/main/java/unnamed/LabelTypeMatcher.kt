/*
 * Predicate that accepts a label type exactly when its uuid equals the stored label's uuid.
 */
package unnamed

import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.LabelTypeVo

internal class LabelTypeMatcher(private val label: LabelItemVo) : (LabelTypeVo) -> Boolean {

    override fun invoke(labelTypeVo: LabelTypeVo): Boolean {
        return labelTypeVo.uuid == label.uuid
    }
}
