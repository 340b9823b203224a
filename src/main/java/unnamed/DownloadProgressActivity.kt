/*
 * Base activity that shows download progress in a bottom view, fed by progress, queue-change and
 * file-finished events from EventBus and by list diffs from DownloadPresenter. Events update two
 * things: downloadingFilesList, a local copy of the rows, and the binding's downloadingViewVo,
 * which holds the totals, the finished and error flags and the restoring flag. The RecyclerView
 * adapter is rebuilt only through onDownloadingFilesChanged or changed by single-row removals and
 * moves. finishDownload tells the presenter, then clears the view and list from a Timer task. The
 * view state and the list are saved through Parceler, and a restored view is marked as restoring
 * so the next progress event rebuilds the list.
 */
package unnamed

import org.parceler.Parcels
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.ChangeDownloadFilesEvent
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import tr.com.sysabex.data.bus.DownloadProgressInfoEvent
import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo
import tr.com.sysabex.data.ui.DownloadingViewVo

/**
 * Subclasses supply the binding, the two listeners and downloadBottomViewController, and must
 * assign downloadPresenter before onResume, because onResume and every event handler use it.
 */
abstract class DownloadProgressActivity : BaseActivity(), DownloadingFilesView {

    /**
     * Hide task scheduled by finishDownload. It is set to null when the task runs, is cancelled by
     * onDestroy and by a new download starting, and is run early by onStop.
     */
    private var hideDownloadTimerTask: TimerTask? = null

    lateinit var downloadPresenter: DownloadPresenter

    /**
     * Used by the expand button and to re-apply the saved expanded or collapsed state in
     * applyProgressInfo.
     */
    protected lateinit var downloadBottomViewController: BottomSheetController

    abstract fun getBinding(): AppBar

    protected abstract fun getDownloadButtonClickListener(): View.OnClickListener?
    protected abstract fun getDownloadViewListener(): DownloadViewListener?

    private val downloadExpandButtonClickListener = View.OnClickListener {
        downloadBottomViewController.toggle()
    }

    /**
     * Separate list holding the same item objects as the adapter, so a status change on an item
     * shows in both. onRestoreInstanceState replaces it with a new list, so other code must not
     * keep a reference to the old one.
     */
    private var downloadingFilesList: MutableList<DownloadBottomSheetItemVo> = ArrayList()

    /**
     * Called with the presenter's new list and its precomputed diff. Example: 3 rows before and 2
     * now sends onProgress to the listener. Going from 0 rows to 2 sends nothing, because the old
     * list was empty.
     */
    override fun onDownloadingFilesChanged(
        downloadingFiles: MutableList<DownloadBottomSheetItemVo>,
        diffResult: DiffUtil.DiffResult
    ) {
        var shouldShowDownloadBottomView = false

        if (downloadingFilesList.isNotEmpty() && downloadingFilesList.size != downloadingFiles.size) {
            shouldShowDownloadBottomView = true
        }

        // Copies into the existing list instead of keeping the caller's list, so the local list
        // and the adapter's list stay separate objects.
        downloadingFilesList.clear()
        downloadingFilesList.addAll(downloadingFiles)
        val adapter = filesAdapter
        adapter.setItems(downloadingFiles)
        // The diff is dispatched only after setItems, so the notifications match the data the
        // adapter now holds.
        diffResult.dispatchUpdatesTo(adapter)

        if (shouldShowDownloadBottomView) {
            getDownloadViewListener()?.onProgress()
        }

        updateErrorState() 
    }

    /**
     * Must run before anything reads filesAdapter, because that getter casts the RecyclerView's
     * adapter to a non-null type.
     */
    protected fun setupRecyclerView() {
        getBinding().rvDownloadingFiles.let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = BottomSheetFilesAdapter<DownloadBottomSheetItemVo>(::onRemoveFileButtonClick)
        }

