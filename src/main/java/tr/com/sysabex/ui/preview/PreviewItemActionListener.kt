package tr.com.sysabex.ui.preview

import tr.com.sysabex.data.ui.BaseFileItemVo

/** Acts on the item a preview page shows when it cannot show it, e.g. by downloading it. */
interface PreviewItemActionListener {
    fun onFileItemClicked(fileItem: BaseFileItemVo)
}
