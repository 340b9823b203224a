/*
 * Hosts a single WebViewFragment for a url and toolbar title passed as intent extras.
 */
package tr.com.sysabex.ui.common.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

@StabilityInferred(parameters = 1)
class WebViewActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, url: String, toolBarTitle: String = ""): Intent {
            return Intent(context, WebViewActivity::class.java)
                    .putExtra("EXTRA_URL", url)
                    .putExtra("EXTRA_TOOLBAR_TITLE", toolBarTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.empty)
        // Both extras are required and throw if absent. createIntent always puts them, with the
        // title defaulting to an empty string.
        val url = intent.getStringExtra("EXTRA_URL")!!
        val toolbarTitle = intent.getStringExtra("EXTRA_TOOLBAR_TITLE")!!


        val frag = WebViewFragment.newInstance(url = url, toolBarTitle = toolbarTitle)
        val tagFragment = "FRAGMENT_WEB_VIEW"
        val currentFragment = supportFragmentManager.findFragmentByTag(tagFragment)
        // On recreation the tagged fragment is already restored, so returning here avoids a
        // duplicate. The instance built above is then discarded.
        if (currentFragment != null) return

        supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, frag, tagFragment)
                .commit()

    }
}
