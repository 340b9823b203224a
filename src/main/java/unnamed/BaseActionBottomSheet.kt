/*
 * Gives bottom-sheet action menus a shared theme and one way to report the chosen action. A
 * subclass calls sendResultAndDismiss with an action code. That builds a result bundle holding the
 * code and the selected items taken from this sheet's arguments, posts it to the parent fragment
 * manager under REQUEST_KEY_BOTTOM_ACTIONS, and closes the sheet.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.lifebox.business.R

abstract class BaseActionBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * requireArguments throws IllegalStateException if the sheet was created without arguments.
     * The result is posted before dismiss, so the listener gets it while the sheet is still
     * attached to its parent fragment manager.
     */
    protected fun sendResultAndDismiss(actionTypeResult: Int) {
        val args: Bundle = requireArguments()
        val bundle: Bundle = buildResultBundle(actionTypeResult, args)

        parentFragmentManager.setFragmentResult(REQUEST_KEY_BOTTOM_ACTIONS, bundle)
        dismiss()
    }

    private fun buildResultBundle(actionType: Int, args: Bundle): Bundle {
        return Bundle().apply {
            putInt(RESULT_ARG_ACTION_TYPE, actionType)
            // From Android 13 the typed getParcelable overload is used, and older releases fall
            // back to the untyped one. In both cases a missing ARG_SELECTED_ITEMS gives null, and
            // that null is stored under the result key.
            val items: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_SELECTED_ITEMS, Parcelable::class.java)
            } else {
                args.getParcelable(ARG_SELECTED_ITEMS)
            }

            putParcelable(RESULT_ARG_SELECTED_ITEMS, items)
        }
    }

    companion object {
        /**
         *  Request and argument keys
         */
        const val REQUEST_KEY_BOTTOM_ACTIONS: String = "REQUEST_KEY_BOTTOM_ACTIONS"
        const val ARG_SELECTED_ITEMS: String = "ARG_SELECTED_ITEMS"

        /**
         *  RESULT KEYS
         */
        const val RESULT_ARG_ACTION_TYPE: String = "RESULT_ARG_ACTION_TYPE"
        const val RESULT_ARG_SELECTED_ITEMS: String = "RESULT_ARG_SELECTED_ITEMS"
        const val RESULT_ARG_SHOW_AGAIN_WHEN_CANCELLED: String = "RESULT_ARG_SHOW_AGAIN_WHEN_CANCELLED"
    }
}
