/*
 * Shows a dropdown PopupWindow under an anchor view that lists label types in a RecyclerView. The
 * menu is its own adapter's listener, so a picked item goes to the outer listener and then the
 * popup closes. show() must run before dismissPopup() has anything to close, and popupWindow is
 * the state the two share.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.LabelTypeVo

class LabelPopupMenu(private val anchorView: View,
                     private val items: List<LabelTypeVo>,
                     private val listener: LabelTypeListener,
                     private val dismissListener: PopupWindow.OnDismissListener
) : LabelTypeListener {

    private companion object PopupMenuDefaults

    private var popupWindow: PopupWindow? = null

    override fun onLabelTypeChanged(item: LabelTypeVo) {
        listener.onLabelTypeChanged(item)
        dismissPopup()
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun show() {
        if (items.isEmpty()) return

        val context: Context = this.anchorView.context
        val binding = MenuLabelFilterPopupBinding
            .inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = LabelTypeAdapter(items, this)

        // The window is sized WRAP_CONTENT, so the content is measured here first to learn the
        // width needed for the offset below.
        binding.root.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val width = binding.root.measuredWidth

        this.popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.background_card_setting_info))

            elevation = DensityUtils.dpToPx(10).toFloat()
            setOnDismissListener(dismissListener)
            // Centres the popup on the anchor: a 200px popup over a 100px anchor gives an x offset
            // of -(200-100)/2 = -50.
            showAsDropDown(anchorView, -(width-anchorView.width)/2, 0)
        }
    }

}
