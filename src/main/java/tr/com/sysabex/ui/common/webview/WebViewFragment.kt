/*
 * Loads one url into a web view, hides a progress bar once the load completes, and shows an error
 * if it fails. newInstance stores the url, the title and the external-link choice as arguments,
 * and onViewCreated reads them back. The WebViewEmitter made there is both the web view client and
 * the source of a Completable. It is subscribed before loadUrl so the load result is not missed.
 * Back from the toolbar or the hardware key walks the web history first, and subclasses can change
 * the client or how the url is loaded.
 */
package tr.com.sysabex.ui.common.webview

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import unnamed.BaseFragment2
import unnamed.AppUtils
import unnamed.FragmentWebviewBinding
import unnamed.ViewUtils
import io.reactivex.rxjava3.core.Completable
import unnamed.WebViewEmitter
import unnamed.DisposableExtensions
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.showErrorMessage
import unnamed.showGenericError

@StabilityInferred(parameters = 0)
open class WebViewFragment : BaseFragment2() {

    companion object {
        /**
         * A null title is stored as is and reaches the toolbar binding as null.
         */
        fun newInstance(url: String, toolBarTitle: String? = null, shouldOpenExternalLinksInBrowser: Boolean = false): WebViewFragment {
            val frag = WebViewFragment()

            val args = Bundle(2)
            args.putString("ARG_URL", url)
            args.putString("ARG_TOOLBAR_TITLE", toolBarTitle)
            args.putBoolean("ARG_SHOULD_OPEN_EXTERNAL_LINKS_IN_BROWSER", shouldOpenExternalLinksInBrowser)
            frag.arguments = args
            return frag
        }
    }


    /**
     * Kept across view recreation, so the same web view and its page survive when the fragment's
     * view is rebuilt.
     */
    lateinit var binding: FragmentWebviewBinding
    /**
     * The load subscription, disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows the generic error when there is no internet connection,
     * otherwise the message of the web view error.
     */
    private fun showWebViewError(e: Throwable) {
        // This is an exact, case-sensitive match on the message. Any other failure is treated as a
        // WebViewException, and a null message shows as an empty string.
        if (e.message.equals("net::ERR_INTERNET_DISCONNECTED", ignoreCase = false)) {
            showGenericError()
        } else {
            showErrorMessage((e as WebViewException).message ?: "")
        }
    }

    /**
     * Goes back in the web view history, or lets the activity handle back
     * when there is no history left.
     */
    private fun navigateBack(view: View) {

        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        // With no history left, back goes to the activity's dispatcher as if the system back was
        // pressed.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }


    override fun getContentViews(): List<View> {
        return listOf(binding.flContent)
    }

    open fun createWebViewClient(shouldOpenExternalLinksInBrowser: Boolean): WebViewEmitter {
        return WebViewEmitter(shouldOpenExternalLinksInBrowser)
    }

    open fun loadUrl() {
        // The url argument is set by newInstance and must be present.
        val url = requireArguments().getString("ARG_URL")!!
        binding.webView.loadUrl(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val f: View = binding.flContent
        f.run {
            // The dimension is re-read so that top and bottom padding follow the new
            // configuration's resources, while left and right padding are kept.
            val dimen = resources.getDimensionPixelSize(R.dimen.content_margin)
            setPadding(paddingLeft, dimen, paddingRight, dimen)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is kept and reused when the view is created again
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Ends the subscription so load callbacks stop reaching views that are being torn down.
        DisposableExtensions.disposeQuietly(disposable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = requireArguments().getString("ARG_TOOLBAR_TITLE")
        binding.toolbarTitle = title

        // handle the toolbar back button
        binding.toolbar.backButton.setOnClickListener {
            navigateBack(it)
        }

        AppUtils.INSTANCE.applySoftwareLayerForHtc(binding.webView)
        binding.webView.settings.javaScriptEnabled = true
        // This is a static setting, so it turns off contents debugging for every web view in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)

        val shouldOpenExternalLinksInBrowser = requireArguments().getBoolean("ARG_SHOULD_OPEN_EXTERNAL_LINKS_IN_BROWSER")

        ViewUtils.INSTANCE.applyDarkMode(requireContext(), binding.webView)
        val ce = createWebViewClient(shouldOpenExternalLinksInBrowser)
        binding.webView.webViewClient = ce

        val url = requireArguments().getString("ARG_URL")!!
        // PDF urls get a wide viewport, overview mode and pinch zoom without on-screen buttons.
        // The check is case-sensitive, so ".PDF" does not match.
        if (url.endsWith(".pdf")) {
            binding.webView.settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
            }
        }

        // The emitter's completion hides the progress bar, and its error goes to showWebViewError.
        val single = Completable.create(ce)
        disposable = single.subscribe({ hideProgressBar() }, { showWebViewError(it) })

        // Trigger loading deferred till this point, so as to subscribe to emitter
        loadUrl()
        // The hardware back key, on its up event only, goes back once in the web history. The down
        // event, other keys and back with no history return false and fall through to normal
        // handling.
        binding.webView.setOnKeyListener { v, keyCode, event ->

            // the back key goes back in the web view history when possible
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.webView.canGoBack()) {
                binding.webView.goBack()
                return@setOnKeyListener true
            }

            false
        }
    }
}
