package unnamed

/** A host activity that shows the app's generic error dialog. */
interface ShowErrorDialogListener {
    fun showGenericError()
}
