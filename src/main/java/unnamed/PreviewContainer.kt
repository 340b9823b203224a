package unnamed

import tr.com.sysabex.data.ui.MediaItemVo

/** The screen that holds the preview pages, as a page tells it about its item. */
interface PreviewContainer {
    fun onPreviewItemChanged(mediaItemVo: MediaItemVo)

    fun onItemUpdated(mediaItemVo: MediaItemVo)

    fun refreshOptionsMenu()

    fun clearMenu()
}
