package tr.com.sysabex.ui.share

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import unnamed.FileRepository
import unnamed.FolderAdapter
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UploadBottomSheetDialogFragment
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** Another app shares a file while a user is signed in: the user picks a folder and the file is uploaded there. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest : KoinComponent {

    @Test
    fun aSharedFileIsUploadedToTheChosenFolder() {
        UriProvider.baseUrl = server.url
        val account = server.signIn("admin@example.com", "admin123")
        // as the app's sign-in stores it: the account uuid names the device account
        get<UserSessionStorage>().accountUuid = account
        get<UserSessionStorage>().registerCurrentAccount(account)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "note.txt").apply { writeText("shared text") }
        val uri = Uri.fromFile(file)
        // the platform copies EXTRA_STREAM into the clip data when it starts the activity
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
            .apply { clipData = ClipData.newRawUri(null, uri) }

        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        var picker: UploadFolderDialog? = null
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("javaClass") as? UploadFolderDialog)?.also { picker = it } != null }
        // the user opens the first disk, then its Documents folder, and uploads there
        val list = picker!!.binding.rvFolders
        open(list) { it.bindingAdapterPosition == 0 }
        open(list) { (list.adapter as FolderAdapter).items[it.bindingAdapterPosition].name == "Documents" }
        picker!!.binding.btnUpload.performClick()

        idleUntil { activity.supportFragmentManager.fragments.any { it is UploadBottomSheetDialogFragment } }
        // the upload sheet closes the share screen once every file is uploaded
        idleUntil { activity.isFinishing }
        val names = runBlocking {
            val files = get<FileRepository>()
            val documents = files.listFolderEntries(account, null, "name", "ASC", 0, 50).fileList!!.first { it.name == "Documents" }
            files.listFolderEntries(account, documents.uuid, "name", "ASC", 0, 50).fileList!!.map { it.name }
        }
        assertEquals(1, names.count { it == "note.txt" })
    }

    private fun open(list: RecyclerView, which: (RecyclerView.ViewHolder) -> Boolean) {
        var row: RecyclerView.ViewHolder? = null
        // rows of the folder list, not of the skeleton shown while it loads
        idleUntil { list.adapter is FolderAdapter && (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull(which).also { row = it } != null }
        row!!.itemView.performClick()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
