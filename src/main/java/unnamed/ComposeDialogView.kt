/*
 * Hosts Compose content inside a Dialog. setDialogContent stores the dialog and the composable,
 * and the view builds its composition only after that call: on attach, or at once if it is already
 * attached. As a DialogWindowProvider, it gives Compose code the dialog's window.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.DialogWindowProvider

class ComposeDialogView(context: Context) : AbstractComposeView(context, null, 0), DialogWindowProvider {
    override fun getAccessibilityClassName(): CharSequence = ComposeView::class.java.name
    private lateinit var dialog: Dialog
    private var contentSet = false

    // Content is supplied later via setDialogContent, so it is held in state and starts empty.
    private val contentState = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * This is false until setDialogContent runs, so attaching the view before content is supplied
     * creates no composition.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = contentSet

    /**
     * The dialog must be set first: reading this before setDialogContent throws, because the
     * lateinit field is uninitialized.
     */
    override val window: Window
        get() = dialog.window!!

    @Composable
    override fun Content() {
        contentState.value?.invoke()
    }

    fun setDialogContent(dialog: Dialog, content: @Composable () -> Unit) {
        this.dialog = dialog
        contentSet = true
        contentState.value = content
        // If the view is already attached, the attach-time check ran while contentSet was false,
        // so the composition has to be created here instead.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
