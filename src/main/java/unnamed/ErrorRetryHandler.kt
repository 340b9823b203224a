/*
 * Decides how a Completable chain recovers from a failure. Forbidden, not-found or trashed errors
 * either report the file unavailable, when uuid is null, or re-fetch the file's info and show its
 * action. A failure of that re-fetch goes to ErrorRecoveryHandler, and other errors pass through.
 */
package unnamed

import tr.com.sysabex.exceptions.TrashedFileException
import io.reactivex.rxjava3.core.Completable

private class ErrorRetryHandler(
    private val uuid: String?,
    private val presenter: FileListPresenter,
    private val folderId: String
) {
    fun retryOnError(error: Throwable): CompletableSource =
        if (HttpErrorUtils.isForbiddenOrNotFound(error) || error is TrashedFileException) {
            if (uuid == null) {
                Completable.fromCallable { notifyEmptyState() }
            } else {
                // ensureNotTrashed throws inside doOnSuccess, turning a trashed result into an
                // error that onErrorResumeNext routes to recovery.
                presenter.fileRepository.getFileInfo(folderId, uuid)
                    .doOnSuccess { TrashedFileValidator.ensureNotTrashed(it) }
                    .map { FileActionEntityConverter.toFileActionVo(it) }
                    .doOnSuccess { vo -> FileActionPresenterCallback(presenter).present(vo) }
                    .ignoreElement()
                    .onErrorResumeNext { ErrorRecoveryHandler(error, presenter).handleError(it) }
            }
        } else {
            Completable.error(error)
        }

    private fun notifyEmptyState() {
        (presenter.view as FileListListener).onFileUnavailable()
    }
}
