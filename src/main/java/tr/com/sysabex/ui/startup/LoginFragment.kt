/*
 * Runs the startup flow inside SplashActivity. It accepts the EULA through presenter. On each
 * start it either runs a silent root check or refreshes the presenter view. The presenters and
 * checkers call back into the listener methods here. A finished login asks passcodePresenter to
 * verify, and onPasscodeRequired then opens the passcode screen or the main screen and finishes
 * the host. The host is cast to OnChangeScreenListener, ContainerNavigator,
 * ShowErrorDialogListener and SplashActivity, so it must be all of these.
 */
package tr.com.sysabex.ui.startup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import unnamed.inject
import tr.com.sysabex.exceptions.LoginException
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.passcode.VerifyPasscodeActivity
import unnamed.AlertDialogHelper
import unnamed.AppConfig
import unnamed.BaseMvpFragment
import unnamed.ContainerNavigator
import unnamed.EulaPresenter
import unnamed.FragmentLoginBinding
import unnamed.EulaView
import unnamed.NetworkStateObserver
import unnamed.NetworkChecker
import unnamed.OnChangeScreenListener
import unnamed.OnboardingFragment
import unnamed.PasscodeListener
import unnamed.PasscodePresenter
import unnamed.PasscodeSettings
import unnamed.RootChecker
import unnamed.RootDetection
import unnamed.ShowErrorDialogListener
import unnamed.UiMessage
import unnamed.showErrorDialogWithDefaults

class LoginFragment : BaseMvpFragment<FragmentLoginBinding>(), EulaView, RootChecker.RootCheckListener,
	NetworkStateObserver.NetworkListener, PasscodeListener {

	lateinit var presenter: EulaPresenter

	lateinit var passcodePresenter: PasscodePresenter

	val translucent: Boolean = true
	override val screenName: String = "Splash"
	val splashDelay: Int = 500

	/**
	 * Provided through the inject delegate rather than set by the host.
	 */
	private val networkObserver: NetworkStateObserver by inject()

	public override fun onRequireAuthentication() {
		(requireActivity() as OnChangeScreenListener).showLoginFragment()
	}

	public override fun onRootCheckFailed() {
		// The null check comes first because requireActivity throws once the fragment is detached.
		if (activity != null && !requireActivity().isFinishing) {
			requireActivity().finish()
		}
	}

	public override fun showLoginError(exception: LoginException) {
		// Only codes 3 and 10 show a dialog, and any other code shows nothing.
		when (exception.code) {
			3 ->
				showErrorDialogWithDefaults(messageRes = R.string.error_message_sysabex_password_disabled)
			10 ->
				showErrorDialogWithDefaults(messageRes = R.string.account_blocked)
		}
	}

	override fun showError(throwable: Throwable) {
		// A 401 sends the user back to login instead of the default error display.
		if (throwable is LoginException && throwable.code == 401) {
			onRequireAuthentication()
			return
		}
		super.showError(throwable)
	}

	public override fun showOnboarding() {
		(requireActivity() as ContainerNavigator).onFragmentVisibilityChanged(OnboardingFragment.newInstance(), false)
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registers this fragment as the NetworkListener that receives onNetworkAvailable and
		// onNetworkLost.
		networkObserver.attach(this, lifecycle)
		presenter.startEulaAcceptance()
	}

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding =
		DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Setting preDrawReady releases the pre-draw hold in SplashActivity, so the window first
		// draws only after this view exists.
		super.onViewCreated(view, savedInstanceState)
		(requireActivity() as SplashActivity).preDrawReady = true
	}

	public override fun onRootDetected(isRooted: Boolean) {
		if (!isRooted) return

		val activity = requireActivity()
		// The dialog button rejects the EULA before it finishes the host activity.
		AlertDialogHelper.show(
			context = activity,
			title = R.string.business_app_root_device_popup_title,
			message = R.string.business_app_root_device_popup_description,
			buttonTitle = R.string.business_app_root_device_popup_button,
			listener = {
				presenter.onEulaRejected()
				requireActivity().finish()
			}
		)
	}

	public override fun onPasscodeRequired(required: Boolean) {
		val intent = requireActivity().intent
		// Both branches forward the host intent's action, so a navigation action copied in
		// SplashActivity.onCreate reaches the next screen.
		val nextIntent = if (required) {
			VerifyPasscodeActivity.createIntent(requireContext(), showMainScreen = true, action = intent.action)
		} else {
			MainActivity.createActionIntent(requireContext(), intent.action)
		}
		launchAndFinish(nextIntent)
	}

	private fun launchAndFinish(nextIntent: Intent) {
		// Nothing happens when the fragment is detached. Inside the block, this is the activity,
		// so finish() closes the host after the launch.
		activity?.run {
			// Passing zero for both animation resources starts the next screen with no transition.
			val option = ActivityOptionsCompat.makeCustomAnimation(this, 0, 0)
			ContextCompat.startActivity(requireContext(), nextIntent, option.toBundle())
			finish()
		}
	}

	override fun showEulaApprove() {
		(requireActivity() as OnChangeScreenListener).showTermsFragment()
	}

	public override fun onMessageReceived(message: UiMessage): Boolean {
		return false
	}

	public override fun onLoginFinished() {
		passcodePresenter.verifyPasscode()
	}

	public override fun onStart() {
		super.onStart()
		checkRootAndLogin()
	}

	private fun checkRootAndLogin() {
		val isRootDetected = RootDetection.check()
		// For example, a rooted device with passcode enabled only refreshes the presenter view. A
		// rooted device with passcode off, or any unrooted device, runs the silent RootChecker
		// with this fragment as listener.
		if (!isRootDetected || !PasscodeSettings(requireContext()).isEnabled) {
			val rootChecker = RootChecker(AppConfig.provider.context)
			rootChecker.setSilent(true)
			rootChecker.start(requireActivity(), this)
		} else {
			presenter.refreshView()
		}
	}

	/**
	 * Regaining connectivity repeats the same check that onStart runs.
	 */
	public override fun onNetworkAvailable() {
		checkRootAndLogin()
	}

	public override fun onNetworkLost() {
		(requireActivity() as ShowErrorDialogListener).showGenericError()
	}

	public override fun onConnectivityChecked() {
		val activity = requireActivity()
		if (NetworkChecker.isConnected(activity)) {
			presenter.onConnected()
		} else {
			(requireActivity() as ShowErrorDialogListener).showGenericError()
		}
	}

	override fun requestEula() {
		presenter.requestEula()
	}

	companion object {
		fun newInstance() = LoginFragment()
	}
}
