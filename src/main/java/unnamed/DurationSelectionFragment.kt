/*
 * Lets the user choose how long a share link stays valid by showing duration options in a
 * RecyclerView, backed by a LinkShareViewModel built from the items in the "ARG_ITEMS" argument.
 * On a fresh start, onViewCreated asks the view model to create the link, and observers drive
 * everything after that. Password rules replace the default list with the allowed durations, a
 * link event copies the text and posts EventBus events, and error codes become messages. Choosing
 * CUSTOM calls showLoading, the loading observer opens a date picker whose result goes to
 * expireDate, and dismissing the picker calls hideLoading. The duration list is kept across
 * recreation through saved state wrapped with Parceler.
 */
package unnamed

import org.parceler.Parcels
import org.greenrobot.eventbus.EventBus

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.viewModel
import unnamed.parametersOf
import tr.com.sysabex.data.bus.ItemSharedEvent
import tr.com.sysabex.data.bus.ShareLinkGeneratedEvent
import tr.com.sysabex.data.network.ShareLinkPasswordRulesEntity
import tr.com.sysabex.data.ui.DurationPrivateShareVo
import tr.com.sysabex.data.ui.PrivateShareItem

/**
 * Acts as the adapter's DurationSelectListener and as the date picker's OnDateSetListener, so both
 * selection paths end in this fragment's view model.
 */
class DurationSelectionFragment : BaseFragment<LinkShareViewModel>(), DurationSelectListener, DatePickerDialog.OnDateSetListener {

    /**
     * Inflated only once per fragment instance, so when the view is recreated (for example, on
     * return from the back stack) the same binding and root view are handed back.
     */
    lateinit var binding: BaseViewDataBinding

    /**
     * Built lazily on first access; requireArguments throws if the fragment was created without
     * the bundle from newInstance.
     */
    private val linkShareViewModel by viewModel<LinkShareViewModel> {
        val bundle = requireArguments()
        // From API 33 the typed getter is used; older versions fall back to the untyped one.
        val readyForShares =
            if (Build.VERSION.SDK_INT >= 33) bundle.getParcelableArrayList(
                "ARG_ITEMS",
                PrivateShareItem::class.java
            ) else bundle.getParcelableArrayList(
                "ARG_ITEMS"
            )
        // The resolver and the item list are passed as parameters to the view-model factory.
        parametersOf(ResourcesResolver(requireContext()), readyForShares)
    }
    /**
     * Items given to the adapter in initDurationList; updateAdapter does not write back here, so
     * onSaveInstanceState saves this list, not a filtered one.
     */
    private var durationItems = listOf<DurationPrivateShareVo>()
    /**
     * Created in onViewCreated, then attached in onStart and detached in onStop.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    
    override fun getContentViews(): List<View?> {
        return listOf<View?>(binding.rootLayout)
    }

    /**
     * Exposes the same lazily built instance to the base class.
     */
    override val viewModel: LinkShareViewModel get() = linkShareViewModel

