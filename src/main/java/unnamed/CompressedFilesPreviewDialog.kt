/*
 * Shows a compressed file's contents in a full-screen dialog whose Compose screen is driven by
 * CompressedFileViewModel. The view model's state is rendered by
 * CompressedFilesPreviewScreenContent, and that screen's UI events go back to handleUiEvent.
 * One-off effects from the view model either close the dialog through the back dispatcher or show
 * an error. The lateinit onBackPressedDispatcher field is assigned in onViewCreated and read by
 * both the back callback and the Close effect.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.viewModel
import unnamed.parametersOf

class CompressedFilesPreviewDialog : BaseDialogFragment() {

    private lateinit var onBackPressedDispatcher: OnBackPressedDispatcher

    /**
     * Built lazily from the arguments that newInstance stores: account id, file id and file name,
     * in that order. requireArguments throws if the dialog was created without that bundle.
     */
    private val viewModel: CompressedFileViewModel by viewModel {
        parametersOf(requireArguments().let {
            it.getString(ARG_ACCOUNT_UUID)
        }, requireArguments().getString(ARG_FILE_UUID), requireArguments().getString(ARG_FILE_NAME))
    }

    private fun configureWindow() {

        val bgColor = requireContext().getColor(R.color.default_screen_bg)
        // The background and the status bar share one colour, and clearing the fullscreen flag
        // keeps the status bar visible above the stretched window.
        requireDialog().window!!.apply {
            setBackgroundDrawable(ColorDrawable(bgColor))
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = bgColor
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place when the dialog is later built from it.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the Compose content is attached to the dialog.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeDialogView(requireContext()).apply {
            setDialogContent(requireDialog()) {

                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                val sideEffectKey = SIDE_EFFECT_KEY
                // With a constant key, the collector starts once and is not restarted on
                // recomposition; it stops when this composition is disposed.
                LaunchedEffect(sideEffectKey) {
                    viewModel.effectFlow.onEach {
                        when (it) {
                            PagingLoadState.Close -> {
                                // Goes through the dispatcher, so while the callback below is
                                // enabled it calls removeFirstItem before the dialog can close.
                                onBackPressedDispatcher.onBackPressed()
                            }
                            is PagingLoadState.Error -> {
                                showError(it.error)
                            }
                        }
                    }.collect()
                }
                CompressedFilesPreviewScreenContent(
                    uiState = viewModel.stateFlow.collectAsStateWithLifecycle().value
                ) {
                    viewModel.handleUiEvent(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureWindow()

        // The cast fails if the dialog is not a ComponentDialog.
        onBackPressedDispatcher = (requireDialog() as ComponentDialog).onBackPressedDispatcher

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The view model handles back first; the dialog closes only when it did not.
                    if (viewModel.removeFirstItem())
                        return
                    // Disabling the callback before re-dispatching lets the dispatcher fall
                    // through to the dialog's own back handling, which closes it. Without this,
                    // the call would loop back into this callback. The callback is never enabled
                    // again.
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    companion object {

        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_FILE_UUID = "ARG_FILE_UUID"
        private const val ARG_FILE_NAME = "ARG_FILE_NAME"
        private const val SIDE_EFFECT_KEY = "SIDE_EFFECT_KEY"

        fun newInstance(
            accountUuid: String,
            fileUuid: String,
            fileName: String
        ): CompressedFilesPreviewDialog {
            return CompressedFilesPreviewDialog().apply {
                arguments = bundleOf(
                    Pair(ARG_ACCOUNT_UUID, accountUuid),
                    Pair(ARG_FILE_UUID, fileUuid),
                    Pair(ARG_FILE_NAME, fileName)
                )
            }
        }
    }
}
