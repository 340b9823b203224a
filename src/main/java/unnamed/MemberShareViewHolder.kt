/*
 * Binds one shared-member row of a RecyclerView through data binding. create inflates
 * item_shared_member into an ItemSharedMemberBinding, and bind gives that binding the member value
 * and a listener for the layout to use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo

class MemberShareViewHolder private constructor(
    private val binding: ItemSharedMemberBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        contactVo: MemberItemPrivateShareVo,
        listener: MemberShareContract.MemberShareListener,
    ) {
        binding.contactVo = contactVo
        binding.listener = listener
        // Runs the pending binding updates now, so the row shows the new member right away instead
        // of after a later scheduled pass.
        binding.executePendingBindings()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): MemberShareViewHolder {
            val binding = DataBindingUtil.inflate<ItemSharedMemberBinding>(
                inflater,
                R.layout.item_shared_member,
                parent,
                false
            )

            return MemberShareViewHolder(binding)
        }
    }
}
