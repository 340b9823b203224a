/*
 * Shows an HTML document body in a WebView and connects the page to the app for downloads and
 * image uploads. The factory stores the file, account, hash and HTML in the arguments, onCreate
 * registers the image picker, onCreateView inflates the binding, and onViewCreated configures the
 * WebView and loads the HTML. A download started by the page goes to the view model together with
 * the stored identifiers. A file request from the page stores its callback in filePathCallback and
 * launches the picker, and the picker's result is later sent back through that same callback.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import unnamed.viewModel

class DocumentWebViewFragment : BaseFragment2() {

    companion object Factory {
        private const val ARG_FILE_UUID = "ARG_FILE_UUID"
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_FILE_HASH = "ARG_FILE_HASH"
        private const val ARG_OFFICE_FILE_HTML_BODY = "ARG_DOCUMENT_HTML_BODY"
        /**
         * Packs the four values into the arguments Bundle so they survive fragment recreation.
         * Hash is the only one that may be null; the other three are read later with a non-null
         * assertion.
         */
        fun newInstance(
            fileUuid: String,
            accountUuid: String,
            hash: String?,
            htmlBody: String
        ): DocumentWebViewFragment {
            return DocumentWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_UUID, fileUuid)
                    putString(ARG_OFFICE_FILE_HTML_BODY, htmlBody)
                    putString(ARG_ACCOUNT_UUID, accountUuid)
                    putString(ARG_FILE_HASH, hash)
                }
            }
        }
    }

    private val viewModel: OfficeFileDownloadViewModel by viewModel()

    /**
     * Hands every download the WebView starts to the view model, together with the identifiers the
     * fragment was created with.
     */
    private inner class DownloadStartListener : DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // A download without a URL is dropped without notice.
            if (url == null) {
                return
            }

            val fileUuid = requireArguments().getString(ARG_FILE_UUID)!!
            val accountUuid = requireArguments().getString(ARG_ACCOUNT_UUID)!!
            val hash = requireArguments().getString(ARG_FILE_HASH)
            viewModel.downloadFile(fileUuid, hash, url, contentLength, mimetype, accountUuid)
        }
    }

    /**
     * Answers the page's file requests with the system image picker, whatever file types the page
     * asks for.
     */
    private inner class FileChooserChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            uploadMessage: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is kept so the picker's result, which arrives later through the
            // listener set up in onCreate, can be delivered to this request.
            filePathCallback = uploadMessage
            openImagePicker()
            // Returning true tells the WebView that the app will answer the callback itself.
            return true
        }
    }

    private lateinit var binding: DocumentWebViewBinding

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private lateinit var imagePicker: ImagePickerLauncher

    private fun setupWebView() {
        // Keep parent views from intercepting the gesture until it ends
        binding.webView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
            // Returning false lets the WebView still handle the event itself. The parent is
            // blocked from intercepting on every action until UP or CANCEL releases it.
            false
        }
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
        }

        // Enable file upload
        binding.webView.webChromeClient = FileChooserChromeClient()

        // Clear Cache
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()

        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        binding.webView.setDownloadListener(DownloadStartListener())
        if(DebugFlags.isEnabled){
            Toast.makeText(requireContext(),binding.webView.settings.userAgentString,Toast.LENGTH_LONG).show()
        }
        // Runs on each view setup, so it happens again whenever the view is recreated, always
        // before the page is loaded.
        viewModel.cancelJobs()
    }

    /**
     * Does nothing when no request is pending or when no URIs were given.
     */
    private fun deliverFileUris(uris: Array<Uri>?) {
        if (filePathCallback != null) {
            if (uris != null) {
                filePathCallback?.onReceiveValue(uris)
            }
        }
    }

    private fun openImagePicker() {
        imagePicker.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before the page can ask for a file. A cancelled pick
        // still answers the callback, with null.
        imagePicker = ImagePickerLauncher(requireActivity().activityResultRegistry) { uri ->
            if (uri != null) deliverFileUris(arrayOf(uri)) else filePathCallback?.onReceiveValue(null)
        }
        lifecycle.addObserver(imagePicker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once per fragment instance, so a recreated view reuses the
        // same root and WebView.
        if (!this::binding.isInitialized) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_document_web_view, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        // The HTML argument must be present; if it is missing, this line throws.
        val html = requireArguments().getString(ARG_OFFICE_FILE_HTML_BODY)!!
        // Relative links and resources in the HTML resolve against UriProvider.baseUrl.
        binding.webView.loadDataWithBaseURL(UriProvider.baseUrl, html, "text/html", "UTF-8", null)
    }
}
