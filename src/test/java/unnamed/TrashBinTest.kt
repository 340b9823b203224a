package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
        val storage = get<UserSessionStorage>()
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val login = get<AuthRepository>().loginWithToken(token).test()
        repeat(200) { if (login.values().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val response = login.values().single()
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        account = response.headers()["X-Account-Uuid"]!!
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

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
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
