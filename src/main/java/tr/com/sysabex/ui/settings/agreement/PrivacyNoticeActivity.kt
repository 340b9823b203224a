/*
 * Shows the privacy notice on its own by adding PrivacyNoticeFragment, with its toolbar enabled,
 * under the FRAGMENT_PRIVACY_NOTICE tag; an existing tagged fragment after recreation is left in
 * place.
 */
package tr.com.sysabex.ui.settings.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

@StabilityInferred(parameters = 1)
class PrivacyNoticeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        val fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_PRIVACY_NOTICE")

        if (fragment != null) {
            return
        }

        // true keeps the fragment's toolbar, unlike the pager page, which passes false.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, PrivacyNoticeFragment.createFragment(true), "FRAGMENT_PRIVACY_NOTICE")
            .commit()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PrivacyNoticeActivity::class.java)
        }
    }
}
