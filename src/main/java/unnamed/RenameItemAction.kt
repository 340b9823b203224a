/*
 * Opens an inline rename editor laid over one list item when invoked. It locates the item's view
 * holder, builds a list or grid rename binding, and wires cancel, confirm, keyboard Done and
 * outside-tap handlers to the fragment's presenter. The overlay container is sized and placed to
 * match the item in window coordinates. The fragment stores a spotlight target and spotlight, and
 * a keyboard observer realigns the overlay when the layout changes.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.RenameFileVo

internal class RenameItemAction(
        private val fragment: BaseFileListFragment,
        private val position: Int,
        private val item: BaseFileItemVo
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // If the item at this position has no bound view holder (for example, it is scrolled off
        // screen), nothing happens.
        fragment.recyclerView.findViewHolderForAdapterPosition(position)?.let { viewHolder ->
            val itemView = viewHolder.itemView
            val bindItem = item
            val m = fragment
            val location = IntArray(2)
            // The window coordinates become the overlay's left and top margins, so the editor
            // lands exactly over the item.
            itemView.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val renameFileVo = RenameFileVo(bindItem)
            // Arrangement 0 picks the list layout, and any other value picks the grid layout.
            val renameBindingProvider = if (m.binding.fileActionVo!!.sortTypeVo.arrangement == 0) {
                ListRenameBinding(m.layoutInflater, renameFileVo)
            } else {
                GridRenameBinding(m.layoutInflater, renameFileVo)
            }
            renameBindingProvider.cancelView.setOnClickListener {
                m.presenter.showRenameSpotlight(false, null)
            }

            renameBindingProvider.confirmButton.setOnClickListener {
                val newName = renameBindingProvider.editText.text.toString().trim()
                // An unchanged name is skipped entirely, with no rename and no snackbar.
                if (newName != bindItem.name) {
                    val base = if (!newName.isBlank()) FileUtils.stripExtension(newName) else null
                    // Blank input, or a name whose stripped base is null or blank, shows the
                    // empty-name snackbar instead of calling renameFile.
                    if (base.isNullOrBlank().not()) {
                        m.presenter.renameFile(newName, bindItem)
                    } else {
                        m.snackBarManager.showSnackbarText(itemView,
                                m.getString(R.string.business_app_rename_with_empty_text))
                    }
                }
                // The spotlight closes after every confirm, whether or not a rename was requested.
                m.presenter.showRenameSpotlight(false, null)
            }
            renameBindingProvider.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard Done action reuses the confirm button's logic, and returning
                    // true marks the action as handled.
                    renameBindingProvider.confirmButton.performClick()
                    true
                } else
                    false
            }

            val layoutParams: FrameLayout.LayoutParams = renameBindingProvider.container.layoutParams as FrameLayout.LayoutParams
            val defaultMargin = 0
            layoutParams.setMargins(x, y, defaultMargin, defaultMargin)
            // Width and height are copied from the item, so the editor covers it completely.
            layoutParams.width = itemView.width
            layoutParams.height = itemView.height

            renameBindingProvider.container.layoutParams = layoutParams
            val renameView = renameBindingProvider.root
            // Tapping the overlay outside the editor closes the spotlight without renaming.
            renameView.setOnClickListener {
                m.presenter.showRenameSpotlight(false, null)
            }

            val target = SpotlightTarget.Builder()
                    .anchorTo(itemView)
                    .setOverlay(renameView)
                    .setShape(RoundRectPointDrawer(itemView.height.toFloat(),
                            itemView.width.toFloat(),
                            DensityUtils.dpToPx(5).toFloat(),
                            0L))
                    .build()
            // The target is kept on the fragment so that the keyboard callback below can re-anchor
            // it.
            m.dragController = target

            m.renameSpotlight = SpotlightBuilder.a(m.requireActivity())
                    .e(target)
                    .c(0L)
                    .b(R.color.rename_spotlight_background)
                    .d(RenameSpotlightListener(m, renameBindingProvider))
                    .a()

            // Keeps the rename overlay aligned with the item when the keyboard changes the layout
            m.registration = KeyboardStateObserver.instance.register(m.activity) {
                m.dragController?.anchorToView(itemView)
                val coordinates = IntArray(2)
                // Window coordinates are read again because the keyboard can move the item after
                // the first placement.
                itemView.getLocationInWindow(coordinates)
                val currentParams = renameBindingProvider.container.layoutParams as FrameLayout.LayoutParams
                currentParams.setMargins(coordinates[0], coordinates[1], defaultMargin, defaultMargin)
                currentParams.width = itemView.width
                currentParams.height = itemView.height
                renameBindingProvider.container.layoutParams = layoutParams
            }
            m.renameSpotlight?.l()
        }
    }
}
