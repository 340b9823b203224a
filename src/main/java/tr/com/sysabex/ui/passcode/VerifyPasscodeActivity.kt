/*
 * Shows the passcode fragment as a gate, then on verification either returns to the caller or
 * starts the main screen. createIntent marks a launch as pending and onCreate or onNewIntent clear
 * it; the REORDER_TO_FRONT flag brings a running instance forward, which then receives the intent
 * in onNewIntent.
 */
package tr.com.sysabex.ui.passcode

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.main.MainActivity
import unnamed.ActivityTransitions
import unnamed.AppUtils2
import unnamed.ComponentHelper

class VerifyPasscodeActivity : AppCompatActivity() {

    private fun applyOrientation() {
        // Tablets follow the user's rotation setting; every other device is locked to portrait.
        requestedOrientation = if (AppUtils2.isTablet(this)) {
            SCREEN_ORIENTATION_USER
        } else {
            SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fl_container, fragment)
        if (addToBackStack) {
            ft.addToBackStack(fragment.javaClass.name)
        }
        ft.commit()
    }

    /**
     * The main screen starts only when the launching intent asked for it, reusing that intent's
     * action; either way the keyboard is hidden and the activity fades out.
     */
    fun finishWithMainScreen() {
        ComponentHelper.hideKeyboard(this)

        if (intent.getBooleanExtra(EXTRA_SHOW_MAIN_SCREEN, false)) {
            startActivity(MainActivity.createActionIntent(this, intent.action))
        }
        ActivityTransitions.applyCustom(this, android.R.anim.fade_in, android.R.anim.fade_out, false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which recreates any saved fragments.
        applyOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.empty)

        intentPending = false
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(
                PasscodeFragment.newInstance(1),
                false
            )
        }

        // Back presses are ignored on this screen
        onBackPressedDispatcher.addCallback { }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes finishWithMainScreen read the extra and action of the
        // latest launch.
        setIntent(intent)
        intentPending = false
    }

    companion object {
        private const val EXTRA_SHOW_MAIN_SCREEN = "EXTRA_SHOW_MAIN_SCREEN"

        /**
         * This is set to true whenever an intent is built and reset when an instance is created or
         * gets a new intent. A true value means an intent was issued but has not reached the screen yet.
         */
        var intentPending = false
            private set

        fun createIntent(context: Context, showMainScreen: Boolean, action: String? = null): Intent {
            intentPending = true
            return Intent(context, VerifyPasscodeActivity::class.java).putExtra(
                EXTRA_SHOW_MAIN_SCREEN,
                showMainScreen
            ).setAction(action).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
