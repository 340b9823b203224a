/*
 * Shows one document inside a parent preview fragment and loads it as a PDF. The item arrives as a
 * Parcels-wrapped MediaItemVo argument and is wrapped in a DocumentPreviewVo bound to the layout.
 * updateFileItem then picks a URL and starts a download through the injected FileCacheManager,
 * with this fragment as the listener. Progress, errors and the finished file come back through
 * onProgress, onError and onFileReady; onFileReady hands the file to the pdf view and registers
 * touch, load, paging, scroll, error and selection callbacks. Search, copy and selection requests
 * from the parent are forwarded to the pdf view, and releaseResources undoes the download on view
 * destruction and on reload.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuse.exception.DeviceStorageIsFullException
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.sysabex.lifebox.business.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.inject
import org.parceler.Parcels
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.DocumentPreviewVo
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.MediaItemVoKt
import tr.com.sysabex.ui.preview.PreviewFragment
import tr.com.sysabex.ui.preview.PreviewItemActionListener

class DocumentPreviewFragment : BasePreviewFragment(), SelectionListener2, FileCacheManager.CacheListener,
    SnackbarHost, PdfActionsProvider {

    companion object {
        /**
         * The key written here must match the one read back in onViewCreated, and the item travels
         * wrapped by Parceler because MediaItemVo is not handed over as a plain Parcelable.
         */
        fun newInstance(mediaItemVo: MediaItemVo): BasePreviewFragment {
            val bundle = Bundle()
            bundle.putParcelable("ARG_PREVIEW_ITEM", Parcels.wrap(mediaItemVo))
            val fragment = DocumentPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in the download branch of updateFileItem, so every reader checks isInitialized
     * first.
     */
    private lateinit var pdfLoaderJob: Job
    private lateinit var binding: PdfPreviewBindingBase
    /**
     * Null until updateFileItem runs; after that an empty string means the item has no usable URL,
     * which both updateFileItem and onResume treat as nothing to download.
     */
    private var documentUrl: String? = null
    private val documentRepository: FileCacheManager by inject()
    /**
     * Set to true only once a PDF with at least one page has loaded; isSearchReady returns it. It
     * is separate from the editable flag held by DocumentPreviewVo.
     */
    private var editableHtml = false
    private var notExistsSnackbar: Snackbar? = null
    lateinit var documentPreviewPresenter: ToggleController

    /**
     * Removes the cached file stored under the item's hash and stops a running download.
     * fileItemVo reads through the binding, so this must run while binding.documentPreview is
     * still set.
     */
    private fun releaseResources() {
        binding.pdfView.r()
        documentRepository.delete(MediaItemVoKt.computeHash(fileItemVo))
        if (::pdfLoaderJob.isInitialized && pdfLoaderJob.isActive) {
            pdfLoaderJob.cancel()
        }
    }

    override fun performPdfDone() {
        binding.pdfView.o()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        // API 33 and later use the typed getParcelable, while older versions need the deprecated
        // overload, which is why the method suppresses deprecation warnings.
        val item: MediaItemVo = Parcels.unwrap(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("ARG_PREVIEW_ITEM", Parcelable::class.java)
            } else {
                arguments.getParcelable<Parcelable>("ARG_PREVIEW_ITEM")
            }
        )
        // Restores whether the web editor was open before recreation and defaults to false on
        // first creation.
        val isEditableHtml = savedInstanceState?.getBoolean("ARG_IS_EDITABLE_HTML") ?: false
        val previewItem = DocumentPreviewVo(item)
        previewItem.setEditableHtml(isEditableHtml)
        binding.documentPreview = previewItem
        // binding.documentPreview is set before the super call, since fileItemVo throws while it
        // is null.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated once per fragment instance, and the same root view is returned
        // when the view is recreated.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document_preview, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    override fun updateFileItem(fileItem: MediaItemVo) {
        super.updateFileItem(fileItem)
        // PDFs are fetched from their download URL; every other content type uses the document
        // preview URL instead.
        val downloadUrl = if (FileUtils.isPdf(fileItem.contentType))
            fileItem.downloadUrl
        else
            fileItem.documentPreviewUrl
        // Null becomes an empty string, so documentUrl is non-null from here on, which the
        // documentUrl!! inside the launched coroutine relies on.
        documentUrl = downloadUrl ?: ""
        val currentPreview = binding.documentPreview
        // While the editable HTML view is showing, whether restored or opened through openFile, no
        // download is started.
        if (currentPreview != null && currentPreview.isEditableHtml()) return

        // The branches are checked in order: an item with no URL and no permission takes the first
        // branch and enables the presenter rather than showing the 403 dialog.
        when {
            documentUrl == "" -> {
                documentPreviewPresenter.enable()
                binding.documentPreview?.setIndeterminateProgressVisible(false)
                binding.documentPreview?.setProgressVisible(false)
            }

            !fileItem.hasPermission(1) -> {
                showErrorDialogWithDefaults(messageRes = R.string.business_app_403_error)
                binding.documentPreview?.setIndeterminateProgressVisible(false)
                binding.documentPreview?.setProgressVisible(false)
            }

            else -> {
                val docHash = MediaItemVoKt.computeHash(fileItem)
                val docId = fileItem.uuid!!
                // The download runs in lifecycleScope, and passing this fragment as the listener
                // routes progress, errors and the finished file back to the overrides below.
                // docId!! requires the item to have a uuid.
                pdfLoaderJob = lifecycleScope.launch {
                    documentRepository.download(
                        documentUrl!!,
                        docId,
                        docHash,
                        fileItem.length,
                        this@DocumentPreviewFragment
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With no URL and no online editing the presenter is enabled; otherwise, once a document
        // has loaded, the parent is asked to re-evaluate its menu.
        if (documentUrl == "" && fileItemVo.isEditableOnline.not()) {
            documentPreviewPresenter.enable()
            binding.documentPreview?.setIndeterminateProgressVisible(false)
        } else if (isSearchReady())
            (parentFragment as PreviewParentListener).updateMenuVisibility()
    }

    override fun onFileReady(file: File, isFromCache: Boolean) {
        // The parent must implement PreviewParentListener, or this cast throws.
        val pdfActionsListener = parentFragment as PreviewParentListener
        binding.pdfView
            .v(file)
            .i(object : TouchInterceptor {
                // Every touch is consumed, toggles full screen when the activity is a PlayerHost,
                // and reapplies the full-screen back state to the pdf view.
                override fun intercept(motionEvent: MotionEvent): Boolean {
                    val playerHost = requireActivity() as? PlayerHost
                    playerHost?.toggleFullScreen()
                    binding.pdfView.setFullscreen(playerHost?.isFullScreenBackAllowed == true)
                    return true
                }
            })
            .a(true)
            .g(object : OnLoadCompleteListener {
                override fun loadComplete(pageCount: Int) {
                    // A zero page count resets progress to 0 and enables the presenter, leaving
                    // editableHtml false so search stays unavailable.
                    if (pageCount == 0) {
                        // The PDF could not be opened
                        onProgress(0)
                        documentPreviewPresenter.enable()
                    } else {
                        binding.documentPreview!!.apply {
                            setProgressVisible(false)
                            setIndeterminateProgressVisible(false)
                            setDocumentLoaded(true)
                        }
                        // Analytics are logged only when the file came from the cache.
                        if (isFromCache) {
                            analytics.analyticsTracker.logGAEvent("Functions", "Preview Cached File")
                        }
                        // Marks search as ready before the parent re-evaluates its menu, so the
                        // menu sees the new state.
                        setEditableHtml(true)
                        pdfActionsListener.updateMenuVisibility()
                    }
                }
            })
            .j(object : PdfStateListener {
                // The same flag drives both paging and drag-dismiss in the parent preview, and
                // nothing happens if the parent is not a PreviewFragment.
                override fun onStateChanged(enabled: Boolean) {
                    (parentFragment as? PreviewFragment)?.also {
                        it.pagingEnabled = enabled
                        it.setDragDismissEnabled(enabled)
                    }
                }
            })
            .e(object : ScrollEnabledListener {
                override fun onScrollEnabledChanged(enabledScroll: Boolean) {
                    binding.scrollView.setScrollEnabled(enabledScroll)
                }
            })
            .l(PdfScrollHandle(requireContext()))
            .m(3)
            .d(ViewUtils.INSTANCE.getActionBarHeight(requireContext()))
            .b(R.color.current_search_result_highlight)
            .k(SwipeDirection.BOTH)
            .f(object : OnErrorListener {
                override fun onError(throwable: Throwable) {
                    // Handle the load error by not keeping the function in a loading state.
                    onProgress(0)
                    documentPreviewPresenter.enable()
                }
            })
            .h(object : OnPageErrorListener {
                override fun onPageError(page: Int, throwable: Throwable) {
                    documentPreviewPresenter.enable()
                }
            }).c()
        // The selection listener is set after the builder chain and keeps references to both the
        // parent listener and this fragment.
        binding.pdfView.setOnSelection(SelectionListener(pdfActionsListener, this))
    }

    /**
     * Declared as a nested rather than inner class, so it receives the fragment explicitly and
     * reaches its private binding through that reference. Each selection change is forwarded to
     * the parent, and then the full-screen state is reapplied.
     */
    class SelectionListener(
        private val pdfActionsListener: PreviewParentListener,
        private val documentPreviewFragment: DocumentPreviewFragment
    ) : OnSelectionListener {

        override fun onSelectionChanged(isSelectionChanged: Boolean) {
            if (isSelectionChanged) {
                pdfActionsListener.enterPdfSelection()
            } else {
                pdfActionsListener.exitPdfSelection()
            }
            val playerHost = documentPreviewFragment.requireActivity() as? PlayerHost
            documentPreviewFragment.binding.pdfView.setFullscreen(playerHost?.isFullScreenBackAllowed == true)
        }
    }

    /**
     * State can be saved before onCreateView has run, so the binding is checked before its
     * editable flag is written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPreview = if (::binding.isInitialized) binding.documentPreview else null
        if (::binding.isInitialized && currentPreview != null) {
            outState.putBoolean("ARG_IS_EDITABLE_HTML", currentPreview.isEditableHtml())
        }
    }

    fun setEditableHtml(isEditableHtml: Boolean) {
        this.editableHtml = isEditableHtml
    }

    override fun isSearchReady(): Boolean {
        return this.editableHtml
    }

    /**
     * Marking the preview as editable HTML makes later updateFileItem calls skip the download and
     * makes onSaveInstanceState keep the flag. The web view fragment then replaces the child
     * container, and the window is made secure. accountUuid!! requires the item to have an
     * account.
     */
    override fun openFile(fileUuid: String, html: String) {
        binding.documentPreview!!.setEditableHtml(true)
        val fileItem: BaseFileItemVo = fileItemVo
        val accountUuid = fileItem.accountUuid!!
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container_wb,
                DocumentWebViewFragment.newInstance(fileUuid, accountUuid, fileItem.hash, html)
            )
            .commit()
        WindowUtils.setSecure(requireActivity(), true)
    }

    /**
     * A full device storage resets progress and shows the memory warning, and every other error
     * goes to showError.
     */
    override fun onError(error: Throwable) {
        when (error) {
            is DeviceStorageIsFullException -> {
                onProgress(0)
                showErrorDialog(this, R.string.error, R.string.business_app_memory_warning)
            }

            else -> {
                showError(error)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        val actionValue = if (isLoading) "Success" else "Failure"
        analytics.analyticsTracker.logGAEvent("Functions", "Document Edit Preview", actionValue)
    }

    /**
     * Switches from indeterminate to determinate progress; the failure paths call it with 0 to
     * leave the loading state.
     */
    override fun onProgress(progress: Int) {
        binding.documentPreview?.setIndeterminateProgressVisible(false)
        binding.documentPreview?.setProgressVisible(true)
        binding.documentPreview?.setLoadProgress(progress)
    }

    /**
     * While the not-exists snackbar is showing, hiding the menu also disables the presenter.
     */
    override fun onMenuHidden() {
        super.onMenuHidden()
        if (notExistsSnackbar?.isShown == true) {
            documentPreviewPresenter.disable()
        }
    }

    override fun exitSelection() {
        binding.pdfView.p()
    }

    /**
     * getSelection()!! requires a current selection; the copied text is confirmed with a snackbar.
     */
    override fun performPdfAction() {
        val textToCopy = binding.pdfView.getSelection()
        AppUtils2.copyToClipboard(requireContext(), textToCopy!!)
        snackBarManager.showSnackbarResId(
            binding.root,
            R.string.business_app_text_selection_copy
        )
    }

    /**
     * True with no snackbar refreshes the parent menu and shows a snackbar whose action passes the
     * item to the parent as a click. Every other call, including true while one is already shown,
     * falls through and dismisses and clears it.
     */
    override fun setChecked(checked: Boolean) {
        if (checked && notExistsSnackbar == null) {
            (parentFragment as? PreviewFragment)?.refreshOptionsMenu()

            notExistsSnackbar = snackBarManager.showSnackbarWithActivity(
                findContentView(),
                requireActivity(),
                R.string.business_app_document_preview_not_exists_snackbar_desc,
                R.string.business_app_document_preview_not_exists_snackbar_button,
                -2,
                { _: Activity ->
                    (parentFragment as PreviewItemActionListener).onFileItemClicked(fileItemVo)
                    true
                }
            )
            // The notice stays until the file is found, so it cannot be swiped away.
            notExistsSnackbar?.behavior = object : BaseTransientBottomBar.Behavior() {
                override fun canSwipeDismissView(child: View) = false
            }
            return
        }
        notExistsSnackbar?.dismiss()
        notExistsSnackbar = null
    }

    /**
     * Read from the binding, so it throws until onViewCreated has set documentPreview.
     */
    override val fileItemVo: MediaItemVo
        get() = binding.documentPreview!!.mediaItemVo

    override fun getMatchCount(): Int {
        return binding.pdfView.c0()
    }

    override fun getCurrentMatchIndex(): Int {
        return binding.pdfView.d0()
    }

    /**
     * The search runs on the IO dispatcher. Back on the main dispatcher the view moves to a result
     * in the given direction, and the count is reported to the parent.
     */
    override fun searchPdf(query: String, direction: Int) {
        lifecycleScope.launch {
            val resultCount = withContext(Dispatchers.IO) {
                binding.pdfView.e0(query)
            }
            binding.pdfView.K(direction)
            (parentFragment as PreviewParentListener).onSearchResultCount(direction, resultCount)
        }
    }

    override fun clearSearch() {
        binding.pdfView.f0()
    }

    override fun showReloadSnackbar(snackbarDismissAction: (() -> Unit)?) {
        // Read before onMenuHidden runs, so the dismiss action reflects the state at the time of
        // this call.
        val isNotExistsSnackbarShown = notExistsSnackbar?.isShown == true
        onMenuHidden()
        // The wrapped dismiss action re-enables the presenter only if the not-exists snackbar was
        // showing, which onMenuHidden had just disabled, and then runs the caller's action if one
        // was given.
        super.showReloadSnackbar {
            if (isNotExistsSnackbarShown) {
                documentPreviewPresenter.enable()
            }
            snackbarDismissAction?.invoke()
        }
    }

    /**
     * Releases the cache entry and any download, then resets the view to indeterminate loading
     * with no document and progress -1. No new download is started here.
     */
    override fun onPreviewReloadRequested() {
        releaseResources()
        binding.documentPreview!!.apply {
            setDocumentLoaded(false)
            setProgressVisible(false)
            setIndeterminateProgressVisible(true)
            setLoadProgress(-1)
        }
    }
}
