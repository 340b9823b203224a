/*
 * Implements the fragment side of file actions: a subclass supplies the presenter, menu choices
 * enter through handleMenuAction, and the presenter reports back through the FileActionsListener
 * callbacks overridden here. Those callbacks show dialogs and snackbars, log analytics events,
 * post EventBus events and start other activities. Menu choices call presenter confirm methods,
 * and the confirm callbacks here show a dialog only when their flag is true; both buttons of each
 * such dialog call the matching presenter reset method. Three activity-result launchers are set up
 * as property initializers, and their results can trigger a presenter reload. Subclasses react
 * through open hooks such as onSelectionChanged, onActionFinished and onDialogDismissed.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.bus.FilesFavoriteStateChangedEvent
import tr.com.sysabex.data.bus.ItemEndSharingEvent
import tr.com.sysabex.data.bus.ItemSharedEvent
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.exceptions.DeleteFolderFromUploadQueueException
import tr.com.sysabex.ui.fileversion.FileVersionActivity
import tr.com.sysabex.ui.main.info.FileInfoActivity
import tr.com.sysabex.ui.main.trash.TrashBinActivity
import tr.com.sysabex.ui.privateshare.share.SelectContactsPrivateShareActivity

abstract class FileActionsBaseFragment : BaseFragment2(), FileActionsListener {

    companion object {}

    /**
     * Called on every read of fileActionsPresenter, because the getter below keeps no copy. Every
     * presenter call in this class therefore goes to whatever instance this returns at that
     * moment.
     */
    abstract fun providePresenter(): BaseFileActionsPresenter

    protected val fileActionsPresenter: BaseFileActionsPresenter
        get() = providePresenter()

    /**
     * Hides the busy dialog first, then stops when no URIs came back. Otherwise it wraps a share
     * intent in a chooser and grants read access on every URI to each package the package manager
     * resolves for that chooser. It then starts the chooser and runs the onActionFinished hook.
     */
    override fun sendCopy(uris: List<Uri>) {
        setLoading(false)
        if (uris.isEmpty()) return
        analytics.analyticsTracker.logGAEvent("Functions", "Send a copy", "Success")
        val target = Intent.createChooser(createShareIntent(uris), null)
        val resolveInfoList = requireContext().packageManager.queryIntentActivities(
            target, PackageManager.MATCH_DEFAULT_ONLY
        )
        resolveInfoList.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            uris.forEach { uri ->
                requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        startActivity(target)
        onActionFinished()
    }

    override fun onSendCopyFailed() {
        this.analytics.analyticsTracker.logGAEvent("Functions", "Send a copy", "Failure")
    }

    /**
     * Only a refusal flagged as do-not-show-again shows the error dialog. Its OK button opens this
     * app's page in system settings.
     */
    override fun showStoragePermissionDeniedDialog(doNotShowAgain: Boolean) {
        if (doNotShowAgain) {
            AlertDialogHelper.show(
                requireActivity(), R.string.error, R.string.business_app_storage_perm_declined, R.string.ok
            ) { _ ->
                openAppSettings()
            }
        }
    }

    override fun openFile(uri: Uri, contentType: String) {
        setLoading(false)
        onActionFinished()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, contentType)
        // Assigning flags replaces any earlier flags rather than adding to them, so the viewer app
        // gets read access only.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // When no installed app handles the content type, the error dialog is shown instead of the
        // exception escaping.
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            AlertDialogHelper.show(requireContext(), R.string.error, R.string.no_application_to_open, R.string.ok) {}
        }
    }

    override fun onTrashDeleteSuccess() {
        this.snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_trash_bin_delete_success
        )
    }

    override fun onRestoreSuccess() {
        this.snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_trash_bin_restore_success
        )
    }

    /**
     * Some failures get their own error dialog. A RenameItemException reopens the rename dialog
     * with the item and the name that was tried. Any other throwable goes to the base class
     * handler.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is CancelledException -> {
                AlertDialogHelper.show(requireContext(), R.string.error, R.string.business_app_rename_too_long, R.string.ok) {}
            }

            is DeleteFolderFromUploadQueueException -> {
                AlertDialogHelper.show(
                    requireContext(), R.string.error, R.string.business_app_prevent_folder_deletion_during_upload, R.string.ok
                ) {}
            }

            is RenameItemException -> {
                RenameFileDialog.newInstance(throwable.itemVo, throwable.newName).show(childFragmentManager, null)
            }

            else -> {
                super.showError(throwable)
            }
        }
    }

    /**
     * A cancelled action hides the busy dialog and runs the same finish hook as a completed one.
     */
    override fun onCancelled() {
        setLoading(false)
        onActionFinished()
    }

    override fun onRenamed(fileItemVo: FileItemVo) {
        analytics.analyticsTracker.logGAEvent("Functions", "Rename", "Success")
        this.snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_rename_sucess
        )
    }

    override fun onRenameFailed() {
        analytics.analyticsTracker.logGAEvent("Functions", "Rename", "Failure")
    }

    open fun onSelectionChanged() {}
    protected open fun onActionFinished() {}
    override fun onDownloadSucceeded() {
        analytics.analyticsTracker.logGAEvent("Functions", "Download", "Success")
    }

    override fun onDownloadFailed() {
        analytics.analyticsTracker.logGAEvent("Functions", "Download", "Failure")
    }

    /**
     * Posts the favorite change with every item uuid and false; a null uuid throws before anything
     * is posted. The selection hook and a confirming snackbar follow.
     */
    override fun onRemovedFromFavorites(fileItems: List<BaseFileItemVo>) {
        EventBus.getDefault().post(
            FilesFavoriteStateChangedEvent(fileItems.map { it.uuid!! }, false)
        )
        onSelectionChanged()
        snackBarManager.showSnackbarResId(findContentView(), R.string.business_app_bottom_sheet_remove_from_favorites_success)
    }

    override fun onList(listItems: List<BaseFileItemVo>) {
        onActionFinished()
    }

    /**
     * Posts the same event with true, but runs onActionFinished here instead of
     * onSelectionChanged.
     */
    override fun onAddedToFavorites(fileItems: List<BaseFileItemVo>) {
        EventBus.getDefault().post(
            FilesFavoriteStateChangedEvent(fileItems.map { it.uuid!! }, true)
        )
        onActionFinished()
        snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_bottom_sheet_add_to_favorites_success
        )
    }

    /**
     * Trashed items trigger a presenter reload before the finish hook runs.
     */
    override fun onItemsTrashed(fileItems: List<BaseFileItemVo>) {
        fileActionsPresenter.reload()
        onActionFinished()
    }

    override fun onItemsChanged(fileItems: List<BaseFileItemVo>) {
        onActionFinished()
    }

    /**
     * The snackbar's action opens the trash bin through trashBinLauncher, which reloads on an OK
     * result. The action returns true.
     */
    override fun onItemsDeleted(fileItems: List<BaseFileItemVo>) {
        this.snackBarManager.showSnackbarWithActivity(
            findContentView(),
            requireActivity(),
            R.string.business_app_delete_success,
            R.string.business_app_delete_success_snackbar_trashbin_link,
            action = {
                trashBinLauncher.launch(TrashBinActivity.createIntent(requireContext()))
                true
            }
        )
    }

    /**
     * Showing needs an attached fragment, because requireActivity throws when detached. Hiding
     * uses the nullable activity and is skipped when there is none.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            AlertDialogHelper.showDialog(requireActivity())
        } else {
            activity?.let { AlertDialogHelper.dismissDialog(it) }
        }
    }

    override fun setBusy(busy: Boolean) {}

    /**
     * Any null account uuid, uuid, name or content type throws before the request is issued. A
     * folder named Photos is requested as Photos.zip.
     */
    protected fun downloadItem(item: BaseFileItemVo) {
        // folders are downloaded as a zip archive
        val fileName = if (item.isFolder) item.name + ".zip" else item.name
        fileActionsPresenter.downloadAndOpenFile(
            item.accountUuid!!,
            item.uuid!!,
            fileName!!,
            item.contentType!!,
            item.length
        )
        // The busy dialog is shown after the request is issued.
        AlertDialogHelper.showDialog(requireActivity())
    }

    override fun onLeftShare(uuid: String, contentType: String) {
        analytics.analyticsTracker.logGAEvent("Functions", "Leave Private Share", "Success")
        this.snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_leave_sharing_success
        )
        onActionFinished()
    }

    override fun onLeaveShareFailed() {
        analytics.analyticsTracker.logGAEvent("Functions", "Leave Private Share", "Failure")
    }

    override fun onStopShareSuccess(uuid: String, contentType: String) {
        analytics.analyticsTracker.logGAEvent("Functions", "Stop Private Share", "Success")
        snackBarManager.showSnackbarResId(
            findContentView(), R.string.business_app_stop_sharing_success
        )
        onActionFinished()
        // The end-of-sharing event carries only the uuid and is posted after the snackbar and the
        // finish hook.
        EventBus.getDefault().post(ItemEndSharingEvent(uuid))
    }

    override fun onStopShareFailed() {
        analytics.analyticsTracker.logGAEvent("Functions", "Stop Private Share", "Failure")
    }

    /**
     * Runs the given action at once, on the caller's thread.
     */
    override fun runAction(action: () -> Unit) {
        action()
    }

    /**
     * The dialog appears only when shouldShowDialog is true, and it has no negative button. taskId
     * and action are asserted non-null only when the positive button is pressed, so a call with
     * false may leave them null.
     */
    override fun showShareDialog(shouldShowDialog: Boolean, taskId: Int?, action: (() -> Unit)?) {
        if (!shouldShowDialog) return
        AlertDialogFactory(requireContext()).Builder().setIcon(R.drawable.ic_dialog_warning)
            .setTitle(R.string.business_app_share_popup_title)
            .setMessage(R.string.business_app_share_popup_detail)
            .setPositiveButton(R.string.business_app_share_popup_button, { _ ->
                onSelectionChanged()
                // The selection is cleared first, then the action runs, then the announcement is
                // marked as seen.
                action!!()
                fileActionsPresenter.markAnnouncementSeen(taskId!!)
            }).show()
    }

    /**
     * Shows the delete dialog only when confirm is true. Both of its buttons end up calling
     * resetDeleteConfirmation through showDeleteConfirmDialog.
     */
    override fun confirmDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {
        if (!confirm) return
        showDeleteConfirmDialog(itemVos!!) { fileActionsPresenter.resetDeleteConfirmation() }
    }

    /**
     * Both buttons reset the restore confirmation, and the positive one first asks the presenter
     * to restore the items. A null list throws only on the positive click.
     */
    override fun confirmRestore(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {
        if (!confirm) return
        this.showConfirmDialog(
            R.drawable.ic_dialog_warning,
            R.string.business_app_trash_bin_restore_confirm_title,
            R.string.business_app_trash_bin_restore_confirm_description,
            R.string.business_app_trash_bin_restore_confirm_YES_button,
            R.string.business_app_trash_bin_restore_confirm_NO_button,
            { _ ->
                fileActionsPresenter.restoreFromTrash(itemVos!!)
                fileActionsPresenter.resetRestoreConfirmation()
            },
            { _ ->
                fileActionsPresenter.resetRestoreConfirmation()
            })
    }

    /**
     * On confirmation the reset runs before the selection hook and the permanent delete, so the
     * pending confirmation is already cleared if deletion throws.
     */
    override fun confirmPermanentDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {
        if (!confirm) return
        showConfirmDialog(
            R.drawable.ic_dialog_warning,
            R.string.business_app_trash_bin_delete_confirm_title,
            R.string.business_app_trash_bin_delete_confirm_description,
            R.string.business_app_trash_bin_delete_confirm_YES_button,
            R.string.business_app_trash_bin_delete_confirm_NO_button,
            { _ ->
                fileActionsPresenter.resetPermanentDeleteConfirmation()
                onSelectionChanged()
                fileActionsPresenter.deletePermanently(itemVos!!)
            },
            { _ ->
                fileActionsPresenter.resetPermanentDeleteConfirmation()
            })
    }

    override fun confirmRemoveFromTrash(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {
        if (!confirm) return
        // Outside trash bin mode this passes only the first item to onItemAction and shows no
        // dialog. An empty list throws NoSuchElementException there.
        if (!isTrashBinMode) {
            onItemAction(itemVos!!.first())
            return
        }
        showDeleteConfirmDialog(itemVos!!) { fileActionsPresenter.resetRemoveFromTrashConfirmation() }
    }

    /**
     * A subclass returns true here to send trash menu actions and confirmRemoveFromTrash through
     * the trash bin paths.
     */
    protected open val isTrashBinMode: Boolean
        get() = false

    /**
     * When the caller names no title or message, the default of -1 goes straight to the builder;
     * confirmLeaveShare and confirmStopShare rely on this for the title. Each click lambda
     * receives the clicked view.
     */
    fun showConfirmDialog(
        iconRes: Int,
        titleRes: Int = -1,
        messageRes: Int = -1,
        positiveButtonRes: Int = R.string.business_app_confirm_yes,
        negativeButtonRes: Int = R.string.business_app_confirm_no,
        onPositiveButtonClick: (View) -> Unit,
        onNegativeButtonClick: (View) -> Unit
    ) {
        AlertDialogFactory(requireContext()).Builder().setIcon(iconRes)
            .setTitle(titleRes).setMessage(messageRes)
            .setPositiveButton(positiveButtonRes, { view -> onPositiveButtonClick(view) })
            .setNegativeButton(negativeButtonRes, { view -> onNegativeButtonClick(view) }).show()
    }

    /**
     * Both buttons run onDialogDismissed and then onYesClick, so the caller's callback runs on
     * cancel as well; callers here pass presenter reset methods. OK also clears the selection and
     * asks the presenter to delete the whole list.
     */
    private fun showDeleteConfirmDialog(
        fileItems: List<BaseFileItemVo>, onYesClick: () -> Unit
    ) {
        showConfirmDialog(
            R.drawable.ic_dialog_warning,
            R.string.business_app_delete_confirm_popup_title,
            R.string.business_app_delete_confirm_popup_detail,
            R.string.ok,
            R.string.cancel,
            {
                onDialogDismissed()
                onYesClick()
                onSelectionChanged()
                fileActionsPresenter.deleteFiles(fileItems)
            },
            {
                onDialogDismissed()
                onYesClick()
            })
    }

    protected open fun onDialogDismissed() {}
    /**
     * Logs one event per item with a single shared outcome. For example, size 3 with success false
     * writes three Failure events, and a size of zero or less writes none.
     */
    override fun onDeletePermanentlyResult(success: Boolean, size: Int) {
        val actionStr = if (success) "Success" else "Failure"
        for (i in 0 until size) {
            analytics.analyticsTracker.logGAEvent("Functions", "Delete Permanently", actionStr)
        }
    }

    /**
     * Logs one Delete event per deleted item, with no outcome label.
     */
    override fun onDeleted(size: Int) {
        for (index in 0 until size) {
            this.analytics.analyticsTracker.logGAEvent("Functions", "Delete")
        }
    }

    /**
     * On confirmation the reset runs before leaveShare. A null item, account uuid, uuid or content
     * type throws at that point, and the favorite flag is passed on unchanged.
     */
    override fun confirmLeaveShare(itemVos: BaseFileItemVo?, confirm: Boolean) {
        if (!confirm) return
        showConfirmDialog(
            R.drawable.ic_dialog_warning,
            messageRes = R.string.business_app_leave_share_confirm_question,
            onPositiveButtonClick = { _ ->
                fileActionsPresenter.resetLeaveShareConfirmation()
                fileActionsPresenter.leaveShare(
                    itemVos!!.accountUuid!!,
                    itemVos.uuid!!,
                    itemVos.contentType!!,
                    itemVos.isFavorite
                )
            },
            onNegativeButtonClick = { _ ->
                fileActionsPresenter.resetLeaveShareConfirmation()
            }
        )
    }

    /**
     * Works the same way as confirmLeaveShare but ends with stopSharing.
     */
    override fun confirmStopShare(itemVos: BaseFileItemVo?, confirm: Boolean) {
        if (!confirm) return
        showConfirmDialog(
            R.drawable.ic_dialog_warning,
            messageRes = R.string.business_app_stop_share_confirm_question,
            onPositiveButtonClick = { _ ->
                fileActionsPresenter.resetStopShareConfirmation()
                fileActionsPresenter.stopSharing(
                    itemVos!!.accountUuid!!,
                    itemVos.uuid!!,
                    itemVos.contentType!!,
                    itemVos.isFavorite
                )
            },
            onNegativeButtonClick = { _ ->
                fileActionsPresenter.resetStopShareConfirmation()
            }
        )
    }

    /**
     * Counts the same way as onDeletePermanentlyResult: size 2 with success true logs Restore
     * Success twice.
     */
    override fun onRestoreResult(success: Boolean, size: Int) {
        val actionStr = if (success) "Success" else "Failure"
        for (i in 0 until size) {
            this.analytics.analyticsTracker.logGAEvent("Functions", "Restore", actionStr)
        }
    }

    override fun onItemSelected(isSelectionMode: Boolean, item: BaseFileItemVo?) {}

    /**
     * The selection hook and the download run only once storage permission is available, either at
     * once or after the request is granted.
     */
    private fun downloadItems(fileItems: List<BaseFileItemVo>) {
        runWithStoragePermission {
            onSelectionChanged()
            fileActionsPresenter.downloadFiles(fileItems)
        }
    }

    private fun resolveMimeType(uris: List<Uri>): String {
        val mimeTypes = uris.map { uri -> FileUtils.resolveMimeType(requireContext(), uri) }
        var mimeType = "image/*"
        if (mimeTypes.isNotEmpty() && mimeTypes.any { !FileUtils.isImage(it) }) {
            mimeType = if (mimeTypes.any { !FileUtils.isVideoMime(it) }) {
                if (mimeTypes.distinct().size == 1) mimeTypes.first() ?: "*/*" else "*/*"
            } else "video/*"
        }
        return mimeType
    }

    /**
     * One URI uses ACTION_SEND with a single stream extra; more than one uses ACTION_SEND_MULTIPLE
     * with the URIs as a list extra. The type is resolved over all URIs together.
     */
    private fun createShareIntent(uris: List<Uri>): Intent {
        val intent = Intent()
        if (uris.size == 1) {
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uris.first())
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.setType(resolveMimeType(uris))
        return intent
    }

    /**
     * uuid is asserted non-null, while the account uuid is passed on as it is.
     */
    private fun openFileInfo(fileItem: BaseFileItemVo) {
        val accountUuid = fileItem.accountUuid
        val uuid = fileItem.uuid
        startActivity(
            FileInfoActivity.createIntent(
                requireContext(), uuid!!, accountUuid, fileItem.isFolder
            )
        )
    }

    /**
     * Launched through fileVersionLauncher, so a result from the versions screen goes to
     * handleRestoreResult.
     */
    private fun openFileVersions(item: BaseFileItemVo) {
        fileVersionLauncher.launch(
            FileVersionActivity.createIntent(
                requireContext(),
                item.accountUuid!!,
                item.uuid!!,
                item.permissions
            )
        )
    }

    /**
     * Anything other than RESULT_OK is ignored. An OK result reloads, shows the restore snackbar
     * only when EXTRA_SHOW_TOAST is true, and then runs onPostActionUi.
     */
    private fun handleRestoreResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        fileActionsPresenter.reload()
        if (result.data?.getBooleanExtra(
                "EXTRA_SHOW_TOAST", false
            ) ?: false
        ) {
            this.snackBarManager.showSnackbarResId(
                findContentView(),
                R.string.business_app_versions_restore_success
            )
        }
        onPostActionUi()
    }

    protected open fun onPostActionUi() {}
    /**
     * Nothing happens unless the result is OK and carries an EXTRA_RESULT_SHARE_ACTION string
     * list. When the list is present, the snackbar depends on EXTRA_SHOW_TOAST, and the
     * ItemSharedEvent and reload always follow.
     */
    private fun handleShareResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val showToast = result.data?.getBooleanExtra(
            "EXTRA_SHOW_TOAST", false
        ) ?: false
        val sharedWithContacts = result.data?.getBooleanExtra(
            "EXTRA_RESULT_SHARED_WITH_LINK", false
        ) ?: false

        result.data?.getStringArrayListExtra(
            "EXTRA_RESULT_SHARE_ACTION"
        )?.let { shareAction ->
            if (showToast) {
                snackBarManager.showSnackbarResId(
                    findContentView(),
                    R.string.business_app_share_privately_success
                )
            }
            EventBus.getDefault().post(ItemSharedEvent(sharedWithContacts, shareAction))
            fileActionsPresenter.reload()
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction;
     * registering after the fragment is created throws.
     */
    private val privateShareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleShareResult(it)
        }

    /**
     * The selection is cleared and success is logged before the contacts screen opens, so the
     * event is recorded whether or not sharing is finished. Each item becomes a PrivateShareItem
     * in list order, and a null account uuid or uuid throws.
     */
    private fun launchPrivateShareContacts(fileItems: List<BaseFileItemVo>) {
        onSelectionChanged()
        analytics.analyticsTracker.logGAEvent("Functions", "Share", "Success")
        val fileItemArray = ArrayList<PrivateShareItem>(fileItems.size)
        fileItems.forEach { fileItemVo ->
            fileItemArray.add(
                PrivateShareItem(
                    fileItemVo.accountUuid!!,
                    fileItemVo.uuid!!,
                    fileItemVo.permissions,
                    fileItemVo.contentType,
                    fileItemVo.parent,
                    fileItemVo.isFavorite
                )
            )
        }
        privateShareLauncher.launch(SelectContactsPrivateShareActivity.newIntent(requireContext(), fileItemArray))
    }

    /**
     * When permission is already held, the action runs right away. Otherwise it runs later in the
     * request callback, or not at all if permission is refused.
     */
    private fun runWithStoragePermission(action: () -> Unit) {
        if (PermissionHelper.hasStoragePermission(requireActivity())) {
            action()
        } else {
            PermissionHelper.requestStoragePermission(requireActivity()) { isGranted, doNotShowAgain ->
                if (isGranted) {
                    action()
                } else if (doNotShowAgain) {
                    // A refusal with "don't ask again" and without a rationale to show opens the
                    // settings dialog. Any other refusal does nothing here.
                    if (!PermissionHelper.shouldShowRationale(requireActivity())) {
                        showStoragePermissionDeniedDialog(true)
                    }
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings through a package-scheme URI built from the
     * package name. The page starts in a new task that is kept out of history and out of recents.
     */
    private fun openAppSettings() {
        val params = "package" as CharSequence
        val ssp: String = requireActivity().packageName
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            it.setData(Uri.fromParts(params as String?, ssp, null)).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
        })
    }

    /**
     * Receives the first item when confirmRemoveFromTrash runs outside trash bin mode.
     */
    protected open fun onItemAction(itemVo: BaseFileItemVo) {}
    private val fileVersionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            this.handleRestoreResult(
                it
            )
        }

    /**
     * The presenter reloads after the trash bin screen returns, but only on RESULT_OK.
     */
    private var trashBinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                fileActionsPresenter.reload()
            }
        }

    /**
     * Returns true for every recognized id; any other id is logged and returns false. Info,
     * versions, leave, end sharing and rename use only the first item and throw on an empty list,
     * while the rest take the whole list. Trash goes to confirmRemoveFromTrash in trash bin mode
     * and to confirmDelete otherwise.
     */
    protected open fun handleMenuAction(fileItems: List<BaseFileItemVo>, menuItemId: Int): Boolean {
        when (menuItemId) {
            R.id.menu_action_info -> {
                openFileInfo(fileItems.first())
                // onDialogDismissed runs right after the info screen is started.
                onDialogDismissed()
                return true
            }

            R.id.menu_action_file_version -> {
                openFileVersions(fileItems.first())
                return true
            }

            R.id.menu_action_private_share -> {
                // Launching is handed to the presenter's announcement check as a lambda, so the
                // contacts screen opens only if the presenter invokes it.
                fileActionsPresenter.checkBeforeShareAnnouncement {
                    launchPrivateShareContacts(
                        fileItems
                    )
                }
                return true
            }

            R.id.menu_action_add_to_favorites -> {
                fileActionsPresenter.addToFavorites(fileItems)
                return true
            }

            R.id.menu_action_remove_from_favorites -> {
                fileActionsPresenter.removeFromFavorites(fileItems)
                return true
            }

            R.id.menu_action_leave_sharing -> {
                fileActionsPresenter.confirmLeaveShare(fileItems.first())
                return true
            }

            R.id.menu_action_end_sharing -> {
                fileActionsPresenter.confirmStopShare(fileItems.first())
                return true
            }

            R.id.menu_action_delete -> {
                fileActionsPresenter.confirmPermanentDelete(fileItems)
                return true
            }

            R.id.menu_action_restore -> {
                fileActionsPresenter.confirmRestore(fileItems)
                return true
            }

            R.id.menu_action_trash -> {
                if (isTrashBinMode) {
                    fileActionsPresenter.confirmRemoveFromTrash(fileItems)
                } else {
                    fileActionsPresenter.confirmDelete(fileItems)
                }
                return true
            }

            R.id.menu_action_download -> {
                downloadItems(fileItems)
                return true
            }

            R.id.menu_action_rename -> {
                fileActionsPresenter.showRenameSpotlight(true, fileItems.first())
                return true
            }

            R.id.menu_action_share_file -> {
                fileActionsPresenter.downloadForSharing(fileItems)
                return true
            }

            else -> {
                val ex = UnsupportedOperationException("Unknown file action with id=$menuItemId")
                Logger.log(ex)
                return false
            }
        }
    }
}
