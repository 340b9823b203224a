package tr.com.sysabex.ui.accounts.switchaccount

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.WindowCompat
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import unnamed.ErrorClickProvider
import unnamed.EulaFragment
import unnamed.LoadingCallback

class SwitchAccountActivity : AuthenticationActivity(), ErrorClickProvider, LoadingCallback {

    private var loading = false
    private var finishOnResume = false
    private var pendingAccountLoad = false

    /**
     * setLoading(false) never clears finishOnResume; only handleIntent receiving a token does.
     */
    override fun setLoading(loading: Boolean) {
        this.loading = loading
        if (loading) {
            this.finishOnResume = true
        }
    }

    override fun handleIntent(intent: Intent) {
        val isSsoIntent = intent.data?.toString()?.startsWith("lifeboxbusiness://sso") ?: false
        val existingFragment = supportFragmentManager.findFragmentById(R.id.fl_container) as? AccountFragment
        if (isSsoIntent) {
            val token = intent.data?.getQueryParameter("token")
            if (token != null) {
                existingFragment?.submitSsoToken(token)
                finishOnResume = false
            } else {
                finishOnResume = true
            }
        } else if (existingFragment == null) {
            pendingAccountLoad = true
        } else {
            finishOnResume = true
        }
    }

    override fun showTermsFragment() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        setFragment(EulaFragment.newInstance("NEXT_SCREEN_ADD_ACCOUNT"), "FRAGMENT_TERMS")
    }

    /**
     * Every error, whatever the throwable, cancels and closes the activity.
     */
    override fun getErrorClickListener(throwable: Throwable): View.OnClickListener {
        return View.OnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    fun isLoading(): Boolean {
        return loading
    }

    override fun onResume() {
        super.onResume()
        // Because of else-if, the resume that creates the fragment skips the loading check.
        // Closing needs both loading and finishOnResume to be true.
        if (pendingAccountLoad) {
            val accountEmail = intent.getStringExtra(EXTRA_NEW_ACCOUNT_EMAIL)
            val action = intent.getIntExtra(EXTRA_ACTION, -1)

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container,
                    AccountFragment.newInstance(action, accountEmail)
                )
                .commit()
            pendingAccountLoad = false
        } else if (isLoading()) {
            setLoading(false)
            if (finishOnResume) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {

        /**
         * AccountFragment.returnResult reads these same literal keys from this activity's intent.
         */
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_CURRENT_ACCOUNT_EMAIL = "EXTRA_CURRENT_ACCOUNT_EMAIL"
        private const val EXTRA_CURRENT_ACCOUNT_NAME = "EXTRA_CURRENT_ACCOUNT_NAME"
        private const val EXTRA_NEW_ACCOUNT_EMAIL = "EXTRA_NEW_ACCOUNT_EMAIL"

        /**
         * Null arguments are still stored as extras and read back as null.
         */
        fun buildIntent(context: Context, action: Int, currentAccountEmail: String? = null, currentAccountName: String? = null, newAccountEmail: String? = null): Intent {
            return Intent(context, SwitchAccountActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_CURRENT_ACCOUNT_EMAIL, currentAccountEmail)
                .putExtra(EXTRA_CURRENT_ACCOUNT_NAME, currentAccountName)
                .putExtra(EXTRA_NEW_ACCOUNT_EMAIL, newAccountEmail)
        }
    }
}
