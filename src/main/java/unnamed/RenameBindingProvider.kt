package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.RenameFileVo

/**
 * The in-place rename's overlay: a full-screen root that holds the rename row (the container),
 * placed by its margins over the row being renamed. The row's leading icon cancels, its trailing
 * icon confirms the name typed in its edit field.
 */
abstract class RenameBindingProvider(inflater: LayoutInflater, @LayoutRes layout: Int, val renameFile: RenameFileVo) {
    private val binding = DataBindingUtil.inflate<RenameFileItemBinding>(inflater, layout, null, false)
    val root: View = FrameLayout(inflater.context)
    val container: View = binding.root
    val editText: EditText = binding.editName
    val confirmButton: View = binding.ivMore
    val cancelView: View = binding.ivIcon

    init {
        binding.bind(renameFile)
        binding.executePendingBindings()
        binding.ivMore.setImageResource(R.drawable.ic_action_done)
        binding.ivIcon.setImageResource(R.drawable.ic_action_close)
        (root as FrameLayout).addView(container, FrameLayout.LayoutParams(0, 0))
    }
}

/** The rename row of the list arrangement. */
class ListRenameBinding(inflater: LayoutInflater, renameFile: RenameFileVo) :
    RenameBindingProvider(inflater, R.layout.item_files_linear_rename, renameFile)

/** The rename cell of the grid arrangement. */
class GridRenameBinding(inflater: LayoutInflater, renameFile: RenameFileVo) :
    RenameBindingProvider(inflater, R.layout.item_files_grid_rename, renameFile)
