/*
 * Adapts a FileListListener receiver into a one-argument callback that hands thumbnail results to
 * applyThumbnails.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
private class ApplyThumbnailsReference(receiver: Any) : lT(
    1, receiver, FileListListener::class.java, "applyThumbnails",
    "applyThumbnails(Ljava/util/List;)V", 0
), (List<Any>) -> Unit {
    /**
     * The receiver is cast on every call, so a receiver of another type throws ClassCastException
     * here.
     */
    override fun invoke(thumbnailResult: List<Any>) {
                (this.receiver as FileListListener).applyThumbnails(thumbnailResult)
    }
}
