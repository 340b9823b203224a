package unnamed

/** A PDF page as the preview screen drives it: search, text selection and its actions. */
interface PdfActionsProvider {
    fun isSearchReady(): Boolean

    /** index is the 0-based result to move to. */
    fun searchPdf(query: String, index: Int = 0)

    fun clearSearch()

    fun exitSelection()

    fun getCurrentMatchIndex(): Int

    fun getMatchCount(): Int

    fun performPdfAction()

    fun performPdfDone()
}
