/*
 * Shows a settings screen whose data comes from a presenter, and sends each row tap to another
 * screen, either by starting an activity or by handing a fragment to the host activity.
 * onViewCreated sets the screen up once: it binds an empty SettingInfoVo, asks the presenter to
 * load, wires the click listeners and creates the custom tab launcher. The presenter answers
 * through showSettingInfo, which binds the data and then uses up any navigation action given to
 * newInstance. The trash bin opens for a result, so that an OK result reloads the settings and
 * storage info. The host activity must implement SetFragmentListener, and presenter must be set
 * before onViewCreated runs.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SettingInfoVo
import tr.com.sysabex.ui.main.managestorage.ManageStorageActivity
import tr.com.sysabex.ui.main.trash.TrashBinActivity
import tr.com.sysabex.ui.settings.agreement.AgreementActivity
import tr.com.sysabex.ui.settings.agreement.PrivacyNoticeFragment
import tr.com.sysabex.ui.settings.faq.FaqActivity
import tr.com.sysabex.ui.settings.feedback.ContactUsActivity

class SettingsFragment : BaseFragment2(), SettingsView {

    lateinit var presenter: SettingsPresenter

    private lateinit var binding: FragmentSettingsInfoBinding
    private lateinit var customTabLauncher: CustomTabLauncher

    private val title: String = "Settings"

    companion object {

        private const val ARG_NAVIGATION_ACTION = "ARG_NAVIGATION_ACTION"

        /**
         * A null action is stored as null, and showSettingInfo then matches no branch for it.
         */
        fun newInstance(navigationAction: String?): Fragment {
            return SettingsFragment().apply {
                arguments = Bundle(1).apply {
                    putString(ARG_NAVIGATION_ACTION, navigationAction)
                }
            }
        }
    }

    // Reloads the settings once the trash bin screen reports a change
    private val trashBinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both loads run only for RESULT_OK; a cancelled result leaves the screen as it
                // is.
                presenter.loadSettingInfo()
                presenter.updateStorageInfo()
            }
        }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * SetFragmentListener.
     */
    private fun showFragment(fragment: Fragment) {
        (requireActivity() as SetFragmentListener).onFragmentVisibilityChanged(fragment, true)
    }

    private fun showAboutFragment() {
        showFragment(AboutFragment.newInstance())
    }

    private fun showPrivacyFragment() {
        showFragment(PrivacyNoticeFragment.createFragment(true))
    }

    private fun showSecurityFragment() {
        showFragment(AdminActionsFragment.create())
    }


    private fun openContactUs() {
        startActivity(ContactUsActivity.createIntent(requireContext()))
    }

    private fun launchCustomTab() {
        // customTabLauncher is assigned only in onViewCreated, so this must not run before the
        // view is set up.
        ComponentHelper.setActivityAlias(requireActivity(), ActivityAlias.SETTINGS_ACTIVITY)
        customTabLauncher.launch()
    }

    private fun showPasscodeSettings() {
        showFragment(PasscodeSettingsFragment.createFragment())

        // The fragment result API keeps one listener per request key and replaces the old one, so
        // repeated taps do not stack snackbars.
        setFragmentResultListener("REQUEST_CODE_PASSCODE_REMOVED") { _, _ ->
            snackBarManager.showSnackbarResId(binding.root, R.string.business_app_passcode_disable_snackbar)
        }
    }

    private fun showPlanFragment() {
        showFragment(AccountSettingsFragment.create())
    }

    private fun showDeviceFragment() {
        showFragment(DeviceDetailsFragment.newInstance())
    }

    private fun openTrashBin() {
        trashBinLauncher.launch(TrashBinActivity.createIntent(requireContext()))
    }

    override fun getFirebaseAnalyticsScreenName(): String = title


    /**
     * This reads binding, so it throws if called before onCreateView has inflated the layout.
     */
    override fun getContentViews() = listOf(binding.container)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view, so a recreated view, such as one returning from the back
        // stack, reuses the views it already inflated instead of inflating new ones.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_info, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null settingInfo means this binding was already set up; returning early avoids
        // loading again and wiring the listeners twice.
        if (binding.settingInfo != null) {
            return
        }

        binding.settingInfo = SettingInfoVo()

        // Loads on a fresh start, or when SavedStateChecker.isRestored accepts the saved state;
        // otherwise the empty SettingInfoVo stays bound.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            presenter.loadSettingInfo()
        }

        binding.run {

            titleView.setOnClickListener {
                showFragment(ProfilePhotoFragment.create())
            }

            fourthRow.itemLayout.setOnClickListener { openContactUs() }

            backRow.itemLayout.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            thirdRow.itemLayout.setOnClickListener {
                startActivity(AgreementActivity.createIntent(requireContext()))
            }

            fifthRow.itemLayout.setOnClickListener {
                startActivity(FaqActivity.createIntent(requireContext()))
            }

            eleventhRow.itemLayout.setOnClickListener { openTrashBin() }
            ninthRow.itemLayout.setOnClickListener { showPlanFragment() }
            seventhRow.itemLayout.setOnClickListener { launchCustomTab() }
            eighthRow.itemLayout.setOnClickListener { showPasscodeSettings() }
            tenthRow.itemLayout.setOnClickListener { showDeviceFragment() }
            firstRow.itemLayout.setOnClickListener { showPrivacyFragment() }
            secondRow.itemLayout.setOnClickListener { showAboutFragment() }
            sixthRow.itemLayout.setOnClickListener { showSecurityFragment() }

            toggleRow.manageStorageButton.setOnClickListener {
                startActivity(ManageStorageActivity.createIntent(requireContext()))
            }

        }

        // launchCustomTab depends on this field, and the early return above keeps the instance
        // made on the first setup.
        customTabLauncher = CustomTabLauncher(requireActivity(), UriProvider.getCustomTabUri())

    }

    override fun showSettingInfo(settingInfoVo: SettingInfoVo) {

        binding.settingInfo = settingInfoVo
        bindInfo(settingInfoVo)

        // A navigation action passed in the arguments is handled only once
        val bundle = arguments
        // Because the key is removed after it is read, later calls, such as the one after
        // onSessionEnded reloads, find no action; for example, newInstance("faq") opens the FAQ
        // only on the first load.
        bundle?.let { bundle ->

            val action = bundle.getString(ARG_NAVIGATION_ACTION)
            bundle.remove(ARG_NAVIGATION_ACTION)

            // A null or unknown action matches no branch and is dropped.
            when (action) {
                "agreements" -> startActivity(AgreementActivity.createIntent(requireContext()))
                "faq" -> startActivity(FaqActivity.createIntent(requireContext()))
                "trash_bin" -> openTrashBin()
            }
        }
    }

    /** Back from the web session (the custom tab): the account may have changed, so it loads again. */
    fun onSessionEnded() {
        presenter.loadSettingInfo()
    }

    private fun bindInfo(vo: SettingInfoVo) {
        binding.settingInfo = vo
    }
}
