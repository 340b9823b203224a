/*
 * Holds one data-bound file row: create inflates the layout and sets the position and active
 * flags, and bindWithListeners stores the selection callback and popup listener, attaches the
 * item, then calls bind to apply selection mode, wire listeners and flush the bindings. Drag state
 * and drag-over highlight are written onto the bound item, so they need an item bound first. The
 * icon helpers report the icon's screen center and run work once the icon is attached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.ViewPosition

class FileItemViewHolder private constructor(val binding: FileItemBinding) :
    SelectableViewHolder(binding), PopupClickListener, ActionViewProvider {

    companion object {
        /**
         * viewType is passed straight to setPosition, and selectionEnabled becomes the active
         * flag.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int,selectionEnabled: Boolean): FileItemViewHolder {
            val binding =
                DataBindingUtil.inflate<FileItemBinding>(inflater, R.layout.item_files_linear, parent, false)

            binding.setPosition(viewType)

            binding.setActive(selectionEnabled)

            return FileItemViewHolder(binding)
        }
    }

    private var popupClickListener: PopupClickListener? = null

    override fun onItemClick(item: View, contentView: BaseSelectableItemVo) {
        if (!contentView.isSelectionMode) {
            // Comparing with != false lets the click through when the callback is null as well as
            // when it returns true. Only an explicit false blocks it, and rows in selection mode
            // never reach the popup listener.
            if (selectionCallback?.isSelectionEnabled() != false) {
                this.popupClickListener?.onItemClick(item, contentView)
            }
        }
    }

    fun getViewPosition(): ViewPosition {
        val location = IntArray(2)
        binding.fileIcon.getLocationOnScreen(location)
        // getLocationOnScreen gives the top-left corner, so half the size is added. For example,
        // an icon at (100, 200) of size 48x48 yields (124, 224). Before layout, the width and
        // height are 0 and the corner is returned.
        val centerX = location[0] + binding.fileIcon.width / 2
        val centerY = location[1] + binding.fileIcon.height / 2
        return ViewPosition(centerX, centerY)
    }

    fun isViewAttached(): Boolean = binding.fileIcon.isAttachedToWindow

    fun whenAttached(block: (View) -> Unit) {
        val view = binding.fileIcon
        if (view.isAttachedToWindow) {
            block(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself before running block, so block fires only on the
                    // first attach. If the icon is never attached, block never runs.
                    v.removeOnAttachStateChangeListener(this)
                    block(v)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    override fun getActionView(): ImageView {
        return binding.threeDotsButton
    }


    fun setDragging(isDragging: Boolean, dragPosition: Int = 0) {
        // The !! throws if no item has been bound yet. dragPosition is shown through the subtitle
        // count binding.
        binding.fileItem!!.isCurrentDragging = isDragging
        binding.setSubtitleCount(dragPosition)
    }
    
    fun setDragOverHighlight(highlight: Boolean) {
        binding.fileItem!!.isDragOverHighlightEnabled = highlight
    }

   fun bind(item: FileItemVo) {
        applySelectionMode(item)
        binding.setListener(selectionCallback)
        binding.setMenuListener(this)
        // This applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show old data.
        binding.executePendingBindings()
    }


    fun bindWithListeners(
        item: FileItemVo,
        listener: FileActionListener2,
        popupClickListener: PopupClickListener
    ) {
        // The listeners are stored before bind runs, because bind hands selectionCallback to the
        // binding.
        this.selectionCallback = listener
        this.popupClickListener = popupClickListener
        binding.setFileItem(item)
        bind(item)
    }
}
