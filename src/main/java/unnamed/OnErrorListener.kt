package unnamed

/** Told when a PDF cannot be opened. */
interface OnErrorListener {
    fun onError(throwable: Throwable)
}
