/*
 * Assembles the displayed list: optional leading items, then the payload. When showHeader is set
 * outside search, the leading items are a sort header, a counter or a cached type-14 item, chosen
 * by viewType and by whether the payload is empty. Otherwise all cachedItems are copied in front.
 * The method reads label filtering from presenter.sessionStorage and sets flags on
 * action.sortTypeVo as a side effect.
 */
package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.CounterItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.LabelTypeVo
import tr.com.sysabex.data.ui.SortItemVo

@Suppress("UNCHECKED_CAST")
private class SortItemsBuilder(
        private val showHeader: Boolean,
        private val isSearch: Boolean,
        private val viewType: Int,
        private val action: FileActionVo,
        private val presenter: FileListPresenter,
        private val cachedItems: List<*>
) : (List<Any>) -> List<Any> {
    override fun invoke(payload: List<Any>): List<Any> {
        val result = arrayListOf<Any>()
        if (showHeader && !isSearch) {
            var labelType: LabelTypeVo? = null
            // Only view type 15 at the root action puts the session label filtering type into the
            // header.
            val isLabelFolder =  viewType == 15 && action.isRoot()
            if (isLabelFolder) labelType = presenter.sessionStorage.labelFilteringType
            val header = SortItemVo(action.sortTypeVo, labelType)
            // With no payload, the header appears only for a label folder whose filtering type has
            // a uuid.
            if (payload.isEmpty()) {
                val hasLabelUuid = presenter.sessionStorage.labelFilteringType.uuid != null
                if (isLabelFolder && hasLabelUuid) result.add(header)
            } else if (viewType != 10) {
                when (viewType) {
                    11 -> result.add(CounterItemVo())
                    else -> {
                        // These setters change action.sortTypeVo itself, so the flags stay on the
                        // shared action: type 13 hides the sort menu and type 14 hides the
                        // arrangement button.
                        action.sortTypeVo.setSortMenuVisible(viewType != 13)
                        action.sortTypeVo.setShowArrangementButton((viewType != 14))
                        result.add(header)
                    }
                }
            }
            // Every cached item must be a BaseSelectableItemVo, and only the first of type 14 is
            // carried over. For example, viewType 12 with three payload items gives the header,
            // that cached item, then the three items.
            cachedItems.find { (it as BaseSelectableItemVo).type == 14 }?.let { result.add(it) }
        } else result.addAll(cachedItems as List<Any>)
        result.addAll(payload)
        return result
    }
}
