package tr.com.sysabex.ui.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.viewModel
import tr.com.sysabex.data.bus.UnauthorizedEvent
import tr.com.sysabex.data.ui.AccountVo
import tr.com.sysabex.ui.accounts.switchaccount.SwitchAccountActivity
import tr.com.sysabex.ui.settings.SettingsActivity
import unnamed.AccountRoute
import unnamed.AccountViewModel
import unnamed.AlertDialogFactory
import unnamed.BaseFragment2
import unnamed.rG

class AccountsFragment : BaseFragment2() {

    private val viewModel by viewModel<AccountViewModel>()

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. Settings and both account screens share it, so their results are handled alike;
     * any result other than RESULT_OK is ignored.
     */
    private val switchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Null data yields null and a missing extra yields -1; neither matches 1 or 2, so both
            // reload.
            val action = result.data?.getIntExtra("EXTRA_ACTION", -1)
            // Actions 1 and 2 close this screen, any other result reloads the accounts
            val isClosed = action == 1 || action == 2

            val prevMail = result.data?.getStringExtra("EXTRA_RESULT_PREVIOUS_ACCOUNT_EMAIL")
            val prevName = result.data?.getStringExtra("EXTRA_RESULT_PREVIOUS_ACCOUNT_NAME")
            // Set even when the screen stays open, so a later back press still returns the current
            // and previous account. The previous values stay null if the extras are absent.
            requireActivity().setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra("EXTRA_ACCOUNT_UUID", viewModel.sessionId)
                    .putExtra("EXTRA_CURRENT_ACCOUNT_EMAIL", viewModel.userName)
                    .putExtra("EXTRA_CURRENT_ACCOUNT_NAME", viewModel.accountDisplayName)
                    .putExtra("EXTRA_PREVIOUS_ACCOUNT_EMAIL", prevMail)
                    .putExtra("EXTRA_PREVIOUS_ACCOUNT_NAME", prevName)
            )
            if (isClosed) requireActivity().finish() else viewModel.loadAccounts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                observeUnauthorized(viewModel)
                AccountRoute(
                    viewModel,
                    requireActivity().onBackPressedDispatcher::onBackPressed,
                    ::showPreloadDialog,
                    ::showError,
                    ::onSettingsClick,
                    viewModel::onThemeChanged,
                    ::onAddAnotherAccountClick,
                    ::switchCurrentAccount,
                    viewModel::logoutAll,
                )
            }
        }
    }

    /**
     * Each true emitted by progressState posts UnauthorizedEvent(true); false is ignored.
     * collectLatest drops handling of an older value once a newer one arrives.
     */
    private fun observeUnauthorized(viewModel: AccountViewModel) {
        lifecycleScope.launch {
            viewModel.progressState.collectLatest {
                if (it) {
                    rG.c().k(UnauthorizedEvent(true))
                }
            }
        }
    }

    //---- COMPOSE: Actions ----
    private fun onAddAnotherAccountClick() {
        // Built before the check, so the confirm path and the direct path launch the same intent.
        val intent = SwitchAccountActivity.buildIntent(
            requireContext(), 0
        )
        // While syncing or downloading, the user must confirm first; cancelling launches nothing.
        // On confirm, syncAndRefresh is called before the launch.
        if (viewModel.isSyncing || viewModel.isDownloadEnabled) {
            AlertDialogFactory(requireContext()).Builder()
                .setIcon(R.drawable.ic_dialog_warning)
                .setTitle(R.string.business_app_add_account_pop_up)
                .setMessage(R.string.business_app_add_account_pop_up_detail)
                .setPositiveButton(R.string.business_app_add_account_pop_up_button) {
                    viewModel.syncAndRefresh()
                    switchLauncher.launch(intent)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            switchLauncher.launch(intent)
        }
    }

    private fun onSettingsClick() {
        switchLauncher.launch(SettingsActivity.createIntent(requireContext()))
    }

    private fun switchCurrentAccount(account: AccountVo) {
        val switchIntent = SwitchAccountActivity.buildIntent(
            requireContext(), 1,
            toEmail = account.email
        )
        // Same guard as adding an account, with this account's email passed to the switch screen.
        if (viewModel.isSyncing || viewModel.isDownloadEnabled) {
            AlertDialogFactory(requireContext()).Builder()
                .setIcon(R.drawable.ic_dialog_warning)
                .setTitle(R.string.business_app_change_account_pop_up)
                .setMessage(R.string.business_app_switch_account_pop_up_detail)
                .setPositiveButton(R.string.business_app_switch_account_pop_up_button) {
                    viewModel.syncAndRefresh()
                    switchLauncher.launch(switchIntent)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            switchLauncher.launch(switchIntent)
        }
    }

    companion object {
        fun newInstance() = AccountsFragment()
    }
}
