/*
 * Tests downloading a listed file through the FileDownloader taken from Koin, once on a live
 * network and once after the network drops and returns, and tests how the files content provider
 * handles a date-taken update. The download tests sign in, find plan.txt at the root, fetch its
 * download URL, queue it with startDownloads and check the queued record in DownloadConfig. They
 * then start DownloadService by hand and wait for the DownloadFileFinishedEvent that this class
 * collects from the default EventBus. The class must be registered before the download starts, and
 * each download test unregisters it at its end.
 */
package unnamed

import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.downloader.DownloadService
import tr.com.sysabex.downloader.FileDownloader
import tr.com.sysabex.providers.files.LifeboxFilesProvider

/** A file of the listing downloaded through the app's FileDownloader, as the file actions start it, lands in Downloads. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * Filled by the subscriber below. JUnit creates a new instance for each test, so the list
     * starts empty every time.
     */
    private val finished = ArrayList<DownloadFileFinishedEvent>()

    @Subscribe
    fun on(event: DownloadFileFinishedEvent) {
        finished.add(event)
    }

    @Test
    fun aDownloadedFileLandsInDownloadsWithItsRecordKeptWhileItRuns() {
        UriProvider.baseUrl = server.url
        val account = server.signIn("admin@example.com", "admin123")
        // Returns the exported file that the download later writes into.
        val exported = downloads() // room on the device, and where the finished file is exported
        val files = get<FileRepository>()
        val entry = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "plan.txt" }
        val plan = TypeMapper.convertTo(entry, FileItemVo::class.java) as BaseFileItemVo
        // test() subscribes a TestObserver, and single() then requires exactly one URL once the
        // observer has one.
        val url = files.getDownloadUrl(account, plan.uuid!!).test().apply { idleUntil { values().isNotEmpty() } }.values().single()
        EventBus.getDefault().register(this)

        var queued = false
        // The callback only marks that queueing is done. The test waits for it before reading the
        // stored records.
        get<FileDownloader>().startDownloads(listOf(DownloadEntityMapper(plan).map(url))).subscribe { queued = true }
        idleUntil { queued }
        // Exactly one pending record, carrying plan.txt's uuid, must be stored before the service
        // runs.
        assertEquals(listOf(plan.uuid), get<DownloadConfig>().loadAll().blockingGet().map { it.uuid })
        // the service the downloader started hands the queued task to the download engine
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        // startCommand with flags 0 and start id 1 runs the service, and completion is then seen
        // only through the finished event on the bus.
        idleUntil { finished.isNotEmpty() }

        assertEquals(plan.uuid, finished.single().fileUuid)
        assertEquals(false, finished.single().isFailedToDownload)
        // The exported file must hold the 13-byte body: the twelve characters of "Quarter plan"
        // plus the newline.
        assertEquals("Quarter plan\n", exported.readText())
        // After the download finishes, its record is removed, so the test waits until
        // DownloadConfig lists nothing.
        idleUntil { get<DownloadConfig>().loadAll().blockingGet().isEmpty() }
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun aDownloadStartedOfflineRunsWhenTheNetworkReturns() {
        UriProvider.baseUrl = server.url
        val account = server.signIn("admin@example.com", "admin123")
        val exported = downloads()
        val files = get<FileRepository>()
        val entry = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "plan.txt" }
        val plan = TypeMapper.convertTo(entry, FileItemVo::class.java) as BaseFileItemVo
        val url = files.getDownloadUrl(account, plan.uuid!!).test().apply { idleUntil { values().isNotEmpty() } }.values().single()
        EventBus.getDefault().register(this)
        val downloader = get<FileDownloader>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // Changes the active NetworkInfo and calls every registered network callback together, so
        // anything that reads either one sees the same state. Loss and return both use shadow
        // network id 1.
        fun connected(up: Boolean) {
            network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, up, up))
            network.networkCallbacks.forEach { if (up) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
        }

        connected(false)
        var queued = false
        // This download is queued while the network reports as disconnected.
        downloader.startDownloads(listOf(DownloadEntityMapper(plan).map(url))).subscribe { queued = true }
        idleUntil { queued }
        // Any service started while offline is cleared, so a started service seen afterwards can
        // only follow the network's return.
        app.clearStartedServices()
        connected(true)
        // the downloader asks for its service again once the network is back
        idleUntil { app.nextStartedService != null }
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        idleUntil { finished.isNotEmpty() }
        assertEquals("Quarter plan\n", exported.readText())
        EventBus.getDefault().unregister(this)
    }

    /** The app's files provider, which hands out a download's file, keeps a date taken set on it apart from its size. */
    @Test
    fun aDateTakenSetOnAFileOfTheProviderLeavesItsSize() {
        val app = RuntimeEnvironment.getApplication()
        // The authority must match the one the provider declares, or the content URI built below
        // would not resolve to it.
        val provider = Robolectric.setupContentProvider(LifeboxFilesProvider::class.java, "com.sysabex.lifebox.business")
        shadowOf(provider).setCallingPackage("com.sysabex.lifebox.business")
        val uri = LifeboxFilesProvider.getUriForFile(app, File(app.cacheDir, "plan.txt").apply { writeText("Quarter plan\n") })
        // Only DATE_TAKEN is set. The query then reads SIZE and DATE_TAKEN back in that column
        // order.
        provider.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.DATE_TAKEN, 1700000000000L) }, null, null)
        provider.query(uri, arrayOf(MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_TAKEN), null, null, null)!!.use {
            it.moveToFirst()
            // 13 is the byte length of the written text, so the size must survive the update while
            // the date taken is stored as given.
            assertEquals(listOf(13L, 1700000000000L), listOf(it.getLong(0), it.getLong(1)))
        }
    }
}
