package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A file's versions are listed, and one is renamed through the rename dialog's view model. */
@RunWith(RobolectricTestRunner::class)
class FileVersionsTest : KoinComponent {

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

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    private fun versionsOf(uuid: String): VersioningViewModel {
        val model = get<VersioningViewModel>(parameters = { parametersOf(account, uuid, 127) })
        model.loadNextPage()
        idleUntil { !model.versions.value.isNullOrEmpty() }
        return model
    }

    @Test
    fun versionIsListedAndRenamed() {
        val files = get<FileRepository>()
        val plan = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        val version = versionsOf(plan.uuid!!).versions.value!!.single()

        val rename = RenameFileVersionViewModel(account, plan.uuid!!, version.id, "plan.txt", "text/plain", files)
        var effect: RenameFileVersionSideEffect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = rename.sideEffect.first() }
        rename.handleUiEvent(RenameEvent.NameChanged("first draft"))
        rename.handleUiEvent(RenameEvent.RenameClicked)
        idleUntil { effect != null }
        assertEquals(RenameFileVersionSideEffect.FileRenamed("first draft", version.id), effect)
        assertEquals("first draft", versionsOf(plan.uuid!!).versions.value!!.single().name)
    }
}
