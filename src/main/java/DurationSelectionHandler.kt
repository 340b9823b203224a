/*
 * Wraps each selected duration in a new PublicLinkSharingDurationVo and writes it into the shared
 * Compose state.
 */
import androidx.compose.runtime.MutableState
import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo

internal class DurationSelectionHandler(
    private val state: MutableState<PublicLinkSharingDurationVo?>,
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        state.value = PublicLinkSharingDurationVo(duration)
    }
}
