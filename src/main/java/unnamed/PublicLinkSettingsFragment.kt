/*
 * Shows the public link settings screen as a Compose view driven by PublicLinkSettingsViewModel,
 * whose UI state is collected and rendered by PublicLinkSettingsScreenContent. The view model's
 * event flows become an error dialog or a snackbar, and the screen's callbacks go back to the
 * activity, to the view model's save or to the fragment's loading and error helpers. Choosing a
 * sharing duration opens a date picker, and the picked day is turned into a count of hours that is
 * wrapped in PublicLinkSharingDurationVo before it reaches the screen.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysabex.lifebox.business.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import unnamed.koinViewModel
import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo
import tr.com.sysabex.ui.settings.SettingsActivity

class PublicLinkSettingsFragment : BaseFragment2() {
    companion object Factory {
        fun create() = PublicLinkSettingsFragment()
    }

    /**
     * Opens a date picker for the link's validity, reporting the result in hours through
     * onValueChange, or calling onCancel if the dialog is dismissed.
     */
    private fun showDatePickerDialog(
        validTimeInHours: Long?,
        onValueChange: (Long) -> Unit,
        onCancel: () -> Unit
    ) {
        // The moment the dialog opens is both the starting date shown and the base for every hour
        // count computed later.
        val version = Calendar.getInstance()
        // A missing duration counts as zero hours, so the earliest pickable day is today.
        val validTimeHours = validTimeInHours ?: 0L
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                onDateSet(
                    version,
                    validTimeHours,
                    onValueChange,
                    datePicker,
                    year,
                    month,
                    dayOfMonth
                )
            },
            version[1],
            version[2],
            version[5]
        )
        datePickerDialog.setOnCancelListener { di: DialogInterface ->
            onDatePickerCancel(
                onCancel,
                di
            )
        }
        // The earliest selectable date is now plus the current validity period
        val timeInMillis = version.timeInMillis + TimeUnit.HOURS.toMillis(validTimeHours)
        datePickerDialog.datePicker.minDate = timeInMillis
        datePickerDialog.show()
    }

    /**
     * Converts the picked day into hours counted from when the dialog was opened.
     */
    private fun onDateSet(
        version: Calendar,
        validTimeHours: Long,
        onValueChange: (Long) -> Unit,
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val calendar = Calendar.getInstance()
        // Only year, month and day are replaced, so the current time of day is kept; for example,
        // a day three days ahead gives a difference of about 72 hours.
        calendar[year, month] = dayOfMonth
        // Hours from now until the picked date, never below the current value
        onValueChange(
            max(
                validTimeHours,
                TimeUnit.MILLISECONDS.toHours(calendar.timeInMillis - version.getTimeInMillis())
            )
        )
    }

    private fun onDatePickerCancel(onCancel: () -> Unit, di: DialogInterface?) {
        onCancel()
    }

    /**
     * The composition is released when the view tree's lifecycle is destroyed, so the view model
     * and flows are collected again after the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val viewModel: PublicLinkSettingsViewModel = koinViewModel()
            val uiState by viewModel.uiStateFlow.collectAsState()
            // Every message event shows the same minimum password length error, whatever the event
            // holds.
            CollectEventsEffect(viewModel.messageEventsFlow) {
                showErrorDialog(
                    this@PublicLinkSettingsFragment,
                    R.string.error,
                    R.string.business_app_account_settings_link_settings_min_password_length_error
                )
            }
            CollectEventsEffect(viewModel.limitEventsFlow) {
                // The event value is used as a string resource id for the snackbar.
                snackBarManager.showSnackbarResId(rootView, it, -1)
            }
            PublicLinkSettingsScreenContent(
                uiState,
                onBack = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onPathClick = {
                    val activity = requireActivity()
                    if (activity is SettingsActivity) {
                        // Breadcrumb clicks only pop back when the host is a SettingsActivity; in
                        // any other host they do nothing.
                        activity.popBackStackTo(it.fragmentTag)
                    }
                },
                onLoadingChange = this@PublicLinkSettingsFragment::setLoading,
                onError = this@PublicLinkSettingsFragment::showError,
                onDurationChange = { hours, onValueChange, onCancel ->
                    showDatePickerDialog(hours, { onValueChange(PublicLinkSharingDurationVo(it)) }, onCancel)
                },
                onSave = viewModel::saveSettings
            )
        }
    }
}
