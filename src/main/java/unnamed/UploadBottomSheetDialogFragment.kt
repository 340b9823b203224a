/*
 * Shows a dialog listing files being uploaded from shared URIs, keeps each row's status in step
 * with EventBus upload events, and ends the host activity when uploads finish or the user stops
 * them. onViewCreated registers on EventBus, builds the list and asks the presenter to upload the
 * argument URIs. The presenter answers through showUploadingFiles, which fills itemsById and the
 * adapter. Progress, finish and queue events then change rows through itemsById and the adapter.
 * That map and binding.uploadingView are the state shared between the event handlers, the stop
 * dialog and resetAndClose, and the lifecycle callbacks are forwarded to mvpDelegate.
 */
package unnamed

import org.parceler.Parcels as ParcelUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysabex.lifebox.business.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tr.com.sysabex.data.bus.ChangeUploadFilesEvent
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.ui.UploadingViewVo
import tr.com.sysabex.data.ui.upload.BaseLoadItemVo
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo

/**
 * Acts as the presenter's view and as the rename dialog's listener; onFileRenamed receives the
 * name chosen there.
 */
class UploadBottomSheetDialogFragment : BaseDialogFragment(), UploadBottomSheetView,
    RenameAndUploadFileDialogFragment.RenameUploadListener {

    /**
     * Inflated once in onCreateView and kept; a recreated view reuses the same binding object.
     */
    lateinit var binding: DialogUploadSharedFilesBinding

    lateinit var presenter: UploadBottomSheetPresenter

    private val mvpDelegate = MvpDelegate(this)

    /**
     * Row lookup by id for the event handlers. showUploadingFiles replaces it wholesale and
     * resetAndClose clears it; events whose ids are not in it change nothing.
     */
    private val itemsById = mutableMapOf<Long, BottomSheetItemVo>()

    private val itemActionListener = object : OverwriteAllAdapter.OverwriteAllListener {
        override fun onItemSelected(item: BottomSheetItemVo) {
            presenter.showItemOptions(item)
        }

        override fun onItemDeselected(item: BottomSheetItemVo) {
            // Requires a non-null contentType, since the `!!` throws otherwise. The rename dialog
            // is shown on the parent fragment manager and reports back through onFileRenamed.
            RenameAndUploadFileDialogFragment.newInstance(item.id, item.name, item.contentType!!)
                .show(parentFragmentManager, RenameAndUploadFileDialogFragment::class.java.name)
        }

        override fun onItemClick(item: BaseLoadItemVo) {
            // Assumes every row is a BottomSheetItemVo; any other BaseLoadItemVo makes the cast
            // throw.
            val bottomSheetItem = item as BottomSheetItemVo
            presenter.removeUploadById(bottomSheetItem.id)

            // Only rows with status 2, which onFileUploadFinished sets for failed uploads, are
            // taken out of the list here. Removing the last row resets the state and closes with
            // resetState true.
            if (bottomSheetItem.status == 2) {
                val adapter = uploadAdapter
                val position = adapter.indexOfItem(bottomSheetItem)
                if (position >= 0) {
                    adapter.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    if (adapter.isEmpty()) {
                        resetAndClose(resetState = true)
                    }
                }
            }
        }

        override fun onOverwriteAllClicked() {
            // The selected items are handed to the presenter first and only then set back to
            // status 0.
            val selectedItems = uploadAdapter.getSelectedItems() as List<BottomSheetItemVo>
            presenter.showUploadableItems(selectedItems)
            selectedItems.forEach { item ->
                item.status = 0
            }
        }
    }

    /**
     * Looked up on each access. Before setupRecyclerView sets it, the adapter is null and the cast
     * throws.
     */
    private val uploadAdapter: OverwriteAllAdapter
        get() = binding.innerBinding.listView.adapter as OverwriteAllAdapter

    private fun closeDialog() {
        // Ends the whole activity and removes its task, not just this dialog.
        requireActivity().finishAndRemoveTask()
    }

    /**
     * The order matters: local state is dropped and the footer unbound before the presenter gets
     * the pause flag and the activity ends. onItemClick passes true, onUploadProgressInfo false,
     * and onConfirmStopClicked a computed value.
     */
    private fun resetAndClose(resetState: Boolean) {
        itemsById.clear()
        binding.uploadingView = null
        presenter.setUploadsPaused(resetState)
        closeDialog()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.innerBinding.listView
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        val adapter = OverwriteAllAdapter(itemActionListener)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(UploadListScrollListener(layoutManager, this, adapter))
    }

    private fun onCloseButtonClicked(view: View) {
        presenter.onCloseRequested()
    }

    private fun onConfirmStopClicked(hasError: Boolean, view: View) {
        // Works out to false only when uploads are finished and errors exist. A null uploadingView
        // gives null, and null != true yields true, so the reset is requested.
        val shouldReset = binding.uploadingView?.let { uploadingView ->
            uploadingView.isFinished && hasError
        } != true

        resetAndClose(shouldReset)
        presenter.onStopDialogDismissed()
    }

    private fun onCancelStopClicked(view: View) {
        presenter.onStopDialogDismissed()
    }

    private fun onRenameCancelClicked(view: View) {
        presenter.resetViewState()
    }

    /**
     * Both `!!` require a non-null item and a known existing file UUID. The UUID comes from the
     * finish event.
     */
    private fun onRenameConfirmed(item: BottomSheetItemVo?, view: View) {
        presenter.resetViewState()
        presenter.showItem(item!!)
        item.uuid = item.existingFileUUid!!
        item.status = 0
    }

    private fun updateErrorState() {
        val hasFailedItems = itemsById.values.any { it.isFailedState }
        binding.uploadingView?.apply {
            isErrorState = hasFailedItems
        }
    }

    private fun updateFooterBackground(
        uploadingViewVo: UploadingViewVo,
        position: Int,
        adapter: OverwriteAllAdapter
    ) {
        // Stored so that the scroll listener skips positions it has already handled.
        uploadingViewVo.lastVisiblePosition = position

        val nextItem = adapter.getItem(position) as BottomSheetItemVo

        // Status 2 means a failed upload, so the footer icon switches to the error background.
        val backGroundRes = if (nextItem.status == 2) {
            R.drawable.background_uploading_view_footer_error
        } else {
            R.drawable.background_uploading_view_footer
        }

        binding.icon.background =
            ContextCompat.getDrawable(requireContext(), backGroundRes)
    }

    /**
     * Ends the activity as soon as any argument URI is one FileUtils reports as this app's own
     * provider. The return stops checking the remaining URIs.
     */
    override fun showContent() {
        val uris: List<Uri>?
        val args = requireArguments()
        // On API 33 and above the typed getParcelable is used, and below it the deprecated one.
        // Either way the Parceler wrapper stored by newInstance is unwrapped back to a list.
        uris = ParcelUtil.unwrap(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("ARG_URIS", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable<Parcelable>("ARG_URIS")
        }) as List<Uri>?
        uris?.forEach { uri ->
            if (FileUtils.instance.isAppProviderUri(uri)) {
                requireActivity().finish()
                return
            }
        }
    }

    /**
     * Each cancelled item is pointed back at its existing file's UUID and returned to status 0.
     * The `!!` requires that UUID to be set.
     */
    override fun showCancelledItems(items: List<BottomSheetItemVo>) {
        items.forEach { item ->
            item.uuid = item.existingFileUUid!!
            item.status = 0
        }
    }

    override fun showStopUploadsDialog(show: Boolean) {
        if (show.not()) return

        // Status 6 is what onFileUploadFinished sets when a file with the same name already
        // exists.
        val hasSameNameItems = itemsById.values.any { it.status == 6 }
        val hasErrorState = itemsById.values.any { it.isFailedState }

        // The message is left out whenever any same-name conflict is pending.
        val dialogMessageRes = if (hasSameNameItems) {
            null
        } else {
            R.string.business_app_close_upload_progress_bar_after_uploads_completed_with_failures
        }

        // Finished with errors and a same-name item gives the waiting-for-user title. Finished
        // with errors and no same-name item gives the failures subtitle. Anything else, such as
        // uploads still running, gives the stop-and-close title.
        val dialogTitleRes = if (binding.uploadingView?.isFinished == true && hasErrorState)
            if (hasSameNameItems) {
                R.string.business_app_upload_progress_bar_closing_waiting_user_action
            } else {
                R.string.business_app_close_upload_progress_bar_after_uploads_completed_with_failures_subtitle
            }
        else
            R.string.business_app_stop_uploads_and_close_progress_bar

        AlertDialogBuilder(requireContext()).Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .apply { dialogMessageRes?.let { setMessage(it) } }
            .setTitle(dialogTitleRes)
            .setPositiveButton(R.string.business_app_confirm_yes) {
                // hasErrorState is the value captured when the dialog was built, not when the
                // button is pressed.
                onConfirmStopClicked(hasError = hasErrorState, it)
            }
            .setNegativeButton(R.string.business_app_confirm_no) {
                onCancelStopClicked(it)
            }
            .show()
    }

    override fun showItemOptions(item: BottomSheetItemVo?, renameNeed: Boolean) {
        // No dialog is shown unless the presenter reports that a rename is needed.
        if (renameNeed.not()) return

        AlertDialogBuilder(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setTitle(R.string.business_app_rename_upload_overwrite_confirm)
            .setPositiveButton(R.string.ok) { onRenameConfirmed(item, it) }
            .setNegativeButton(R.string.business_app_confirm_no) { onRenameCancelClicked(it) }.show()
    }

    override fun showError(throwable: Throwable) {
        setLoading(false)
        // The activity closes only when ErrorHandler2 reports it did not handle the throwable.
        // Loading is cleared in both cases.
        if (!get<ErrorHandler2>().handle(throwable, activity)) {
            closeDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set before the dialog and its view are created, hence here rather than
        // later.
        setStyle(STYLE_NO_TITLE, R.style.UploadSharedFilesDialogTheme)
        // Creates or restores the presenter (registered in MvpBindings) before the view uses it.
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onResume()
    }

    override fun onPause() {
        // Pause and destroy are forwarded before super, while create and resume are forwarded
        // after it, mirroring the lifecycle order.
        mvpDelegate.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mvpDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_upload_shared_files,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated. Because EventBus rejects registering the
        // same subscriber twice, a recreated view can register again only after this runs.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileUploadFinished(event: UploadFileFinishedEvent) {
        // The event should refer to an item already placed in itemsById by submitUploadingFiles; an
        // unknown fileId is ignored.
        val item = itemsById[event.fileId] ?: return
        // Checks run in order of precedence. An event flagged both same-name and failed gets 6, a
        // failed one 2, a finished status check 4, and anything else 3.
        item.status = when {
            event.isFileWithSameNameExists ->
                6
            event.isFailedToUpload ->
                2
            event.isStatusCheckFinished ->
                4
            else ->
                3
        }

        val description = item.getFileStatusContentDescription(requireContext())
        binding.innerBinding.listView.announceForAccessibility(description)

        // Runs after the new status is set so the error flag includes this item.
        updateErrorState()
        item.existingFileUUid = event.existingFileUuid
        item.errorType = event.errorType
        item.secretMetadataValue = event.secretMetadataValue

        // An errorType of 0 leaves the row where it is. Null or any other value moves same-name
        // conflicts to the top and every other finished row to the end.
        if (event.errorType == null || event.errorType != 0) {
            val rvUploadingFiles = binding.innerBinding.listView
            val lm = rvUploadingFiles.layoutManager as LinearLayoutManager
            if (event.isFileWithSameNameExists) {
                uploadAdapter.moveToTop(item, lm)
            } else {
                uploadAdapter.moveToEnd(item, lm)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgressInfo(event: UploadProgressInfo) {
        // A file counts as pending if it is marked pending or its errorType is anything but -1.
        val hasPendingUpload = event.files.any { file ->
            file.errorType != -1 || file.isPending
        }

        binding.uploadingView?.apply {
            isFinished = event.isFinished
        }
        // Finished with nothing pending closes without requesting a reset and returns before
        // updateErrorState.
        if (event.isFinished && !hasPendingUpload) {
            resetAndClose(resetState = false)
            return
        } else {
            // True when no uploadingView is bound yet or its flag is still set. The first progress
            // event therefore routes the files through the presenter's diff, and later events take
            // the else branch.
            val isRestoringState = binding.uploadingView?.let { it.isRestoringState } != false
            val uploadingView = binding.uploadingView ?: UploadingViewVo()
            val totalFilesCount = event.totalFilesCount
            val uploadedFilesCount = event.uploadedCount
            val progress = event.progressPercent
            // The counters change, and isRestoringState is cleared, only when the event carries
            // files. An event with no files leaves the view as it was.
            if (event.files.isNotEmpty()) {
                uploadingView.let {
                    it.progress = progress
                    it.totalFilesCount = totalFilesCount
                    it.uploadedFilesCount = uploadedFilesCount
                    it.isRestoringState = false
                    it.isExpandButtonVisible = false
                }
            }
            binding.uploadingView = uploadingView
            if (isRestoringState) {
                presenter.convertUploadingFilesAndCalculateDiff(
                    event.files, uploadAdapter.getItems(), event.currentlySyncingFileIds
                )
            } else {
                // Rows currently syncing get status 1 and their progress. The value must be an Int
                // or the cast throws, and ids missing from itemsById are skipped.
                for ((id, value) in event.currentlySyncingFileIds) {
                    val item = itemsById[id]
                    item?.let {
                        it.status = 1
                        it.progress = value as Int
                    }
                }
            }
        }
        updateErrorState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadQueueChangedEvent(event: ChangeUploadFilesEvent) {
        // The item is looked up before its key is removed. An id not in the map gives position -1,
        // so the adapter is left alone.
        event.removedItems?.forEach { file ->
            val item = itemsById[file.id]
            itemsById.remove(file.id)
            var adapterPosition = if (item != null) uploadAdapter.indexOfItem(item) else -1
            if (adapterPosition >= 0) {
                uploadAdapter.removeAt(adapterPosition)
                uploadAdapter.notifyItemRemoved(adapterPosition)
            }
        }

        updateErrorState()

        // The new queue goes to the presenter together with the rows currently shown.
        event.newUploadQueue?.let { files ->
            presenter.updateUploadQueue(files, uploadAdapter.getItems())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        setupRecyclerView()

        binding.innerBinding.actionView.setOnClickListener { view ->
            onCloseButtonClicked(view)
        }

        // Loading stays on until showUploadingFiles or showError turns it off.
        setLoading(true)
        // Uploads start only when there is no saved state or SavedStateChecker.isRestored accepts it;
        // otherwise a recreated fragment does not submit the URIs again.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            val uris = ParcelUtil.unwrap(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("ARG_URIS", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION") requireArguments().getParcelable<Parcelable>("ARG_URIS")
            }) as List<Uri>?
            if (!uris.isNullOrEmpty()) {
                val folderUuid = requireArguments().getString("ARG_FOLDER_UUID")
                val accountUuid = requireArguments().getString("ARG_ACCOUNT_UUID")!!
                val parentFolderUuidList = ParcelUtil.unwrap(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable("ARG_PARENT_FOLDER_LIST", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION") requireArguments().getParcelable<Parcelable>("ARG_PARENT_FOLDER_LIST")
                }) as List<String>?
                presenter.uploadUris(uris, folderUuid, accountUuid, parentFolderUuidList)
            }
        }
    }

    /**
     * Only rows present in the adapter can be renamed. An unchanged name is ignored, otherwise the
     * presenter is told and the row is renamed and reset to status 0.
     */
    override fun onFileRenamed(fileId: Long, name: String) {
        val item = uploadAdapter.getItems().filterIsInstance<BottomSheetItemVo>().find {
            it.id == fileId
        } ?: return

        if (name == item.name) {
            return
        }

        presenter.renameUpload(item.id, name)
        item.name = name
        item.status = 0
    }

    override fun showUploadingFiles(uploadingFiles: List<BottomSheetItemVo>, diffResult: DiffUtil.DiffResult) {
        val list: List<BottomSheetItemVo> = uploadingFiles
            .filterIsInstance<BottomSheetItemVo>()
        // Duplicate ids keep the last item, as associateBy does.
        val map = list.associateBy(BottomSheetItemVo::id)
        itemsById.clear()
        itemsById.putAll(map)

        // The new list is set before the diff is dispatched, so the change notifications apply to
        // the list the adapter now holds.
        uploadAdapter.setItems(uploadingFiles)
        diffResult.dispatchUpdatesTo(uploadAdapter)
        binding.setChecked(true)
        setLoading(false)
    }

    /**
     * Recolours the footer icon from the row at the last visible position while the list scrolls.
     */
    private class UploadListScrollListener(
        private val manager: LinearLayoutManager,
        private val fragment: UploadBottomSheetDialogFragment,
        private val adapter: OverwriteAllAdapter
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val position = manager.findLastVisibleItemPosition()
            // Scrolling does nothing until uploadingView is bound; it is set by the first
            // progress event.
            val uploadingViewVo = fragment.binding.uploadingView ?: return

            // Position 0 is excluded, as is NO_POSITION (-1) and anything past the list's end. The
            // footer is updated only when the position changed.
            if (position > 0 && position < adapter.getItems().size) {
                if (uploadingViewVo.lastVisiblePosition != position) {
                    fragment.updateFooterBackground(uploadingViewVo, position, adapter)
                }
            }
        }
    }

    companion object Factory {

        /**
         * A null uris list leaves ARG_URIS unset, which makes the argument reads return null and
         * skip the upload. The parent folder list is wrapped even when it is null.
         */
        fun newInstance(
            uris: List<Uri>?,
            folderUuid: String?,
            accountUuid: String,
            parentFolderUuidList: List<String>?
        ): DialogFragment {
            val args = Bundle()
            uris?.let { args.putParcelable("ARG_URIS", ParcelUtil.wrap(it)) }
            args.putString("ARG_FOLDER_UUID", folderUuid)
            args.putString("ARG_ACCOUNT_UUID", accountUuid)
            args.putParcelable("ARG_PARENT_FOLDER_LIST", ParcelUtil.wrap(parentFolderUuidList))

            val fragment = UploadBottomSheetDialogFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
