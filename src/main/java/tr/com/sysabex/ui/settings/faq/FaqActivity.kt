/*
 * Hosts the FAQ screen: it sets the empty container layout and puts one FaqFragment into
 * fl_container under a tag. Other screens open it through createIntent.
 */
package tr.com.sysabex.ui.settings.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

class FaqActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        // After recreation the fragment manager has already restored the tagged fragment, so
        // adding it again would stack a second copy.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_FAQ) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, FaqFragment.create(), FRAGMENT_FAQ)
            .commit()
    }

    companion object {
        private const val FRAGMENT_FAQ = "FRAGMENT_FAQ"
        fun createIntent(context: Context): Intent {
            return Intent(context, FaqActivity::class.java)
        }
    }
}
