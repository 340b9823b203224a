package unnamed

import tr.com.sysabex.exceptions.TrashedFileException
import io.reactivex.rxjava3.core.Completable

private class ErrorRetryHandler(
    private val uuid: String?,
    private val presenter: FileListPresenter,
    private val folderId: String
) {
    /**
     * Only forbidden, not-found or trashed errors are retried; others propagate.
     */
    fun retryOnError(error: Throwable): CompletableSource =
        if (HttpErrorUtils.isForbiddenOrNotFound(error) || error is TrashedFileException) {
            if (uuid == null) {
                Completable.u { notifyEmptyState() }
            } else {
                // Refetches the file; a trashed result or new failure goes to ErrorRecoveryHandler
                // with the first error.
                presenter.fileRepository.getFileInfo(folderId, uuid)
                    .o { TrashedFileValidator.ensureNotTrashed(it) }
                    .y { FileActionEntityConverter.toFileActionVo(it) }
                    .o { vo -> FileActionPresenterCallback(presenter).present(vo) }
                    .w()
                    .y { ErrorRecoveryHandler(error, presenter).handleError(it) }
            }
        } else {
            Completable.s(error)
        }

    private fun notifyEmptyState() {
        (presenter.view as FileListListener).onFileUnavailable()
    }
}
