/*
 * Loads the privacy notice page, built from a configured URL format and the current locale, in a
 * JavaScript-enabled WebView that is hidden while that page loads. When it finishes, the inner
 * client reads the first policy content element's HTML by script, unescapes the JSON-quoted
 * result, and shows it as HTML in noticeText. Links go to handleUrl, which sends mailto links to
 * email, URLs containing ".pdf" to the PDF preview and the rest to an ACTION_VIEW intent.
 * hideProgress also runs on any web view error.
 */
package tr.com.sysabex.ui.settings.agreement

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.MailTo
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.common.webview.WebViewException
import tr.com.sysabex.ui.preview.pdf.PdfPreviewActivity
import unnamed.AppConfig
import unnamed.BaseFragment2
import unnamed.FragmentPrivacyNoticeBinding
import unnamed.LocaleProvider
import unnamed.PdfAwareWebViewClient
import unnamed.TextLinkMovementMethod
import unnamed.WebViewListener
import unnamed.fromHtmlCompat

@StabilityInferred(parameters = 0)
class PrivacyNoticeFragment : BaseFragment2(), WebViewListener, TextLinkMovementMethod.LinkClickListener {
    private lateinit var binding: FragmentPrivacyNoticeBinding

    companion object {
        fun createFragment(shouldShowToolbar: Boolean): Fragment {
            val fragment = PrivacyNoticeFragment()
            val args = Bundle()
            args.putBoolean("ARG_SHOULD_SHOW_TOOLBAR", shouldShowToolbar)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!this::binding.isInitialized) {
            binding = FragmentPrivacyNoticeBinding.inflate(inflater)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shouldShowToolbar = requireArguments().getBoolean("ARG_SHOULD_SHOW_TOOLBAR")

        // The toolbar is removed only when createFragment(false) was used, as in the agreement
        // pager.
        if (!shouldShowToolbar) {
            binding.toolbarLayout.root.visibility = View.GONE
        }

        binding.toolbarLayout.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Link clicks in noticeText are reported to this fragment as the listener.
        binding.noticeText.movementMethod = TextLinkMovementMethod(this)
        binding.webView.settings.javaScriptEnabled = true
        WebView.setWebContentsDebuggingEnabled(false)
        // The format's placeholder is filled with LocaleProvider.locale, so the page language
        // follows the app locale.
        val url: String = String.format(AppConfig.provider.privacyNoticeUrlFormat(), LocaleProvider.locale)
        // The client gets the same URL so it reacts only to this page, not to later navigations or
        // other loads.
        binding.webView.webViewClient = PrivacyNoticeWebViewClient(url, this)
        binding.webView.loadUrl(url)
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onWebViewError(exception: WebViewException) {
        hideProgress()
    }

    override fun handleUrl(url: String): Boolean {
        if (MailTo.isMailTo(url)) {
            val uri: Uri = Uri.parse(url)
            PdfAwareWebViewClient.sendEmail(requireContext(), uri)
        } else if (url.contains(".pdf")) {
            startActivity(
                PdfPreviewActivity.createIntent(
                    requireContext(),
                    url,
                    getString(R.string.business_app_agreement_privacy_policy)
                )
            )
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
        return true
    }

    /**
     * isV2 defaults to false and is passed with the listener to PdfAwareWebViewClient.
     */
    inner class PrivacyNoticeWebViewClient(private val privacyNoticeUrl: String, listener: WebViewListener, isV2: Boolean = false) : PdfAwareWebViewClient(isV2, listener) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Pages other than the notice URL finish without running the script.
            if (url != privacyNoticeUrl) { return }

            // Takes the first element carrying both classes; when there is none the script yields
            // null.
            val javaScript = "document.getElementsByClassName('policy-content custom-scroll')[0].innerHTML"

            view.evaluateJavascript(javaScript) { value: String? ->
                parsePolicyContent(this@PrivacyNoticeFragment, value)
            }
        }

        private fun parsePolicyContent(fragment: PrivacyNoticeFragment, value: String?) {
            // evaluateJavascript returns a JSON value, so a missing element arrives as "null" and
            // an empty string as "\"\""; both leave the text unchanged.
            if (value.isNullOrEmpty() || value == "null" || value == "\"\"") { return }
            // Unescape the JSON-encoded script result
            val stringValue = value
                .replace("\\u003C", "<")
                .replace("\\n", "")
                .replace("^\"|\"$", "")
                .replace("\\\"", "\"")

            if (stringValue[0] == '\"' && stringValue[stringValue.length - 1] == '\"') {
                val formattedValue = stringValue.substring(1, stringValue.length - 1)
                fragment.binding.noticeText.text = fromHtmlCompat(formattedValue)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (url != privacyNoticeUrl) { return }
            // INVISIBLE keeps the view laid out while it loads; nothing in this file makes it
            // visible again.
            binding.webView.visibility = View.INVISIBLE
        }
    }

}
