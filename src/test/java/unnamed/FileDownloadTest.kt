package unnamed

import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.downloader.DownloadService
import tr.com.sysabex.downloader.FileDownloader

/** A file of the listing downloaded through the app's FileDownloader, as the file actions start it, lands in Downloads. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val finished = ArrayList<DownloadFileFinishedEvent>()

    @Subscribe
    fun on(event: DownloadFileFinishedEvent) {
        finished.add(event)
    }

    @Test
    fun aDownloadedFileLandsInDownloadsWithItsRecordKeptWhileItRuns() {
        UriProvider.baseUrl = server.url
        val account = server.signIn("admin@example.com", "admin123")
        val exported = downloads() // room on the device, and where the finished file is exported
        val files = get<FileRepository>()
        val entry = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "plan.txt" }
        val plan = TypeMapper.convertTo(entry, FileItemVo::class.java) as BaseFileItemVo
        val url = files.getDownloadUrl(account, plan.uuid!!).test().apply { idleUntil { values().isNotEmpty() } }.values().single()
        EventBus.getDefault().register(this)

        var queued = false
        get<FileDownloader>().startDownloads(listOf(DownloadEntityMapper(plan).map(url))).subscribe { queued = true }
        idleUntil { queued }
        assertEquals(listOf(plan.uuid), get<DownloadConfig>().loadAll().blockingGet().map { it.uuid })
        // the service the downloader started hands the queued task to the download engine
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        idleUntil { finished.isNotEmpty() }

        assertEquals(plan.uuid, finished.single().fileUuid)
        assertEquals(false, finished.single().isFailedToDownload)
        assertEquals("Quarter plan\n", exported.readText())
        idleUntil { get<DownloadConfig>().loadAll().blockingGet().isEmpty() }
        EventBus.getDefault().unregister(this)
    }
}
