package unnamed

import androidx.recyclerview.widget.DiffUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.com.sysabex.data.network.DownloadFileEntity
import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo

/** The rows of the download view: the file being downloaded, and the live state that rows already shown keep. */
@RunWith(RobolectricTestRunner::class)
class DownloadPresenterTest {

    private class View : DownloadingFilesView {
        var rows: List<DownloadBottomSheetItemVo> = emptyList()
        override fun onDownloadingFilesChanged(downloadingFiles: MutableList<DownloadBottomSheetItemVo>, diffResult: DiffUtil.DiffResult) {
            rows = downloadingFiles
        }

        override fun showCloseDialog(isClosable: Boolean) {}
    }

    private fun entity(uuid: String) =
        DownloadFileEntity(uuid, "$uuid.txt", null, "http://127.0.0.1/$uuid", 10, "text/plain", "acc", false, true)

    @Test
    fun currentFileIsMarkedAndShownRowsKeepTheirState() {
        val view = View()
        val presenter = DownloadPresenter()
        presenter.attachView(view)

        presenter.updateDownloadingFiles(listOf(entity("a"), entity("b")), emptyList<Any>(), "b", null)
        assertEquals(listOf(0, 1), view.rows.map { it.status })

        // a finished meanwhile on screen; the next queue update keeps that, and the new current file is c
        view.rows[0].status = 4
        presenter.updateDownloadingFiles(listOf(entity("a"), entity("b"), entity("c")), view.rows, "c", null)
        assertEquals(listOf(4, 1, 1), view.rows.map { it.status })
    }
}
