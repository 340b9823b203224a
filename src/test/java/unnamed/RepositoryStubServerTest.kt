/*
 * Builds the app's repositories by hand rather than through Koin: a UserSessionStorage on
 * trampoline schedulers, an OkHttp client with AuthTokenInterceptor, and Retrofit services from
 * ApiServices.create. Trampoline runs the Rx work on the calling thread, so blockingGet and
 * blockingAwait return without any looper pumping. signIn fetches an SSO token, logs in, stores
 * the auth token (and the remember-me token when asked), and returns the account uuid. Several
 * tests then overwrite the stored token with "expired" to drive the refusal and renewal paths.
 */
package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.UnauthorizedEvent
import tr.com.sysabex.data.network.MoveAndCopyFileEntity
import tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity

/** Sign-in, a folder listing and the session through the app's repositories, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryStubServerTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    /**
     * This client has no interceptor, so the SSO login and the direct checks bypass the app's
     * token handling.
     */
    private val plain = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var storage: UserSessionStorage
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        UriProvider.baseUrl = server.url
        storage = UserSessionStorage(context, Schedulers.trampoline(), Schedulers.trampoline())
        // as at the start: the device id (advertising id, else a random one) is stored before signing in
        storage.observeAdId().blockingAwait()
        // Every repository built in this class shares this client, so each of its requests passes
        // through AuthTokenInterceptor with the storage's current token.
        client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(storage, gson)).build()
    }

    private fun signIn(email: String, password: String, rememberMe: Boolean = false): String {
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        val token = plain.newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // A new AuthRepository is built for each sign-in, over the same client and storage.
        val auth = AuthRepository(ApiServices.create(AuthApi::class.java, client, gson), AuthHeaders(storage), storage,
            Schedulers.trampoline(), Schedulers.trampoline())
        val response = auth.loginWithToken(token).blockingGet()
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        // The remember-me token is kept only when asked. The renewal test relies on it being
        // there.
        if (rememberMe) storage.rememberMeToken = response.headers()["X-Remember-Me-Token"]
        return response.headers()["X-Account-Uuid"]!!
    }

    /**
     * Each call builds a new FileRepository, but all of them share the client and storage, so a
     * token change shows in the next one.
     */
    private fun files() = FileRepository(ApiServices.create(FileApi::class.java, client, gson), storage, AuthHeaders(storage),
        Schedulers.trampoline(), Schedulers.trampoline(), gson)

    @Test
    fun signInThenListTheRootFolder() {
        val account = signIn("admin@example.com", "admin123")
        val root = runBlocking { files().listFolderEntries(account, null, "name", "ASC", 0, 50) }
        // folders first, each group by name
        assertEquals(listOf("Documents", "Photos", "plan.txt"), root.fileList!!.map { it.name })
        assertEquals(listOf(true, true, false), root.fileList!!.map { it.isFolder })
    }

    @Test
    fun theSessionSurvivesARestart() {
        signIn("user@example.com", "user123")
        val token = storage.userToken
        // A second storage over the same context reads the same token, which shows the token was
        // persisted rather than held in memory.
        assertEquals(token, UserSessionStorage(context, Schedulers.trampoline(), Schedulers.trampoline()).userToken)
    }

    @Test
    fun aRefusedTokenStartsTheUnauthorizedFlow() {
        val account = signIn("user@example.com", "user123")
        // The server refuses this token, so the next authorised call answers 401.
        storage.storeUserToken("expired")
        val events = ArrayList<UnauthorizedEvent>()
        val listener = object {
            @Subscribe
            fun on(event: UnauthorizedEvent) {
                events.add(event)
            }
        }
        // The listener is registered on the default bus, and the finally block unregisters it so
        // it cannot collect events in other tests.
        EventBus.getDefault().register(listener)
        try {
            val error = runCatching { runBlocking { files().listFolderEntries(account, null, "name", "ASC", 0, 50) } }.exceptionOrNull()
            assertEquals(401, (error as HttpException).code())
            // Exactly one UnauthorizedEvent is posted for the one refused request.
            assertEquals(1, events.size)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    /** A session renewed with the remember-me token leaves the app's language on the account. */
    @Test
    @Config(application = LifeBoxApplication::class, qualifiers = "tr")
    fun aRenewedSessionLeavesTheAppsLanguageOnTheAccount() {
        val account = signIn("user@example.com", "user123", rememberMe = true)
        storage.storeUserToken("expired")
        // The listing with the expired token has to succeed here. The token read from storage on
        // the next line is then used for a direct request.
        runBlocking { files().listFolderEntries(account, null, "name", "ASC", 0, 50) }
        val details = plain.newCall(Request.Builder().url(server.url + "/api/v1/business/accounts/" + account)
            .header("X-Auth-Token", storage.userToken!!).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // "tr" is the language given by the test's qualifiers, and it must now be stored on the
        // account.
        assertEquals("tr", details["language"].asString)
    }

    @Test
    fun aRefusedTokenReachesTheLabelListAsTheServersAnswer() {
        signIn("user@example.com", "user123")
        storage.storeUserToken("expired")
        // The Rx call ends with the same 401 HttpException as the suspend calls.
        val error = runCatching { files().listFilesByType(0, 50, "name", "ASC", null).blockingGet() }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun aFolderCopiedIntoItselfAnswersTheCodeTheCopyScreenMaps() {
        val account = signIn("admin@example.com", "admin123")
        val docs = runBlocking { files().listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }
        // The target folder and the copied item are the same Documents uuid.
        val copy = MoveAndCopyFilesCollectionEntity(account, docs.uuid, listOf(MoveAndCopyFileEntity(account, docs.uuid, docs.name)))
        val error = runCatching { runBlocking { files().copyFilesSuspend(copy) } }.exceptionOrNull()!!
        // 5608 is FolderCopyToItselfException on the copy screen
        assertEquals(5608, HttpErrorUtils.extractErrorCode(error, gson, null, listOf(400, 403, 412)))
    }

    companion object {
        /**
         * A single StubServer serves every test in this class.
         */
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
