/*
 * Wraps one member row of the private-share info list. create inflates the item layout into a data
 * binding, and bind pushes the owner flag, member data, click listener and role id into it.
 */
package tr.com.sysabex.ui.privateshare.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo

internal class PrivateShareMemberViewHolder private constructor(
    private val binding: PrivateShareMemberInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?): PrivateShareMemberViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<PrivateShareMemberInfoBinding>(
                inflater,
                R.layout.item_private_share_member,
                container,
                false
            )
            return PrivateShareMemberViewHolder(binding)
        }
    }

    fun bind(isOwner: Boolean, memberVo: PrivateShareMemberInfoVo, listener: MemberListAdapter.OnMemberClickListener, userType: Int) {
        binding.owner = isOwner
        binding.memberInfo = memberVo
        binding.listener = listener
        binding.roleId = userType
        // Applies the new values at once, so a recycled row does not briefly show the previous
        // member's data.
        binding.executePendingBindings()
    }
}
