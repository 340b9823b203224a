/*
 * Drives the create-folder and rename view models against one stub server that every test in the
 * class shares, and checks both the LiveData the models publish and the listing the server returns
 * afterwards. The @Before step signs in by hand. It posts a form login, trades the returned token
 * for session headers through AuthRepository, stores the auth token in the session storage, and
 * builds a FileRepository over the same intercepted client. Each test then starts a model call,
 * polls the main looper with await until the model publishes, and reads the root listing back
 * through the repository.
 */
package unnamed

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.FileItemVo

/** The file actions' view models (create folder, rename) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FileActionsViewModelTest {

    private val gson = Gson()
    private lateinit var files: FileRepository
    private lateinit var account: String

    @Before
    fun signIn() {
        // Points everything at the stub server first, before any client or API service below is
        // built.
        UriProvider.baseUrl = server.url
        // Trampoline schedulers run the storage's work on the calling thread, so the blockingAwait
        // on the next line returns once the ad id has been observed.
        val storage = UserSessionStorage(RuntimeEnvironment.getApplication(), Schedulers.trampoline(), Schedulers.trampoline())
        storage.observeAdId().blockingAwait()
        val client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(storage, gson)).build()
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        // Redirects are off so that the login response itself is read, and its JSON body must
        // carry a token field.
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val response = AuthRepository(ApiServices.create(AuthApi::class.java, client, gson), AuthHeaders(storage), storage,
            Schedulers.trampoline(), Schedulers.trampoline()).loginWithToken(token).blockingGet()
        // Both headers must be present, since the !! calls fail the sign-in and with it every
        // test, because @Before runs for each one. The token goes into the same storage that the
        // interceptor and AuthHeaders were given.
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        account = response.headers()["X-Account-Uuid"]!!
        files = FileRepository(ApiServices.create(FileApi::class.java, client, gson), storage, AuthHeaders(storage),
            Schedulers.trampoline(), Schedulers.trampoline(), gson)
    }

    /**
     * Lists the root (a null folder) with the same name, ASC, 0 and 50 arguments the other
     * listings use, and fails through !! if the result has no file list.
     */
    private fun rootEntries() = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!

    private fun resources() = ResourcesResolver(RuntimeEnvironment.getApplication())

    /** Runs the main looper until the view model's request has come back. */
    private fun <T> await(value: () -> T?): T {
        // 200 rounds of idling the main looper, with 25 ms sleeps between them, give the model
        // about five seconds plus idle time. A null result keeps it polling, and only a non-null
        // value ends the wait.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun createFolderAddsItToTheListing() {
        val model = FileDetailsViewModel(files, gson, resources(), account, null, "Reports")
        model.loadFileDetails()
        val created = await { model.fileItemLiveData.value }.takeValue()!!
        assertEquals("Reports", created.name)
        // The loading flag must be back to false, not merely unset, once the folder has been
        // created.
        assertEquals(false, model.loadingLiveData2.value)
        assert(rootEntries().any { it.name == "Reports" && it.isFolder })
    }

    @Test
    fun renameChangesTheNameOnTheServer() {
        // Maps the listing entry to the FileItemVo type that the rename model takes.
        val plan = TypeMapper.convertTo(rootEntries().first { it.name == "plan.txt" }, FileItemVo::class.java)!!
        val model = RenameViewModel(files, gson, resources(), plan, "notes.txt")
        model.rename()
        assertEquals("notes.txt", await { model.renameSuccess.value }.takeValue()!!.name)
        // After the rename, notes.txt must be the only non-folder entry left at the root.
        assertEquals(listOf("notes.txt"), rootEntries().filter { !it.isFolder }.map { it.name })
    }

    @Test
    fun renameToATakenNameShowsTheConflict() {
        val entries = rootEntries()
        val file = TypeMapper.convertTo(entries.first { !it.isFolder }, FileItemVo::class.java)!!
        // Using an existing folder's name as the new file name forces a name collision on the
        // server.
        val model = RenameViewModel(files, gson, resources(), file, entries.first { it.isFolder }.name)
        model.rename()
        await { model.conflictEvent.value }
        // The model must record 5407 as its error code, and the server must still list the file
        // under its old name, found by uuid.
        assertEquals(5407, model.errorCode.value)
        assertEquals(file.name, rootEntries().first { it.uuid == file.uuid }.name)
    }

    @Test
    fun blankNamesSendNoRequest() {
        val create = FileDetailsViewModel(files, gson, resources(), account, null, " ")
        create.loadFileDetails()
        val plan = TypeMapper.convertTo(rootEntries().first { !it.isFolder }, FileItemVo::class.java)!!
        val rename = RenameViewModel(files, gson, resources(), plan, "  ")
        rename.rename()
        // One idle is enough because no request is expected. The assertions then show that neither
        // model published anything and the server kept the old name.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(create.fileItemLiveData.value)
        assertNull(rename.renameSuccess.value)
        // The !! also requires the rename model's loading flag to have been set, not left null.
        assertFalse(rename.loading5.value!!)
        assertEquals(plan.name, rootEntries().first { it.uuid == plan.uuid }.name)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
