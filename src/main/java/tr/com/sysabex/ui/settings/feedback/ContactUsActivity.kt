/*
 * Hosts the contact form: it sets the empty container layout and puts one ContactUsFragment into
 * fl_container under a tag. It skips that step when a restored fragment with the tag already
 * exists. createIntent builds the launch intent.
 */
package tr.com.sysabex.ui.settings.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity

class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_CONTACT_US) != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, ContactUsFragment.create(), FRAGMENT_CONTACT_US)
            .commit()
    }

    companion object {
        private const val FRAGMENT_CONTACT_US = "FRAGMENT_CONTACT_US"

        fun createIntent(context: Context): Intent {
            return Intent(context, ContactUsActivity::class.java)
        }
    }
}
