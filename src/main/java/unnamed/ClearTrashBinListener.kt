package unnamed

/** The screen showing the trash bin, asked by its toolbar to empty it. */
interface ClearTrashBinListener {
    fun clearTrash()
}
