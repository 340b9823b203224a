/*
 * Runs the upload bottom sheet, and hosts the download sheet, on top of DownloadProgressActivity.
 * Picked files get persistable read permission and go to UploadPresenter, either for the current
 * fragment's folder or through a folder-chooser dialog. Progress, finish and queue events arrive
 * on the main thread through EventBus and update uploadingFilesHashMap, an id-keyed index of the
 * BottomSheetItemVo rows that the adapter also shows. The presenter answers through the UploadView
 * callbacks, above all showUploadingFiles. initBottomViews and setupRecyclerView2 must run before
 * events arrive, and the sheet's view object and row map survive recreation through the
 * saved-state bundle.
 */
package tr.com.sysabex.ui.view

import androidx.core.app.NotificationManagerCompat
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels.unwrap
import org.parceler.Parcels.wrap
import tr.com.sysabex.data.bus.ChangeUploadFilesEvent
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.ui.FolderInfoVo
import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.data.ui.UploadingViewVo
import tr.com.sysabex.data.ui.upload.BaseLoadItemVo
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo
import tr.com.sysabex.filepicker.PickFileException
import tr.com.sysabex.service.CancelNotificationOnTaskRemovedService
import tr.com.sysabex.ui.share.UploadFolderDialog
import unnamed.AlertDialogBuilder
import unnamed.BaseView
import unnamed.BottomSheetAdapter
import unnamed.BottomSheetController
import unnamed.BottomViewState
import unnamed.DownloadProgressActivity
import unnamed.DownloadViewListener
import unnamed.FileListListener
import unnamed.FilePickContract
import unnamed.FolderInfoProvider
import unnamed.Logger
import unnamed.NewOfficeFileListener
import unnamed.OverwriteAllAdapter
import unnamed.PopupMenuListener
import unnamed.RenameAndUploadFileDialogFragment
import unnamed.UploadDownloadBottomViewManager
import unnamed.UploadFilesDialogFragment
import unnamed.UploadFolderSelectedListener
import tr.com.sysabex.data.database.upload.SyncDbo
import unnamed.UploadPresenter
import unnamed.UploadProgressInfo
import unnamed.UploadView
import unnamed.UploadingItemBinding

/**
 * Subclasses supply the upload binding, which may be null, so every upload path checks getBinding2
 * first. They also supply the coordinator layout and, optionally, the current fragment that gives
 * folder info and takes new-file and new-folder requests.
 */
