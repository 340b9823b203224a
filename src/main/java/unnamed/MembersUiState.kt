package unnamed

import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo

/** The members screen: the user's permission bits on the item and the members, sorted. */
class MembersUiState(val uiStatusFlags: Int, val members: List<PrivateShareMemberInfoVo>)
