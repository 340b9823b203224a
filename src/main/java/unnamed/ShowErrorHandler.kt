/*
 * Wraps a FileListListener receiver as a function that passes each Throwable to showError.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
private class ShowErrorHandler(receiver: Any) : lT(
    1, receiver, FileListListener::class.java, "showError",
    "showError(Ljava/lang/Throwable;)V", 0
), (Throwable) -> Unit {
    /**
     * The receiver is cast on each invocation.
     */
    override fun invoke(error: Throwable) {
                (this.receiver as FileListListener).showError(error)
    }
}
