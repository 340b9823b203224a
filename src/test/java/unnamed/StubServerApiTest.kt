/*
 * Checks the sign-in API over HTTP against a StubServer rule that all tests in the class share.
 * Before each test, the shared UriProvider.baseUrl is pointed at that server. A raw OkHttp call
 * posts the browser-style sign-in form and reads a one-time token. The token is then sent through
 * AuthApi, built on the same client. The tests check that a session header comes back, that a
 * spent token is refused, and how the base URL setting forms endpoint URLs.
 */
package unnamed

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tr.com.sysabex.data.network.LoginDeviceInfoEntity
import tr.com.sysabex.data.network.SsoLoginEntity

/** The network layer against the stub server (stubs/server/server.py), reached through the base URL setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerApiTest {

    /**
     * With redirects off, a 3xx answer comes back as the response itself instead of being followed
     * to another URL.
     */
    private val client = OkHttpClient.Builder().followRedirects(false).build()
    /**
     * Built on first use inside a test, after pointAtServer has run, and on the same client as the
     * raw form call.
     */
    private val authApi by lazy { ApiServices.create(AuthApi::class.java, client, Gson()) }

    @Before
    fun pointAtServer() {
        // Must run before each test, because theBaseUrlSettingDropsATrailingSlash overwrites this
        // shared setting with an address nothing listens on.
        UriProvider.baseUrl = server.url + "/"
    }

    /** What the sign-in page does in the browser: e-mail and password give a one-time SSO token. */
    private fun ssoToken(email: String, password: String): String {
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        client.newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute().use {
            // The use block closes the response after reading. A missing body fails at the
            // non-null assertion, and a missing "token" field fails at the JSON read.
            return JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString
        }
    }

    /**
     * Sends the token with the fixed device id "device-1". blockingGet waits for the Retrofit
     * response, whose status code and headers the tests read directly.
     */
    private fun exchange(token: String) = authApi.ssoLogin(
        ApiEndpoints.instance.ssoTokensUrl(), "on", SsoLoginEntity(token = token, deviceInfo = LoginDeviceInfoEntity("device-1"))
    ).blockingGet()

    @Test
    fun signInExchangesTheSsoTokenForASession() {
        val response = exchange(ssoToken("user@example.com", "user123"))
        assertTrue(response.isSuccessful)
        // A session is shown by the X-Auth-Token header, not by the body.
        assertNotNull(response.headers()["X-Auth-Token"])
    }

    @Test
    fun aSpentSsoTokenIsRefused() {
        val token = ssoToken("user@example.com", "user123")
        // The first exchange spends the token. Its body is closed so the connection is released
        // before the second call.
        exchange(token).close()
        val again = exchange(token)
        assertFalse(again.isSuccessful)
        // The token is valid, so the refusal must come from its reuse: the server answers 401.
        assertEquals(401, again.code())
    }

    @Test
    fun theBaseUrlSettingDropsATrailingSlash() {
        UriProvider.baseUrl = "http://127.0.0.1:1/"
        assertEquals("http://127.0.0.1:1/api/features", ApiEndpoints.instance.featuresUrl())
    }

    /**
     * Retrofit gives a null body for unsuccessful responses, hence the safe call.
     */
    private fun retrofit2.Response<okhttp3.ResponseBody>.close() = body()?.close()

    companion object {
        // JUnit needs a static getter for a ClassRule. The server then starts once for the class
        // and stops after its last test.
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
