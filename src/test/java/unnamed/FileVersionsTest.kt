package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A file's versions are listed, and one is renamed through the rename dialog's view model. */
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
        val version = versionsOf(plan.uuid!!).versions.value!!.single()

        val rename = RenameFileVersionViewModel(account, plan.uuid!!, version.id, "plan.txt", "text/plain", files)
        var effect: RenameFileVersionSideEffect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = rename.sideEffect.first() }
        rename.handleUiEvent(RenameEvent.NameChanged("first draft"))
        rename.handleUiEvent(RenameEvent.RenameClicked)
        idleUntil { effect != null }
        assertEquals(RenameFileVersionSideEffect.FileRenamed("first draft", version.id), effect)
        assertEquals("first draft", versionsOf(plan.uuid!!).versions.value!!.single().name)
    }
}
