package unnamed

import io.reactivex.rxjava3.core.Scheduler

/**
 * Tells the trash bin screen whether the trash holds anything, from the first item of its root
 * listing, and keeps the screen busy while it asks.
 */
class TrashBinActivityPresenter : BaseFragment3(), KoinComponent {

    private val repository by inject<FileRepository>()
    private val observeOn by inject<Scheduler>(named("observe"))

    fun loadTrashBin() {
        val view = getViewState() as EmptyStateListener
        view.setBusy(true)
        repository.listTrashedFiles("", null, "name", "ASC", 0, 1)
            .observeOn(observeOn)
            .doFinally { view.setBusy(false) }
            .subscribe({ view.setEmptyState(it.fileList.isNullOrEmpty()) }, { view.showError(it) })
    }
}