        getBinding().downloadButton.setOnClickListener(getDownloadButtonClickListener())
        getBinding().closeButton.setOnClickListener { downloadPresenter.onCloseButtonClick() }
    }

    /**
     * The presenter is always told to remove the file. The row is dropped locally only when it has
     * failed. Rows with other statuses are left for the presenter's later updates.
     */
    private fun onRemoveFileButtonClick(downloadItem: DownloadBottomSheetItemVo) {
        downloadPresenter.removeFileFromQueue(downloadItem.uuid, downloadItem.versionId)
        val status = downloadItem.status
        // 2 is the failed status
        if (status == 2) {
            val adapter = filesAdapter
            val index = adapter.indexOfItem(downloadItem)
            if (index >= 0) {
                adapter.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Removing the last failed row hides the view at once, because finishDownload is
                // called with its default of no delay.
                if (adapter.isEmpty()) {
                    finishDownload()
                }
            }
        }
    }

    /**
     * Reads the adapter from the RecyclerView on every access instead of caching it.
     */
    private val filesAdapter: BottomSheetFilesAdapter<DownloadBottomSheetItemVo>
        get() = getBinding().rvDownloadingFiles.adapter as BottomSheetFilesAdapter<DownloadBottomSheetItemVo>

    /**
     * Does nothing when isClosable is false. A finished run with at least one failed row gets the
     * "completed with failures" dialog, and every other case gets the "stop downloads" dialog.
     * Both buttons tell the presenter the dialog is gone, and only "yes" also hides the view with
     * no delay.
     */
    override fun showCloseDialog(isClosable: Boolean) {
        if (isClosable) {
            val hasError = downloadingFilesList.any { it.status == 2 }
            val downloadingViewVo = getBinding().downloadingViewVo

            if (downloadingViewVo != null && downloadingViewVo.isFinished && hasError) {
                AlertDialogFactory(this@DownloadProgressActivity).Builder()
                    .setIcon(R.drawable.ic_dialog_warning)
                    .setTitle(R.string.business_app_close_download_progress_bar_after_downloads_completed_with_failures)
                    .setMessage(R.string.business_app_close_upload_progress_bar_after_downloads_completed_with_failures_subtitle)
                    .setPositiveButton(R.string.business_app_confirm_yes){
                        finishDownload()
                        downloadPresenter.onCloseDialogDismissed()
                    }.setNegativeButton(R.string.business_app_confirm_no){
                        downloadPresenter.onCloseDialogDismissed()
                    }.show()
            } else {
                AlertDialogFactory(this@DownloadProgressActivity).Builder()
                    .setIcon(R.drawable.ic_dialog_warning)
                    .setMessage(R.string.business_app_stop_downloads_and_close_progress_bar)
                    .setPositiveButton(R.string.business_app_confirm_yes){
                        finishDownload()
                        downloadPresenter.onCloseDialogDismissed()
                    }.setNegativeButton(R.string.business_app_confirm_no){
                        downloadPresenter.onCloseDialogDismissed()
                    }.show()
            }
        }
    }

    /**
     * everything = true hides at once, and false waits DOWNLOAD_VIEW_HIDE_DELAY, so a completed
     * run keeps its final numbers on screen for 2 s. The presenter is told before the hide runs.
     */
    private fun finishDownload(everything: Boolean = true) {
        val delay =  if(everything) 0L else DOWNLOAD_VIEW_HIDE_DELAY
        downloadPresenter.onDownloadFinished()
        // Each call uses its own Timer, and cancelling that Timer inside the task ends its thread
        // after this single run.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                // The TimerTask runs on the Timer's thread, so the binding and adapter changes are
                // posted to the main thread.
                runOnUiThread {
                    downloadingFilesList.clear()
                    getBinding().downloadingViewVo = null
                    getDownloadViewListener()?.onFinish()
                    val adapter = filesAdapter
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                    // Set to null so onStop and onDestroy find no pending hide once it has run.
                    hideDownloadTimerTask = null
                }
            }

            // Cancelling the task also stops its Timer thread.
            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }

        timer.schedule(task, delay)
        hideDownloadTimerTask = task
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity stays registered while paused and stopped, until onDestroy. This is why
        // each handler checks the lifecycle state itself.
        EventBus.getDefault().register(this)
    }

    /** The registration of onCreate stands; a second call changes nothing. */
    protected fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancels a pending hide so it does not touch the binding after the activity is destroyed.
        hideDownloadTimerTask?.cancel()
        hideDownloadTimerTask = null
        super.onDestroy()
    }

    /**
     * Ignored unless the activity is resumed. Otherwise one of three cases applies: completed with
     * no failures, restoring state, or a normal update.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onDownloadProgressInfoEvent(downloadProgressInfoEvent: DownloadProgressInfoEvent) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        val isRestoringFiles: Boolean
        val hasFailedFiles = downloadProgressInfoEvent.downloadQueue.any { it.isFailedToDownload }

        // Handle cases where a new download starts after a previous one finished but its view wasn't hidden.
        val currentViewState = getBinding().downloadingViewVo
        // A finished view followed by an event that is not finished means a new run has started.
        // After the reset, downloadingViewVo is null, so case 3 treats the event as a rebuild:
        // isRestoringFiles becomes true, the bottom view is shown and the presenter rebuilds the
        // whole list.
        if (currentViewState != null && currentViewState.isFinished && !downloadProgressInfoEvent.isFinished) {
            hideDownloadTimerTask?.cancel()
            downloadingFilesList.clear()
            getBinding().downloadingViewVo = null
        }

        // Does nothing when no view state exists yet.
        getBinding().downloadingViewVo?.isFinished = downloadProgressInfoEvent.isFinished

        // --- Logic to handle different states of the download process ---

        if (downloadProgressInfoEvent.isFinished && !hasFailedFiles) {
            // CASE 1: ENTIRE DOWNLOAD FINISHED SUCCESSFULLY
            val finalViewState = getBinding().downloadingViewVo ?: DownloadingViewVo()
            // A run that finished with failures never reaches this case. It falls through to case
            // 2 or 3, so the view stays up for the user to deal with the failed rows.
            finalViewState.isFinished = true

            // Ensure the final, correct numbers are displayed.
            finalViewState.progress = downloadProgressInfoEvent.totalProgressPercent
            finalViewState.totalFilesCount = downloadProgressInfoEvent.queueCount
            finalViewState.downloadedFilesCount = downloadProgressInfoEvent.downloadedCount
            getBinding().downloadingViewVo = finalViewState

            // Hide the view, immediately or after a delay.
            finishDownload(downloadProgressInfoEvent.stopImmediately)
            return

        } else if (downloadProgressInfoEvent.isRestoringState) {
            // CASE 2: RESTORING STATE
            applyProgressInfo(downloadProgressInfoEvent)
            return
        } else {
            // CASE 3: DEFAULT CASE - NORMAL PROGRESS UPDATE
            isRestoringFiles = getBinding().downloadingViewVo?.isRestoringState != false
            var downloadingViewVo = getBinding().downloadingViewVo

            if (downloadingViewVo == null) {
                downloadingViewVo = DownloadingViewVo()
            }

            downloadingViewVo.progress = downloadProgressInfoEvent.totalProgressPercent
            downloadingViewVo.totalFilesCount = downloadProgressInfoEvent.queueCount
            downloadingViewVo.downloadedFilesCount = downloadProgressInfoEvent.downloadedCount
            downloadingViewVo.isRestoringState = false

            getBinding().downloadingViewVo = downloadingViewVo

            if(!isRestoringFiles) {
                // Not restoring state, so it's a normal progress update for ongoing download.
                // Update the status and progress of the currently downloading file.
                val downloadingFileVo = downloadingFilesList.find { fileVo ->
                    fileVo.uuid == downloadProgressInfoEvent.currentlyDownloadingFileUuid &&
                            fileVo.versionId == downloadProgressInfoEvent.currentlyDownloadingFileVersionId
                }
                // Status 1 is what this code gives the file named as currently downloading.
                downloadingFileVo?.let { vo -> // Let's set its status and progress
                    vo.status = 1
                    vo.progress = downloadProgressInfoEvent.progress

                    downloadProgressInfoEvent.currentlyDownloadingFileContentLength?.let { contentLength ->
                        vo.size = contentLength.toLong()
                    }
                    // When the event has no content length, the size from an earlier event is
                    // kept. A size of 0 switches the view to indeterminate progress.
                    downloadingViewVo.isIntermediateProgress = vo.size == 0L
                }
            } else {
                // Restoring state: show the bottom view when there is no listener.
                if (getDownloadViewListener() == null) {
                    // Shows the bottom view collapsed.
                    downloadBottomViewController.bind(BottomViewState(isExpanded = false))
                } else {
                    // If the listener is already attached, just notify it.
                    getDownloadViewListener()?.onStart()
                }
                analytics.analyticsTracker.logScreenView("Download Progress")

                // Update the entire list.
                downloadPresenter.updateDownloadingFiles(
                    downloadProgressInfoEvent.downloadQueue,
                    filesAdapter.getItems(),
                    downloadProgressInfoEvent.currentlyDownloadingFileUuid,
                    downloadProgressInfoEvent.currentlyDownloadingFileVersionId
                )
            }
        }

        updateErrorState()
    }

    /**
     * Sets the error flag when any row has status 2. Does nothing when no view state exists.
     */
    private fun updateErrorState() {
        val hasError = downloadingFilesList.any { it.status == 2 }
        getBinding().downloadingViewVo?.let { it.isErrorState = hasError }
    }

    private fun applyProgressInfo(downloadProgressInfoEvent: DownloadProgressInfoEvent) {
        val downloadingViewVo = getBinding().downloadingViewVo ?: DownloadingViewVo()
        downloadingViewVo.progress = downloadProgressInfoEvent.totalProgressPercent
        downloadingViewVo.totalFilesCount = downloadProgressInfoEvent.queueCount
        downloadingViewVo.downloadedFilesCount = downloadProgressInfoEvent.downloadedCount
        downloadingViewVo.isRestoringState = false

        getBinding().downloadingViewVo = downloadingViewVo

        val currentState = downloadBottomViewController.getBottomSheetState()!!
        if (currentState.isExpanded) {
            downloadBottomViewController.expand(currentState.order)
        } else {
            downloadBottomViewController.collapse(currentState.order)
        }
        analytics.analyticsTracker.logScreenView("Download Progress")

        downloadPresenter.updateDownloadingFiles(
            downloadProgressInfoEvent.downloadQueue,
            filesAdapter.getItems(),
            downloadProgressInfoEvent.currentlyDownloadingFileUuid,
            downloadProgressInfoEvent.currentlyDownloadingFileVersionId
        )
    }


    /**
     * Ignored unless the activity is resumed. Removed items are matched on uuid and versionId. An
     * item with no matching row is skipped: removing null from the list does nothing and index -1
     * leaves the adapter alone.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onDownloadQueueChangedEvent(changeDownloadFilesEvent: ChangeDownloadFilesEvent) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        val removedItems = changeDownloadFilesEvent.removedItems
        if (removedItems != null) {
            for (item in removedItems) {
                val downloadVo = downloadingFilesList.find { fileVo ->
                    fileVo.uuid == item.uuid && fileVo.versionId == item.versionId
                }

                downloadingFilesList.remove(downloadVo)
                val index = if (downloadVo == null) -1 else filesAdapter.indexOfItem(downloadVo)
                if (index >= 0) {
                    filesAdapter.removeAt(index)
                    filesAdapter.notifyItemRemoved(index)
                }
            }

            // Checked after the removals, so emptying the adapter hides the view immediately.
            if (filesAdapter.isEmpty()) {
                finishDownload()
            }
        }

        // Recomputed here because the removed rows may have been the only failed ones.
        getBinding().downloadingViewVo?.isErrorState = downloadingFilesList.any { it.status == 2 }

        // A replacement queue is merged with the adapter's current rows using the presenter's
        // overload that takes no current-file ids.
        changeDownloadFilesEvent.newDownloadQueue?.let { newQueue ->
            downloadPresenter.updateDownloadingFiles(newQueue, filesAdapter.getItems())
        }
    }


    /**
     * Returns early only when the activity is not resumed and the list is empty. A paused screen
     * with rows still records each file's final status.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFileDownloadFinished(downloadFileFinishedEvent: DownloadFileFinishedEvent) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && downloadingFilesList.isEmpty()) return

        val downloadingFileVo = downloadingFilesList.find { fileVo ->
            fileVo.uuid == downloadFileFinishedEvent.fileUuid && fileVo.versionId == downloadFileFinishedEvent.versionId
        } ?: return

        // 2 marks a failed file, 4 a downloaded one
        val status = if (downloadFileFinishedEvent.isFailedToDownload) {
            2
        } else {
            4
        }

        downloadingFileVo.status = status

        // The content description is read after the new status is set, so the announcement reports
        // the final result.
        val accessibilityText = downloadingFileVo.getFileStatusContentDescription(this)
        getBinding().rvDownloadingFiles.announceForAccessibility(accessibilityText)
        val errorState = downloadingFilesList.any { fileVo -> fileVo.status == 2}
        getBinding().downloadingViewVo?.let {
            it.isErrorState = errorState
        }
        downloadingFileVo.errorType = downloadFileFinishedEvent.errorType

        // Rows with a non-zero errorType are moved to the end of the list. The layout manager is
        // passed to moveToEnd together with the row.
        if (downloadFileFinishedEvent.errorType != 0) {
            val adapter = filesAdapter
            val lm = getBinding().rvDownloadingFiles.layoutManager as LinearLayoutManager
            adapter.moveToEnd(downloadingFileVo, lm)
        }

    }

    /**
     * Both branches read the same two keys, and only the getParcelable call differs by API level.
     * The restored view state is marked as restoring so the next normal progress event rebuilds
     * the list through the presenter.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(STATE_DOWNLOADING_VIEW_VO, Parcelable::class.java)?.let { downloadingViewVoParcel ->
                getBinding().setDownloadingViewVo(Parcels.unwrap<DownloadingViewVo>(downloadingViewVoParcel)).also {
                    getBinding().downloadingViewVo?.isRestoringState = true
                }
            }
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable<Parcelable>(STATE_DOWNLOADING_VIEW_VO)?.let { downloadingViewVoParcel ->
                getBinding().setDownloadingViewVo(Parcels.unwrap<DownloadingViewVo>(downloadingViewVoParcel)).also {
                    getBinding().downloadingViewVo?.isRestoringState = true
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(STATE_DOWNLOADING_ITEMS_LIST, Parcelable::class.java)?.let { itemsListParcel ->
                downloadingFilesList = Parcels.unwrap<MutableList<DownloadBottomSheetItemVo>>(itemsListParcel)
            }
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable<Parcelable>(STATE_DOWNLOADING_ITEMS_LIST)?.let { itemsListParcel ->
                downloadingFilesList = Parcels.unwrap<MutableList<DownloadBottomSheetItemVo>>(itemsListParcel)
            }
        }
        // The base implementation runs after the fields are restored.
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        lifecycle.coroutineScope.launch {
            // The block runs once the lifecycle is at least RESUMED and tells the presenter
            // whether any rows are currently held.
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                downloadPresenter.onScreenResumed(downloadingFilesList.isNotEmpty())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while no view state exists. The list is saved only together with a view
        // state.
        getBinding().downloadingViewVo?.let { downloadingViewVoState ->
            outState.putParcelable(STATE_DOWNLOADING_VIEW_VO, Parcels.wrap(downloadingViewVoState))
            outState.putParcelable(STATE_DOWNLOADING_ITEMS_LIST, Parcels.wrap(downloadingFilesList))
        }

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // onStop runs on the main thread. When cancel reports that the pending hide had not run
        // yet, the task is run directly instead, so the view and list are cleared before the
        // screen stops rather than after the 2 s delay.
        hideDownloadTimerTask?.let { if (it.cancel()) it.run() }
    }

    private companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val STATE_DOWNLOADING_VIEW_VO = "STATE_DOWNLOADING_VIEW_VO"
        private const val STATE_DOWNLOADING_ITEMS_LIST = "STATE_DOWNLOADING_ITEMS_LIST"
        /**
         * Milliseconds a completed, non-immediate download stays visible before finishDownload's
         * task clears it.
         */
        private const val DOWNLOAD_VIEW_HIDE_DELAY = 2000L
    }
}
