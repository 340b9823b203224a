/*
 * Shows the overwrite header row through data binding. Callers get a holder only from inflate,
 * then attach a click listener to the header container.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R

class OverwriteHeaderViewHolder private constructor(
    private val binding: OverwriteHeaderBinding
) : BaseViewHolder(binding.root) {

    fun setClickListener(listener: View.OnClickListener) {
        // The listener goes on headerContainer, not on the binding root.
        binding.headerContainer.setOnClickListener(listener)
    }

    /**
     * The constructor stays private; holders come from inflate.
     */
    companion object Factory {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): OverwriteHeaderViewHolder {
            // The view is not attached to parent here; parent only supplies layout params, and the
            // owner of parent adds the view later.
            return OverwriteHeaderViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_overwrite_header,
                    parent,
                    false
                )
            )
        }
    }

}
