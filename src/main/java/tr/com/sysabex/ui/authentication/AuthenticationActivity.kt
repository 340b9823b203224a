/*
 * Shows either the login screen or the terms screen in one container, chosen from the intent that
 * starts or reaches the activity. createIntent packs a navigation action and a screen name as
 * extras. onCreate and onNewIntent copy that action onto the activity's own intent, then call
 * handleIntent, which picks a fragment by screen name or from an sso deep link. setFragment
 * replaces whatever sits in fl_container, and back handling either pops that stack or sends the
 * task to the background.
 */
package tr.com.sysabex.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.EulaFragment
import unnamed.LoginFragment
import unnamed.OnChangeScreenListener

@StabilityInferred(parameters = 1)
open class AuthenticationActivity : BaseActivity(), OnChangeScreenListener {

    companion object {

        fun createIntent(context: Context, navigationAction: String?, screen: String?): Intent {
            return Intent(context, AuthenticationActivity::class.java)
                    .putExtra("EXTRA_NAVIGATION_ACTION", navigationAction)
                    .putExtra("EXTRA_SCREEN", screen)
        }
    }

    protected open fun handleIntent(intent: Intent) {
        val screen = intent.getStringExtra("EXTRA_SCREEN")
        // Only data whose text starts with this sso scheme counts, and a missing data uri gives
        // false.
        val isUrlNavigation = intent.data?.toString()?.startsWith("lifeboxbusiness://sso") == true
        // An explicit screen extra is checked before the deep link, so it wins when both are
        // present.
        when {
            screen == "FRAGMENT_LOGIN" -> showLoginFragment()
            screen == "FRAGMENT_TERMS" -> showTermsFragment()
            isUrlNavigation -> {
                val ssoToken = intent.data?.getQueryParameter("token")
                val loginFragment = supportFragmentManager.findFragmentById(R.id.fl_container) as? LoginFragment
                // With no login screen shown yet, a new one is built with the token, which may be
                // null. An existing one logs in directly, and a link without a token query
                // parameter does nothing.
                if (loginFragment == null) {
                    showLoginFragment(ssoToken)
                } else {
                    ssoToken?.let(loginFragment::loginWithSsoToken)
                }
            }
            else -> showLoginFragment()
        }
    }

    protected fun setFragment(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean = true,
            animate: Boolean = false
    ) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment, tag)
                .apply {
                    // The back stack entry is named by the same tag as the fragment.
                    if (addToBackStack) addToBackStack(tag)
                    if (animate) setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                .commitAllowingStateLoss()
    }

    private var translucent = false

    /**
     * Back is always reported as blocked. With more than one entry, the stack is popped unless
     * the current fragment blocks back. With one or none, the task moves to the background and the
     * activity is not finished.
     */
    override fun isBackBlocked(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
            if (fragment !is BackPressHandler || !fragment.isBackBlocked()) {
                supportFragmentManager.popBackStack()
            }
        } else {
            moveTaskToBack(true)
        }
        return true
    }

    override fun showTermsFragment() {
        // The terms screen fits inside the system bars, while login draws edge to edge as set in
        // onCreate and showLoginFragment.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        setFragment(EulaFragment.newInstance(), "FRAGMENT_TERMS")
    }

    override fun isPasscodeRequired(): Boolean {
        return translucent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.empty)

        // The action is stored on the intent so that showLoginFragment can read it later.
        intent.getStringExtra("EXTRA_NAVIGATION_ACTION")?.let { action ->
            intent.action = action
        }

        // After recreation the fragment manager restores the shown fragment itself, so handling
        // the intent again would add a second one.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // this.intent is still the original intent here, so only its action changes. handleIntent
        // then reads the screen and data from the new intent.
        intent.getStringExtra("EXTRA_NAVIGATION_ACTION")?.let { action ->
            this.intent.action = action
        }
        handleIntent(intent)
    }

    override fun showLoginFragment(ssoToken: String?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Reads the activity's own intent, whose action was set in onCreate or onNewIntent.
        val isFeatureNavigation = intent.action?.startsWith("http") == true
        setFragment(LoginFragment.newInstance(isFeatureNavigation, ssoToken), "FRAGMENT_LOGIN", animate = true)
    }
}
