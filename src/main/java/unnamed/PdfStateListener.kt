package unnamed

/** Told whether a loaded PDF can be worked with (searched, selected). */
interface PdfStateListener {
    fun onStateChanged(enabled: Boolean)
}
