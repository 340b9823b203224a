/*
 * Hosts AccountsFragment in an empty layout and listens on EventBus for passcode state changes.
 * onPasscodeStateChanged stores the latest state, and once any event has arrived,
 * onPasscodeRequired passes that stored value to the base class instead of the requested flag.
 */
package tr.com.sysabex.ui.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.bus.PasscodeStateChangedEvent
import unnamed.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountsActivity : BaseActivity() {
    private var passcodeEnabled = false
    /**
     * Null until the first PasscodeStateChangedEvent arrives, so the base class gets the caller's
     * flag until then.
     */
    private var passcodeState: Boolean? = null

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit()
    }

    override fun onPasscodeRequired(requested: Boolean) {
        super.onPasscodeRequired(passcodeState ?: requested)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)

        // Registered for the activity's whole lifetime and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)

        // After recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            showFragment(AccountsFragment.newInstance())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPasscodeStateChanged(event: PasscodeStateChangedEvent) {
        passcodeState = event.isPasscodeEnabled
    }

    override fun isSubscribedToEvents() = passcodeEnabled

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, AccountsActivity::class.java)
        }
    }
}
