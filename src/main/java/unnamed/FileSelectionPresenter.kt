package unnamed

import tr.com.sysabex.data.database.FileInfoDbo

/**
 * The files picked for the next screen (the one file a list or a widget opens), kept as one
 * container singleton.
 */
class FileSelectionPresenter {
    private val files = ArrayList<FileInfoDbo>()

    fun selectFiles(items: List<FileInfoDbo>) {
        files.addAll(items)
    }

    fun getFiles(): List<FileInfoDbo> = files.toList()

    fun clearSelection() {
        files.clear()
    }
}
