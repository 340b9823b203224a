package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.sysabex.lifebox.business.R
import unnamed.viewModel
import unnamed.parametersOf
import unnamed.SetFragmentListener
import tr.com.sysabex.ui.passcode.PasscodeFragment

class PasscodeSettingsFragment : BaseFragment<PasscodeViewModel>() {

    companion object Factory {

        fun createFragment() = PasscodeSettingsFragment()
    }

    /**
     * Biometric availability is read once, when the view model is created, and is not re-checked
     * afterwards.
     */
    private val viewModelHolder: PasscodeViewModel by viewModel {
        parametersOf(
            BiometricAuthHelper.INSTANCE.isBiometricAvailable(requireContext())
        )
    }

    private lateinit var binding: PasscodeSettingsBinding

    private var biometricEnrollStarted = false


    private fun handlePasscodeResult(isSetOrChanged: Boolean, isChanged: Boolean) {
        if (isSetOrChanged) {
            // If passcode was set or changed, show a proper snackbar
            val messageRes = if (isChanged) {
                R.string.business_app_passcode_change
            } else {
                R.string.business_app_passcode_set
            }

            snackBarManager.showSnackbarResId(binding.root, messageRes)

            // If passcode is changed, don't update anything
            if (!isChanged) {
                // Only a first-time set reaches here, because a change leaves the existing state
                // as it is.
                viewModel.onPasscodeCreated()
            }
        } else {
            // If there is still no passcode, go back to previous screen
            if (!viewModel.isPasscodeSet()) {
                // Posted to the view's queue, so back navigation runs after this result callback
                // returns.
                binding.root.post(::goBack)
            }
        }
    }

    private fun goBack(){
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onPasscodeSwitchChanged(switch: CompoundButton, isChecked: Boolean) {
        // Only turning the switch off is handled
        if (!isChecked) {
            viewModel.removePasscode()

            // Notify the screens that observe this result that the passcode was removed
            setFragmentResult("REQUEST_CODE_PASSCODE_REMOVED", bundleOf())

            // The removal result is already set, so observers receive it even though this screen
            // closes 300 ms later.
            binding.root.postDelayed({ goBackDelayed() }, 300L)
        }
    }

    private fun onChangePasscodeClick(view: View) {
        // If the "change passcode" button is clicked, open the passcode setup screen.
        openPasscodeSetup()
    }

    private fun goBackDelayed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onBiometricSwitchChanged(switch: CompoundButton, isChecked: Boolean) {
        // Save biometric switch state
        viewModel.setBiometricEnabled(isChecked)

        // If biometric auth is not enabled, do nothing more.
        if (!isChecked) {
            return
        }

        // If no biometric is enrolled on the device, open the enrollment screen
        if (BiometricAuthHelper.INSTANCE.isNoBiometricEnrolled(requireContext())) {
            launchBiometricEnroll()
            return
        }

        if (BiometricAuthHelper.INSTANCE.isHardwareUnavailable(requireContext())) {
            return
        }

        // The switch reflects the outcome of the biometric prompt
        val promptCallback = object : BiometricResultListener {
            override fun onPasscodeVerified() {
                binding.passcodeSwitch.isChecked = true
            }

            override fun requestPasscodeFocus() {
                binding.passcodeSwitch.isChecked = false
            }

            override fun onActionResult(resultCode: Int) {
                when (resultCode) {
                    // An empty enrollment opens the enrollment screen instead of setting the
                    // switch.
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        // No biometric enrolled: redirect the user to the enroll screen
                        launchBiometricEnroll()
                    }
                    else -> {
                        binding.passcodeSwitch.isChecked = true
                    }
                }
            }
        }

        BiometricAuthHelper.showPromptDefaults(BiometricAuthHelper.INSTANCE, this, promptCallback, 0, 0, 12, null)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun openPasscodeSetup() {
        (requireActivity() as SetFragmentListener).onFragmentVisibilityChanged(
            PasscodeFragment.newInstance(0), true
        )
    }

    private fun launchBiometricEnroll() {
        // Set before leaving so that onResume, on return, re-reads the biometric state. It is
        // saved in onSaveInstanceState in case this fragment is recreated while enrollment is
        // open.
        biometricEnrollStarted = true
        startActivity(BiometricAuthHelper.INSTANCE.createEnrollIntent())
    }

    override val viewModel: PasscodeViewModel
        get() = viewModelHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = PasscodeSettingsBinding.inflate(inflater).also {
        binding = it
        binding.viewModel = viewModel
    }.root

    override fun onResume() = super.onResume().also {
        // If the biometric enroll screen was opened, refresh the switch
        // from the current biometric state.
        if (biometricEnrollStarted) {
            // Assigning here runs onBiometricSwitchChanged whenever the value changes, which also
            // saves the new biometric state. The flag is never cleared, so every later resume
            // re-reads the state.
            binding.passcodeSwitch.isChecked = BiometricAuthHelper.INSTANCE.isAuthenticationReady(requireContext())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) = super.onSaveInstanceState(outState.apply {
        // Save the state so that when the screen is recreated, we can continue where we left off
        putBoolean("STATE_IS_BIOMETRIC_ENROLL_STARTED", biometricEnrollStarted)
    })

    /**
     * The enroll flag is restored here, which is before onResume reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).also {

        // Sync the passcode switch with the stored passcode state
        val initialSwitchChange = {

            // Update passcode switch state
            binding.fingerprintSwitch.isChecked = viewModel.isPasscodeSet()

            // Show the setup screen once if no passcode is set yet
            if (!binding.fingerprintSwitch.isChecked && !viewModel.hasShownSetupPrompt()) {
                // Marked before opening, so the setup screen opens at most once, even if this view
                // is created again.
                viewModel.markSetupPromptShown(true)
                openPasscodeSetup()
            }
        }

        // State of biometric switch is directly from the previous enabled choice
        val initialBiometricSwitchState = {

            binding.passcodeSwitch.isChecked = viewModel.isBiometricEnabled()

            binding.passcodeSwitch.setOnCheckedChangeListener(::onBiometricSwitchChanged)
        }


        // Set up initial state
        initialSwitchChange()

        // Register passcode switch listener
        binding.fingerprintSwitch.setOnCheckedChangeListener(::onPasscodeSwitchChanged)

        // Register button listener
        binding.descriptionText.setOnClickListener(::onChangePasscodeClick)

        // Registered only after the stored value is assigned, so restoring the switch does not run
        // onBiometricSwitchChanged. The passcode switch listener above is registered after its
        // initial sync for the same reason, so the sync never calls removePasscode.
        initialBiometricSwitchState()

        // Register the back button listener
        binding.toolbarLayout.backButton.setOnClickListener(::onBackClick)

        // Restore biometric enroll start state
        biometricEnrollStarted = savedInstanceState?.getBoolean("STATE_IS_BIOMETRIC_ENROLL_STARTED") ?: false

        // Register passcode set-change event listener
        setFragmentResultListener("REQUEST_KEY_SET_PASSCODE") { _, bundle ->

            val isSetCompleted = bundle.getBoolean("RESULT_KEY_IS_PASSCODE_SET_COMPLETED")
            val isChanged = bundle.getBoolean("RESULT_KEY_IS_PASSCODE_CHANGED")

            // Missing keys read as false, so a result without them counts as not completed.
            handlePasscodeResult(isSetCompleted, isChanged)
        }
    }
}
