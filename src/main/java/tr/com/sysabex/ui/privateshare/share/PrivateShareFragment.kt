/*
 * Runs a screen for sharing a set of items privately: the user picks recipients, a role and an
 * expiry period, and sees the members and links the items are already shared with. The item list
 * comes from the arguments under "ARG_ITEMS" and is handed to the view model, which holds the form
 * state. The fragment forwards clicks and text input to the view model and observes its LiveData
 * to refill adapters, show dialogs, or finish the activity with a result. The duration list is
 * held by the fragment and saved in instance state through Parcels. File details are reloaded
 * after sticky bus events and after non-cancelled results from the members and file-access
 * screens.
 */
package tr.com.sysabex.ui.privateshare.share

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysabex.lifebox.business.R
import java.util.Calendar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.viewModel
import unnamed.parametersOf
import org.parceler.Parcels
import tr.com.sysabex.data.bus.ItemEndLinkEvent
import tr.com.sysabex.data.bus.PrivateShareDeletedLinkEvent
import tr.com.sysabex.data.bus.ShareLinkGeneratedEvent
import tr.com.sysabex.data.ui.BaseSuggestedItemPrivateShareVo
import tr.com.sysabex.data.ui.DurationPrivateShareVo
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo
import tr.com.sysabex.data.ui.SuggestedHeaderItemPrivateShareVo
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo
import tr.com.sysabex.ui.privateshare.fileaccess.PrivateShareFileAccessActivity
import tr.com.sysabex.ui.privateshare.info.PrivateShareMembersActivity
import tr.com.sysabex.ui.view.recycler.ConstrainedRecyclerView
import unnamed.AlertDialogBuilder
import unnamed.AppUtils2
import unnamed.BackHandler
import unnamed.BaseFragment
import unnamed.SavedStateChecker
import unnamed.ComponentHelper
import unnamed.Debouncer
import unnamed.DurationPrivateShareAdapter
import unnamed.DurationSelectionFragment
import unnamed.FragmentSelectContactsPrivateShareBinding
import unnamed.LiveDataObserver
import unnamed.SharePrivateViewModel
import unnamed.ResourcesResolver
import unnamed.RoleDialog
import unnamed.SuggestedItemAdapter
import unnamed.SetFragmentListener
import unnamed.ShareContract
import unnamed.SharedItemsFragment
import unnamed.SharedLinksPrivateShareAdapter
import unnamed.SharedMembersPrivateShareAdapter
import unnamed.SuggestedItemsAdapter

/**
 * Acts as the date-set listener for the custom-expiry picker and as the link listener for the
 * shared-links adapter. It also passes itself to the duration adapter, whose selections arrive in
 * onDurationSelected.
 */
