/*
 * Customizes WebView navigation: PDF links reload through an embedded online viewer, mailto links
 * open an email app chooser, and other links can be sent to external apps. Page completion and
 * load errors go to an optional listener, which receives nothing while it is null.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.MailTo
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.common.webview.WebViewException

open class PdfAwareWebViewClient(
    private val openExternally: Boolean = false,
    var listener: PageListener? = null
) : WebViewClientCompat() {

    override fun onLoadResource(view: WebView, url: String) {
        // The viewer check stops a loop. For doc.pdf, the viewer address also ends in .pdf because
        // it embeds the original, but it contains the viewer prefix, so it falls through to super.
        if (url.endsWith(".pdf") && !url.contains("https://drive.google.com/gview")) {
            view.loadUrl("https://drive.google.com/gview?embedded=true&url=$url")
        } else {
            super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener?.onPageFinished()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // The error code and description are read only when the runtime supports both features;
        // otherwise the base class handles the error.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) &&
            WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)
        ) {
            listener?.onError(WebViewException(error.errorCode, error.description.toString()))
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        listener?.onError(WebViewException(errorCode, description))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // The checks run in this order: mailto, then PDF, then openExternally, then the SSO
        // scheme. Returning true stops the WebView from loading the URL itself.
        if (MailTo.isMailTo(url)) {
            sendEmail(view.context, request.url)
            return true
        }
        if (url.endsWith(".pdf") && !url.contains("https://drive.google.com/gview")) {
            view.loadUrl("https://drive.google.com/gview?embedded=true&url=$url")
            return true
        }
        // When this is set, every remaining link, SSO links included, leaves the WebView.
        if (openExternally) {
            // open in external web browser
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            return true
        }
        if (url.startsWith("lifeboxbusiness://sso")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view.context.startActivity(intent)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    companion object {
        /**
         * Finds the apps that handle SENDTO for the mailto URI and builds one targeted SEND intent
         * per app. Each intent carries the recipient and is labeled with the app's package name,
         * label and icon.
         */
        fun sendEmail(context: Context, emailUri: android.net.Uri) {
            val mailTo = MailTo.parse(emailUri.toString())
            val i = Intent(Intent.ACTION_SENDTO).apply {
                data = emailUri
            }

            val pm = context.packageManager
            val resolveInfo = pm.queryIntentActivities(i, 0)
            val labeledIntents = ArrayList<LabeledIntent>()
            for (info in resolveInfo) {
                val targetedIntent = Intent(Intent.ACTION_SEND).apply {
                    component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                }
                labeledIntents.add(
                    LabeledIntent(
                        targetedIntent, info.activityInfo.packageName,
                        info.loadLabel(context.packageManager), info.icon
                    )
                )
            }
            // With no email app, the context must be a ProgressListener to show the error, or the
            // cast throws.
            if (labeledIntents.isEmpty()) {
                (context as ProgressListener).show(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    R.string.email_client_not_found
                )
            } else {
                // The last intent becomes the chooser's main one and the rest become initial
                // intents. With three apps, the third is the main one and the first two are
                // listed.
                val mainIntent = labeledIntents.removeAt(labeledIntents.size - 1)
                val chooser = Intent.createChooser(mainIntent, null).apply {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntents.toTypedArray<LabeledIntent>())
                }
                // start the selector
                context.startActivity(chooser)
            }
        }
    }
}