    /**
     * After the base class shows the error, the fragment leaves by popping the activity's back
     * stack.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::binding.isInitialized) {
            val baseBinding: BaseViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_with_link, container, false)
            binding = baseBinding
            baseBinding.viewModel = linkShareViewModel
        }
        // Set on every view creation because the binding may outlive an earlier view lifecycle
        // owner.
        binding.setLifecycleOwner(this.viewLifecycleOwner)

        return binding.root
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()

        // Set the calendar to the selected date
        c[year, month] = dayOfMonth
        // Only year, month and day were replaced, so the stored millis keep the current time of
        // day on the picked date.
        linkShareViewModel.expireDate.value = c.timeInMillis
    }

    override fun onDurationSelected(durationVo: DurationPrivateShareVo) {
        // The period string is stored as is; CUSTOM goes through showLoading, whose loading
        // observer opens the picker.
        linkShareViewModel.expireType.value = durationVo.period
        if (durationVo.period == "CUSTOM") {
            linkShareViewModel.showLoading()
        } else {
            // Zero means no custom date, and showDatePicker treats 0L the same as null.
            linkShareViewModel.expireDate.value = 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the Parceler-wrapped list written in onSaveInstanceState; the cast is
        // unchecked.
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            durationItems = Parcels.unwrap(
                if (Build.VERSION.SDK_INT >= 33)
                    savedInstanceState.getParcelable(
                        "STATE_ITEMS_DURATION",
                        Parcelable::class.java
                    )
                else savedInstanceState.getParcelable("STATE_ITEMS_DURATION")
            ) as List<DurationPrivateShareVo>
        } else if (durationItems.isEmpty()) {
            // Runs only when there is no saved state and no list yet, so a view recreated on the
            // same instance does not request a second link.
            linkShareViewModel.createShareLink()
        }
        // Must run before the observers below, because the link observer and updateAdapter cast
        // the adapter to DurationAdapter.
        initDurationList()
        binding.titleText.setOnClickListener { v -> onCloseClicked(v) }
        binding.subtitleText.setOnClickListener { v -> onShareClicked(v) }
        binding.includedLayout.backButton.setOnClickListener { v -> onBackClicked(v) }
        binding.includedLayout.finishButton.setOnClickListener { v -> onFinishClicked(v) }

        // Error events carry an Int code; showErrorForCode ignores codes it has no message for.
        linkShareViewModel.errorEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver { code -> showErrorForCode(code as Int) }
        )

        linkShareViewModel.shareLinkEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver { linkText ->
            
                (binding.recyclerView.adapter as DurationAdapter).setSelectable(false)
                AppUtils2.copyToClipboard(requireContext(), linkText as String)

                // Posted sticky, so subscribers that register later still receive it.
                EventBus.getDefault().postSticky(ShareLinkGeneratedEvent())

                snackBarManager.showSnackbarResId(binding.coordinatorLayout, R.string.business_app_new_share_design_share_with_link_start_screen_page_copy_success)
            }
        )

        // The payload is cast to a list of strings and forwarded in an ItemSharedEvent with a true
        // flag.
        linkShareViewModel.shareItemNames.observe(
            viewLifecycleOwner,
            LiveDataObserver { sharedFilesIds ->
                @Suppress("UNCHECKED_CAST")
                EventBus.getDefault().post(ItemSharedEvent(true, sharedFilesIds as List<String>))
            }
        )

        // Loading doubles as the trigger for the date picker; a false value does nothing here.
        linkShareViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showDatePicker()
            }
        }

        // When indefinite sharing is not allowed, the list is rebuilt from the rules; otherwise
        // the current list is kept and only its selected entry is announced.
        linkShareViewModel.passwordRules.observe(viewLifecycleOwner) { passwordRules ->

            if (!passwordRules.isAllowIndefiniteSharing) {
                val durations = ArrayList<DurationPrivateShareVo>()

                val defaultDuration = passwordRules.defaultSharingDuration
                // NO_EXPIRE is placed first; buildDurationVo returns null for it, so the loop
                // below does not add it again.
                if (passwordRules.predefinedSharingDurations.contains("NO_EXPIRE")) {
                    durations.add(DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_no_duration),
                        "NO_EXPIRE",  "NO_EXPIRE" == defaultDuration))
                }

                // Order follows predefinedSharingDurations, and strings that buildDurationVo does
                // not know are dropped.
                for (item in passwordRules.predefinedSharingDurations) {
                    val vo = buildDurationVo(item, item == defaultDuration)
                    if (vo != null) {
                        durations.add(vo)
                    }
                }

                // Custom duration is offered only when the allowed period reaches past today
                // For example, a maximum of 24 hours or more offers CUSTOM, but a maximum of 23
                // does not.
                if (passwordRules.maxSharingDurationInHour >= 24L) {
                    durations.add(DurationPrivateShareVo(getString(R.string.business_app_new_share_design_share_with_link_start_screen_custom_duration), "CUSTOM"))
                }

                updateAdapter(durations)

            } else {
                scrollToSelected(durationItems)
            }

            val accessLimitEnabled = passwordRules.isAccessLimitEnabled
            // Prefilled only without saved state, so a restored view keeps whatever maxDownloads
            // already holds.
            if (accessLimitEnabled && savedInstanceState == null) {
                linkShareViewModel.maxDownloads.value = passwordRules.accessLimitCount.toString()
            }
        }
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onKeyboardVisibilityChanged()
        }
    }

    /**
     * Maps a known period code to a titled entry, e.g. ("ONE_DAY", true) gives the one-day title
     * marked selected; NO_EXPIRE, CUSTOM and any other string give null.
     */
    private fun buildDurationVo(period: String, selected: Boolean): DurationPrivateShareVo? {

        var title:String? = null

        when (period) {
            "ONE_HOUR" ->
                title = getString(R.string.business_app_private_share_share_duration_1_hour)
            "ONE_DAY" ->
                title = getString(R.string.business_app_private_share_share_duration_1_day)
            "ONE_WEEK" ->
                title = getString(R.string.business_app_private_share_share_duration_1_week)
            "ONE_MONTH" ->
                title = getString(R.string.business_app_private_share_share_duration_1_month)
            "ONE_YEAR" ->
                title = getString(R.string.business_app_private_share_share_duration_1_year)
        }


        return if (title != null) DurationPrivateShareVo(title, period, selected) else null
    }

