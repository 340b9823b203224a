package unnamed

/** Told when a PDF has been opened, with its page count (0 when it has none). */
interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
