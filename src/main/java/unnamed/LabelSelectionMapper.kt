/*
 * Converts a label entity to a LabelItemVo and sets its selection state from how many selected
 * items carry that label's uuid.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.LabelTypeEntity
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.LabelItemVo

internal class LabelSelectionMapper(
    private val selectedItems: List<BaseFileItemVo>
) {
    fun toLabelItemVo(entity: LabelTypeEntity): LabelItemVo {
        val vo = TypeMapper.convertTo(entity, LabelItemVo::class.java) as LabelItemVo
        val uuid = vo.uuid

        // Example: three selected items with two carrying the label give INDETERMINATE, and all
        // three give SELECTED. An empty selection makes all() true, so it yields SELECTED.
        vo.selectionState = when {
            selectedItems.all { it.labelTypes.map { l -> l.uuid }.contains(uuid) } ->
                LabelSelection.SELECTED
            selectedItems.none { it.labelTypes.map { l -> l.uuid }.contains(uuid) } ->
                LabelSelection.UNSELECTED
            else ->
                if (selectedItems.size > 1)
                    LabelSelection.INDETERMINATE
                else
                    LabelSelection.UNSELECTED
        }

        return vo
    }
}
