/*
 * Modal dialog that lists files queued for upload and lets the user remove entries, confirm or
 * cancel. newInstance puts the SyncDbo list, wrapped with Parceler, and an optional account UUID
 * into the arguments, and the view model is built lazily from the unwrapped list. onViewCreated
 * wires the adapter, observes the view model's items to refill the list, and then asks the view
 * model to load them. Confirming hands selectedItems and the UUID to the host activity if it
 * implements UploadListener, then dismisses. Removing the last row also dismisses.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import org.parceler.Parcels
import tr.com.sysabex.data.database.upload.SyncDbo

class UploadFilesDialogFragment : BaseDialogFragment2<UploadFilesViewModel>() {

    // The view model receives the items passed in the arguments as its parameters
    private val viewModelLazy: Lazy<UploadFilesViewModel> = viewModel {
        // requireArguments throws if the fragment was created without arguments, as happens when
        // it is not created through newInstance.
        val args = requireArguments()
        val itemsToUpload = extractItems(args)
        val folderTreeBuilder = parametersOf(itemsToUpload.toMutableList())
        return@viewModel folderTreeBuilder
    }

    lateinit var binding: PageDataBinding

    override fun getViewModel(): UploadFilesViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog itself is created, for the no-title style
        // and theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.UploadDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate only once; later calls reuse the existing binding
        if (!::binding.isInitialized) {
            // The window feature must be requested before the dialog's content is set, which is
            // why it comes before the view is returned.
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DataBindingUtil.inflate<PageDataBinding>(inflater, R.layout.dialog_upload_files, container, false).apply {
                setViewModel(this@UploadFilesDialogFragment.getViewModel())
                lifecycleOwner = viewLifecycleOwner
            }
        }
        // Back presses and outside touches cannot close the dialog. It closes only through
        // confirm, cancel or removing the last item.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Removes the tapped item from both the view model and the adapter's own list,
            // animates only that row, and dismisses once nothing is left.
            list.adapter = UploadFileAdapter(
                onClickRemove = {
                    this@UploadFilesDialogFragment.getViewModel().removeItem(it.uuid)
                    val adapter = (list.adapter as UploadFileAdapter)
                    val index = adapter.items.indexOf(it)
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    if (adapter.items.isEmpty()) {
                        dismiss()
                    }
                }
            )
            list.layoutManager = LinearLayoutManager(context)
            this@UploadFilesDialogFragment.getViewModel().items.observe(viewLifecycleOwner) { updatedItems ->

                val adapter = (list.adapter as UploadFileAdapter)

                // The adapter receives a fresh mutable copy of each emitted list and then redraws
                // every row.
                adapter.setItems(updatedItems!!.toMutableList())
                adapter.notifyDataSetChanged()

                // Posted so it runs after the list has laid out the new items, when
                // canScrollVertically reflects them. The setLoading call below runs first, before
                // layout.
                list.post {
                    setLoading(list.canScrollVertically(-1) || list.canScrollVertically(1))
                }

                // Immediate estimate, true when the content is taller than the list, e.g. a range
                // of 1200 against a height of 800 gives true.
                setLoading(list.computeVerticalScrollRange() > binding.list.height)

            }
            // The title acts as the confirm control and the icon as cancel.
            title.setOnClickListener(::onConfirmClick)
            icon.setOnClickListener(::onCancelClick)

            // Starts loading once the adapter and observer are in place. Results reach the list
            // through the items observer above.
            this@UploadFilesDialogFragment.getViewModel().loadItems()

        }
    }

    /**
     * Reverses the wrapping done in newInstance. The !! throws when the argument is absent.
     */
    private fun extractItems(args: Bundle) = Parcels.unwrap<List<SyncDbo>>(BundleCompat.getParcelable(args, ARG_ITEMS_TO_UPLOAD, Parcelable::class.java))!!

    private fun onConfirmClick(view: View) {
        // Null when the dialog was created with a null account UUID.
        val accountUuid = requireArguments().getString(ARG_ACCOUNT_UUID)
        // Only a host activity that implements UploadListener is notified; otherwise confirm just
        // dismisses.
        val activity = requireActivity()
        (activity as? UploadListener)?.onUploadConfirmed(getViewModel().selectedItems, accountUuid)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object Factory {
        private const val ARG_ITEMS_TO_UPLOAD = "ARG_ITEMS_TO_UPLOAD"
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"

        /**
         * accountUuid may be null and is passed back unchanged to onUploadConfirmed.
         */
        fun newInstance(itemsToUpload: List<SyncDbo>, accountUuid: String?): DialogFragment {
            return UploadFilesDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEMS_TO_UPLOAD, Parcels.wrap(itemsToUpload))
                    putString(ARG_ACCOUNT_UUID, accountUuid)
                }
            }
        }
    }

    /**
     * Implemented by the host activity to receive the confirmed items together with the account
     * UUID given to newInstance.
     */
    interface UploadListener {
        fun onUploadConfirmed(items: List<SyncDbo>, accountUuid: String?)
    }

}
