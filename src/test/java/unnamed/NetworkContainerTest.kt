/*
 * Signs in through the AuthRepository and AccountRepository that Koin supplies, with an SSO token
 * fetched by plain OkHttp, and reads account info for the user's own account and for another one.
 * Rx answers arrive on the main looper, so the await helper pumps that looper, while the suspend
 * calls run under runBlocking.
 */
package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import tr.com.sysabex.data.UserSessionStorage

/** The repositories as the started app's container makes them (ApiModule), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NetworkContainerTest : KoinComponent {

    /** Rx calls deliver on the main thread: run its queue until the answer is there. */
    private fun <T : Any> Single<T>.await(): T {
        // The result is set by whichever of the two callbacks fires. getOrThrow then returns the
        // value or rethrows the error to the test.
        var result: Result<T>? = null
        subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        while (result == null) {
            // The loop idles Robolectric's main looper and sleeps 5 ms between rounds, until an
            // answer arrives.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!.getOrThrow()
    }

    @Test
    fun signInThenReadTheAccountThroughTheContainer() {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "user@example.com").add("password", "user123").build()
        val token = OkHttpClient().newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val storage = get<UserSessionStorage>()
        // toSingleDefault(0) turns the Completable into a Single so await can wait for the ad id
        // to be stored before login.
        storage.observeAdId().toSingleDefault(0).await()
        val response = get<AuthRepository>().loginWithToken(token).await()
        // The token must be stored before AccountRepository makes any call.
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        val accounts = get<AccountRepository>()

        val account = runBlocking { accounts.getAccountInfo(response.headers()["X-Account-Uuid"]!!) }
        assertEquals("user@example.com", account.email)
        assertEquals("Example Company", account.parentAccountInfo!!.name)
        // another user's account is forbidden, and the answer reaches the caller with its code
        val error = runCatching { runBlocking { accounts.getAccountInfo("u0000000-0000-4000-8000-000000000001") } }
        // The 403 reaches the caller as a retrofit HttpException carrying the code.
        assertEquals(403, (error.exceptionOrNull() as HttpException).code())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
