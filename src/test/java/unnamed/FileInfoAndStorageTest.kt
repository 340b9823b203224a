/*
 * Tests the file-details presenter and the usage controller through small view stubs, and a
 * rotation of the manage-storage activity, all against one stub server that the class shares.
 * Before each test, the user signs in and the account and company uuids are written into the
 * session storage taken from Koin. Each stub records what the presenter or controller hands it,
 * each test polls with idleUntil until that arrives, and any reported error is thrown as an
 * assertion failure.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.BaseUsageVo
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.ui.main.managestorage.ManageStorageActivity

/** The file info and manage storage presenters against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FileInfoAndStorageTest : KoinComponent {

    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        account = server.signIn("admin@example.com", "admin123")
        // What the sign-in's account step stores (the company is the seeded one).
        storage.accountUuid = account
        storage.companyUuid = "c0000000-0000-4000-8000-000000000001"
    }

    /**
     * sizeShown is kept apart from size because the folder-size callback may pass null, so only
     * the flag shows that the callback ran.
     */
    private class InfoScreen : FileDetailsView {
        var info: FileInfoVo? = null
        var sizeShown = false
        var size: Long? = null
        override fun showFileInfo(fileInfoVo: FileInfoVo) { info = fileInfoVo }
        override fun onFolderSizeLoaded(size: Long?) { sizeShown = true; this.size = size }
        override fun setLoading(isLoading: Boolean) {}
        /**
         * Turns any error the presenter reports into a test failure at the point of the report.
         */
        override fun showError(throwable: Throwable) { throw AssertionError(throwable) }
    }

    private fun entry(name: String) = runBlocking {
        get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50)
    }.fileList!!.first { it.name == name }

    @Test
    fun fileInfoShowsTheFileAndAFoldersSize() {
        val file = InfoScreen()
        // Each screen gets a fresh presenter, with the view attached before the load starts.
        FileDetailsPresenter().apply { attachView(file) }.loadFileInfo(account, entry("plan.txt").uuid!!)
        idleUntil { file.info != null }
        assertEquals("plan.txt", file.info!!.fileName)

        val folder = InfoScreen()
        FileDetailsPresenter().apply { attachView(folder) }.loadFileInfo(account, entry("Documents").uuid!!)
        // For a folder the wait is on the size callback, and by then the info must also have been
        // delivered, because !! fails on null.
        idleUntil { folder.sizeShown }
        assertTrue(folder.info!!.isFolder)
        assertNotNull(folder.size)
    }

    @Test
    fun manageStorageShowsTheUsersUsage() {
        var usage: BaseUsageVo? = null
        val screen = object : UsageListener {
            override fun onUsageLoaded(vo: BaseUsageVo) { usage = vo }
            override fun setLoading(isLoading: Boolean) {}
            override fun showError(throwable: Throwable) { throw AssertionError(throwable) }
        }
        UsageViewController().apply { attachView(screen) }.loadUsage()
        idleUntil { usage != null }
        assertEquals(1073741824L, usage!!.totalBytes)
        // The !! also requires usedBytes to be present, not just positive.
        assertTrue(usage!!.usedBytes!! > 0)
    }

    @Test
    fun manageStorageOpensAgainAfterRotation() {
        // a crash on the main thread, as a device would show it
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected rather than failing at once, so the
        // final check lists every one seen during setup, recreate and idling.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val screen = Robolectric.buildActivity(ManageStorageActivity::class.java).setup()
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // The fragment found again by its tag after recreate must have a view.
            assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("FRAGMENT_MANAGE_STORAGE")!!.view)
        } finally {
            // Restores the previous handler even when an assertion above fails, so later tests
            // keep the usual behaviour.
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
