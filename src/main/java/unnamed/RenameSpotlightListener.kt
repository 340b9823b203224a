package unnamed

/**
 * Shows the keyboard when the rename spotlight starts and hides it when the spotlight ends.
 */
class RenameSpotlightListener internal constructor(
        private val fragment: BaseFileListFragment,
        private val renameBindingProvider: RenameBindingProvider
) : RenameTransitionListener {

    override fun onStart() {
        // After a 200 ms delay, focuses the keyboard and puts the cursor at the length of the
        // file's baseName.
        renameBindingProvider.editText.postDelayed({
            val editText = renameBindingProvider.editText
            ComponentHelper.instance.showKeyboardForView(editText)
            val file = renameBindingProvider.renameFile
            editText.setSelection(file.baseName!!.length)
        }, 200)
    }

    override fun onEnded() {
        ComponentHelper.instance.hideKeyboard(fragment.activity)
    }
}
