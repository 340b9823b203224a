package unnamed

import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage

/** The stub server (stubs/server/server.py) as a python3 process on a free port of 127.0.0.1, for a test class. */
class StubServer : ExternalResource(), KoinComponent {

    private lateinit var process: Process
    private var port = 0

    val url get() = "http://127.0.0.1:$port"

    override fun before() {
        // Under Robolectric, Firebase sessions' client sends to its service through a null binder and fails on its own
        // threads; with no default handler Crashlytics' handler ends the test JVM on that (System.exit)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (!t.name.startsWith("Firebase Background")) e.printStackTrace() }
        port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "$port", "--quiet")
            .redirectErrorStream(true).redirectOutput(File("target/stub-server-$port.log")).start()
        repeat(100) {
            try {
                Socket("127.0.0.1", port).close()
                return
            } catch (e: IOException) {
                Thread.sleep(100)
            }
        }
        process.destroy()
        throw IllegalStateException("the stub server did not start")
    }

    override fun after() {
        process.destroy()
    }

    /** Signs in as the app does (the server's SSO page gives a token, the app exchanges it), stores the session and remember-me tokens; gives the account uuid. */
    fun signIn(email: String, password: String): String {
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("$url/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // the device id that the Application fetches at start goes with the sign-in
        idleUntil { runCatching { get<UserSessionStorage>().advertisingId }.isSuccess }
        val login = get<AuthRepository>().loginWithToken(token).test()
        repeat(200) { if (login.values().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val response = login.values().single()
        get<UserSessionStorage>().storeUserToken(response.headers()["X-Auth-Token"]!!)
        get<UserSessionStorage>().rememberMeToken = response.headers()["X-Remember-Me-Token"]
        return response.headers()["X-Account-Uuid"]!!
    }
}

/** Runs the main looper until [done], or fails after about ten seconds (slower machines included). */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("no answer")
}
