/*
 * Shows the login screen, creates or restores its LoginVo state, and starts sign-in either through
 * a custom tab or from an SSO token passed in the arguments. Presenters report back through the
 * view methods, which write messages into the bound LoginVo or move on to the terms screen or the
 * passcode check. After login, onLoginFinished asks the passcode presenter to verify, and
 * onPasscodeRequired opens the passcode or main activity and finishes the host. Callbacks
 * dereference binding.loginVo with !!, so onViewCreated must have set it before any presenter
 * calls back.
 */
package unnamed

import org.parceler.Parcels
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obsalio.Obsalio
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.LoginVo
import tr.com.sysabex.exceptions.LoginException
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.passcode.VerifyPasscodeActivity

class LoginFragment : BaseBindingFragment<LoginBinding>(), BusinessLogoutView, PasscodeListener,
    ChangeIconListener {

    /**
     * Must be assigned before onViewCreated, which calls logout on it; an unset lateinit throws
     * when read.
     */
    lateinit var loginPresenter: BusinessLogoutHandler

    lateinit var passcodePresenter: PasscodePresenter

    /**
     * Read in onViewCreated to load the current icon and in onShowChangeIcon to apply a new one.
     */
    lateinit var appIconPresenter: AppIconPresenter

    private var navigationListener: OnChangeScreenListener? = null
    /**
     * Built in onViewCreated and used by openAuthentication; reading it before then throws.
     */
    private lateinit var customTabLauncher: CustomTabLauncher

    override val isBackEnabled: Boolean = true
    override val screenName: String? = "Login"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester
                .create(this, Manifest.permission.POST_NOTIFICATIONS)
                .build()
                .request()
        }

        // Returns early when the binding already holds a LoginVo, so everything below runs only
        // while it is unset.
        if (binding.loginVo != null) {
            return
        }

        // Reads the state that onSaveInstanceState stored under the same key; with no saved state
        // or a null value, a fresh LoginVo is used.
        val loginVo = (Parcels.unwrap(
            savedInstanceState?.let {
                // API 33 and above use the typed getParcelable overload; older versions fall back
                // to the untyped one.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable("STATE_LOGIN_VO", Parcelable::class.java) else it.getParcelable("STATE_LOGIN_VO")
            }
        ) as LoginVo?) ?: LoginVo()

        with(loginVo) {
            // The flag comes from newInstance; when it is false, no warning is preset.
            if (requireArguments().getBoolean(ARG_SHOULD_SHOW_MESSAGE_LOGIN_FIRST, false)) {
                warningMessageRes = R.string.business_app_object_url_not_login_error
            }
        }

        binding.loginVo = loginVo

        // Logs out on a fresh start (null state) or when SavedStateChecker reports the bundle as
        // restored; otherwise the current session is left alone.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            loginPresenter.logout()
        }

        binding.presenter = loginPresenter

        // The button fades in over 1000 ms, and tapping it starts the custom tab sign-in.
        binding.authenticationButton.apply {
            alpha = 0f
            animate().alpha(1f).setDuration(1000).start()

            setOnClickListener { openAuthentication() }
        }

        // Runs alongside the button fade: over the same 1000 ms the logo grows to 1.3 times its
        // size and moves up 30 px.
        binding.logo.apply {
            animate()
                .scaleX(1.3f)
                .scaleY(1.3f)
                .translationY(-30f)
                .setDuration(1000)
                .start()

            if (DebugFlags.isEnabled) {
                setOnClickListener {
                    NullResolver.isAvailable()
                }
            }
        }

        // The SSO address is picked by whether the activity currently uses a dark theme.
        customTabLauncher = CustomTabLauncher(
            requireActivity(),
            AppConfig.provider.getThemedSsoUri(isDarkTheme(requireActivity()))
        )

        // A non-null token argument triggers login right away; newInstance stores null when there
        // is no token, so this step is skipped.
        requireArguments().getString(ARG_SSO_LOGIN_TOKEN)?.let(::loginWithSsoToken)

        appIconPresenter.loadCurrentIcon()

        Obsalio.enablePopupPresentation()
    }

    fun loginWithSsoToken(ssoLoginToken: String) {
        loginPresenter.loginWithToken(ssoLoginToken)
    }

    /**
     * Sets the activity alias before the tab opens, then clears the error hint and warning so old
     * messages are gone when the user returns.
     */
    private fun openAuthentication() {
        ComponentHelper.setActivityAlias(requireActivity(), ActivityAlias.AUTHENTICATION_ACTIVITY)

        customTabLauncher.launch()

        with(binding.loginVo!!) {
            generalErrorHint = ""
            warningMessageRes = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This throws ClassCastException if the host does not implement OnChangeScreenListener.
        navigationListener = context as OnChangeScreenListener
    }

    override fun onViewReady() {
        super.onViewReady()

        setupViews()
    }

    override fun onDestroyView() {
        ComponentHelper.hideKeyboard(activity)
        super.onDestroyView()
    }

    /**
     * When the flag is true, opens passcode verification; otherwise opens the main activity with
     * the host intent's action passed along. The host is then finished, so back does not return to
     * login.
     */
    override fun onPasscodeRequired(isShowPasscodeVerificationAfterLogout: Boolean) {
        val context = requireContext()
        val activity = requireActivity()
        val callingIntent = if (isShowPasscodeVerificationAfterLogout) {
            VerifyPasscodeActivity.createIntent(context, true)
        } else {
            MainActivity.createActionIntent(context, activity.intent.action)
        }
        startActivity(callingIntent)
        activity.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves only while the binding exists and holds a LoginVo; onViewCreated restores it under
        // this key.
        if (isBound() && binding.loginVo != null) {
            outState.putParcelable("STATE_LOGIN_VO", Parcels.wrap(binding.loginVo))
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Each known shortcut action gets an error dialog saying login comes first; any other string
     * throws a RuntimeException.
     */
    override fun handleNavigateAction(navigateAction: String) {
        when (navigateAction) {
            "upload" -> {
                showErrorDetailsWithDefaults(
                    drawableRes = R.drawable.ic_dialog_icon_error,
                    headerRes = R.string.error,
                    descriptionRes = R.string.business_app_shortcut_upload_not_login
                )
            }

            "search" -> {
                showErrorDetailsWithDefaults(
                    drawableRes = R.drawable.ic_dialog_icon_error,
                    headerRes = R.string.error,
                    descriptionRes = R.string.business_app_shortcut_search_not_login
                )
            }

            "share-extension" -> {
                showErrorDetailsWithDefaults(
                    drawableRes = R.drawable.ic_dialog_icon_error,
                    headerRes = R.string.error,
                    descriptionRes = R.string.business_app_share_from_device_not_login
                )
            }

            else -> {
                throw RuntimeException("Unknown navigate action $navigateAction")
            }
        }
    }

    /**
     * Sets the field on the bound LoginVo, which must already exist.
     */
    override fun showWarningMessage(message: Int) {
        binding.loginVo!!.warningMessageRes = message
    }

    override fun showLogoutMessage(message: String) {
        binding.loginVo!!.generalErrorHint = message
    }

    /**
     * Maps the error code to a message: for example, 45 shows the same text as 30 and 0, and 31
     * gets its own string. Any code not listed falls to the generic message.
     */
    override fun showLoginError(exception: LoginException) {
        with(binding.loginVo!!) {
            when (exception.code) {
                0, 30, 45 -> {
                    generalErrorHint = getString(R.string.business_app_login_pwd_error_code_30)
                }
                301 -> {
                    generalErrorHint = getString(R.string.business_app_login_ldap_error_code_301)
                }
                31 -> {
                    generalErrorHint = getString(R.string.business_app_login_ldap_error_code_31)
                }
                32 -> {
                    generalErrorHint = getString(R.string.business_app_login_ldap_error_code_32)
                }
                33 -> {
                    generalErrorHint = getString(R.string.business_app_login_ldap_error_code_33)
                }
                28 -> {
                    generalErrorHint = getString(R.string.business_app_fast_login_pool_user_popup)
                }
                4201 -> {
                    generalErrorHint = getString(R.string.business_app_login_blocked_ip)
                }
                11000 -> {
                    generalErrorHint = getString(R.string.business_app_ransomware_login_error)
                }
                else -> {
                    generalErrorHint = getString(R.string.business_app_login_generic_error_tag)
                }
            }
        }
    }

    override fun showEulaApprove() {
        // Deferred through postAction; the terms screen is shown only when a navigation listener
        // is attached.
        postAction {
            ComponentHelper.hideKeyboard(activity)
            navigationListener?.showTermsFragment()
        }
    }

    override fun onLoginFinished() {
        // The keyboard is hidden before the passcode check, not inside its callback as in
        // showEulaApprove.
        ComponentHelper.hideKeyboard(requireActivity())
        postAction {
            passcodePresenter.verifyPasscode()
        }
    }

    override fun onShowChangeIcon(iconType: LauncherIcon) {
        // Changes the icon only from the dialog's confirm callback, not when the dialog is shown.
        AlertDialogHelper.showIconDialog(requireContext(), iconType.iconRes) {
            appIconPresenter.changeIcon(iconType)
        }
    }

    companion object {
        private const val ARG_SHOULD_SHOW_MESSAGE_LOGIN_FIRST = "ARG_SHOULD_SHOW_MESSAGE_LOGIN_FIRST"
        private const val ARG_SSO_LOGIN_TOKEN = "ARG_SSO_LOGIN_TOKEN"

        /**
         * Bundle(2) sizes the bundle for the two arguments read in onViewCreated.
         */
        fun newInstance(showLoginFirstMessage: Boolean, ssoLoginToken: String?) = LoginFragment().apply {
            arguments = Bundle(2).apply {
                putBoolean(ARG_SHOULD_SHOW_MESSAGE_LOGIN_FIRST, showLoginFirstMessage)
                putString(ARG_SSO_LOGIN_TOKEN, ssoLoginToken)
            }
        }
    }
}
