package unnamed

import tr.com.sysabex.data.ui.DurationPrivateShareVo

/** A share duration picked in the duration list. */
interface DurationSelectListener {
    fun onDurationSelected(durationVo: DurationPrivateShareVo)
}
