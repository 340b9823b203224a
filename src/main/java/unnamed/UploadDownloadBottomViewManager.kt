package unnamed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps the upload and download sheets at the bottom of a screen apart: a sheet shows only while
 * it has a view state, and when both show, the upload sheet peeks above the download sheet.
 */
class UploadDownloadBottomViewManager(
    private val uploadController: BottomSheetController?,
    private val downloadController: BottomSheetController,
    private val coordinatorLayout: CoordinatorLayout
) {

    private fun isUploadShown() = uploadController?.hasBottomVo() == true

    private fun downloadOrder() = 1

    private fun uploadOrder() = if (downloadController.hasBottomVo()) 2 else 1

    /** A sheet that shows for the first time starts collapsed at its order. */
    private fun ensureBound(controller: BottomSheetController, order: Int) {
        val state = controller.getBottomSheetState()
        if (state == null) {
            controller.bind(BottomViewState(order, false))
        } else if (state.order != order) {
            if (state.isExpanded) controller.expand(order) else controller.collapse(order)
        }
    }

    fun updateVisibility() {
        val downloadShown = downloadController.hasBottomVo()
        downloadController.getRootView().visibility = if (downloadShown) View.VISIBLE else View.GONE
        if (downloadShown) ensureBound(downloadController, downloadOrder())
        uploadController?.let {
            it.getRootView().visibility = if (isUploadShown()) View.VISIBLE else View.GONE
            if (isUploadShown()) ensureBound(it, uploadOrder())
        }
        coordinatorLayout.requestLayout()
    }

    fun showUploadView() {
        updateVisibility()
    }

    fun hideUploadView() {
        updateVisibility()
    }

    fun isUploadExpanded(): Boolean = uploadController?.isExpanded() == true

    fun toggleUploadView() {
        val controller = uploadController ?: return
        if (!controller.hasBottomVo()) return
        ensureBound(controller, uploadOrder())
        if (controller.isExpanded()) controller.collapse(uploadOrder()) else controller.expand(uploadOrder())
    }

    fun isDownloadExpanded(): Boolean = downloadController.isExpanded()

    fun expandDownload() {
        updateVisibility()
        if (downloadController.hasBottomVo()) downloadController.expand(downloadOrder())
    }

    fun collapseDownload() {
        updateVisibility()
        if (downloadController.hasBottomVo()) downloadController.collapse(downloadOrder())
    }

    fun hideDownload() {
        updateVisibility()
    }
}
