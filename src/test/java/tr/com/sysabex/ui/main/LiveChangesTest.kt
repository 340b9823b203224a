/*
 * Drives the app under Robolectric against a stub server to check that file changes pushed over
 * the files notifier's Socket.IO connection reach the screen and registered listeners. Each test
 * first calls signIn, which posts credentials to the server's SSO endpoint, hands the token to
 * AuthenticationActivity and returns the main-screen intent it starts. View helpers find a row by
 * its exact text and click the whole row, while folder and uploadFromAnotherDevice change the
 * server with the stored user token, outside the app. notifierSettled reads private socket state
 * by reflection, so a test acts only once the socket's queued room joins have been sent.
 */
package tr.com.sysabex.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import io.socket.client.Socket
import io.socket.thread.EventThread
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.filesnotifier.FilesNotifier
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import unnamed.FileChangeListener
import unnamed.FolderFragment
import unnamed.KoinComponent
import unnamed.MoveFilesDialogFragment
import unnamed.SelectableListAdapter
import unnamed.StubServer
import tr.com.sysabex.data.mapper.TypeMapper
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/**
 * Live changes over the files notifier (the stub server's Socket.IO): a move's result reaches the main screen and
 * both folders' lists, a file uploaded from another device appears in the open folder, and a token the notifier
 * refuses is renewed the app's way.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChangesTest : KoinComponent {

    /**
     * As a class rule the stub server is started once for the class and shared by all its tests,
     * not made again for each.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * Resolved through Koin on every access rather than held in a field, so each read goes to the
     * storage the container gives at that moment.
     */
    private val storage: UserSessionStorage get() = get()
    /**
     * With redirects off, a redirect comes back as its own response, and api's isSuccessful check,
     * which passes only 2xx codes, fails on it.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /** Signs in the app's way (the SSO page's token opened in AuthenticationActivity, which also reads the
     * features, the notifier's among them); gives the intent of the main screen it opens. */
    private fun signIn(): Intent {
        // Set before any activity starts, so the app's requests go to the stub server.
        UriProvider.baseUrl = server.url
        storage.shouldShowOnboardingScreen = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        // Reads the "token" field of the login response's JSON body; a missing body or field
        // throws and fails the test.
        val token = http.newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // The token goes in as the data of the app's SSO deep link; setup() takes the activity
        // through create, start and resume.
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createIntent(get(), null, null)
            .setData(Uri.parse("lifeboxbusiness://sso?token=$token"))).setup().get()
        var main: Intent? = null
        // Robolectric records started activities instead of launching them, so this polls until
        // the sign-in screen has started one and keeps its intent for the caller to build
        // MainActivity from.
        idleUntil { main = shadowOf(login).nextStartedActivity; main != null }
        return main!!
    }

    /**
     * Depth-first: returns a TextView whose text equals text exactly, otherwise searches children
     * in order and returns the first match; null for a null view or no match.
     */
    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Searches only the current tab fragment's view, so text in dialogs or on other tabs is not
     * found; null while there is no tab fragment or view.
     */
    private fun MainActivity.shown(text: String) = find((currentTabFragment as Fragment?)?.view, text)

    /** The names in the open folder's list (the rows it holds, on screen or scrolled to). */
    private fun MainActivity.rows() = (currentTabFragment as Fragment?)?.view?.findViewById<RecyclerView>(R.id.rv_files)

    /**
     * Reads the adapter's items rather than views, so rows scrolled off screen still count; items
     * that are not data items are dropped, and a missing list or adapter gives an empty list.
     */
    private fun MainActivity.listed() = (rows()?.adapter as? SelectableListAdapter)?.items.orEmpty().filter { it.isDataItem }.map { it.name }

    /**
     * Waits until the name is shown, then climbs from the TextView to the ancestor whose parent is
     * the RecyclerView, the row itself, so the click goes to the row rather than the inner text.
     */
    private fun MainActivity.open(name: String) {
        idleUntil { shown(name) != null }
        var row = shown(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** The server's API with the user's token, as another device of the user calls it. */
    private fun api(path: String, body: RequestBody? = null, method: String = if (body == null) "GET" else "POST"): JsonElement =
        http.newCall(Request.Builder().url(server.url + path).header("X-Auth-Token", storage.userToken!!).method(method, body).build())
            .execute().use { assertTrue(it.toString(), it.isSuccessful); JsonParser.parseString(it.body!!.string()) }

    /**
     * Lists the account's root folder and returns the uuid of the first entry named name; throws
     * NoSuchElementException if there is none.
     */
    private fun folder(name: String) = api("/api/v3/files/${storage.accountUuid}").asJsonObject["fileList"].asJsonArray
        .map { it.asJsonObject }.first { it["name"].asString == name }["uuid"].asString

    /**
     * Two calls: a POST creates the file entry under the folder and the server answers with an
     * upload url, then the content is PUT to that url.
     */
    private fun uploadFromAnotherDevice(folder: String, name: String) {
        // sizeInBytes is 5, the length of the "hello" bytes sent on the upload line below.
        val create = """{"parentFolderUuid":"$folder","file":{"name":"$name","folder":false,"sizeInBytes":5}}"""
        val url = api("/api/v3/files/${storage.accountUuid}", create.toRequestBody("application/json".toMediaType()))
            .asJsonObject["url"].asString
        // The url is absolute, so the server prefix is removed because api adds it again; the
        // method is given explicitly, as a body would otherwise make it a POST.
        api(url.removePrefix(server.url), "hello".toByteArray().toRequestBody(), "PUT")
    }

    /** The app's notifier socket is connected and what it sent (its room joins) reached the server: read on the
     * socket's own event thread, after all it had queued. */
    private fun notifierSettled(): Boolean {
        // Walks the class and its superclasses to the first one declaring the field, makes it
        // accessible and reads it; first() throws if none declares it.
        fun Any.field(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
            .first { c -> c.declaredFields.any { it.name == name } }.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // False while the notifier has no socket yet, so idleUntil keeps polling.
        val socket = get<FilesNotifier>().field("socket") as Socket? ?: return false
        val settled = CompletableFuture<Boolean>()
        // EventThread.exec runs after the tasks already queued on the socket's event thread, so
        // the connected state and the engine's write buffer are read in the order the socket
        // handles them.
        EventThread.exec {
            settled.complete(socket.connected() && (socket.io().field("engine")!!.field("writeBuffer") as List<*>).isEmpty())
        }
        // Waits at most five seconds for that check; a TimeoutException fails the test.
        return settled.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun movingTwoFilesShowsTheResultAndBothFoldersListThemWhereTheyAre() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        activity.open("Documents")
        idleUntil { activity.listed().containsAll(listOf("readme.txt", "report.docx")) }
        // findFragment climbs from the list's view to its FolderFragment; its tab's FileActionVo
        // supplies the source folder uuid and action the move dialog is given.
        val documents = FragmentManager.findFragment<FolderFragment>(activity.rows()!!).getFileContainerTab() as FileActionVo
        // The two rows' items are converted with TypeMapper into the ActionFileItemVo type the
        // dialog takes.
        val picked = (activity.rows()!!.adapter as SelectableListAdapter).items!!.filter { it.name == "readme.txt" || it.name == "report.docx" }
            .map { TypeMapper.convertTo(it as BaseFileItemVo, ActionFileItemVo::class.java) }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Photos" in activity.listed() }
        // as the move action of Documents' selection opens it
        MoveFilesDialogFragment.newInstance(picked, documents.currentFolderUuid, documents.action)
            .show(activity.supportFragmentManager, "move")
        idleUntil { activity.supportFragmentManager.findFragmentByTag("move") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("move") as MoveFilesDialogFragment
        // The dialog's view model drives the folder picker; pushFolder steps into a folder as a
        // tap would.
        val picker = dialog.binding.viewModel!!
        idleUntil { !picker.items.value.isNullOrEmpty() }
        picker.pushFolder(picker.items.value!![0])      // my disk
        idleUntil { picker.items.value!!.any { it.name == "Photos" } }
        picker.pushFolder(picker.items.value!!.first { it.name == "Photos" })
        // Waits until both loading flags are false, so the button acts on the Photos folder once
        // it has loaded.
        idleUntil { picker.firstPageLoading.value == false && picker.loading.value == false }
        dialog.binding.btnUpload.performClick()

        // the task's end reaches the screen over the notifier
        idleUntil { find(activity.window.decorView, activity.getString(R.string.business_app_move_success_snackbar)) != null }
        activity.open("Photos")
        idleUntil { activity.listed().containsAll(listOf("blue.png", "readme.txt", "report.docx")) }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.open("Documents")
        // archive.zip must be listed too, because none() alone would pass on a list that is still
        // empty.
        idleUntil { "archive.zip" in activity.listed() && activity.listed().none { it == "readme.txt" || it == "report.docx" } }
    }

    @Test
    fun aFileUploadedFromAnotherDeviceAppearsInTheOpenFolder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        activity.open("Documents")
        // The upload waits for both the folder's listing and a settled notifier, so the room joins
        // have reached the server before the change happens.
        idleUntil { "archive.zip" in activity.listed() && notifierSettled() }
        uploadFromAnotherDevice(folder("Documents"), "from-the-phone.txt")
        idleUntil { "from-the-phone.txt" in activity.listed() }
    }

    /** The notifier refuses the socket's token: the app renews it (remember-me) and connects with the new one. */
    @Test
    fun aTokenTheNotifierRefusesIsRenewed() {
        // Only the sign-in is needed; the main-screen intent is discarded and FilesNotifier is
        // used directly.
        signIn()
        val documents = folder("Documents")
        // Replaces the stored token with one the server does not accept, before the notifier
        // connects with it.
        storage.storeUserToken("no-longer-valid")
        val changes = mutableListOf<FileChangedEvent>()
        get<FilesNotifier>().watch(object : FileChangeListener {
            override fun onFileChanged(event: FileChangedEvent) { changes += event }
        }, FileIdentity(documents, storage.accountUuid))
        idleUntil { notifierSettled() }
        // A settled, connected socket with the stored token changed shows the renewal happened.
        assertNotEquals("no-longer-valid", storage.userToken)
        // api sends storage.userToken, now the renewed one, so this upload also needs the renewal
        // to have worked.
        uploadFromAnotherDevice(documents, "after-renewal.txt")
        idleUntil { changes.any { it.parentFolderUuid == documents } }
    }
}
