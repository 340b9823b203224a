/*
 * Signs in against the class-wide test server and looks up real entries through FileRepository. It
 * then opens AppLinkingActivity with an entry's uuid and the account, and waits for the deep-link
 * fragment's view to show the expected names. The first test signs in step by step through
 * AuthRepository and copies the answer's headers into UserSessionStorage; the others use the
 * server's signIn helper. The last test sends an outside https link to MainActivity and checks the
 * intent it passes on.
 */
package tr.com.sysabex.ui.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.main.MainActivity
import unnamed.AuthRepository
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** After sign-in, a link to a file of the stub server opens the file's info on the deep link screen, a link to a
 * folder lists the folder, and an app link from outside reaches the deep link screen through the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : KoinComponent {

    @Test
    fun aLinkToAFileOpensItsInfoAfterSignIn() {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        // With redirects turned off, the login answer itself, carrying the JSON token, is what
        // gets read.
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val storage = get<UserSessionStorage>()
        // the answer is observed on the main thread, so the looper is idled until it comes
        var answer: retrofit2.Response<okhttp3.ResponseBody>? = null
        get<AuthRepository>().loginWithToken(token).subscribe({ answer = it }, { throw it })
        // Up to 50 rounds of idling plus 100 ms sleeps while no answer has arrived; on timeout
        // answer stays null and the !! below fails the test.
        repeat(50) { if (answer == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        val response = answer!!
        // The token and account uuid are taken from the answer's headers and stored before the
        // repository calls that follow.
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        val account = response.headers()["X-Account-Uuid"]!!
        storage.accountUuid = account
        val file = runBlocking {
            val files = get<FileRepository>()
            // Lists the root, first page of up to 50 entries sorted by name ascending; it must
            // contain Documents, and that folder must contain archive.zip, otherwise first throws.
            val folder = files.listFolderEntries(account, null, "name", "ASC", 0, 50).fileList!!.first { it.name == "Documents" }
            files.listFolderEntries(account, folder.uuid, "name", "ASC", 0, 50).fileList!!.first { it.name == "archive.zip" }
        }

        val activity = Robolectric.buildActivity(AppLinkingActivity::class.java,
            AppLinkingActivity.newIntent(get(), file.uuid!!, account)).setup().get()
        // the page shows the linked file alone, not the account's root
        idleUntil {
            val page = (activity.supportFragmentManager.findFragmentByTag("FRAGMENT_DEEPLINK_FILE_INFO") as? DeepLinkFileInfoFragment)?.view
            find(page, "archive.zip") != null && find(page, "Photos") == null
        }
    }

    private fun signedIn(): String {
        UriProvider.baseUrl = server.url
        // Signs in through the server helper, stores the account as current, registers it, and
        // returns its uuid.
        return server.signIn("admin@example.com", "admin123").also { get<UserSessionStorage>().apply { accountUuid = it; registerCurrentAccount(it) } }
    }

    private fun documents(account: String) =
        runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; a null view,
     * or no match, gives null.
     */
    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aLinkToAFolderListsItsFiles() {
        val account = signedIn()
        val activity = Robolectric.buildActivity(AppLinkingActivity::class.java,
            AppLinkingActivity.newIntent(get(), documents(account).uuid!!, account)).setup().get()
        idleUntil {
            val page = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_DEEPLINK_FILE_INFO")?.view
            // Any one of these names is enough, so the wait ends as soon as the folder list shows
            // its first row.
            listOf("readme.txt", "archive.zip", "broken.pdf", "report.docx", "tone.wav").any { find(page, it) != null }
        }
    }

    @Test
    fun anAppLinkFromOutsideOpensTheDeepLinkScreen() {
        val account = signedIn()
        val uuid = documents(account).uuid!!
        // the manifest's app link host is the build's base URL host (pom.xml: app.base.url, localhost)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/f/app/$uuid?au=$account"))
        // Exactly one activity, MainActivity, resolves the link.
        assertEquals(listOf(MainActivity::class.java.name),
            get<android.content.Context>().packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name })
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes started activities until one targets AppLinkingActivity; first throws if none
        // does.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AppLinkingActivity::class.java.name }
        // The uuid from the link's path and the account from its au query arrive as the two
        // extras.
        assertEquals(listOf(uuid, account), listOf(opened.getStringExtra("EXTRA_FILE_UUID"), opened.getStringExtra("EXTRA_ACCOUNT_ID")))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
