/*
 * Hosts the settings screens in R.id.fl_container on an otherwise empty layout, choosing the first
 * fragment from the EXTRA_NAVIGATE_ACTION string extra. Later screens are swapped in through
 * onFragmentVisibilityChanged, and popBackStackTo unwinds them to a named entry. A back press goes
 * first to the current fragment's BackPressHandler, then to the fragment back stack, and only then
 * to the base activity. A new intent whose data carries the SESSION_ENDED result is passed on to a
 * visible SettingsFragment.
 */
package tr.com.sysabex.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.BaseActivity
import unnamed.BackPressHandler
import unnamed.ContainerNavigator
import unnamed.FragmentCallback
import unnamed.ProfilePhotoFragment
import unnamed.SettingsFragment

@StabilityInferred(parameters = 1)
class SettingsActivity : BaseActivity(), FragmentCallback, ContainerNavigator {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }

        /**
         * onCreate reads navigateAction back: "profile" opens ProfilePhotoFragment, and any other
         * value, or none, goes to SettingsFragment.
         */
        fun createIntentWithAction(context: Context, navigateAction: String) : Intent {
            return Intent(context, SettingsActivity::class.java).putExtra("EXTRA_NAVIGATE_ACTION", navigateAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)
        val action = intent.getStringExtra("EXTRA_NAVIGATE_ACTION")
        // After recreation the fragment manager restores the shown fragment, so replacing it here
        // would discard that restored state.
        if (savedInstanceState == null) {
            val fragment = if (action == "profile") {
                ProfilePhotoFragment.createWithAction(action)
            } else {
                SettingsFragment.newInstance(action)
            }
            // The first screen gets no back stack entry, so pressing back on it falls through to
            // super.isBackBlocked.
            onFragmentVisibilityChanged(fragment, false)
        }
    }

    /**
     * Only intents delivered to a running activity are checked; the intent that first starts the
     * activity never reaches handleResultIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleResultIntent(intent)
    }

    private fun handleResultIntent(intent: Intent) {
        val uri = intent.data
        // Only a data URI whose resultName query parameter is SESSION_ENDED is forwarded, and only
        // to a current fragment that is the SettingsFragment.
        if (uri?.getQueryParameter("resultName") == "SESSION_ENDED") {
            (getCurrentFragment() as? SettingsFragment)?.onSessionEnded()
        }
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fl_container)
    }

    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_container, fragment)
            if (addToBackStack) {
                // The entry is named by the fragment's class name, and popBackStackTo compares
                // against that name.
                addToBackStack(fragment::class.java.name)
            }
        }.commit()
    }

    /**
     * Walks indexes from the top down, popping once per entry until the entry named fragmentTag is
     * reached, which stays. For stack [A, B, C] and tag A, C and B are popped. An unknown tag pops
     * everything. Indexes are read by position because popBackStack is queued, not immediate.
     */
    fun popBackStackTo(fragmentTag: String) {
        for (i in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
            if (supportFragmentManager.getBackStackEntryAt(i).name == fragmentTag) {
                break
            }
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * A fragment that blocks back wins; otherwise one back stack entry is popped and true is
     * returned; only an empty stack lets the base class decide.
     */
    override fun isBackBlocked(): Boolean {
        return when ((supportFragmentManager.findFragmentById(R.id.fl_container) as? BackPressHandler)?.isBackBlocked()) {
            true -> {
                true
            }
            else -> {
                val backStackEntryCount = supportFragmentManager.backStackEntryCount
                if (backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                    true
                } else {
                    super.isBackBlocked()
                }
            }
        }
    }
}
