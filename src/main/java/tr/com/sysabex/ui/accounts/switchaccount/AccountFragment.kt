package tr.com.sysabex.ui.accounts.switchaccount

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysabex.lifebox.business.R
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.data.bus.PasscodeStateChangedEvent
import tr.com.sysabex.exceptions.LoginException
import tr.com.sysabex.ui.passcode.VerifyPasscodeActivity
import unnamed.ActivityAlias
import unnamed.ActivityHelper
import unnamed.AppConfig
import unnamed.BaseBindingFragment
import unnamed.ComponentHelper
import unnamed.CustomTabLauncher
import unnamed.DownloadEulaPresenter
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentSwitchAccountBinding
import unnamed.LoadingCallback
import unnamed.PasscodeListener
import unnamed.PasscodePresenter
import unnamed.PermissionRequester
import unnamed.SwitchAccountView
import unnamed.TermsScreenHost
import unnamed.showErrorDetailsWithDefaults

class AccountFragment : BaseBindingFragment<FragmentSwitchAccountBinding>(), PasscodeListener, SwitchAccountView {

    override val visibleDrawer: Boolean = true

    override val screenName: String = "Login"

    lateinit var switchAccountPresenter: DownloadEulaPresenter
    lateinit var passcodePresenter: PasscodePresenter

    private var callback: TermsScreenHost? = null
    private lateinit var customTabLauncher: CustomTabLauncher

    private fun openLoginTab() {
        var url = AppConfig.provider.buildSsoLoginUrl(ActivityHelper.getRedirectUri(requireActivity()))
        url = url.buildUpon().appendQueryParameter("disableAutoLogin", "1").build()

        // The cast gives null when the host does not implement LoadingCallback. Otherwise the host
        // gets the loading state that SwitchAccountActivity uses to cancel on resume.
        customTabLauncher = CustomTabLauncher(requireActivity(), url, requireActivity() as? LoadingCallback)
        // Posts false while the browser is in front. onDestroyView posts the default event.
        EventBus.getDefault().post(PasscodeStateChangedEvent(false))

        // The alias is set before launch(), so it is already in effect whenever the browser
        // returns to the app.
        ComponentHelper.setActivityAlias(requireActivity(), ActivityAlias.ADD_NEW_ACCOUNT_ACTIVITY)
        customTabLauncher.launch()
    }

    override fun onPasscodeResult(passcodeRequired: Boolean) {
        val context = requireContext()
        val activity = requireActivity()
        if (passcodeRequired) {
            startActivity(VerifyPasscodeActivity.createIntent(context, false))
        }
        // The host always finishes. When a passcode is required, the verify screen is started
        // first so it replaces this one.
        activity.finish()
    }

    override fun showLoginError(loginEx: LoginException) {
        // Codes 30, 45 and 0 share the password message. Any code not listed gets the generic
        // message.
        val message = when (loginEx.code) {
            30 -> R.string.business_app_login_pwd_error_code_30
            301 -> R.string.business_app_login_ldap_error_code_301
            31 -> R.string.business_app_login_ldap_error_code_31
            32 -> R.string.business_app_login_ldap_error_code_32
            33 -> R.string.business_app_login_ldap_error_code_33
            45 -> R.string.business_app_login_pwd_error_code_30
            28 -> R.string.business_app_fast_login_pool_user_popup
            11000 -> R.string.business_app_ransomware_login_error
            0 -> R.string.business_app_login_pwd_error_code_30
            4201 -> R.string.business_app_login_blocked_ip
            else -> R.string.business_app_login_generic_error_tag
        }
        showErrorDetailsWithDefaults(R.drawable.ic_dialog_icon_error, message = message, exception = loginEx)
    }

    override fun returnResult() {
        super.returnResult()
        hideProgress()
        val returnIntent = Intent()
        // These keys repeat SwitchAccountActivity's private extra names as literals and must stay
        // identical. Absent values are left out of the result, not put as null.
        requireArguments().getString(ARG_ACCOUNT_EMAIL)?.let {
            returnIntent.putExtra("EXTRA_NEW_ACCOUNT_EMAIL", it)
        }
        requireActivity().intent.getStringExtra("EXTRA_CURRENT_ACCOUNT_EMAIL")?.let {
            returnIntent.putExtra("EXTRA_RESULT_PREVIOUS_ACCOUNT_EMAIL", it)
        }
        requireActivity().intent.getStringExtra("EXTRA_CURRENT_ACCOUNT_NAME")?.let {
            returnIntent.putExtra("EXTRA_RESULT_PREVIOUS_ACCOUNT_NAME", it)
        }
        // Echoes the requested action to the caller, or -1 when the intent had none.
        returnIntent.putExtra("EXTRA_ACTION", requireActivity().intent.getIntExtra("EXTRA_ACTION", -1))
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun applyLoginState(success: Boolean, newAccount: Boolean) {
        (requireActivity().application as LifeBoxApplication).updateLoginState(success, newAccount)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSwitchAccountBinding {
        return FragmentSwitchAccountBinding.inflate(inflater, container, false)
    }

    fun submitSsoToken(ssoToken: String) {
        switchAccountPresenter.loginWithSsoToken(ssoToken)
    }

    override fun notifyHost() {
        postAction { callback?.showTermsFragment() }
    }

    override fun onAccountAction() {
        ComponentHelper.hideKeyboard(requireActivity())
        postAction { passcodePresenter.checkPasscode() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement TermsScreenHost.
        callback = context as TermsScreenHost
    }

    override fun onDestroyView() {
        EventBus.getDefault().post(PasscodeStateChangedEvent())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.create(this, Manifest.permission.POST_NOTIFICATIONS).build().request()
        }
        if (savedInstanceState == null) {
            showProgress(true)
            val accountEmail = requireArguments().getString(ARG_ACCOUNT_EMAIL)
            // Runs only on first creation, so a recreated fragment does not repeat a login, switch
            // or logout. A missing ARG_ACTION reads as 0, which opens the login tab. Any value
            // other than 0, 1 or 2, including -1, throws.
            when (val action = requireArguments().getInt(ARG_ACTION)) {
                0 -> openLoginTab()
                1 -> switchAccountPresenter.switchAccount(accountEmail)
                2 -> switchAccountPresenter.logout()
                else -> throw IllegalArgumentException("Unknown action: $action")
            }
        }
    }

    companion object {

        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_ACCOUNT_EMAIL = "ARG_ACCOUNT_EMAIL"

        fun newInstance(action: Int, accountEmail: String?) = AccountFragment().apply {
            // Capacity 2 matches the two arguments stored. A null email is stored and read back as
            // null.
            val args = Bundle(2)
            args.putInt(ARG_ACTION, action)
            args.putString(ARG_ACCOUNT_EMAIL, accountEmail)
            arguments = args
        }
    }
}
