package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import javax.inject.Inject
import tr.com.sysabex.data.ui.TermsVo
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.passcode.VerifyPasscodeActivity
import tr.com.sysabex.ui.settings.agreement.PrivacyNoticeActivity

class EulaFragment : BaseFragment2(), LoginView, BackPressHandler, PasscodeListener {

	companion object Factory {

		private const val ARG_NEXT_SCREEN = "ARG_NEXT_SCREEN"
		private const val NEXT_SCREEN_MAIN = "NEXT_SCREEN_MAIN"
		private const val NEXT_SCREEN_ADD_ACCOUNT = "NEXT_SCREEN_ADD_ACCOUNT"

		/**
		 * Without an argument, the flow continues to the main screen.
		 */
		fun newInstance(nextScreen: String = NEXT_SCREEN_MAIN): Fragment = EulaFragment().apply {
			arguments = Bundle().apply { putString(ARG_NEXT_SCREEN, nextScreen) }
		}
	}

	override fun getFirebaseAnalyticsScreenName(): String = "Eula"

	lateinit var binding: TermsBinding

	@Inject lateinit var presenter: TermsPresenter2
	@Inject lateinit var passcodePresenter: PasscodePresenter

	override fun getContentViews(): List<View> = listOf(binding.tvContent, binding.clBottomContent)

	override fun setLoginEnabled(enabled: Boolean) {
		val label = if (enabled) "Success" else "Failure"
		analytics.analyticsTracker.logGAEvent("Functions", "Eula", label)
	}

	override fun showError(message: String?) {
		requireActivity().supportFragmentManager.popBackStack()
	}

	override fun isBackBlocked(): Boolean {
		// Back closes the whole activity, and returning true reports the press as handled.
		requireActivity().finish()
		return true
	}

	override fun showMessage(text: String, eulaId: Int) {
		with(binding.termsVo!!) {
			this.eulaId = eulaId
			this.terms = text
			this.isEulaIdAvailable = true
		}
	}

	override fun setProgressVisible(visible: Boolean) {
		if (!visible) return

		AlertDialogFactory(requireContext()).Builder()
			.setIcon(R.drawable.ic_dialog_icon_error)
			.setTitle(R.string.error)
			.setMessage(R.string.dest_approve_terms)
			.setPositiveButton(R.string.ok) {
				presenter.resetView()
			}
			.show()
	}

	override fun navigateHome() {
		passcodePresenter.onNavigateHome()
	}

	override fun onPasscodeRequired(required: Boolean) {
		val action = requireActivity().intent.action
		val context = requireContext()
		val bundle = requireArguments()
		// A missing argument yields null, which matches neither screen constant.
		val nextScreen = bundle.getString(ARG_NEXT_SCREEN)
		val isAddNewAccount = nextScreen == NEXT_SCREEN_ADD_ACCOUNT
		// The passcode screen gets !isAddNewAccount. Without a passcode, MainActivity opens only
		// for NEXT_SCREEN_MAIN, so a null argument starts nothing.
		if (required) {
			startActivity(VerifyPasscodeActivity.createIntent(context, !isAddNewAccount, action))
		} else if (nextScreen == NEXT_SCREEN_MAIN) {
			startActivity(MainActivity.createActionIntent(context, action))
		}

		// In the add-account flow the host activity closes after either branch.
		if (isAddNewAccount) requireActivity().finish()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val termsVo = TermsVo()
		// Bound before loadTerms, so showMessage, which dereferences binding.termsVo with !!,
		// finds it set.
		binding.termsVo = termsVo
		val locale = LocaleProvider.locale
		presenter.loadTerms(locale)
		binding.cbApprove.setOnCheckedChangeListener { _, isChecked ->
			termsVo.isApprove = isChecked
		}
		binding.btnAccept.setOnClickListener {
			if (termsVo.isApprove) {
				// eulaId is assigned only by showMessage, so it stays null until the terms have
				// loaded.
				presenter.acceptTermsById(termsVo.eulaId!!)
			} else {
				presenter.refreshView()
			}
		}
		binding.privacyClickableSpan = object : ClickableSpan() {
			override fun onClick(widget: View) {
				val context = requireContext()
				startActivity(PrivacyNoticeActivity.createIntent(context))
			}

			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
				// Derives a bold variant of the span's current typeface, keeping its family.
				val font = Typeface.create(ds.typeface, Typeface.BOLD)
				ds.typeface = font

				val context = requireContext()
				ds.color = ContextCompat.getColor(context, R.color.titleColor)
			}
		}
	}
}
