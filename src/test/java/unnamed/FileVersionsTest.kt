package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A file's versions are listed, one is renamed through the rename dialog's view model, and the versions screen
 * lists a file's two versions and restores the older one from its row's menu. */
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
        val model = get<VersioningViewModel>(parameters = { parametersOf(account, uuid, 127) })
        model.loadNextPage()
        idleUntil { !model.versions.value.isNullOrEmpty() }
        return model
    }

    @Test
    fun versionIsListedAndRenamed() {
        val files = get<FileRepository>()
        val plan = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        val version = versionsOf(plan.uuid!!).versions.value!!.first()

        val rename = RenameFileVersionViewModel(account, plan.uuid!!, version.id, "plan.txt", "text/plain", files)
        var effect: RenameFileVersionSideEffect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = rename.sideEffect.first() }
        rename.handleUiEvent(RenameEvent.NameChanged("first draft"))
        rename.handleUiEvent(RenameEvent.RenameClicked)
        idleUntil { effect != null }
        assertEquals(RenameFileVersionSideEffect.FileRenamed("first draft", version.id), effect)
        assertEquals("first draft", versionsOf(plan.uuid!!).versions.value!!.first { it.id == version.id }.name)
    }

    /** A new version of [uuid] (plan.txt at the root), uploaded as another device would. */
    private fun uploadVersion(uuid: String, text: String) {
        val http = OkHttpClient()
        fun call(request: Request.Builder) = http.newCall(request.header("X-Auth-Token", get<UserSessionStorage>().userToken!!).build())
            .execute().use { it.body!!.string() }
        val file = """{"file":{"name":"plan.txt","folder":false,"uuid":"$uuid","sizeInBytes":${text.length}}}"""
        val url = JsonParser.parseString(call(Request.Builder().url("${server.url}/api/v3/files/$account")
            .post(file.toRequestBody("application/json".toMediaType())))).asJsonObject["url"].asString
        call(Request.Builder().url(url).put(text.toRequestBody()))
    }

    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row's more-actions button and then the menu item [title]. */
    private fun menu(list: RecyclerView, position: Int, title: Int) {
        (list.findViewHolderForAdapterPosition(position) as SelectableFileVersionViewHolder).actionView.performClick()
        fun item() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            ?.let { find(it.contentView, list.context.getString(title)) }
        idleUntil { item() != null }
        item()!!.performClick()
    }

    @Test @Config(qualifiers = "h800dp")
    fun theVersionsScreenListsBothVersionsAndRestoresTheOlder() {
        val plan = runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        uploadVersion(plan.uuid!!, "second draft")
        val activity = Robolectric.buildActivity(FileVersionActivity::class.java,
            FileVersionActivity.createIntent(get(), account, plan.uuid!!, 127)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_file_version)!!
        idleUntil { list.childCount == 2 }

        menu(list, 1, R.string.business_app_versions_restore)
        // the first version is current again, as a third version
        idleUntil { versionsOf(plan.uuid!!).versions.value!!.size == 3 }
        assertEquals(13L, runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }.bytes)
    }
}
