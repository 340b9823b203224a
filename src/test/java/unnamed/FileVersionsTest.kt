/*
 * Walks the versions screen from the main screen. After a second version of plan.txt is uploaded
 * directly over HTTP, plan.txt's row action sheet opens FileVersionActivity, whose list must show
 * two rows. The second row is then renamed, downloaded and restored through its popup menu. Each
 * step is checked against the server through a fresh VersioningViewModel from Koin, or, for the
 * download, against the exported file. State builds up within the one test: the rename and the
 * restore change the server's version list that versionsOf reads.
 */
package unnamed

import tr.com.sysabex.downloader.DownloadService
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.fileversion.FileVersionActivity

/** The versions screen, opened from a file's action sheet on the main screen, lists a file's two versions; the older one is renamed, downloaded and restored from its row's menu. */
@RunWith(RobolectricTestRunner::class)
class FileVersionsTest : KoinComponent {

    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    private fun versionsOf(uuid: String): VersioningViewModel {
        // Koin builds the model from the account, the uuid and 127. loadNextPage starts the first
        // fetch, and the helper returns once some versions are present.
        val model = get<VersioningViewModel>(parameters = { parametersOf(account, uuid, 127) })
        model.loadNextPage()
        idleUntil { !model.versions.value.isNullOrEmpty() }
        return model
    }

    /** A new version of [uuid] (plan.txt at the root), uploaded as another device would. */
    private fun uploadVersion(uuid: String, text: String) {
        val http = OkHttpClient()
        // Each call carries the session's current auth token and returns the response body as a
        // string.
        fun call(request: Request.Builder) = http.newCall(request.header("X-Auth-Token", get<UserSessionStorage>().userToken!!).build())
            .execute().use { it.body!!.string() }
        // The size sent is the text's length, which equals its byte count because the text is
        // plain ASCII.
        val file = """{"file":{"name":"plan.txt","folder":false,"uuid":"$uuid","sizeInBytes":${text.length}}}"""
        // The POST answers with JSON whose url field is then the target of a PUT that carries the
        // new content.
        val url = JsonParser.parseString(call(Request.Builder().url("${server.url}/api/v3/files/$account")
            .post(file.toRequestBody("application/json".toMediaType())))).asJsonObject["url"].asString
        call(Request.Builder().url(url).put(text.toRequestBody()))
    }

    /** Taps the row's more-actions button and then the menu item [title]. */
    private fun menu(list: RecyclerView, position: Int, title: Int) {
        (list.findViewHolderForAdapterPosition(position) as SelectableFileVersionViewHolder).actionView.performClick()
        // Only a popup that is still showing counts, so a dismissed earlier menu cannot match the
        // title.
        fun item() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            ?.contentView?.withText(list.context.getString(title))
        idleUntil { item() != null }
        item()!!.performClick()
    }

    /**
     * The h800dp qualifier runs this test on an 800dp-tall screen.
     */
    @Test @Config(qualifiers = "h800dp")
    fun theVersionsScreenListsBothVersionsRenamesDownloadsAndRestoresTheOlder() {
        val plan = runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        uploadVersion(plan.uuid!!, "second draft")
        val exported = downloads()
        // from the main screen: plan.txt's action sheet, its versions
        val main = mainScreen(account)
        (main.currentTabFragment as Fragment).requireView().openRowActions("plan.txt")
        clickNodes(main.getString(R.string.business_app_show_versions_pull_down_menu))
        val activity = main.follow(FileVersionActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_file_version)!!
        // Both versions must be laid out as children before the row menus are used.
        idleUntil { list.childCount == 2 }

        // Position 1 is the second row, which this test treats as the older version.
        menu(list, 1, R.string.business_app_file_versioning_action_rename)
        typeIntoNode("first draft")
        clickNodes(list.context.getString(R.string.business_app_file_versioning_action_rename))
        // The row shows the name followed by an en dash and a space.
        idleUntil { list.withText("first draft \u2013 ") != null }
        // A fresh model reads the rename back from the server, and its second entry must carry the
        // new name.
        assertEquals("first draft", versionsOf(plan.uuid!!).versions.value!![1].name)

        menu(list, 1, R.string.business_app_versions_download)
        // A queued record in DownloadConfig shows that the menu item started a download.
        idleUntil { get<DownloadConfig>().loadAll().blockingGet().isNotEmpty() }
        // the service the downloader started hands the queued task to the download engine
        Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        // The exported file must hold the older version's 13-byte text, not the newer "second
        // draft".
        idleUntil { exported.exists() && exported.readText() == "Quarter plan\n" }

        menu(list, 1, R.string.business_app_versions_restore)
        // the first version is current again, as a third version
        idleUntil { versionsOf(plan.uuid!!).versions.value!!.size == 3 }
        // After the restore, the listed size must be 13 bytes, the first text's length, rather
        // than the 12 bytes of "second draft".
        assertEquals(13L, runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }.bytes)
    }
}