    /**
     * Falls back to seven fixed entries with NO_EXPIRE selected when nothing was restored, then
     * installs a new adapter that reports selections to this fragment.
     */
    private fun initDurationList() {
        val recyclerView: RecyclerView = binding.recyclerView
        if (durationItems.isEmpty()) {
            durationItems = listOf<DurationPrivateShareVo>(
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_no_duration),
                    "NO_EXPIRE", true),
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_1_hour),
                    "ONE_HOUR"),
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_1_day),
                    "ONE_DAY"),
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_1_week),
                    "ONE_WEEK"),
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_1_month),
                    "ONE_MONTH"),
                DurationPrivateShareVo(getString(R.string.business_app_private_share_share_duration_1_year),
                    "ONE_YEAR"),
                DurationPrivateShareVo(getString(R.string.business_app_new_share_design_share_with_link_start_screen_custom_duration),
                    "CUSTOM")
            )
        }
        val durationAdapter = DurationAdapter().apply {
            setListener(this@DurationSelectionFragment)
            setItems(durationItems)
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = durationAdapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wrapped as a List so that onViewCreated can unwrap it back into the list of duration
        // entries.
        outState.putParcelable("STATE_ITEMS_DURATION", Parcels.wrap(List::class.java, durationItems))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener is attached only while the fragment
        // is started.
        binding.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        binding.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    /**
     * Hides the keyboard first, then asks the view model to submit the share.
     */
    private fun onCloseClicked(view: View) {
        ComponentHelper.hideKeyboard(requireActivity())
        linkShareViewModel.submitShare()
    }

    private fun onShareClicked(view: View) {
        // Nothing is shared if no link text has been produced yet.
        val shareLinkText = linkShareViewModel.shareLinkText.value ?: return
        val sendIntent = Intent("android.intent.action.SEND")
        sendIntent.type = "text/plain"
        sendIntent.putExtra("android.intent.extra.TEXT", shareLinkText)
        // A chooser with no title lets the user pick the target app for the plain-text link.
        startActivity(Intent.createChooser(sendIntent, null))
        // Logged right after the chooser starts, not after a target is picked.
        analytics.analyticsTracker.logGAEvent("Functions", "Copy Link", "Success")

    }

    private fun onBackClicked(view: View) {
        // Goes through the dispatcher so registered back callbacks run before the default back
        // action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onFinishClicked(view: View) {
        // Closes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    private fun onKeyboardVisibilityChanged() {
        // The content is scrolled to the bottom while the keyboard is shown
        if (ViewCompat.getRootWindowInsets(binding.contentContainer)?.isVisible(WindowInsetsCompat.Type.ime()) == true) {
            val root = binding.scrollView
            root.scrollToBottom()
        }
    }

    /**
     * Finds the first selected entry and, if there is one, schedules an accessibility
     * announcement; a list with nothing selected returns without doing anything.
     */
    private fun scrollToSelected(durationVoList: List<DurationPrivateShareVo>) {
        val selectedItem = durationVoList.find { it.selected }
        val selectedItemIndex = durationVoList.indexOfFirst { it.selected }
        if (selectedItemIndex == -1 || selectedItem == null) {
            return
        }
        // Posted so that it runs after the adapter's pending layout, once view holders for the new
        // items can exist.
        binding.recyclerView.post { announceSelectedDuration(selectedItemIndex, selectedItem) }
    }

    private fun announceSelectedDuration(selectedItemIndex: Int, selectedItem: DurationPrivateShareVo) {
        // Returns null when the item has no laid-out view holder, in which case nothing is
        // announced.
        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(selectedItemIndex)
        val view = viewHolder?.itemView
        val accessibilityString = getString(R.string.business_app_accessibility_content_default_share_duration, selectedItem.title)
        view?.announceForAccessibility(accessibilityString)
    }

    /**
     * The earliest date is tomorrow (now plus one day). An unset or 0L expireDate defaults to that
     * value and is written back; otherwise the picker opens on the stored date.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        var selectedTime = linkShareViewModel.expireDate.value as Long?
        val minTime = calendar.timeInMillis
        if (selectedTime == null || selectedTime == 0L) {
            selectedTime = minTime
            linkShareViewModel.expireDate.value = selectedTime
        } else {
            calendar.timeInMillis = selectedTime
        }

        val datePicker = DatePickerDialog(requireContext(), R.style.DatePicker, this, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        datePicker.datePicker.minDate = minTime
        val passwordRulesEntity = linkShareViewModel.passwordRules.value as ShareLinkPasswordRulesEntity?
        if (passwordRulesEntity != null && !passwordRulesEntity.isAllowIndefiniteSharing) {
            val calendar2 = Calendar.getInstance()
            datePicker.datePicker.maxDate = calendar2.timeInMillis + TimeUnit.HOURS.toMillis(linkShareViewModel.passwordRules.value!!.maxSharingDurationInHour)
        }

        // Pairs with the showLoading call in onDurationSelected.
        datePicker.setOnDismissListener { onDatePickerDismissed(it) }
        datePicker.show()
    }

    private fun onDatePickerDismissed(dialogInterface: DialogInterface) {
        linkShareViewModel.hideLoading()
    }

    /**
     * Turns a server or view-model error code into a localized message; codes not listed show
     * nothing.
     */
    private fun showErrorForCode(code: Int) {
        var message: String? = null

        when (code) {
            1 ->
                message = getString(R.string.business_app_link_share_download_notallowed_zero)
            4118 ->
                message = getString(R.string.business_app_private_share_fail_errorcode_4118)
            // This message needs passwordRules to be loaded, because its accessLimitCount is read
            // with a non-null assertion.
            5175 ->
                message = getString(R.string.business_app_link_share_error_5175,
                    linkShareViewModel.passwordRules.value!!.accessLimitCount)
            5180 ->
                message = getString(R.string.business_app_link_share_error_5180)
            5181 ->
                message = getString(R.string.business_app_link_share_error_5181)
            5182 ->
                message = getString(R.string.business_app_link_share_error_5182)
            5183 ->
                message = getString(R.string.business_app_link_share_error_5183)
            5184 ->
                message = getString(R.string.business_app_link_share_error_5184)
            5185 ->
                message = getString(R.string.business_app_link_share_error_5185)
        }

        if (message != null) {
            showErrorMessage(message)
        }
    }

    /**
     * Replaces the adapter's items, refreshes every row, and then announces the selected entry.
     */
    private fun updateAdapter(filteredDurations: List<DurationPrivateShareVo>) {
        val durationAdapter = binding.recyclerView.adapter as DurationAdapter
        durationAdapter.setItems(filteredDurations)
        durationAdapter.notifyDataSetChanged()
        scrollToSelected(filteredDurations)
    }

    companion object {
        /**
         * Builds the fragment with its items in the "ARG_ITEMS" argument, which the view-model
         * factory reads.
         */
        fun newInstance(files: List<PrivateShareItem>): DurationSelectionFragment {
            val args = Bundle()
            // Copied into an ArrayList because the bundle's putParcelableArrayList requires one.
            args.putParcelableArrayList("ARG_ITEMS", ArrayList(files))

            val fragment = DurationSelectionFragment()
            fragment.arguments = args

            return fragment
        }

    }
}
