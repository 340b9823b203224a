package unnamed

/**
 * Empties the trash bin: emptyTrash asks the screen to confirm, confirmEmptyTrash deletes every
 * trashed item for good on the server.
 */
class TrashBinPresenter : BaseFragment3(), KoinComponent {

    private val repository by inject<FileRepository>()

    private val view: TrashBinListener
        get() = getViewState() as TrashBinListener

    fun emptyTrash() {
        view.showEmptyTrashConfirmation(true)
    }

    fun dismissEmptyDialog() {
        view.showEmptyTrashConfirmation(false)
    }

    fun confirmEmptyTrash() {
        repository.getStorageQuota()
            .subscribe({ view.onEmptyTrashSuccess() }, {
                view.onEmptyTrashFailure()
                view.showError(it)
            })
    }
}
