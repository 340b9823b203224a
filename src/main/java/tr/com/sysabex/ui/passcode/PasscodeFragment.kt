/*
 * Runs the passcode entry screen and picks how input starts: one mode tries a biometric prompt or
 * enrollment before falling back to the keyboard, the other opens the keyboard at once. Digits
 * reach the view model through data binding. At four characters the fragment asks the view model
 * to submit, and its success or verify events either go back or finish the hosting activity.
 * Biometric outcomes return through onActionResult, and leaving by back publishes a fragment
 * result built from view model flags.
 */
package tr.com.sysabex.ui.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import unnamed.viewModel
import unnamed.parametersOf
import tr.com.sysabex.data.bus.UnauthorizedEvent
import unnamed.AppEventBus
import unnamed.BackPressHandler
import unnamed.BaseFragment
import unnamed.BiometricResultListener
import unnamed.BiometricAuthHelper
import unnamed.EventObserver
import unnamed.FragmentPasscodeBinding
import unnamed.ComponentHelper
import unnamed.PasscodeViewModel2
import unnamed.ResourcesResolver

class PasscodeFragment : BaseFragment<PasscodeViewModel2>(), BiometricResultListener,
    BackPressHandler {
    /**
     * Resolved lazily on first access, which is setViewModel in onCreateView, so requireContext
     * and requireArguments are valid by then; requireArguments throws unless the fragment came
     * from newInstance.
     */
    override val viewModel by viewModel<PasscodeViewModel2> {
        parametersOf(
            ResourcesResolver(requireContext()),
            requireArguments().getInt(ARG_ACTION)
        )
    }

    private lateinit var binding: FragmentPasscodeBinding

    private fun setupAuthentication() {
        // Whenever the loading state emits, the keyboard is hidden and an UnauthorizedEvent is
        // posted on the app-wide bus.
        viewModel.getLoadingState().observe(viewLifecycleOwner, EventObserver { _: Unit ->
            ComponentHelper.hideKeyboard(requireActivity())
            AppEventBus.getDefault().post(UnauthorizedEvent())
        })

        val hasPasscode = viewModel.isHasPasscode
        if (!hasPasscode) {
            ComponentHelper.showKeyboard(requireContext(), binding.etPasscode)
        } else {
            // With a stored passcode, a supported biometric check comes first; if nothing is
            // enrolled the user is sent to enrollment; otherwise the passcode field gets the
            // keyboard.
            if (BiometricAuthHelper.INSTANCE.isSupported(requireContext())) {
                BiometricAuthHelper.showPromptDefaults(BiometricAuthHelper.INSTANCE, this, this, 0, 0, 12, null)
            } else if (BiometricAuthHelper.INSTANCE.isNoBiometricEnrolled(requireContext())) {
                startActivity(BiometricAuthHelper.INSTANCE.createEnrollIntent())
            } else {
                ComponentHelper.showKeyboard(requireContext(), binding.etPasscode)
            }
        }
    }

    override fun onActionResult(actionId: Int) {
        // 11: no biometrics enrolled, open the enrollment screen
        if (actionId == 11) {
            startActivity(BiometricAuthHelper.INSTANCE.createEnrollIntent())
        } else {
            // return full pin mode if biometric failed
            binding.etPasscode.post {
                ComponentHelper.showKeyboard(requireContext(), binding.etPasscode)
            }
        }
    }

    /**
     * Requires the host to be VerifyPasscodeActivity; any other host makes this cast throw.
     */
    override fun onPasscodeVerified() {
        (requireActivity() as VerifyPasscodeActivity).finishWithMainScreen()
    }

    override fun isBackBlocked(): Boolean {
        ComponentHelper.hideKeyboard(requireActivity())
        // Publishes the view model's saved and biometric flags under the request key, then returns
        // false so the back press is not held here.
        setFragmentResult(
            "REQUEST_KEY_SET_PASSCODE", bundleOf(
                "RESULT_KEY_IS_PASSCODE_SET_COMPLETED" to viewModel.isPasscodeSaved,
                "RESULT_KEY_IS_PASSCODE_CHANGED" to viewModel.isBiometricAvailable
            )
        )
        return false
    }

    override fun requestPasscodeFocus() {
        ComponentHelper.showKeyboard(requireContext(), binding.etPasscode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasscodeBinding.inflate(inflater)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener {
            ComponentHelper.showKeyboard(requireContext(), binding.etPasscode)
        }
        binding.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // 1 goes through the biometric check first, 0 asks for the passcode right away
        when (viewModel.mode) {
            1 -> {
                setupAuthentication()
            }

            0 -> {
                // Posting waits until the field is attached, and context?.let skips the call if
                // the fragment has detached meanwhile.
                binding.etPasscode.post {
                    context?.let {
                        ComponentHelper.showKeyboard(it, binding.etPasscode)
                    }
                }
            }

            else -> {
                // Any mode other than 0 or 1 crashes the screen as soon as its view is created.
                throw RuntimeException("Unsupported action ${viewModel.mode}")
            }
        }

        viewModel.passcodeInput.observe(viewLifecycleOwner) {
            // Each emission of exactly four characters schedules one submit 300 ms later; shorter
            // or longer input is not submitted here.
            if (it.length == 4) {
                view.postDelayed({
                    viewModel.submit()
                }, 300L)
            }
        }

        // A success event leaves through the back dispatcher, while a verify event finishes the
        // activity directly, possibly opening the main screen.
        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        viewModel.verifyEvent.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            (requireActivity() as VerifyPasscodeActivity).finishWithMainScreen()
        })
    }

    companion object {
        private const val ARG_ACTION = "ARG_ACTION"

        /**
         * Stores the action under ARG_ACTION, where the viewModel delegate reads it; the activity
         * in this package always passes 1.
         */
        fun newInstance(action: Int): PasscodeFragment {
            val args = Bundle()
            args.putInt(ARG_ACTION, action)
            val fragment = PasscodeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
