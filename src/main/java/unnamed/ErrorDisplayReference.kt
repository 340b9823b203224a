/*
 * Wraps a FileListListener as a function that forwards each Throwable to its showError method.
 */
package unnamed

private class ErrorDisplayReference(receiver: Any) : lT(
    1, receiver, FileListListener::class.java, "showError", "showError(Ljava/lang/Throwable;)V", 0
), (Throwable) -> Unit {
    /**
     * The receiver is cast again on each call.
     */
    override fun invoke(error: Throwable) {
                (this.receiver as FileListListener).showError(error)
    }
}
