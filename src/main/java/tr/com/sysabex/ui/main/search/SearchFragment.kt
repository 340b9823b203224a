/*
 * Runs a search screen that keeps its current query and filters in a SearchVo bound to the layout
 * and shows results in a FolderFragment hosted in fl_content. Parameters arrive in the arguments
 * under ARG_SEARCH_QUERY. applySearchParameters pushes them into the bound SearchVo and forwards
 * them to the content fragment when it implements SearchParametersListener. Results posted to the
 * child fragment manager under two keys either apply new parameters or reset the field. The
 * fragment needs this order: onCreate registers the result listeners, onCreateView inflates the
 * binding, and onViewCreated sets binding.search before setupViews reads it with !!.
 */
package tr.com.sysabex.ui.main.search

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterItem
import tr.com.sysabex.data.ui.SearchFilterLabelType
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.SearchFilterSizeType
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.data.ui.SearchVo
import unnamed.BackPressHandler
import unnamed.BaseFragment2
import unnamed.ChildEventHandler
import unnamed.ComponentHelper
import org.parceler.Parcels
import unnamed.FolderFragment
import unnamed.LabelSelection
import unnamed.SearchBinding
import unnamed.SearchFiltersDialogFragment
import unnamed.SearchFocusListener
import unnamed.SearchListener
import unnamed.SearchParametersListener

@StabilityInferred(parameters = 0)
class SearchFragment : BaseFragment2(), ChildEventHandler, BackPressHandler, SearchListener {

