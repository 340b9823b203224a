/*
 * Shows a PDF from a URL with a toolbar title by hosting a PdfPreviewFragment in fl_container.
 * createIntent stores both strings as extras, and onCreate reads them back. The fragment is added
 * only when no fragment tagged "FRAGMENT_PDF_PREVIEW" exists yet.
 */
package tr.com.sysabex.ui.preview.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

@StabilityInferred(parameters = 1)
class PdfPreviewActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, url: String, toolBarTitle: String): Intent {
            return Intent(context, PdfPreviewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TOOLBAR_TITLE, toolBarTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)

        // Both extras are required: !! throws if the activity was started without createIntent's
        // values.
        val previewUrl = intent.getStringExtra(EXTRA_URL)!!
        val toolbarTitle = intent.getStringExtra(EXTRA_TOOLBAR_TITLE)!!
        val instance = PdfPreviewFragment.newInstance(previewUrl, toolbarTitle)

        // On recreation the restored tagged fragment is kept, and the freshly built instance is
        // discarded.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_PDF_PREVIEW") == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, instance, "FRAGMENT_PDF_PREVIEW").commit()
        }
    }
}
