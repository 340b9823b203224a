/*
 * Forwards an error to the held FileListListener's showError.
 */
package unnamed

private class ErrorReportReference(private val listener: FileListListener) {
    fun reportError(error: Throwable) {
        listener.showError(error)
    }
}
