/*
 * Shows a menu resource as a popup list where only one item can be chosen. prepareSelection
 * inflates the menu and builds one data-bound row per item, keyed by item id. It wraps the rows in
 * a scroll view and a card, creates the PopupWindow and flags the initial item. showAtAnchor must
 * be called after prepareSelection, because it uses the window created there. Clicking a different
 * row moves the selected flag, reports that row's item id to the listener and dismisses the popup;
 * clicking the current row only dismisses it.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MenuItemVo

class SortPopupMenu(
    private val context: Context,
    private val menuResId: Int,
    private val sortListener: OnSortSelectedListener,
    private val dismissListener: PopupWindow.OnDismissListener
) {
    interface OnSortSelectedListener {
        fun onSortSelected(selectedId: Int)
    }

    /**
     * Null until prepareSelection runs; showAtAnchor and the click handler dereference it with !!,
     * so calling them earlier throws.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Maps menu item id to row binding; buildMenuView fills it, and it is read for the initial
     * selection and on every click.
     */
    private var itemBindings: SparseArray<MenuItemBinding>? = null
    /**
     * Value object of the currently flagged row; clicks are matched against it by title.
     */
    private var selectedItem: MenuItemVo? = null

    /**
     * Radius and maximum elevation both come from default_size; useCompatPadding reserves room for
     * the shadow, and the outer FrameLayout gives the card a parent to size against.
     */
    private fun wrapInCard(view: View): View {
        val panel = view.context
        val inset = panel.resources.getDimensionPixelSize(R.dimen.default_size)
        val cardView = CardView(panel)
        cardView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cardView.radius = inset.toFloat()
        cardView.useCompatPadding = true
        cardView.setCardBackgroundColor(Color.TRANSPARENT)
        cardView.maxCardElevation = inset.toFloat()
        cardView.addView(view)
        val wrapper = FrameLayout(panel)
        wrapper.addView(cardView)
        return wrapper
    }

    private fun wrapInScroll(view: View): View {
        val panel = view.context
        val scrollView = ScrollView(panel)
        scrollView.setBackgroundColor(Color.TRANSPARENT)
        scrollView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        scrollView.addView(view)
        return scrollView
    }

    private fun createPopupWindow(view: View): PopupWindow {
        val window = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable())
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setOnDismissListener(dismissListener)
        // Lets the drop-down overlap its anchor view; the offset passed in showAtAnchor moves it
        // down from there.
        PopupWindowCompat.setOverlapAnchor(window, true)
        return window
    }

    // Inflates the menu resource only to read its items, then renders each one with its own binding.
    private fun buildMenuView(panel: Context): View {
        val inflater = panel.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupMenu = PopupMenu(panel, null)
        val menu = popupMenu.menu
        popupMenu.menuInflater.inflate(menuResId, menu)
        val size = menu.size()
        itemBindings = SparseArray(size)
        val container = LinearLayout(panel)
        for (i in 0 until size) {
            // Params and orientation are set inside the loop, so an empty menu leaves the
            // container with LinearLayout defaults.
            container.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            container.orientation = LinearLayout.VERTICAL
            val itemBinding = DataBindingUtil.inflate<MenuItemBinding>(inflater, R.layout.item_menu, null, false)
            // MeasureSpec 0 is UNSPECIFIED with size 0, so each row is measured at its natural
            // size.
            itemBinding.root.measure(0, 0)
            container.addView(itemBinding.root)
            val menuItem = menu.getItem(i)
            val itemVo = MenuItemVo().apply { setTitle(menuItem.title.toString()) }
            itemBinding.menuItem = itemVo
            // Rows are keyed by item id, not position. If two items share an id, the later binding
            // replaces the earlier one, yet both rows stay in the container.
            itemBindings!!.append(menuItem.itemId, itemBinding)
        }
        // The rows scroll inside the card, so the card frame stays fixed while a long list
        // scrolls.
        val scrollView = wrapInScroll(container)
        val cardView = wrapInCard(scrollView)
        return cardView
    }

    private fun bindItemClick(itemBinding: MenuItemBinding, itemId: Int) {
        itemBinding.container.setOnClickListener { view -> onItemClicked(itemBinding, this@SortPopupMenu, itemId, view) }
    }

    fun prepareSelection(initialSelection: Int) {
        val menuView = buildMenuView(context)
        popupWindow = createPopupWindow(menuView)
        val sparseArray = itemBindings
        // initialSelection must be an item id from the menu; an unknown id yields a null binding,
        // and reading menuItem from it throws.
        selectedItem = sparseArray!![initialSelection].menuItem
        selectedItem!!.isSelected = true
        for (index in 0 until sparseArray.size()) {
            val binding = sparseArray.valueAt(index)
            // Each row's handler captures its own key, and that key is what onSortSelected later
            // receives.
            bindItemClick(binding!!, sparseArray.keyAt(index))
        }
    }

    fun showAtAnchor(anchor: View) {
        val dimenSize = anchor.context.resources.getDimensionPixelSize(R.dimen.offset_menu_popup)
        popupWindow!!.showAsDropDown(anchor, 0, dimenSize)
    }

    companion object {
        private fun onItemClicked(itemBinding: MenuItemBinding, sortPopupMenu: SortPopupMenu, itemId: Int, view: View) {
            // Matching is by title, so a different item with the same title counts as the current
            // choice and only dismisses.
            if (itemBinding.menuItem!!.title == sortPopupMenu.selectedItem!!.title) {
                sortPopupMenu.popupWindow!!.dismiss()
                return
            }
            val sparseArray = sortPopupMenu.itemBindings
            val size = sparseArray!!.size()
            // Every row's flag is cleared before the new one is set, leaving exactly one row
            // flagged.
            for (index in 0 until size) {
                sparseArray.valueAt(index).menuItem!!.isSelected = false
            }
            sortPopupMenu.selectedItem!!.isSelected = false
            sortPopupMenu.selectedItem = itemBinding.menuItem
            sortPopupMenu.selectedItem!!.isSelected = true
            // The listener is called before dismiss, so onSortSelected runs before the dismiss
            // listener.
            sortPopupMenu.sortListener.onSortSelected(itemId)
            sortPopupMenu.popupWindow!!.dismiss()
        }
    }
}
