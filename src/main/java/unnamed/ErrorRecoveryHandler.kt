/*
 * Turns a failed file lookup into a view notice. Forbidden or not-found HTTP errors and
 * TrashedFileException become a completing Completable that calls onFileUnavailable, and any other
 * error is re-emitted unchanged.
 */
package unnamed

import tr.com.sysabex.exceptions.TrashedFileException
import io.reactivex.rxjava3.core.Completable

internal class ErrorRecoveryHandler(
    private val originalError: Throwable,
    private val presenter: FileListPresenter
) {
    /**
     * Trashed, forbidden or not found is judged by this error; anything else
     * propagates.
     */
    fun handleError(error: Throwable): CompletableSource =
        if (HttpErrorUtils.isForbiddenOrNotFound(error) || error is TrashedFileException) {
            // fromCallable defers the view call until subscription, so nothing is shown unless the
            // returned Completable is subscribed.
            Completable.fromCallable { notifyEmpty() }
        } else {
            Completable.error(error)
        }

    private fun notifyEmpty() {
        (presenter.view as FileListListener).onFileUnavailable()
    }
}