abstract class BaseUploadActivity : DownloadProgressActivity(), UploadView,
    UploadFilesDialogFragment.UploadListener, PopupMenuListener,
    RenameAndUploadFileDialogFragment.RenameUploadListener, UploadFolderSelectedListener, BaseView {

    /**
     * lateinit, so it must be assigned before any listener, dialog callback or event handler below
     * runs, or access throws.
     */
    lateinit var uploadPresenter: UploadPresenter
    /**
     * Assigned only in initBottomViews, so that must be called before any click, download callback
     * or upload event reaches this field.
     */
    private lateinit var uploadAndDownloadBottomViewManager: UploadDownloadBottomViewManager
    /**
     * Created in onCreate with the in-progress flag from saved state, so a pick still open across
     * recreation can be resumed through checkFilePickerAndLaunch.
     */
    private lateinit var filePicker: FilePickContract
    /**
     * Computed on each read. It is null when there is no current fragment or that fragment does
     * not implement FolderInfoProvider.
     */
    val folderInfo: FolderInfoVo?
        get() = (getCurrentFragment() as? FolderInfoProvider)?.folderInfo

    private val downloadExpandButtonClickListener = View.OnClickListener {
        uploadAndDownloadBottomViewManager.expandDownload()
    }

    override fun getDownloadButtonClickListener(): View.OnClickListener? {
        return downloadExpandButtonClickListener
    }

    /**
     * Keeps the download sheet in step with the download: collapsed on start, hidden on finish,
     * and expanded on a progress callback only if it is not expanded yet.
     */
    private var downloadViewListener: DownloadViewListener? = object : DownloadViewListener {
        override fun onStart() {
            uploadAndDownloadBottomViewManager.collapseDownload()
        }

        override fun onFinish() {
            uploadAndDownloadBottomViewManager.hideDownload()
        }

        override fun onProgress() {
            if (!uploadAndDownloadBottomViewManager.isDownloadExpanded()) {
                uploadAndDownloadBottomViewManager.expandDownload()
            }
        }
    }

    override fun getDownloadViewListener(): DownloadViewListener? {
        return downloadViewListener
    }

    /**
     * The default null makes folderInfo null and makes the new-file and new-folder menu actions do
     * nothing.
     */
    protected open fun getCurrentFragment(): Fragment? = null
    /**
     * Stays null when getBinding2 returns null at the time initBottomViews runs.
     * updateUploadProgressView dereferences it with !!.
     */
    private var uploadBottomViewController: BottomSheetController? = null

    /**
     * Each controller reads its view object through a lambda, so a later change to
     * downloadingViewVo or uploadingVo is seen whenever the controller invokes it.
     */
    protected fun initBottomViews() {
        downloadBottomViewController =
            BottomSheetController(getBinding().clContainer, getBinding().root) { getBinding().downloadingViewVo }
        if (getBinding2() != null) {
            uploadBottomViewController =
                BottomSheetController(
                    getBinding2()!!.rootLayout,
                    getBinding2()!!.root
                ) { getBinding2()!!.uploadingVo }
        }
        // With no upload binding the manager is given a null upload controller.
        uploadAndDownloadBottomViewManager = UploadDownloadBottomViewManager(
            uploadBottomViewController,
            downloadBottomViewController,
            getCoordinatorLayout()
        )
    }

    /**
     * Does nothing while there is no download in the binding or the download sheet is already
     * expanded.
     */
    private fun expandDownloadView() {
        if (getBinding().downloadingViewVo != null && !downloadBottomViewController.isExpanded()) uploadAndDownloadBottomViewManager.expandDownload()
    }

    private fun expandUploadView() {
        if (getBinding2()?.uploadingVo != null) {
            // Toggling is only reached when the sheet is not expanded, so here it always expands.
            if (!uploadAndDownloadBottomViewManager.isUploadExpanded()) uploadAndDownloadBottomViewManager.toggleUploadView()
        }
    }

    private fun hasUploadingVo(): Boolean {
        return getBinding2()?.uploadingVo != null
    }

    /**
     * Relaunches the picker, with overwrite off, only when the restored in-progress flag says a
     * pick was open before recreation.
     */
    protected fun checkFilePickerAndLaunch() {
        if (filePicker.inProgress)
            launchFilePicker(false)
    }

    /**
     * Replaced wholesale by showUploadingFiles and onRestoreInstanceState, and cleared by
     * finishUpload. Event handlers find rows only through it, so an id missing here is skipped.
     */
    private var uploadingFilesHashMap = mutableMapOf<Long, BottomSheetItemVo>()


    /**
     * Without the upload binding there is no adapter, and every later findUploadAdapter()!! in the
     * upload handlers depends on this having run with a binding.
     */
    protected fun setupRecyclerView2() {
        if (getBinding2() == null) {
            return
        }
        getBinding2()!!.listView.layoutManager = LinearLayoutManager(this)
        val uploadBottomSheetFilesAdapter =
            OverwriteAllAdapter(uploadBottomSheetFilesClickListener)
        getBinding2()!!.listView.adapter = uploadBottomSheetFilesAdapter
        getBinding2()!!.iconView.setOnClickListener {
            uploadPresenter.refreshViewState()
        }
        getBinding2()!!.actionView.setOnClickListener {
            uploadAndDownloadBottomViewManager.toggleUploadView()
        }
    }

    /**
     * resetVo goes to the presenter's setUploadsPaused. Clearing the map first means later finish
     * or progress events for the old ids find no row and are dropped.
     */
    private fun finishUpload(resetVo: Boolean = false) {
        uploadingFilesHashMap.clear()
        getBinding2()?.uploadingVo = null
        uploadPresenter.setUploadsPaused(resetVo)
        uploadAndDownloadBottomViewManager.hideUploadView()
        val uploadAdapter = findUploadAdapter()
        uploadAdapter?.clear()
        uploadAdapter?.notifyDataSetChanged()
    }

    /**
     * Null when there is no binding or the list holds another adapter type.
     */
    private fun findUploadAdapter(): OverwriteAllAdapter? {
        return getBinding2()?.listView?.adapter as? OverwriteAllAdapter
    }

    private val uploadBottomSheetFilesClickListener = object : OverwriteAllAdapter.OverwriteAllListener {

        override fun onItemSelected(item: BottomSheetItemVo) {
            uploadPresenter.showItemOptions(item)
        }

        override fun onItemDeselected(item: BottomSheetItemVo) {
            showRenameDialog(item)
        }

        // Every clicked row's upload is removed in the presenter, but the row leaves the list only
        // when its status is 2, the value onFileUploadFinished sets for a failed upload. If that
        // empties the list, finishUpload(true) closes the sheet.
        override fun onItemClick(item: BaseLoadItemVo) {
            getBinding2() ?: return
            val uploadItemVo = item as BottomSheetItemVo
            uploadPresenter.removeUploadById(uploadItemVo.id)
            if (uploadItemVo.status != 2) return

            val uploadAdapter = findUploadAdapter()!!
            // indexOfItem gives a negative index when the row is no longer in the adapter, and
            // then nothing is removed.
            val i = uploadAdapter.indexOfItem(item)
            if (i >= 0) {
                findUploadAdapter()!!.removeAt(i)
                findUploadAdapter()!!.notifyItemRemoved(i)
                if (findUploadAdapter()!!.isEmpty()) {
                    finishUpload(true)
                }
            }
        }

        override fun onOverwriteAllClicked() {
            submitUploadedItems()
        }
    }

    /**
     * Null when the subclass has no upload sheet. Each upload method tests this before using the
     * list or uploadingVo.
     */
    abstract fun getBinding2(): UploadingItemBinding?

    abstract fun getCoordinatorLayout(): CoordinatorLayout

    /**
     * Shared by the overwrite-all button and the overwrite-all intent action. It sends the
     * adapter's currently selected rows to the presenter.
     */
    private fun submitUploadedItems() {
        val items = findUploadAdapter()!!.getSelectedItems()
        uploadPresenter.showUploadableItems(items)
    }

    /**
     * Any menu id not listed here throws, so every popup item routed to this listener must have a
     * branch.
     */
    override fun onPopupMenuItemSelected(popupMenuItemVo: PopupMenuItemVo) {
        when (popupMenuItemVo.menuItemId) {
            R.id.popup_new_document_file_cell -> createNewOfficeFile("CELL")
            R.id.popup_new_document_file_slide -> createNewOfficeFile("SLIDE")
            R.id.popup_new_document_file_word -> createNewOfficeFile("WORD")
            R.id.popup_new_folder -> requestNewFolder()
            R.id.popup_upload -> launchFilePicker()
            else -> throw RuntimeException("incorrect type " + popupMenuItemVo.menuItemId)
        }
    }

    protected fun createNewOfficeFile(fileType: String) {
        (getCurrentFragment() as? NewOfficeFileListener)?.onNewOfficeFileRequested(fileType)
    }

    private fun requestNewFolder() {
        (getCurrentFragment() as? FileListListener)?.onNewFolderRequested()
    }

    /**
     * doOnEvent clears the picker's in-progress flag on either a result or an error, before the
     * subscriber runs. overwiteExisting true routes the picked files to the folder chooser instead
     * of the current folder.
     */
    protected fun launchFilePicker(overwiteExisting: Boolean = false) {
        analytics.analyticsTracker.logScreenView("Upload Selection")
        filePicker.apply {
            pickFiles()
                .doOnEvent { _, _ -> filePicker.setInProgress(false) }
                .subscribe({ onFilesPicked(it, overwiteExisting) }, ::handleFilePickError)
        }
    }

    /**
     * A recoverable PickFileException is ignored silently. Any other error is logged and shown as
     * a short toast, using toString when the message is null.
     */
    private fun handleFilePickError(e: Throwable) {
        if (e is PickFileException && e.isRecoverable()) {
            return
        }

        Logger.log(e)
        showToast(message = e.message ?: e.toString())
    }

    private fun showToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()


    /**
     * Permission is taken one URI at a time, so the first SecurityException ends the loop and is
     * logged, and the upload still goes ahead with every URI.
     */
    private fun onFilesPicked(filesToUpload: List<Uri>, isOverwriteAll: Boolean) {
        try {
            filesToUpload.forEach {
                contentResolver.takePersistableUriPermission(
                    it,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        } catch (e: SecurityException) {
            Logger.log(e)
        }

        if (isOverwriteAll) {
            // The chooser returns its pick through onUploadFolderSelected, which starts the
            // upload.
            UploadFolderDialog.newInstance(filesToUpload).show(supportFragmentManager, "javaClass")
        } else {
            // Needs a current fragment that provides folder info. A null folderId is sent as an
            // empty string.
            val folderInfo = folderInfo!!
            uploadPresenter.uploadUris(
                filesToUpload,
                folderInfo.folderId.orEmpty(),
                folderInfo.accountUuid,
                folderInfo.parentFolderList
            )
        }
    }

    /**
     * isOverwriteAll and uploadFolderPosition are not used here. folderId is passed on as given,
     * including null.
     */
    override fun onUploadFolderSelected(
        folderId: String?,
        accountUuid: String,
        isOverwriteAll: Boolean,
        filesToUpload: List<Uri>,
        parentFolderList: List<*>?,
        uploadFolderPosition: Int
    ) {
        uploadPresenter.uploadUris(
            filesToUpload,
            folderId,
            accountUuid,
            parentFolderList
        )
    }

    /**
     * Each row is set back to status 0 and takes existingFileUUid as its uuid, so that field must
     * already be set, for example copied from a finish event.
     */
    override fun showCancelledItems(items: List<BottomSheetItemVo>) {
        for (item in items) {
            item.uuid = item.existingFileUUid!!
            item.status = 0
        }
    }

    override fun showUploads(itemsToUpload: List<SyncDbo>, accountUuid: String) {
        UploadFilesDialogFragment.newInstance(itemsToUpload, accountUuid)
            .show(supportFragmentManager, UploadFilesDialogFragment::class.java.name)
    }

    /**
     * Reached from the confirmation dialog opened by showUploads. It forwards the same items and
     * account to the presenter.
     */
    override fun onUploadConfirmed(itemsToUpload: List<SyncDbo>, accountUuid: String?) {
        uploadPresenter.startFilesUpload(itemsToUpload, accountUuid, false)
    }

    /**
     * Example: an event with both isFileWithSameNameExists and isFailedToUpload set gives status
     * 6, because the same-name check comes first in the when.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFileUploadFinished(event: UploadFileFinishedEvent) {
        // Without an upload sheet the event is dropped, and so is an unknown file id.
        if (!hasUploadingVo()) {
            return
        }
        val uploadFileVo = uploadingFilesHashMap[event.fileId] ?: return
        uploadFileVo.status = when {
            event.isFileWithSameNameExists -> 6
            event.isFailedToUpload -> 2
            event.isStatusCheckFinished -> 4
            else -> {
                3
            }
        }
        // Announced after the status is set, so the spoken description reflects the new state.
        getBinding2()!!.listView.announceForAccessibility(uploadFileVo.getFileStatusContentDescription(this))

        // Runs before errorType is copied from the event, so the sheet's error flag comes from
        // each row's isFailedState as it stands here.
        updateErrorState()

        uploadFileVo.existingFileUUid = event.existingFileUuid
        uploadFileVo.errorType = event.errorType
        uploadFileVo.secretMetadataValue = event.secretMetadataValue
        // An errorType of 0 leaves the row where it is. Otherwise same-name conflicts move to the
        // top and other errors to the end.
        if (event.errorType == 0) {
            return
        }
        val layoutManager = getBinding2()!!.listView.layoutManager as LinearLayoutManager
        if (event.isFileWithSameNameExists) {
            findUploadAdapter()!!.moveToTop(uploadFileVo, layoutManager)
        } else {
            findUploadAdapter()!!.moveToEnd(uploadFileVo, layoutManager)
        }
    }

    /**
     * The picker is built with the saved in-progress flag and then follows the activity lifecycle
     * as an observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filePicker = FilePickContract(
            activityResultRegistry,
            savedInstanceState?.getBoolean(STATE_FILE_PICKER_SUBSCRIBED) ?: false
        )

        lifecycle.addObserver(filePicker)
    }

    /**
     * Known actions return true even when the row id is not found. Unknown actions return false so
     * a subclass can handle them.
     */
    protected open fun handleAction(action: String): Boolean {
        return when (action) {
            "expand-upload-view" -> {
                expandUploadView()
                true
            }
            "expand-download-view" -> {
                expandDownloadView()
                true
            }
            "overwrite-all-files-with-same-name" -> {
                submitUploadedItems()
                true
            }
            "overwrite-single-file-with-same-name" -> {
                // A missing extra gives -1, which finds no row unless the map holds that id.
                val itemId = intent.getLongExtra(EXTRA_RENAME_OVERWRITE_FILE_ID, -1)
                uploadingFilesHashMap[itemId]?.let { bottomSheetItemVo ->
                    uploadPresenter.showItemOptions(bottomSheetItemVo)
                }
                true
            }
            "rename-file-with-same-name" -> {
                val itemId = intent.getLongExtra(EXTRA_RENAME_OVERWRITE_FILE_ID, -1)
                uploadingFilesHashMap[itemId]?.let { bottomSheetItemVo ->
                    showRenameDialog(bottomSheetItemVo)
                }
                true
            }
            else -> false
        }
    }

    /**
     * contentType must be non-null here. The dialog reports the new name back through
     * onFileRenamed.
     */
    private fun showRenameDialog(model: BottomSheetItemVo) {
        RenameAndUploadFileDialogFragment.newInstance(
            model.id,
            model.name,
            model.contentType!!
        ).show(supportFragmentManager, RenameAndUploadFileDialogFragment::class.java.name)
    }

    /**
     * Looks the row up in the adapter's items, not in the map. An unchanged name does nothing.
     * Otherwise the presenter gets the new name and the row goes back to status 0.
     */
    override fun onFileRenamed(itemId: Long, newName: String) {
        val uploadAdapter = findUploadAdapter() ?: return
        val items = uploadAdapter.getItems()

        val bottomSheetItemVo =
            items.firstOrNull { it is BottomSheetItemVo && it.id == itemId } ?: return
        bottomSheetItemVo as BottomSheetItemVo

        val oldName = bottomSheetItemVo.name
        if (newName == oldName) {
            return
        }

        uploadPresenter.updateItemName(bottomSheetItemVo!!.id, newName)
        bottomSheetItemVo.name = newName
        bottomSheetItemVo.status = 0
    }

    /**
     * Ignored without the upload binding or while the activity is below RESUMED. A finished batch
     * with no row errors closes the sheet, and a paused batch goes to updateUploadProgressView.
     * The first event, or the first after a restore, shows the sheet and asks the presenter for a
     * diff. Later events only update the progress of the rows that are syncing.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onUploadProgressInfo(event: UploadProgressInfo) {
        if (getBinding2() == null) {
            return
        }
        if (!lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            return
        }
        var isUploadError = false
        // Example: one file with errorType -1 that is not pending and one with errorType 3 sets
        // the flag, so a finished batch keeps the sheet open.
        event.files.forEach {
            if (it.errorType != -1 || it.isPending) {
                isUploadError = true
            }
        }

        // isFinished is stored before the close check, so showLoading can see a finished batch
        // that stayed open because of errors.
        if (getBinding2()!!.uploadingVo != null)
            getBinding2()!!.uploadingVo!!.isFinished = event.isFinished
        if (event.isFinished && !isUploadError) {
            if (hasUploadingVo())
                finishUpload(false)
            return
        }

        if (event.isPaused) {
            updateUploadProgressView(event)
            return
        }
        // Evaluated before vo is replaced, because vo is reused or created just below.
        val isFirstUpload = getBinding2()!!.uploadingVo == null || getBinding2()!!.uploadingVo!!.isRestoringState
        val vo = getBinding2()!!.uploadingVo ?: UploadingViewVo()
        // An event with no files keeps the old counters and leaves isRestoringState set, so the
        // next event is again handled as the first.
        if (event.files.isNotEmpty()) {
            vo.progress = event.progressPercent
            vo.totalFilesCount = event.totalFilesCount
            vo.uploadedFilesCount = event.uploadedCount
            vo.isRestoringState = false
        }
        getBinding2()!!.uploadingVo = vo
        if (isFirstUpload) {
            uploadAndDownloadBottomViewManager!!.showUploadView()
            analytics.analyticsTracker.logScreenView("Upload Progress")

            // The result comes back asynchronously through showUploadingFiles, which refills the
            // map and the adapter.
            uploadPresenter.convertUploadingFilesAndCalculateDiff(
                event.files,
                findUploadAdapter()!!.getItems(),
                event.currentlySyncingFileIds
            )
        } else {
            // Each syncing id maps to its progress value. Ids not in the row map are skipped.
            for (entry: Map.Entry<Long, Int> in (event.currentlySyncingFileIds as Map<Long, Int>).entries) {
                val uploadFileVo = uploadingFilesHashMap[entry.key]
                if (uploadFileVo != null) {
                    uploadFileVo.status = 1
                    uploadFileVo.progress = entry.value
                }
            }
        }
        updateErrorState()
    }

    /**
     * The paused path updates the counters like a running batch, then re-applies the sheet's
     * current expanded or collapsed state with its saved order. It always asks the presenter for a
     * fresh diff.
     */
    private fun updateUploadProgressView(event: UploadProgressInfo) {
        getBinding2() ?: return
        val vo = getBinding2()!!.uploadingVo ?: UploadingViewVo()
        if (event.files.isNotEmpty()) {
            vo.progress = event.progressPercent
            vo.totalFilesCount = event.totalFilesCount
            vo.uploadedFilesCount = event.uploadedCount
            vo.isRestoringState = false
        }
        getBinding2()!!.uploadingVo = vo
        // Needs a non-null upload controller and sheet state, which exist only when
        // initBottomViews found an upload binding.
        if (uploadBottomViewController!!.getBottomSheetState()!!.isExpanded) {
            uploadBottomViewController!!.expand(uploadBottomViewController!!.getBottomSheetState()!!.order)
        } else {
            uploadBottomViewController!!.collapse(uploadBottomViewController!!.getBottomSheetState()!!.order)
        }
        analytics.analyticsTracker.logScreenView("Upload Progress")

        uploadPresenter.convertUploadingFilesAndCalculateDiff(
            event.files,
            findUploadAdapter()!!.getItems(),
            event.currentlySyncingFileIds
        )
    }

    /**
     * Needs RESUMED and an open sheet. Removed items leave the map and the adapter, and then a new
     * queue, if any, is diffed with an empty progress map.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onUploadQueueChangedEvent(event: ChangeUploadFilesEvent) {
        if (!lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            return
        }

        if (!hasUploadingVo()) {
            return
        }

        event.removedItems?.forEach {
            val uploadFileVo = uploadingFilesHashMap[it.id]
            uploadingFilesHashMap.remove(it.id)

            // Rows unknown to the map get -1 and leave the adapter untouched.
            val index = if (uploadFileVo == null) -1 else findUploadAdapter()!!.indexOfItem(uploadFileVo)
            if (index >= 0) {
                findUploadAdapter()!!.removeAt(index)
                findUploadAdapter()!!.notifyItemRemoved(index)
            }
        }
        updateErrorState()

        event.newUploadQueue?.let {
            uploadPresenter.convertUploadingFilesAndCalculateDiff(
                it,
                findUploadAdapter()!!.getItems(),
                emptyMap<Long, Int>()
            )
        }
    }

    /**
     * True when any row in the map is in a failed state. Does nothing without a view object.
     */
    private fun updateErrorState() {
        val uploadingVo = getBinding2()?.uploadingVo ?: return
        val hasError = uploadingFilesHashMap.values.any { it.isFailedState }
        uploadingVo.isErrorState = hasError
    }

    /**
     * The presenter's diff result must match the list given to setItems, which is why the items
     * are set before dispatchUpdatesTo. With duplicate ids, associateBy keeps the last row.
     */
    override fun showUploadingFiles(
        uploadingFiles: List<BottomSheetItemVo>,
        diffResult: DiffUtil.DiffResult
    ) {
        if (getBinding2() == null) {
            return
        }

        val bottomSheetFiles = uploadingFiles.filterIsInstance<BottomSheetItemVo>()
        val newFilesHashMap = bottomSheetFiles.associateBy { it.id }
        // Only a change in size counts, and only once a previous list exists. For example, 3 rows
        // becoming 4 expands a collapsed sheet, while a first fill from empty does not.
        val isListChanged =
            uploadingFilesHashMap.isNotEmpty() && newFilesHashMap.size != uploadingFilesHashMap.size

        uploadingFilesHashMap.clear()
        uploadingFilesHashMap.putAll(newFilesHashMap)

        // The cast needs the list's adapter to be a BottomSheetAdapter and fails otherwise.
        val uploadAdapter = findUploadAdapter() as BottomSheetAdapter
        uploadAdapter.setItems(uploadingFiles)
        diffResult.dispatchUpdatesTo(uploadAdapter)

        updateErrorState()

        if (isListChanged && getBinding2()!!.uploadingVo != null && !uploadAndDownloadBottomViewManager.isUploadExpanded())
            uploadAndDownloadBottomViewManager.toggleUploadView()
    }

    /**
     * Shown only for a single item. Both answers reset the presenter's view state, and only OK
     * sends the row, which must be non-null, to showItem.
     */
    override fun showItemOptions(model: BottomSheetItemVo?, hasOneItem: Boolean) {
        if (!hasOneItem) {
            return
        }

        AlertDialogBuilder(this)
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setMessage(R.string.business_app_rename_upload_overwrite_confirm)
            .setPositiveButton(R.string.ok) {
                uploadPresenter.resetViewState()
                uploadPresenter.showItem(model!!)
            }.setNegativeButton(R.string.business_app_confirm_no
            ) {
                uploadPresenter.resetViewState()
            }.show()
    }

    /**
     * Acts only with an upload binding and when isUploading is true. A finished batch with failed
     * rows gets one dialog, and any other state gets the stop-uploads dialog. Every answer calls
     * hideLoading.
     */
    override fun showLoading(isUploading: Boolean) {
        if (getBinding2() == null) {
            return
        }
        if (!isUploading) {
            return
        }
        val hasErrors = uploadingFilesHashMap.values.any { it.isFailedState }
        if (getBinding2()!!.uploadingVo?.isFinished == true && hasErrors) {
            // Status 6 is what onFileUploadFinished sets for a same-name conflict, so such rows
            // pick the waiting-for-user-action message.
            val isWaitingUserAction =
                uploadingFilesHashMap.values.any { it.status == 6 }

            val messageRes = if (isWaitingUserAction) {
                R.string.business_app_upload_progress_bar_closing_waiting_user_action
            } else R.string.business_app_close_upload_progress_bar_after_uploads_completed_with_failures_subtitle

            val titleRes = if (isWaitingUserAction) {
                -1
            } else R.string.business_app_close_upload_progress_bar_after_uploads_completed_with_failures


            AlertDialogBuilder(this)
                .Builder()
                .setIcon(R.drawable.ic_dialog_warning)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(
                    R.string.business_app_confirm_yes
                ) {
                    // The default false here differs from the true passed by the stop-uploads
                    // branch.
                    finishUpload()
                    uploadPresenter.hideLoading()
                }
                .setNegativeButton(
                    R.string.business_app_confirm_no
                ) {
                    uploadPresenter.hideLoading()
                }
                .show()

        } else {
            AlertDialogBuilder(this).Builder()
                .setIcon(R.drawable.ic_dialog_warning)
                .setMessage(R.string.business_app_stop_uploads_and_close_progress_bar)
                .setPositiveButton(
                    R.string.business_app_confirm_yes
                ) {
                    finishUpload(true)
                    uploadPresenter.hideLoading()
                }
                .setNegativeButton(
                    R.string.business_app_confirm_no
                ) {
                    uploadPresenter.hideLoading()
                }.show()
        }
    }

    /**
     * API 33 and up use the typed getParcelable and older versions the untyped one. Marking the
     * restored view object isRestoringState makes the next progress event handle it as the first
     * upload and rebuild the list. This runs before super.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                savedInstanceState.getParcelable(
                    STATE_UPLOADING_ITEMS_MAP,
                    Parcelable::class.java
                )
            }
            else -> savedInstanceState.getParcelable<Parcelable>(
                STATE_UPLOADING_ITEMS_MAP
            )
        }?.let {
            uploadingFilesHashMap = unwrap(it)
        }

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                savedInstanceState.getParcelable(
                    STATE_UPLOADING_VIEW_VO,
                    Parcelable::class.java
                )
            }
            else -> savedInstanceState.getParcelable<Parcelable>(
                STATE_UPLOADING_VIEW_VO
            )
        }?.let {
            getBinding2()?.uploadingVo = unwrap(it)
            getBinding2()?.uploadingVo?.isRestoringState = true
        }

        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * withResumed runs the block only while the lifecycle is at least RESUMED. Uploading is
     * enabled in the presenter only when the row map is non-empty.
     */
    override fun onResume() {
        super.onResume()

        lifecycle.apply {
            coroutineScope.launch {
                withResumed {
                    uploadAndDownloadBottomViewManager.updateVisibility()
                    uploadPresenter.setUploadingEnabled(uploadingFilesHashMap.isNotEmpty())
                }
            }
        }
    }

    /**
     * The view object and the row map are saved together and only when a view object exists. The
     * picker flag is always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (getBinding2() != null && getBinding2()!!.uploadingVo != null) {
            outState.putParcelable(
                STATE_UPLOADING_VIEW_VO,
                wrap(getBinding2()!!.uploadingVo!!)
            )
            outState.putParcelable(
                STATE_UPLOADING_ITEMS_MAP,
                wrap(uploadingFilesHashMap)
            )
        }
        outState.putBoolean(STATE_FILE_PICKER_SUBSCRIBED, filePicker.inProgress)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each time the activity starts it cancels that posted notification and stops the task-removed
     * service.
     */
    override fun onStart() {
        super.onStart()
        NotificationManagerCompat.from(this).cancel(1233)
        stopService(CancelNotificationOnTaskRemovedService.createIntent(this))
    }

    companion object {
        /**
         * Read by handleAction's overwrite-single and rename actions to find the row in the map.
         */
        const val EXTRA_RENAME_OVERWRITE_FILE_ID = "EXTRA_RENAME_OVERWRITE_FILE_ID"

        private const val STATE_FILE_PICKER_SUBSCRIBED =
            "STATE_FILE_PICKER_SUBSCRIBED"
        private const val STATE_UPLOADING_ITEMS_MAP = "STATE_UPLOADING_ITEMS_MAP"
        private const val STATE_UPLOADING_VIEW_VO = "STATE_UPLOADING_VIEW_VO"
    }
}
