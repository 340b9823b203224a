/*
 * Shows the agreement tabs by adding AgreementTabsFragment under the FRAGMENT_AGREEMENT tag into
 * an empty container layout; createIntent is the entry point.
 */
package tr.com.sysabex.ui.settings.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

@StabilityInferred(parameters = 1)
class AgreementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        // After recreation the fragment manager restores the tagged fragment, so adding another
        // would stack a duplicate.
        val fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_AGREEMENT")

        if (fragment != null) {
            return
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, AgreementTabsFragment.createFragment(), "FRAGMENT_AGREEMENT")
            .commit()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AgreementActivity::class.java)
        }
    }
}
