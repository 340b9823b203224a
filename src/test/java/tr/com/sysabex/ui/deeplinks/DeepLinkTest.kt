package tr.com.sysabex.ui.deeplinks

import android.os.Looper
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import unnamed.AuthRepository
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** After sign-in, a link to a file in a folder of the stub server opens the file's info on the deep link screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : KoinComponent {

    @Test
    fun aLinkToAFileOpensItsInfoAfterSignIn() {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val storage = get<UserSessionStorage>()
        // the answer is observed on the main thread, so the looper is idled until it comes
        var answer: retrofit2.Response<okhttp3.ResponseBody>? = null
        get<AuthRepository>().loginWithToken(token).subscribe({ answer = it }, { throw it })
        repeat(50) { if (answer == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        val response = answer!!
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        val account = response.headers()["X-Account-Uuid"]!!
        storage.accountUuid = account
        val file = runBlocking {
            val files = get<FileRepository>()
            val folder = files.listFolderEntries(account, null, "name", "ASC", 0, 50).fileList!!.first { it.name == "Documents" }
            files.listFolderEntries(account, folder.uuid, "name", "ASC", 0, 50).fileList!!.first { it.name == "archive.zip" }
        }

        val activity = Robolectric.buildActivity(AppLinkingActivity::class.java,
            AppLinkingActivity.newIntent(get(), file.uuid!!, account)).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.findFragmentByTag("FRAGMENT_DEEPLINK_FILE_INFO") is DeepLinkFileInfoFragment) return
            Thread.sleep(100)
        }
        throw AssertionError("the file's info did not open")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
