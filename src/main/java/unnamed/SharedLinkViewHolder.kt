/*
 * Holds one row of the shared link list, built from the item_shared_link data-binding layout. The
 * constructor is private, so instances come only from create. bind puts an item and its listener
 * into the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo

class SharedLinkViewHolder private constructor(private val binding: ItemSharedLinkBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contactVo: SharedLinkItemPrivateShareVo, listener: SharedLinkListenerHolder.SharedLinkListener) {
        binding.run {
            setVo(contactVo)
            setListener(listener)
            // Applies the new values at once, so a recycled row never shows the previous item for
            // a frame.
            executePendingBindings()
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): SharedLinkViewHolder {
            val binding: ItemSharedLinkBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_shared_link, parent, false
            )
            return SharedLinkViewHolder(binding)
        }
    }
}