    companion object {
        private const val ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY"
        private const val STATE_SEARCH_VO = "STATE_SEARCH_VO"
        private const val ARG_SEARCH_PARAMETERS = "ARG_SEARCH_PARAMETERS"
        private const val APPLY_SEARCH_PARAMETERS_RESULT_KEY = "APPLY_SEARCH_PARAMETERS_RESULT_KEY"
        private const val CLEAR_SEARCH_FIELD_RESULT_KEY = "CLEAR_SEARCH_FIELD_RESULT_KEY"

        /**
         * The parameters are stored under ARG_SEARCH_QUERY. setupViews and onViewCreated read them
         * with !!, so a SearchFragment built without this factory crashes when its view is
         * created.
         */
        fun newInstance(searchParameters: SearchParameters): Fragment =
            SearchFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(ARG_SEARCH_QUERY, searchParameters)
                }
            }
    }

    /**
     * Inflated once and kept when the view is rebuilt, so the bound SearchVo survives while the
     * fragment instance lives.
     */
    private lateinit var binding: SearchBinding

    /**
     * Looked up on every access. It is null until the replace transaction committed in
     * onViewCreated has run, and callers use safe casts so a missing fragment is skipped.
     */
    private val contentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fl_content)

    /**
     * Updates the bound value first, then notifies the content fragment, then hides the keyboard.
     * It does not write the arguments, so callers that need the parameters to survive recreation
     * store them themselves.
     */
    private fun applySearchParameters(searchParameters: SearchParameters) {
        val query = searchParameters.query

        // Requires binding.search to be set already, so this works only after onViewCreated has
        // assigned it.
        binding.search!!.apply {
            this.searchParameters = searchParameters
            searchQuery = query
        }

        (contentFragment as? SearchParametersListener)?.onSearchParametersChanged(searchParameters)

        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.searchEditText)
    }

    private fun setupViews() {
        binding.backIcon.setOnClickListener {
            requireActivity().finish()
        }

        // Only ACTION_DOWN (0) tells the content fragment that the field was focused. Returning
        // false leaves the touch to the EditText, so focus and cursor placement still work.
        binding.searchEditText.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == 0) {
                (contentFragment as? SearchFocusListener)?.onSearchFocused()
            }
            false
        }

        // The Search key reapplies whatever the bound SearchVo currently holds. Returning false
        // for other actions keeps the default editor handling.
        binding.searchEditText.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    applySearchParameters(binding.search!!.searchParameters)
                    true
                }

                else -> false
            }
        }

        // The tag lookup stops repeated taps from stacking several filter dialogs. A new dialog
        // opens only when none is attached to the child fragment manager.
        binding.micIcon.setOnClickListener {
            val tag = SearchFiltersDialogFragment::class.java.name
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                SearchFiltersDialogFragment.newInstance(binding.search!!.searchParameters)
                    .show(childFragmentManager, tag)
            }
        }

        // Lets the layout call back into removeFilter.
        binding.listener = this

        val args = requireArguments()
        val searchParameters: SearchParameters? =
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_SEARCH_QUERY, SearchParameters::class.java)
            } else {
                args.getParcelable(ARG_SEARCH_QUERY)
            }
        // On the first pass no content fragment exists yet, so forwarding is skipped. The
        // FolderFragment created later in onViewCreated gets the same parameters through its
        // factory.
        applySearchParameters(searchParameters!!)
    }

    /**
     * The listener is registered only under APPLY_SEARCH_PARAMETERS_RESULT_KEY, so other keys
     * reach the throwing branch.
     */
    private fun onApplySearchParametersResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            APPLY_SEARCH_PARAMETERS_RESULT_KEY -> {
                val parcelable: SearchParameters? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(ARG_SEARCH_PARAMETERS, SearchParameters::class.java)
                    } else {
                        bundle.getParcelable(ARG_SEARCH_PARAMETERS)
                    }
                val searchParameters = parcelable!!
                // Writing the result back into the arguments means a later onViewCreated builds
                // its FolderFragment with these parameters instead of the original ones.
                requireArguments().putParcelable(ARG_SEARCH_QUERY, searchParameters)
                applySearchParameters(searchParameters)
            }

            else -> throw RuntimeException("Unknown onApplySearchParametersFragmentResult requestKey = $requestKey")
        }
    }

    /**
     * Keeps only the action, account, parent folder, root flag and label list, with every label
     * unselected. All other fields take SearchParameters' defaults. Only the bound value is
     * replaced here, and the content fragment and arguments are not touched.
     */
    private fun clearSearchField(requestKey: String) {
        when (requestKey) {
            CLEAR_SEARCH_FIELD_RESULT_KEY -> {
                binding.search!!.apply {
                    val curParams = binding.search!!.searchParameters
                    val action = curParams.action
                    val accountUuid = curParams.accountUuid
                    val parentFolder = curParams.parentFolder
                    val rootFolder = curParams.isRootFolder
                    // A null labelsType stays null. A labelsType with null labels becomes one with
                    // an empty list.
                    val labelsType = curParams.labelsType?.run {
                        copy(
                            labels
                                ?.map {
                                    it.copy(it.uuid, it.name, it.color, LabelSelection.UNSELECTED)
                                }
                                ?: emptyList<LabelItemVo>()
                        )
                    }
                    // Keep only the scope of the search and reset the label selection
                    searchParameters = SearchParameters(
                        action = action,
                        isRootFolder = rootFolder,
                        accountUuid = accountUuid,
                        parentFolder = parentFolder,
                        labelsType = labelsType
                    )
                }
            }

            else -> throw RuntimeException("Unknown onClearSearchFieldFragmentResult requestKey = $requestKey")
        }
    }

    /**
     * commit is asynchronous, so contentFragment may still return the old fragment, or null, right
     * after this call.
     */
    private fun replaceContentFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .commit()
    }

    // region ChildEventHandler implementation
    override fun onChildEvent() {
        (contentFragment as? ChildEventHandler)?.onChildEvent()
    }
    // endregion

    // region SearchListener implementation

    override fun removeFilter(filter: SearchFilterItem) {
        // Inside apply, searchParameters is the SearchVo's property. Each branch reassigns it, and
        // applySearchParameters at the end forwards the updated copy.
        binding.search!!.apply {
            when (filter) {
                is SearchFilterLocationType -> {
                    searchParameters = searchParameters.copy(locationType = null)
                }

                is SearchFilterFileType -> {
                    searchParameters = searchParameters.copy(fileType = null)
                }

                is SearchFilterDateType -> {
                    // Date and size filters clear their range bounds along with the type, so no
                    // half-set range is left behind.
                    searchParameters =
                        searchParameters.copy(
                            dateType = null,
                            startDate = null,
                            endDate = null
                        )
                }

                is SearchFilterSizeType -> {
                    searchParameters =
                        searchParameters.copy(
                            sizeType = null,
                            startSize = null,
                            endSize = null
                        )
                }

                is SearchFilterLabelType -> {
                    // Label filters keep the label list and only reset each label's selection. A
                    // null labelsType stays null.
                    val labelsType = searchParameters.labelsType?.run {
                        copy(labels.map {
                            it.copy(it.uuid, it.name, it.color, LabelSelection.UNSELECTED)
                        })
                    }
                    searchParameters =
                        searchParameters.copy(labelsType = labelsType)
                }
            }

            applySearchParameters(searchParameters)
        }
    }

    // endregion

    // region BackPressHandler implementation
    override fun isBackBlocked(): Boolean {
        // Gives the content fragment the first chance to consume back. Then one child back-stack
        // entry is popped. Returning false leaves back handling to the host.
        val childFragmentManager = childFragmentManager
        val fragment = childFragmentManager.findFragmentById(R.id.fl_content)
        if (fragment is BackPressHandler && fragment.isBackBlocked()) return true
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }
    // endregion

    // region BaseFragment2 overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as lifecycle owner in onCreate means a result set while
        // the fragment is not started is held and delivered once it starts.
        childFragmentManager.setFragmentResultListener(
            APPLY_SEARCH_PARAMETERS_RESULT_KEY,
            this
        ) { requestKey: String, bundle: Bundle ->
            onApplySearchParametersResult(
                requestKey,
                bundle
            )
        }
        childFragmentManager.setFragmentResultListener(
            CLEAR_SEARCH_FIELD_RESULT_KEY,
            this
        ) { requestKey, _ ->
            clearSearchField(requestKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, the existing binding is reused, so its SearchVo and
        // listeners carry over.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_search,
                container,
                false
            )
        }

        return binding.root
    }

    /**
     * The SearchVo is wrapped with Parceler so the current query and filters survive process or
     * configuration recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (::binding.isInitialized) {
            binding.search?.let {
                outState.putParcelable(
                    STATE_SEARCH_VO,
                    Parcels.wrap(it)
                )
            }
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A reused binding already has its SearchVo, listeners and content fragment, so setup runs
        // only once per binding.
        if (binding.search != null) return

        binding.search =
            if (savedInstanceState == null) {
                SearchVo()
            } else {
                val parcelable: Parcelable? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        savedInstanceState.getParcelable(STATE_SEARCH_VO, Parcelable::class.java)
                    } else {
                        savedInstanceState.getParcelable(STATE_SEARCH_VO)
                    }
                // Falls back to an empty SearchVo when nothing usable was saved. A restored state
                // replaces the argument parameters so the views restart from the saved search.
                Parcels.unwrap<SearchVo>(parcelable)?.also {
                    // Restored parameters overwrite the arguments, so setupViews and the new
                    // FolderFragment start from the saved search rather than the initial one.
                    requireArguments().putParcelable(ARG_SEARCH_QUERY, it.searchParameters)
                } ?: SearchVo()
            }

        // Hides the keyboard, then routes the tap through the activity's back dispatcher like a
        // back press.
        binding.clearIcon.setOnClickListener {
            ComponentHelper.hideKeyboard(requireActivity())
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Must follow the binding.search assignment above, because setupViews dereferences it with
        // !!.
        setupViews()

        // The arguments are read again here because setupViews may have been given restored
        // parameters written into them above.
        val args = requireArguments()
        val searchParameters: SearchParameters? =
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_SEARCH_QUERY, SearchParameters::class.java)
            } else {
                args.getParcelable(ARG_SEARCH_QUERY)
            }

        // The results fragment is created fresh each time a new binding is set up, with the
        // current argument parameters.
        replaceContentFragment(
            FolderFragment.newInstance(
                action = 11,
                parameters = searchParameters!!
            )
        )
    }
    // endregion
}
