package unnamed

/** What the trash bin presenter asks of its screen while the trash is emptied. */
interface TrashBinListener : BaseListener {
    fun showEmptyTrashConfirmation(show: Boolean)

    fun onEmptyTrashSuccess()

    fun onEmptyTrashFailure()
}
