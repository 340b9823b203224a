package tr.com.sysabex.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import unnamed.ApiServices
import unnamed.AuthApi
import unnamed.AuthHeaders
import unnamed.AuthRepository
import unnamed.AuthTokenInterceptor
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** The settings screen, opened the way the main screen opens it, shows the signed-in user's name. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private fun signIn(storage: UserSessionStorage) {
        val gson = Gson()
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(storage, gson)).build()
        val response = AuthRepository(ApiServices.create(AuthApi::class.java, client, gson), AuthHeaders(storage), storage,
            Schedulers.trampoline(), Schedulers.trampoline()).loginWithToken(token).blockingGet()
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        storage.accountUuid = response.headers()["X-Account-Uuid"]!!
        // as the app's sign-in does (AccountPresenter.saveAccountInfo): the company the account belongs to
        storage.companyUuid = OkHttpClient().newCall(Request.Builder().url(server.url + "/api/v1/business/accounts/" + storage.accountUuid)
            .header("X-Auth-Token", storage.userToken!!).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["parentAccountInfo"].asJsonObject["uuid"].asString }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun settingsShowTheSignedInUsersName() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        val adId = storage.observeAdId().test() // the fetch hands back on the main thread
        while (!adId.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)

        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()

        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if ("Ada Admin" in shown) break
            Thread.sleep(50)
        }
        assertTrue("user's name not shown: $shown", "Ada Admin" in shown)
    }
}
