/*
 * Stamps each item with the current folder taken from action.
 */
package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileActionVo

private class ParentFolderAssigner(
        private val action: FileActionVo
) : (BaseSelectableItemVo) -> Unit {
    override fun invoke(item: BaseSelectableItemVo) {
        // Actions 11 and 14 leave the parent unchanged. Any other action overwrites it with
        // currentFolderUuid.
        if (!(action.action == 11 ||
                        action.action == 14)) {
            item.parent = action.currentFolderUuid
        }
    }
}
