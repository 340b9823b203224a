package unnamed

/** A page that may show a snackbar of its own and is told to take it down. */
interface SnackbarHost {
    fun hideSnackbar()
}
