package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.PrivateShareItemEntity

/** The trash bin's presenters against the stub server: a trashed file is listed, emptying removes it. */
@RunWith(RobolectricTestRunner::class)
class TrashBinTest : KoinComponent {

    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    /** The trash bin screen as the presenters see it. */
    private class Screen : EmptyStateListener, TrashBinListener {
        val empty = mutableListOf<Boolean>()
        val asked = mutableListOf<Boolean>()
        var emptied = false
        override fun setEmptyState(isEmpty: Boolean) { empty += isEmpty }
        override fun setBusy(pending: Boolean) {}
        override fun setLoading(isLoading: Boolean) {}
        override fun showError(throwable: Throwable) { throw AssertionError(throwable) }
        override fun showEmptyTrashConfirmation(show: Boolean) { asked += show }
        override fun onEmptyTrashSuccess() { emptied = true }
        override fun onEmptyTrashFailure() { throw AssertionError("empty trash failed") }
    }

    @Test
    fun trashedFileIsListedAndEmptyingTheTrashRemovesIt() {
        val files = get<FileRepository>()
        val plan = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        var trashed = false
        files.trashItems(listOf(PrivateShareItemEntity(account, plan.uuid!!))).subscribe { trashed = true }
        idleUntil { trashed }

        val screen = Screen()
        val trashState = TrashBinActivityPresenter().apply { attachView(screen) }
        trashState.loadTrashBin()
        idleUntil { screen.empty.isNotEmpty() }
        assertEquals(listOf(false), screen.empty)
        val listed = files.listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!
        assertTrue(listed.any { it.name == "plan.txt" })

        val emptying = TrashBinPresenter().apply { attachView(screen) }
        emptying.emptyTrash()
        assertEquals(listOf(true), screen.asked)
        emptying.confirmEmptyTrash()
        idleUntil { screen.emptied }
        trashState.loadTrashBin()
        idleUntil { screen.empty.size == 2 }
        assertEquals(listOf(false, true), screen.empty)
    }
}
