/*
 * Callback interface through which a presenter reports file action outcomes to its screen and asks
 * it for confirmations, dialogs and busy state. The confirm methods pair nullable items with a
 * flag. The leave-share and stop-share confirmations take a single item rather than a list. The
 * last five members have empty default bodies, so an implementer overrides only the ones it needs.
 */
package unnamed

import android.net.Uri
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo

/**
 * The screen that BaseFileActionsPresenter drives: results of the file actions, the confirmations
 * it asks for (shown while confirm is true, reset with null and false) and the share preparation.
 */
interface FileActionsListener : BaseListener {
    fun sendCopy(uris: List<Uri>)
    fun onSendCopyFailed()
    fun showStoragePermissionDeniedDialog(doNotShowAgain: Boolean)
    fun openFile(uri: Uri, contentType: String)
    fun onTrashDeleteSuccess()
    fun onRestoreSuccess()
    fun onCancelled()
    fun onRenamed(fileItemVo: FileItemVo)
    fun onRenameFailed()
    fun onDownloadSucceeded()
    fun onDownloadFailed()
    fun onRemovedFromFavorites(fileItems: List<BaseFileItemVo>)
    fun onList(listItems: List<BaseFileItemVo>)
    fun onAddedToFavorites(fileItems: List<BaseFileItemVo>)
    fun onItemsTrashed(fileItems: List<BaseFileItemVo>)
    fun onItemsChanged(fileItems: List<BaseFileItemVo>)
    fun onItemsDeleted(fileItems: List<BaseFileItemVo>)
    fun setBusy(busy: Boolean)
    /**
     * onLeftShare and onStopShareSuccess carry the uuid and content type of the affected item;
     * each has a separate failure callback with no arguments.
     */
    fun onLeftShare(uuid: String, contentType: String)
    fun onLeaveShareFailed()
    fun onStopShareSuccess(uuid: String, contentType: String)
    fun onStopShareFailed()
    fun runAction(action: () -> Unit)
    /**
     * Both taskId and action may be null, so the screen must handle a dialog request with no task
     * and no follow-up action.
     */
    fun showShareDialog(shouldShowDialog: Boolean, taskId: Int?, action: (() -> Unit)?)
    /**
     * The list may be null, which together with a false flag is how a pending confirmation is
     * reset.
     */
    fun confirmDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean)
    fun confirmRestore(itemVos: List<BaseFileItemVo>?, confirm: Boolean)
    fun confirmPermanentDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean)
    fun confirmRemoveFromTrash(itemVos: List<BaseFileItemVo>?, confirm: Boolean)
    fun confirmLeaveShare(itemVos: BaseFileItemVo?, confirm: Boolean)
    fun confirmStopShare(itemVos: BaseFileItemVo?, confirm: Boolean)
    fun onDeletePermanentlyResult(success: Boolean, size: Int)
    fun onDeleted(size: Int)
    fun onRestoreResult(success: Boolean, size: Int)
    fun onItemSelected(isSelectionMode: Boolean, item: BaseFileItemVo?)
    /**
     * Members from here down have empty default bodies, so a screen without these controls can
     * leave them unimplemented.
     */
    fun removeItems(items: List<BaseFileItemVo>) {}
    fun setShareProgressVisible(visible: Boolean) {}
    fun showRenameSpotlight(show: Boolean, item: BaseFileItemVo?) {}
    fun setFileActionsEnabled(enabled: Boolean) {}
    fun setFileActionsVisible(visible: Boolean) {}
}
