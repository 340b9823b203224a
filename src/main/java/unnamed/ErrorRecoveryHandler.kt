package unnamed

import tr.com.sysabex.exceptions.TrashedFileException
import io.reactivex.rxjava3.core.Completable

internal class ErrorRecoveryHandler(
    private val originalError: Throwable,
    private val presenter: FileListPresenter
) {
    /**
     * Trashed is judged by the first error, forbidden or not found by this one; anything else
     * propagates.
     */
    fun handleError(error: Throwable): CompletableSource =
        if (HttpErrorUtils.isForbiddenOrNotFound(error) || originalError is TrashedFileException) {
            Completable.fromCallable { notifyEmpty() }
        } else {
            Completable.error(error)
        }

    private fun notifyEmpty() {
        (presenter.view as FileListListener).onFileUnavailable()
    }
}
