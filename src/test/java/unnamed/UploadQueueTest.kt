/*
 * Tests the upload queue against a StubServer shared by the class. Before each test it signs in,
 * starts a bare activity, and registers the test on the default EventBus. The bus handler keeps
 * only UploadFileFinishedEvent events that mark the end of the status check. Uploads start through
 * UploadPresenter or through an UploadQueueManager built by hand. Each test waits with idleUntil
 * for those events, then checks the event fields, the file size on the server and the queue
 * records. The test instance is unregistered from the bus after each test.
 */
package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.database.upload.SyncDbo
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo

/** The upload queue against the stub server: a queued file is uploaded, the server's task for it is polled until done. */
@RunWith(RobolectricTestRunner::class)
class UploadQueueTest : KoinComponent {

    companion object {
        /**
         * JvmField exposes the rule as the static field JUnit requires, so one server serves every
         * test.
         */
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String
    /**
     * Filled only by the bus handler, and only with events that finish a status check. One entry
     * per reported file.
     */
    private val statusChecked = ArrayList<UploadFileFinishedEvent>()

    @Subscribe
    fun on(event: UploadFileFinishedEvent) {
        // Other finished events, those without the status-check flag, are ignored, so counts here
        // are reports of a checked task.
        if (event.isStatusCheckFinished) statusChecked += event
    }

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        // The account string from signIn fills accountUuid on every queued record.
        account = server.signIn("admin@example.com", "admin123")
        // uploads go on only while the app shows an activity
        Robolectric.buildActivity(Activity::class.java).setup()
        // Registration comes after the activity starts and before any upload, so no finishing
        // event is missed.
        EventBus.getDefault().register(this)
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun localFile(name: String, text: String): SyncDbo {
        val local = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(text) }
        // contentLength is the written file's length. For example "uploaded text" is 13 bytes, the
        // size checked on the server later.
        return SyncDbo(0, null, name, local.path, name, contentLength = local.length(), mimeType = "text/plain", accountUuid = account)
    }

    /** The upload screen's presenter; its screen only fails the test on an error. */
    private class Screen : UploadView {
        /**
         * Throwing turns any reported error into a test failure.
         */
        override fun showError(throwable: Throwable) = throw AssertionError(throwable)
        override fun showUploads(itemsToUpload: List<SyncDbo>, accountUuid: String) {}
        override fun showLoading(isUploading: Boolean) {}
        override fun showUploadingFiles(items: List<BottomSheetItemVo>, diffResult: DiffUtil.DiffResult) {}
        override fun showItemOptions(item: BottomSheetItemVo?, renameNeed: Boolean) {}
        override fun showCancelledItems(items: List<BottomSheetItemVo>) {}
    }

    /**
     * single fails if the name is missing or appears more than once among the first 50 root
     * entries.
     */
    private fun rootFile(name: String) = runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
        .fileList!!.single { it.name == name }

    @Test
    fun aQueuedFileLandsOnTheServerAndItsRecordGoes() {
        val item = localFile("notes.txt", "uploaded text")
        UploadPresenter().apply { attachView(Screen()) }.startFilesUpload(listOf(item), account, false)
        // The wait ends once the server task for the upload has been polled to its end.
        idleUntil { statusChecked.isNotEmpty() }

        // The event names the queued record by its id.
        assertEquals(item.id, statusChecked.single().fileId)
        assertEquals(false, statusChecked.single().isFailedToUpload)
        // 13 is the byte length of "uploaded text", so the whole file arrived.
        assertEquals(13L, rootFile("notes.txt").bytes)
        // The finished upload leaves no record in the queue.
        assertTrue((get<UploadRepository>().getAllSyncItemsAsync().subscribeOn(Schedulers.io()).blockingGet() as List<*>).isEmpty())
    }

    @Test
    fun aReconnectDoesNotReportAFinishedUploadAgain() {
        // One presenter serves both uploads, so the reconnect below hits the same queue.
        val presenter = UploadPresenter().apply { attachView(Screen()) }
        presenter.startFilesUpload(listOf(localFile("first.txt", "1")), account, false)
        idleUntil { statusChecked.isNotEmpty() }
        val first = statusChecked.single().fileId
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Every registered network callback sees the active network lost and then available again,
        // as after a reconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!); it.onAvailable(connectivity.activeNetwork!!) }
        presenter.startFilesUpload(listOf(localFile("second.txt", "2")), account, false)
        // The wait ends once a file other than the first is reported.
        idleUntil { statusChecked.any { it.fileId != first } }

        // After the reconnect, the first file is still reported exactly once.
        assertEquals(1, statusChecked.count { it.fileId == first })
    }

    @Test
    fun aDroppedConnectionWhileCheckingTheTaskIsRetried() {
        var statusRequests = 0
        val client = get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            if ("/tasks/" in chain.request().url.encodedPath && statusRequests++ == 0) throw ConnectException("dropped")
            chain.proceed(chain.request())
        }.build()
        // FileRepository uses the failing client, and everything else comes from Koin, so only
        // status polling sees the drop.
        val files = FileRepository(ApiServices.create(FileApi::class.java, client, get<Gson>()), get(), get(),
            get<Scheduler>(named("io")), get<Scheduler>(named("observe")), get<Gson>())
        val manager = UploadQueueManager(files, RuntimeEnvironment.getApplication(), get<UserSessionStorage>(), get(), get(),
            get<Scheduler>(named("io")), get<Scheduler>(named("observe")), get(), get(), get(), get())

        // subscribe starts the enqueue. Results arrive only as bus events.
        manager.enqueueUploads(listOf(localFile("retried.txt", "sent once"))).subscribe()
        idleUntil { statusChecked.isNotEmpty() }

        // 2 means the dropped request plus one retry, after which the check finished.
        assertEquals(2, statusRequests)
        assertEquals(false, statusChecked.single().isFailedToUpload)
        // 9 is the byte length of "sent once", so the upload was complete.
        assertEquals(9L, rootFile("retried.txt").bytes)
    }
}
