/*
 * Downloads a PDF through the injected FileCacheManager and renders it in pdfView once the cache
 * reports the file ready. onViewCreated launches the download, keyed by the md5 of the URL, with
 * this fragment as listener. onProgress, onFileReady and onError then update the bound
 * PdfPreviewVo or show errors. onDestroyView calls cancelLoading, which removes the cache entry
 * under the same key and cancels the job.
 */
package tr.com.sysabex.ui.preview.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuse.exception.DeviceStorageIsFullException
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.inject
import java.io.File
import tr.com.sysabex.data.ui.PdfPreviewVo
import unnamed.BaseFragment2
import unnamed.FileCacheManager
import unnamed.OnErrorListener
import unnamed.OnLoadCompleteListener
import unnamed.OnPageErrorListener
import unnamed.PdfPreviewBinding
import unnamed.PdfScrollHandle
import unnamed.SwipeDirection
import unnamed.FileUtils
import unnamed.ViewUtils
import unnamed.showErrorDialog
import unnamed.showErrorMessage

@StabilityInferred(parameters = 0)
class PdfPreviewFragment : BaseFragment2(), FileCacheManager.CacheListener {

    /**
     * A full device storage resets the progress bar to 0 and shows the memory warning dialog.
     * Every other failure goes to the generic showError.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is DeviceStorageIsFullException -> {
                onProgress(0)
                showErrorDialog(this, R.string.error, R.string.business_app_memory_warning)
            }
            else -> showError(throwable)
        }
    }

    companion object {
        fun newInstance(pdfUrl: String, toolBarTitle: String?): Fragment {
            val args = Bundle()
            args.putString(ARG_PDF_URL, pdfUrl)
            args.putString(ARG_TOOLBAR_TITLE, toolBarTitle)
            val fragment = PdfPreviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: PdfPreviewBinding
    private val viewModel: FileCacheManager by inject<FileCacheManager>()

    private var pdfLoaderJob: Job? = null

    private lateinit var documentPreviewUrl: String

    /**
     * Any progress report switches from the indeterminate spinner to a determinate bar showing p.
     * Callers pass 0 to reset it after failures. Safe calls skip the update while pdfPreview is
     * still unset.
     */
    override fun onProgress(p: Int) {
        binding.pdfPreview?.setIndeterminateProgressVisible(false)
        binding.pdfPreview?.setProgressVisible(true)
        binding.pdfPreview?.setLoadProgress(p)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view: it is inflated only the first time, and later
        // onCreateView calls return the same root.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_preview, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        cancelLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new PdfPreviewVo each time the view is created resets the loading state before the
        // download starts.
        binding.pdfPreview = PdfPreviewVo()
        binding.setToolbarTitle(requireArguments().getString(ARG_TOOLBAR_TITLE))
        binding.toolbar.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The URL must be present; newInstance always puts it, and !! throws otherwise.
        documentPreviewUrl = requireArguments().getString(ARG_PDF_URL)!!

        // The same md5 of the URL is passed twice, and cancelLoading removes the entry by that
        // digest, so all three must come from the same URL. The job is kept so that cancelLoading
        // can stop it.
        pdfLoaderJob = lifecycleScope.launch {
            viewModel.download(
                documentPreviewUrl,
                FileUtils.md5(documentPreviewUrl),
                FileUtils.md5(documentPreviewUrl),
                0L,
                this@PdfPreviewFragment
            )
        }
    }

    override fun onFileReady(file: File, isFileInCache: Boolean) {
        binding.pdfView.v(file)
            .a(true)
            .g(object : OnLoadCompleteListener {

                // Zero pages counts as a failure: the bar resets and a message is shown. Otherwise
                // both progress indicators are hidden and the document is marked loaded. The !!
                // relies on onViewCreated having set pdfPreview.
                override fun loadComplete(nbPages: Int) {
                    if (nbPages == 0) {
                        onProgress(0)
                        showErrorMessage("Empty pdf file")
                    } else
                        binding.pdfPreview!!.apply {
                            this.setProgressVisible(false)
                            this.setIndeterminateProgressVisible(false)
                            this.setDocumentLoaded(true)
                        }
                }
            })
            .l(PdfScrollHandle(requireContext()))
            .m(3)
            .d(ViewUtils.INSTANCE.getActionBarHeight(requireContext()))
            .b(R.color.current_search_result_highlight)
            .k(SwipeDirection.BOTH)
            .f(object : OnErrorListener {
                // A document load error resets progress before showing the error.
                override fun onError(throwable: Throwable) {
                    onProgress(0)
                    showError(throwable)
                }
            })
            .h(object : OnPageErrorListener {
                // A page error only shows the error and leaves the progress state as it is.
                override fun onPageError(page: Int, throwable: Throwable) {
                    showError(throwable)
                }
            })
            .c()
    }

    /**
     * The cache entry is removed under the same md5 key used for the download. The job is
     * cancelled only while it is still active.
     */
    private fun cancelLoading() {
        binding.pdfView.r()
        viewModel.remove(FileUtils.md5(documentPreviewUrl))
        if (pdfLoaderJob?.isActive == true) {
            pdfLoaderJob?.cancel()
        }
    }

}

/**
 * The ARG keys name fragment arguments and stay private to this file. The EXTRA keys are internal
 * so that PdfPreviewActivity can write and read its intent extras with them.
 */
private const val ARG_PDF_URL = "ARG_PDF_URL"
private const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
internal const val EXTRA_URL = "EXTRA_URL"
internal const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"
