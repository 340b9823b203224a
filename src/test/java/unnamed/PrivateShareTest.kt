package unnamed

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader

/**
 * Sharing a file privately with a contact, as the share screen's view model does it, reaches the server; so does a
 * public link made through the link screen's view model, which shows the server's link.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateShareTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val http = OkHttpClient()

    private fun signIn(storage: UserSessionStorage) {
        // as the app's sign-in stores it: the account uuid names the device account
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
    }

    private fun getJson(storage: UserSessionStorage, path: String) =
        http.newCall(Request.Builder().url(server.url + path).header("X-Auth-Token", storage.userToken!!).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()) }

    @Test
    fun sharingAFileWithAContactReachesTheServer() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        val adId = storage.observeAdId().test() // the fetch hands back on the main thread
        while (!adId.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)
        val acc = storage.accountUuid
        val plan = getJson(storage, "/api/v3/files/$acc").asJsonObject["fileList"].asJsonArray.map { it.asJsonObject }
            .first { it["name"].asString == "plan.txt" }
        val fileUuid = plan["uuid"].asString

        val app = RuntimeEnvironment.getApplication()
        val viewModel = SharePrivateViewModel(storage, get<FileRepository>(), Gson(), FavoritesWidgetLoader(app, storage, get()),
            ResourcesResolver(app),
            listOf(PrivateShareItem(acc, fileUuid, 2047, "text/plain", null, false)))
        viewModel.getSelectedRecipients().value =
            mutableListOf(SuggestedItemPrivateShareVo("user@example.com", "Umut User", "user@example.com", "USER", "VIEWER"))
        viewModel.submitShare()

        var acls = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            acls = getJson(storage, "/api/v3/files/$acc/$fileUuid/acls").asJsonArray.map { it.toString() }
            if (acls.any { "user@example.com" in it && "VIEWER" in it }) break
            Thread.sleep(50)
        }
        assertTrue("share not on the server: $acls", acls.any { "user@example.com" in it && "VIEWER" in it })
    }

    @Test
    fun aPublicLinkIsCreatedAndShown() {
        UriProvider.baseUrl = server.url
        val acc = server.signIn("admin@example.com", "admin123")
        val storage = get<UserSessionStorage>()
        val plan = getJson(storage, "/api/v3/files/$acc").asJsonObject["fileList"].asJsonArray.map { it.asJsonObject }
            .first { it["name"].asString == "plan.txt" }["uuid"].asString
        val viewModel = get<LinkShareViewModel> {
            parametersOf(ResourcesResolver(RuntimeEnvironment.getApplication()), listOf(PrivateShareItem(acc, plan, 2047, "text/plain", null, false)))
        }
        viewModel.createShareLink()
        idleUntil { viewModel.passwordRules.value != null }
        viewModel.submitShare()
        idleUntil { viewModel.shareCreated.value == true }
        val links = getJson(storage, "/api/v3/files/$acc/$plan").asJsonObject["links"].asJsonArray
        assertEquals(links.single().asJsonObject["link"].asString, viewModel.shareLinkText.value)
    }
}
