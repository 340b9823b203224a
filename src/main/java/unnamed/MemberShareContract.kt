package unnamed

import tr.com.sysabex.data.ui.MemberItemPrivateShareVo

/** The member rows of the private share screen as they call back. */
interface MemberShareContract {
    /** Hears a tap on a member row. */
    fun interface MemberShareListener {
        fun onMemberClick(contactVo: MemberItemPrivateShareVo)
    }
}
