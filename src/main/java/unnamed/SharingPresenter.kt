package unnamed

import tr.com.sysabex.data.ui.SharingContactVo

/** Hears a tap on one of the people a file is shared with. */
interface SharingPresenter {
    fun onContactClick(contact: SharingContactVo)
}
