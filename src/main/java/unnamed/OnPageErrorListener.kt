package unnamed

/** Told when one page of a PDF cannot be rendered. */
interface OnPageErrorListener {
    fun onPageError(page: Int, throwable: Throwable)
}
