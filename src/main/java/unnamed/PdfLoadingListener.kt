package unnamed

/** Shows or hides the loading state of a PDF page. */
interface PdfLoadingListener {
    fun setPdfLoading(loading: Boolean)
}
