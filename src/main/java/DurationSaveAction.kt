/*
 * A zero-argument action that, when invoked, writes a new PublicLinkSharingDurationVo wrapping the
 * captured duration into the given Compose state.
 */
import androidx.compose.runtime.MutableState
import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo

internal class DurationSaveAction(
    private val duration: Long?,
    private val state: MutableState<PublicLinkSharingDurationVo?>,
) : () -> Unit {
    override fun invoke() {
        state.value = PublicLinkSharingDurationVo(duration)
    }
}
