/*
 * Base fragment for a single preview page hosted by a parent fragment that also acts as
 * PreviewContainer and ViewHolder. On a fresh view it asks previewItemPresenter to load the item
 * by account and item uuid. Reload results come back through onMediaItemReloaded, which updates
 * the parent, refreshes its menu and posts PreviewFileReloadedEvent on EventBus. A file-change
 * event shows one reload snackbar at a time, and its action re-requests the item. updateFileItem
 * copies server fields into the existing fileItemVo in place.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.snackbar.Snackbar
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.bus.PreviewFileReloadedEvent
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.MediaItemVo

/**
 * Base for preview pages. The parent fragment must implement PreviewContainer and
 * ViewHolder, or the casts below throw ClassCastException.
 */
@StabilityInferred(parameters = 0)
abstract class BasePreviewFragment : BaseFragment2(), PreviewView, FileChangeListener,
    SnackbarHost {

    lateinit var previewItemPresenter: MediaDetailViewModel

    /**
     * Non-null while a reload snackbar is showing; the dismiss callback and hideSnackbar both
     * clear it, so a later file change can show a new one.
     */
    private var snackbar: Snackbar? = null

    /**
     * Always true; subclasses change load-on-create behaviour by overriding
     * shouldLoadOnViewCreated, not through this field.
     */
    private val loadOnViewCreated: Boolean = true

    abstract val fileItemVo: MediaItemVo

    override fun setLoading(isLoading: Boolean) {
        // no-op
    }

    override fun openFile(documentId: String, html: String) {
        // no-op
    }

    abstract fun onPreviewReloadRequested()

    protected open fun showReloadSnackbar(hideSnackbarCallback: (() -> Unit)? = null) {
        // Prevents stacking: file-change events that arrive while a snackbar is already showing
        // are ignored.
        if (snackbar != null) {
            return
        }
        snackbar = snackBarManager.showSnackbarWithActivity(
            findContentView(),
            requireActivity(),
            R.string.business_app_preview_reload_snackbar,
            R.string.business_app_preview_reload_snackbar_button,
            5000,
            {
                // Reload order: the subclass resets its own state, the parent's menu is cleared,
                // then the item is re-requested and the result arrives later in
                // onMediaItemReloaded. The !! throws if the account or item uuid is null.
                onPreviewReloadRequested()
                (parentFragment as PreviewContainer).clearMenu()
                val vo = fileItemVo
                previewItemPresenter.showMediaItem(vo.accountUuid!!, vo.uuid!!)
                true
            },
            { dismissedByButton ->
                hideSnackbarCallback?.invoke()
                // Resetting the field here re-arms the guard in showReloadSnackbar once the
                // snackbar goes away by any route.
                this.snackbar = null
            })
    }

    override fun hideSnackbar() {
        snackbar?.dismiss()
        // Cleared directly as well, so the guard does not depend on the dismiss callback having
        // run.
        this.snackbar = null
    }

    override fun onFileChanged(event: FileChangedEvent) {
        showReloadSnackbar()
    }

    override fun showError(throwable: Throwable) {
        // A missing file gets a specific deleted-or-not-found dialog; every other error falls back
        // to the base handling.
        if (throwable is NotFoundException) {
            showErrorDetailsWithDefaults(R.drawable.ic_dialog_icon_error, R.string.error,
                descriptionRes = R.string.business_app_widget_deleted_file_not_found, exception = throwable)
        } else {
            super.showError(throwable)
        }
    }

    open fun onMenuHidden() {
        // no-op
    }

    /** Called on the page being left; a zoomable page shows its whole image again. */
    open fun resetZoom() {
        // no-op
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the hiding transition is forwarded to subclasses; becoming visible triggers nothing
        // here.
        if (!menuVisible) {
            onMenuHidden()
        }
    }

    /**
     * Resolved from the parent on each access, so it only works while the fragment is attached to
     * a ViewHolder parent.
     */
    private val snackbarContainerView: View
        get() = (parentFragment as ViewHolder).getRootView()

    override fun onItemChangeRequested() {
        (parentFragment as PreviewContainer).onItemUpdated(fileItemVo)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the soft keyboard stays hidden and does not resize the preview
        // layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only on a fresh creation; a page restored from saved state does not re-request
        // here. This path uses showMediaItemOrNotFound, while the snackbar reload uses
        // showMediaItem.
        if (shouldLoadOnViewCreated() && savedInstanceState == null) {
            val vo = fileItemVo
            previewItemPresenter.showMediaItemOrNotFound(vo.accountUuid!!, vo.uuid!!)
        }
    }

    override fun onMediaItemReloaded(mediaItemVo: MediaItemVo) {
        val parent = parentFragment as PreviewContainer
        parent.onPreviewItemChanged(mediaItemVo)
        parent.refreshOptionsMenu()
        // The parent is updated first, then other listeners are notified through the event bus.
        EventBus.getDefault().post(PreviewFileReloadedEvent(mediaItemVo))
    }

    protected open fun shouldLoadOnViewCreated(): Boolean {
        return loadOnViewCreated
    }

    fun showNoPreviewSnackbar() {
        snackBarManager.showSnackbarResId(snackbarContainerView, R.string.business_app_photo_no_preview)
    }

    /**
     * Mutates the existing fileItemVo instead of replacing it, so every holder of that object sees
     * the new values.
     */
    override fun updateFileItem(mediaItemVo: MediaItemVo) {
        val vo = fileItemVo
        vo.setThumbnails(mediaItemVo.thumbnailSmall, mediaItemVo.thumbnailMedium, mediaItemVo.thumbnailLarge)
        vo.videoPreviewUrl = mediaItemVo.videoPreviewUrl
        vo.documentPreviewUrl = mediaItemVo.documentPreviewUrl
        vo.downloadUrl = mediaItemVo.downloadUrl
        vo.modifiedDate = mediaItemVo.modifiedDate
        vo.hash = mediaItemVo.hash
        vo.name = mediaItemVo.name
        vo.permissions = mediaItemVo.permissions

        // The menu is refreshed only when the online-edit flag actually changes (for example false
        // to true), not on every update.
        if (vo.isEditableOnline != mediaItemVo.isEditableOnline) {
            vo.isEditableOnline = mediaItemVo.isEditableOnline
            (parentFragment as PreviewContainer).refreshOptionsMenu()
        }
    }
}
