/*
 * Lets the user crop an image to a fixed 1:1 frame and hands the saved result back to the host
 * activity. The view model is built lazily from the uri argument, and the view loads that image
 * asynchronously with progress shown. Save resolves the mime type and asks the view model for an
 * output file. The view model then emits the file's uri on fileUriLiveData, and the observer
 * starts the crop into it. onCropImageComplete sets the activity result and finishes. Cancel
 * finishes without setting a result, so Android reports RESULT_CANCELED.
 */
package tr.com.sysabex.ui.settings.profile.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.canhub.cropper.CropImageView
import com.sysabex.lifebox.business.R

import unnamed.BaseFragment
import unnamed.ContainerFileViewModel
import unnamed.FileUtils
import unnamed.parametersOf
import unnamed.FragmentCropImageBinding
import unnamed.SavedStateChecker

class CropImageFragment : BaseFragment<ContainerFileViewModel>(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * The view model is resolved on first access and only then reads the arguments, so the
     * fragment must be created through newInstance. NONE skips locking and assumes main-thread
     * access.
     */
    override val viewModel: ContainerFileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, FragmentProvider(this), null) {
            val fileUri = requireArguments().getString(ARG_FILE_URI)!!
            parametersOf(Uri.parse(fileUri))
        }
    )

    /**
     * Hides progress, returns the result uri as a string under EXTRA_RESULT_URI with RESULT_OK
     * (or RESULT_CANCELED when cropping produced no uri), then closes the activity.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        setLoading(false)
        requireActivity().run {
            val resultUri = result.uriContent
            if (result.isSuccessful && resultUri != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_URI, resultUri.toString()))
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }
    }

    /**
     * Progress is hidden whether or not an error occurred; the error itself is not reported.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        setLoading(false)
    }

    /**
     * Throws if the mime type of the original uri can't be resolved. Progress stays visible until
     * onCropImageComplete hides it.
     */
    private fun onSaveClick(view: View) {
        val mimeType = FileUtils.instance.resolveMimeType(requireContext(), viewModel.originalUri)!!
        // The output uri arrives later through fileUriLiveData, whose observer starts the crop.
        viewModel.prepareFileForShare(mimeType)
        setLoading(true)
    }

    private fun onCancelClick(view: View) {
        requireActivity().finish()
    }

    private lateinit var binding: FragmentCropImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On a later onCreateView, the already inflated view tree is returned instead of inflating
        // a new one.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_crop_image, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lCropImage = binding.ivCrop

        // Image setup runs only on a fresh start or when SavedStateChecker.isRestored returns
        // true.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            lCropImage.setAspectRatio(1, 1)
            lCropImage.setFixedAspectRatio(true)
            lCropImage.setImageUriAsync(viewModel.originalUri)
        }
        // Listeners are set on every view creation, so callbacks reach this fragment instance
        // after recreation.
        lCropImage.setOnCropImageCompleteListener(this)
        lCropImage.setOnSetImageUriCompleteListener(this)

        // Uses the same condition as the image load above; onSetImageUriComplete hides it when loading completes.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            setLoading(true)
        }

        binding.layoutButtons.btnSave.setOnClickListener(::onSaveClick)

        // Each emission starts a separate crop into the emitted uri.
        viewModel.fileUriLiveData.observe(viewLifecycleOwner, FunctionObserver<Uri?> {
            // Crops to a 1000x1000 JPEG written to the prepared output uri
            binding.ivCrop.croppedImageAsync(Bitmap.CompressFormat.JPEG, 70, 1000, 1000, customOutputUri = it)
        })

        binding.layoutButtons.btnCancel.setOnClickListener(::onCancelClick)

    }

    companion object {
        private const val ARG_FILE_URI = "ARG_FILE_URI"
        private const val EXTRA_RESULT_URI = "EXTRA_RESULT_URI"

        /**
         * The uri string is stored in arguments so it survives recreation and is read by the lazy
         * view model.
         */
        fun newInstance(fileUri: String): CropImageFragment {
            return CropImageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_URI, fileUri)
                }
            }
        }
    }
}