class PrivateShareFragment :
    BaseFragment<SharePrivateViewModel>(),
    BackHandler,
    ShareContract,
    DatePickerDialog.OnDateSetListener,
    SharedLinksPrivateShareAdapter.SharedLinkListener {

    /**
     * Built lazily on first access with a resolver and the argument items. On API 33 and above the
     * typed getter is used; older versions use the deprecated untyped one. Either read yields null
     * if "ARG_ITEMS" is missing.
     */
    override val viewModel: SharePrivateViewModel by viewModel {
        val bundle = requireArguments()
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("ARG_ITEMS", PrivateShareItem::class.java)
        } else {
            bundle.getParcelableArrayList<PrivateShareItem>("ARG_ITEMS")
        }
        parametersOf(ResourcesResolver(requireContext()), items)
    }

    /**
     * Assigned in onCreateView. Any access before that, such as from a bus event or a back press
     * with no view, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSelectContactsPrivateShareBinding
    /**
     * Created in setupSearch. The suggestions observer dereferences it with !!, so that observer
     * must only be registered after it is set.
     */
    private var suggestionsAdapter: SuggestedItemsAdapter? = null

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the result API requires. Both launchers lead to loadFileDetails for any result code
     * except RESULT_CANCELED.
     */
    private val membersLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onMembersResult(result)
        }

    private val fileAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onFileAccessResult(result)
        }

    /**
     * An empty list tells setupDurationList to build the default options. A list restored from
     * saved state is reused instead.
     */
    private var durations: List<DurationPrivateShareVo> = emptyList()


    companion object {

        // The list is copied into an ArrayList because putParcelableArrayList only accepts that
        // type. The key must match the reads in the view model delegate and in
        // openContactSelection.
        fun newInstance(files: List<PrivateShareItem>): PrivateShareFragment =
            PrivateShareFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "ARG_ITEMS",
                        ArrayList(files)
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_contacts_private_share,
            container,
            false
        )

        binding.setViewModel(viewModel)
        // The view lifecycle owner lets the layout's LiveData bindings update, and they stop once
        // the view is destroyed even if the fragment lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the duration list saved in onSaveInstanceState, with whatever state its items
        // carry. Without this, recreation would rebuild the defaults.
        savedInstanceState?.let {
            durations =
                Parcels.unwrap<List<DurationPrivateShareVo>>(
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("STATE_ITEMS_DURATION", Parcelable::class.java)
                    } else {
                        it.getParcelable<Parcelable>("STATE_ITEMS_DURATION")
                    })
                )
        }
        // Order matters here. setupSearch creates the suggestions adapter its observer needs, and
        // setupDurationList must run after the restore above, or it would see an empty list and
        // rebuild the defaults.
        setupSearch()
        setupChips()
        setupMembers()
        setupSharedLinks()
        setupDurationList()

        viewModel.getTitle().observe(
            viewLifecycleOwner,
            Observer<String> {
                // Mirrors the title length into the message-text value. For example, a title of
                // "Hello" stores 5.
                viewModel.getMessageText().value = it.length
            }
        )

        binding.btnClear.setOnClickListener(::onClearClick)
        binding.btnAdd.setOnClickListener(::onSubmitClick)

        viewModel.getSharing().observe(viewLifecycleOwner, Observer<Boolean> { shouldClose ->
            if (shouldClose!!) {
                showClosePageDialog()
            }
        })

        viewModel.getLimitReached().observe(viewLifecycleOwner, Observer<Boolean> { showError ->
            if (showError!!) {
                // The dialog only appears when the current error code maps to a message in
                // toErrorMessageRes.
                showErrorDialog()
            }
        })

        viewModel.getShareLinkResult().observe(viewLifecycleOwner, LiveDataObserver { sharedFilesIds ->
            val activity = requireActivity()
            val data = Intent().apply {
                @Suppress("UNCHECKED_CAST")
                putStringArrayListExtra("EXTRA_RESULT_SHARE_ACTION", ArrayList(sharedFilesIds as List<String>))
                putExtra("EXTRA_SHOW_TOAST", true)
            }
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        })

        viewModel.getError().observe(viewLifecycleOwner, LiveDataObserver { _ ->
            analytics.analyticsTracker
                .logGAEvent("Functions", "Share Privately", "Failure")
        })

        binding.toolbar.btnBack.setOnClickListener(::onBackClick)
        binding.toolbar.btnClose.setOnClickListener(::onCloseClick)
        binding.btnRole.setOnClickListener(::onRoleClick)
        binding.btnNext.setOnClickListener(::onNextClick)
        binding.btnShare.setOnClickListener(::onShareClick)
        binding.btnMembers.setOnClickListener(::onMembersClick)
        binding.btnSharedItems.setOnClickListener(::onSharedItemsClick)
        // Stops parent views from stealing drags that start inside the scrollable content.
        binding.scrollableContent.setOnTouchListener(::onTouchDisallowIntercept)
        // Loads only on a fresh start or when SavedStateChecker reports a restore. It also skips
        // anything already held, so a view model kept across recreation is not refetched.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            // Each load is skipped when data is already held, so a view model kept across
            // recreation is not refetched.
            if (viewModel.getLinkShareItems().isEmpty()) {
                viewModel.loadFileDetails()
            }
            // The !! assumes the view model gives the suggestions LiveData an initial value.
            if (viewModel.getSuggestions().value!!.isEmpty()) {
                viewModel.searchContacts()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to the started state. Because the subscribers are sticky, an event
        // posted while the fragment was stopped is delivered as soon as this call runs.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onItemEndLinkEvent(event: ItemEndLinkEvent) {
        val bus = EventBus.getDefault()
        // Removing the sticky event stops it from being delivered again on the next onStart, so
        // each event causes exactly one reload.
        bus.removeStickyEvent(event)
        viewModel.loadFileDetails()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShareLinkGenerated(event: ShareLinkGeneratedEvent) {
        val bus = EventBus.getDefault()
        // Same handling as onItemEndLinkEvent: the sticky event is consumed once, then file
        // details are reloaded.
        bus.removeStickyEvent(event)
        viewModel.loadFileDetails()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Parcels.wrap only works if DurationPrivateShareVo can be handled by Parceler, which the
        // restore in onViewCreated also relies on.
        outState.putParcelable("STATE_ITEMS_DURATION", Parcels.wrap(List::class.java, durations))
    }

    /**
     * Clearing search focus does not end the method. With recipients selected, the duration is
     * reset to "NO_EXPIRE", the form is cleared and the back press is consumed. Otherwise, if
     * links are visible, the file uuids and a link flag are set as the activity result before
     * returning false, which leaves the back press unconsumed.
     */
    override fun onBackPressed(): Boolean {
        val text = binding.etSearch.text
        val searchHasValidText = text.isNotEmpty()
        if (searchHasValidText) {
            clearSearchFocus()
        }
        if (!viewModel.getSelectedRecipients().value.isNullOrEmpty()) {
            // The cast assumes setupDurationList has installed its adapter; it throws
            // ClassCastException otherwise.
            val adapter = binding.rvShareDuration.adapter as DurationPrivateShareAdapter
            adapter.selectPeriod("NO_EXPIRE")
            viewModel.resetForm()
            return true
        }

        if (!viewModel.getVisibleLinks().value.isNullOrEmpty()) {
            val activity = requireActivity()
            val data = Intent().apply {
                putStringArrayListExtra(
                    "EXTRA_RESULT_SHARE_ACTION",
                    ArrayList(
                        viewModel.getShareItems().map { contact ->
                            contact.fileUuid
                        }
                    )
                )
                putExtra("EXTRA_RESULT_SHARED_WITH_LINK", true)
            }
            activity.setResult(Activity.RESULT_OK, data)
        }
        return false
    }

    override fun getContentViews(): List<View> =
        listOf(binding.contentLayout)

    private fun onClearClick(view: View) {
        viewModel.clearSearchText()
    }

    private fun onSubmitClick(view: View) {
        viewModel.selectSuggestionByEmail()
    }


    /**
     * Copies the link to the clipboard and confirms with a snackbar on the root view.
     */
    override fun onCopyLink(link: String) {
        AppUtils2.copyToClipboard(requireContext(), link)
        snackBarManager.showSnackbarResId(
            binding.root,
            R.string.business_app_new_share_design_share_with_link_start_screen_page_copy_success
        )
    }

    /**
     * Only asks the view model to end the link. The row is removed later, when getShareResult
     * emits the aclId to SharedLinkDeleteObserver.
     */
    override fun onDeleteLink(item: SharedLinkItemPrivateShareVo) {
        viewModel.stopLinkShare(item.aclId)
    }

    /**
     * Calendar.getInstance starts from the current moment and set changes only year, month and
     * day, so the stored millis keep the current time of day. The month stays zero-based, as both
     * DatePicker and Calendar use.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        viewModel.getExpiryDate().value = calendar.timeInMillis
    }


    private fun onBackClick(view: View) {
        // Going through the dispatcher sends the toolbar back button down the same path as the
        // system back.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * With recipients selected, sharing is started instead of closing. With none, the activity is
     * finished directly.
     */
    private fun onCloseClick(view: View) {
        val chodShareItems = viewModel.getSelectedRecipients().value
        if (!chodShareItems.isNullOrEmpty()) {
            viewModel.startSharing()
        } else {
            requireActivity().finish()
        }
    }

    private fun onRoleClick(view: View) {
        val context = requireContext()
        // The !! requires a selected role to exist before the role button is pressed.
        val role = viewModel.getSelectedRole().value!!
        RoleDialog(context, role, ::applyRole).show(view)
    }

    /**
     * Each recipient object is changed in place and the recipients LiveData is not reassigned, so
     * its observers such as ChipsObserver are not notified by this loop.
     */
    private fun applyRole(role: String) {
        viewModel.getSelectedRole().value = role
        viewModel.getSelectedRecipients().value?.forEach {
            it.role = role
        }
    }

    private fun onNextClick(view: View) {
        openContactSelection()
    }

    private fun onShareClick(view: View) {
        viewModel.submitShare()
    }

    private fun onMembersClick(view: View) {
        openMembersScreen()
    }

    /**
     * The host activity must implement SetFragmentListener, or the cast throws ClassCastException.
     */
    private fun onSharedItemsClick(view: View) {
        ComponentHelper.hideKeyboard(requireActivity())
        val fragment = SharedItemsFragment.newInstance(viewModel.getShareItems())
        val presenter = requireActivity() as SetFragmentListener
        presenter.onFragmentVisibilityChanged(fragment, true)
    }

    /**
     * Asks the parent not to intercept for the whole gesture and releases it on up or cancel.
     * ACTION_MASK removes pointer-index bits so multi-touch actions compare correctly. Returning
     * false lets the view still handle the event.
     */
    private fun onTouchDisallowIntercept(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Any result code other than RESULT_CANCELED reloads file details, since the members screen
     * may have changed access.
     */
    private fun onMembersResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            return
        }
        viewModel.loadFileDetails()
    }

    /**
     * calendar starts one day ahead, and todayMillis is read before a stored custom date can
     * overwrite calendar. That keeps minDate at tomorrow. Any expiry other than null or 0 is
     * preselected; otherwise tomorrow is stored at once, so a value exists even if the dialog is
     * dismissed.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        val oldTimeMillis = viewModel.getExpiryDate().value
        val todayMillis = calendar.timeInMillis
        val isCustomSet = oldTimeMillis != null && oldTimeMillis != 0L
        if (isCustomSet) {
            calendar.timeInMillis = oldTimeMillis!!
        } else {
            viewModel.getExpiryDate().value = todayMillis
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePicker,
            this,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.datePicker.minDate = todayMillis
        datePickerDialog.show()
    }

    /**
     * The primary "no" button only stops sharing and keeps the page open. The secondary "yes"
     * button stops sharing and finishes the activity.
     */
    private fun showClosePageDialog() {
        AlertDialogBuilder(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setMessage(R.string.business_app_private_share_close_page)
            .setPrimaryButton(
                R.string.business_app_private_share_close_page_no,
                ::onCloseCancel
            )
            .setSecondaryButton(
                R.string.business_app_private_share_close_page_yes,
                ::onCloseConfirm
            )
            .show()
    }

    private fun onCloseCancel(v: View) {
        viewModel.stopSharing()
    }

    private fun onCloseConfirm(v: View) {
        viewModel.stopSharing()
        requireActivity().finish()
    }

    /**
     * Maps listed error codes to message resources. A null receiver or any unlisted code gives
     * null, and showErrorDialog then returns without showing anything.
     */
    @StringRes
    private fun Int?.toErrorMessageRes() =
        when (this) {
            4115 -> R.string.business_app_private_share_fail_errorcode_4115
            4118 -> R.string.business_app_private_share_fail_errorcode_4118
            4116 -> R.string.business_app_private_share_fail_errorcode_4116
            5101 -> R.string.business_app_private_share_fail_errorcode_5101
            5102 -> R.string.business_app_private_share_fail_errorcode_5102
            4109 -> R.string.business_app_private_share_error_4109
            else -> null
        }

    /**
     * After a 300 ms delay for the keyboard to appear, the dropdown opens only once the fragment
     * lifecycle is resumed. withResumed suspends while paused and runs the block on resume.
     */
    private fun showSuggestions() {
        ComponentHelper.showKeyboard(requireContext(), binding.etSearch)

        binding.etSearch.postDelayed({
            lifecycle.coroutineScope.launch {
                lifecycle.withResumed {
                    binding.etSearch.setSuggestionsAvailable(true)
                    binding.etSearch.showDropDown()
                }
            }
        }, 300L)
    }

    private fun showErrorDialog() {
        // With no mapped message the method returns early, so onErrorOk and its
        // dismissLimitReached call never run for that error.
        val dialogErrorMessageRes = viewModel.getErrorCode().value.toErrorMessageRes() ?: return

        AlertDialogBuilder(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_icon_error)
            .setMessage(dialogErrorMessageRes)
            .setPrimaryButton(
                R.string.ok,
                ::onErrorOk
            )
            .show()
    }

    private fun onErrorOk(v: View) {
        viewModel.dismissLimitReached()
    }

    /**
     * Hides the keyboard before starting the screen so it does not stay open over it.
     */
    private fun launchIntent(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        ComponentHelper.hideKeyboard(requireActivity())
        launcher.launch(intent)
    }

    /**
     * Same rule as onMembersResult: only a result other than RESULT_CANCELED triggers a reload.
     */
    private fun onFileAccessResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            return
        }
        viewModel.loadFileDetails()
    }

    /**
     * Moving focus to the holder view takes it off etSearch. The debounced search in setupSearch
     * only runs while etSearch has focus.
     */
    private fun clearSearchFocus() {
        ComponentHelper.hideKeyboard(requireActivity())
        binding.focusHolder.requestFocus()
        binding.etSearch.setSuggestionsAvailable(false)
    }

    /**
     * Builds seven default options, and only "NO_EXPIRE" is created with the true flag. The
     * adapter reports selections back through this fragment's onDurationSelected.
     */
    private fun setupDurationList() = binding.rvShareDuration.apply {
        layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        if (durations.isEmpty()) {
            durations = listOf(
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_no_duration),
                    "NO_EXPIRE",
                    true
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_1_hour),
                    "ONE_HOUR"
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_1_day),
                    "ONE_DAY"
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_1_week),
                    "ONE_WEEK"
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_1_month),
                    "ONE_MONTH"
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_private_share_share_duration_1_year),
                    "ONE_YEAR"
                ),
                DurationPrivateShareVo(
                    getString(R.string.business_app_new_share_design_share_with_link_start_screen_custom_duration),
                    "CUSTOM"
                )

            )
        }

        adapter = DurationPrivateShareAdapter().run {
            setItems(durations)
            setListener(this@PrivateShareFragment)
            this
        }
    }

    /**
     * Reads "ARG_ITEMS" again in the same version-dependent way as the view model delegate. The !!
     * throws if the arguments lack the list.
     */
    private fun openContactSelection() {
        ComponentHelper.hideKeyboard(requireActivity())
        val bundle = requireArguments()
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("ARG_ITEMS", PrivateShareItem::class.java)
        } else {
            bundle.getParcelableArrayList<PrivateShareItem>("ARG_ITEMS")
        }
        val fragment =
            DurationSelectionFragment.newInstance(items!!)

        val presenter = requireActivity() as SetFragmentListener
        presenter.onFragmentVisibilityChanged(fragment, true)
    }

    /**
     * Only the first share item is used. first() throws NoSuchElementException if the share items
     * are empty.
     */
    private fun openMembersScreen() {
        val firstItem = viewModel.getShareItems().first()
        val intent = PrivateShareMembersActivity.createIntent(
            requireContext(),
            firstItem.fileUuid,
            firstItem.accountUuid,
            firstItem.contentType,
            firstItem.parentFolderId
        )
        launchIntent(membersLauncher, intent)
    }

    /**
     * Combines the first share item's file fields with the clicked member's id, name, email and
     * type.
     */
    private fun openFileAccess(item: MemberItemPrivateShareVo) {
        val firstItem = viewModel.getShareItems().first()
        val intent = PrivateShareFileAccessActivity.createIntent(
            requireContext(),
            firstItem.accountUuid,
            firstItem.fileUuid,
            firstItem.contentType,
            item.id,
            item.name,
            item.email,
            item.type,
            firstItem.parentFolderId,
            firstItem.isFavorite
        )
        launchIntent(fileAccessLauncher, intent)
    }

    private fun setupChips() {
        // SuggestedItem chips
        val rvShareWith = binding.rvSharedPeopleChips
        // A limit of 0 for view type 0 means those chip views are not kept for reuse, so each bind
        // uses a freshly created view.
        rvShareWith.recycledViewPool.setMaxRecycledViews(0, 0)
        rvShareWith.overScrollMode = View.OVER_SCROLL_NEVER
        val layoutManager = FlexboxLayoutManager(requireContext())
        rvShareWith.layoutManager = layoutManager
        val suggestedItemsAdapter =
            SuggestedItemAdapter(object : SuggestedItemAdapter.ItemClickListener {
                override fun onItemClick(item: SuggestedItemPrivateShareVo) {
                    val activity = requireActivity()
                    val etSearch = binding.etSearch
                    ComponentHelper.hideKeyboardFromView(activity, etSearch)
                    viewModel.removeRecipient(item)
                }
            })
        rvShareWith.adapter = suggestedItemsAdapter
        viewModel.getSelectedRecipients().observe(
            viewLifecycleOwner,
            Observer(ChipsObserver(rvShareWith))
        )
    }

    private fun setupSharedLinks() {
        val rvShareWithLink = binding.rvSharedLinks
        // getShareResult emits the aclId of an ended link, which SharedLinkDeleteObserver removes
        // from this list.
        viewModel.getShareResult()
            .observe(
                viewLifecycleOwner,
                LiveDataObserver(SharedLinkDeleteObserver(rvShareWithLink))
            )
        rvShareWithLink.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        rvShareWithLink.adapter =
            SharedLinksPrivateShareAdapter(this)
        // A new visible-links list replaces the adapter contents entirely.
        viewModel.getVisibleLinks().observe(viewLifecycleOwner, Observer(SharedLinksObserver(rvShareWithLink)))
    }

    private fun setupMembers() {
        val rvShareWith = binding.rvSharedMembers
        rvShareWith.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvShareWith.adapter =
            SharedMembersPrivateShareAdapter(::openFileAccess)
        viewModel.getVisiblePersons().observe(
            viewLifecycleOwner,
            Observer(SharedMembersObserver(rvShareWith))
        )
    }

    private fun setupSearch() {
        val context = requireContext()
        suggestionsAdapter =
            SuggestedItemsAdapter(
                context,
                ArrayList()
            ) { item: SuggestedItemPrivateShareVo -> onSuggestionSelected(item) }

        val etSearch = binding.etSearch
        // The dropdown is anchored to the search row instead of the text field itself.
        etSearch.setDropDownAnchor(R.id.ll_search)
        etSearch.setAdapter(suggestionsAdapter)
        // On finger-up the dropdown opens only if the adapter has rows. Returning false keeps the
        // EditText's own touch handling.
        etSearch.setOnTouchListener { view, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!etSearch.getAdapter().isEmpty) {
                    showSuggestions()
                }
            }
            false
        }
        viewModel.getSuggestions()
            .observe(viewLifecycleOwner, Observer { list ->
                if (list.isEmpty()) {
                    suggestionsAdapter!!.items.clear()
                    suggestionsAdapter!!.notifyDataSetChanged()
                    return@Observer
                }
                val items: MutableList<BaseSuggestedItemPrivateShareVo> = list.toMutableList()
                // The header row is added only while the search text is empty. For example, 3
                // suggestions with empty text give 4 rows with the header first, and the same 3
                // with typed text give 3 rows.
                if (binding.etSearch.text.isNullOrEmpty()) {
                    items.add(0, SuggestedHeaderItemPrivateShareVo())
                }
                suggestionsAdapter!!.items = items
                suggestionsAdapter!!.notifyDataSetChanged()
            })

        // search requests are debounced by 200 ms
        viewModel.getSearchText()
            .observe(viewLifecycleOwner, Observer(Debouncer.debounced(200L, viewModel.viewModelScope) { _ ->
                if (binding.etSearch.hasFocus()) {
                    viewModel.searchContacts()
                }
            }))
        binding.etSearch.setOnEditorActionListener { view, actionId, event -> onSearchEditorAction(view, actionId, event) }
    }

    private fun onSuggestionSelected(it: SuggestedItemPrivateShareVo) {
        viewModel.addSuggestion(it)
        clearSearchFocus()
    }

    /**
     * Done picks a suggestion by the typed email, hides the keyboard and clears the text.
     * Returning false lets the default editor handling run as well.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.selectSuggestionByEmail()
                val activity = requireActivity()
                val etSearch = binding.etSearch
                ComponentHelper.hideKeyboardFromView(activity, etSearch)
                viewModel.clearSearchText()
            }
        return false
    }

    /**
     * The expiry option is stored first, then "CUSTOM" opens the picker. Any other period resets
     * the date to 0, which showDatePicker treats as no custom date.
     */
    override fun onDurationSelected(durationVo: DurationPrivateShareVo) {
        viewModel.getExpiryOption().value = durationVo.period
        if (durationVo.period == "CUSTOM") {
            showDatePicker()
        } else {
            viewModel.getExpiryDate().value = 0L
        }
    }

    /**
     * Removes the first adapter row whose aclId matches. The snackbar and the
     * PrivateShareDeletedLinkEvent post happen even when no row matches.
     */
    private inner class SharedLinkDeleteObserver(private val rv: RecyclerView) :
        (Long) -> Unit {
        override fun invoke(it: Long) {
            val adapter = rv.adapter as SharedLinksPrivateShareAdapter
            val items = adapter.items
            var index = -1
            for (i in items.indices) {
                if (items[i].aclId == it) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            snackBarManager.showSnackbarResId(
                binding.rootLayout,
                R.string.business_app_new_share_design_end_link_success
            )
            val bus = EventBus.getDefault()
            bus.post(PrivateShareDeletedLinkEvent())
        }

    }

    /**
     * Logs a screen view on two transitions only, comparing the adapter's count before
     * replacement: 0 to any items logs "Private Share", and any items to 0 logs "Share Choose
     * Page".
     */
    private inner class ChipsObserver(
        private val rvShareWith: ConstrainedRecyclerView
    ) : (List<SuggestedItemPrivateShareVo>) -> Unit {

        override fun invoke(it: List<SuggestedItemPrivateShareVo>) {
            val adapter = rvShareWith.adapter as SuggestedItemAdapter
            val previousSize = adapter.itemCount
            val currentSize = it.size
            when {
                previousSize == 0 && currentSize > 0 -> {
                    analytics.analyticsTracker.logScreenView("Private Share")
                }
                currentSize == 0 && previousSize > currentSize -> {
                    analytics.analyticsTracker.logScreenView("Share Choose Page")
                }
            }

            adapter.setItems(
                it.toMutableList()
            )
            adapter.notifyDataSetChanged()
            // Scrolls only when the list grew; for example, going from 2 to 3 chips scrolls to
            // index 2. The post lets the layout from notifyDataSetChanged finish first.
            if (it.isNotEmpty() && currentSize > previousSize) {
                rvShareWith.post { rvShareWith.smoothScrollToPosition(it.lastIndex) }
            }
        }
    }

    /**
     * Replaces all member rows with each new list and redraws them in full.
     */
    private class SharedMembersObserver(
        private val rv: RecyclerView
    ) : (List<MemberItemPrivateShareVo>) -> Unit {

        override fun invoke(it: List<MemberItemPrivateShareVo>) {
            val adapter = rv.adapter as SharedMembersPrivateShareAdapter
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private class SharedLinksObserver(
        private val rv: RecyclerView
    ) : (List<SharedLinkItemPrivateShareVo>) -> Unit {

        /**
         * Clears the adapter's own list and refills it, so the adapter keeps the same list object
         * across updates.
         */
        override fun invoke(it: List<SharedLinkItemPrivateShareVo>) {
            val rvAdapter = rv.adapter as SharedLinksPrivateShareAdapter
            rvAdapter.items.clear()
            rvAdapter.addItems(it)
            rvAdapter.notifyDataSetChanged()
        }
    }
}
