package unnamed

/** A preview the list registered for its items; it is unregistered when the list lets go of its selection. */
interface PreviewController {
    fun unregister()
}
