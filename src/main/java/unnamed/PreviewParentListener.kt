package unnamed

/** The preview screen as a PDF page reports to it: loaded, text selection and search results. */
interface PreviewParentListener {
    fun updateMenuVisibility()

    fun enterPdfSelection()

    fun exitPdfSelection()

    /** index is 0-based; total is 0 when nothing matches. */
    fun onSearchResultCount(index: Int, total: Int)
}
