package tr.com.sysabex.ui.main

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.OverwriteAllAdapter
import unnamed.PageRootBindingBase
import unnamed.QuotaFullDialog
import unnamed.RenameAndUploadFileDialogFragment
import unnamed.RootFragment
import unnamed.StubServer
import unnamed.UploadFilesDialogFragment
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil
import unnamed.ssoSignIn

/**
 * Uploads from the main screen's list, from the sign-in on: a file past the user's storage shows the storage-full dialog.
 */
@RunWith(RobolectricTestRunner::class)
class TransfersFromListTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() {
        UriProvider.baseUrl = server.url
        get<UserSessionStorage>().shouldShowOnboardingScreen = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Signs in through the server's SSO page and the app's sign-in screen, and opens the main screen it starts. */
    private fun signIn(email: String, password: String): MainActivity {
        val next = ssoSignIn(server.url, email, password)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { screen = it }.get()
    }

    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The view showing [name] on the current tab's page; while it is not there the shown file lists scroll a step down, from their end back to the top. */
    private fun MainActivity.shownRow(name: String): View? {
        val page = (currentTabFragment as Fragment?)?.view ?: return null
        return find(page, name) ?: null.also { lists(page).filter { it.isShown }.forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 100) else it.scrollToPosition(0) } }
    }

    private fun lists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.id == R.id.rv_files -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.tapRow(name: String) {
        idleUntil { shownRow(name) != null }
        var row = shownRow(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** Picks the files with the plus button's upload item, answers the picker with them, and confirms the upload dialog. */
    private fun MainActivity.upload(vararg files: File) {
        val root = currentTabFragment as RootFragment
        val binding = RootFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(root) as PageRootBindingBase
        binding.ivPlus.performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        var item = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, getString(R.string.upload))!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        var picker: ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(this).nextStartedActivityForResult?.also { picker = it } != null }
        val clip = ClipData.newRawUri(null, Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        shadowOf(this).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        val tag = UploadFilesDialogFragment::class.java.name
        idleUntil { supportFragmentManager.findFragmentByTag(tag) != null }
        (supportFragmentManager.findFragmentByTag(tag) as UploadFilesDialogFragment).binding.title.performClick()
    }

    @Test
    fun aFilePastTheQuotaShowsTheStorageFullDialog() {
        val main = signIn("user@example.com", "user123")
        // 101 MB on the disk of a user with 100 MB
        val big = File(RuntimeEnvironment.getApplication().filesDir, "big.bin")
        RandomAccessFile(big, "rw").use { it.setLength(101L shl 20) }
        main.tapRow("Notes")
        idleUntil { main.shownRow("todo.txt") != null }
        main.upload(big)
        idleUntil { ShadowDialog.getLatestDialog() is QuotaFullDialog }
        val text = find(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.business_app_tab_my_disk))
        assertTrue(text != null)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The upload sheet's rows: name to status. */
    private fun MainActivity.sheetRows() =
        (getBinding2().listView.adapter as OverwriteAllAdapter).getItems().filterIsInstance<BottomSheetItemVo>().associate { it.name to it.status }

    /** Taps the view [id] in the upload sheet's row of [name], once the row shows. */
    private fun MainActivity.tapInSheet(name: String, id: Int) {
        val list = getBinding2().listView
        list.scrollToPosition((list.adapter as OverwriteAllAdapter).getItems().indexOfFirst { (it as? BottomSheetItemVo)?.name == name })
        idleUntil { find(list, name) != null }
        var row = find(list, name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(id)!!.performClick()
    }

    private var shownSheet: MainActivity? = null
    private val rowsAtEnds = mutableListOf<Map<String?, Int>>()

    /** The sheet's rows as each file's end reaches the screen, read just after the screen took it. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    fun onUploadEnded(event: UploadFileFinishedEvent) {
        shownSheet?.let { rowsAtEnds += it.sheetRows() }
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes, as it would: an earlier test's screen stays registered on the event bus and takes the next one's events. */
    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        screen?.pause()?.stop()?.destroy()
    }

    private fun edit(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    private fun file(name: String, text: String) = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(text) }

    /** The Documents folder's files on the server. */
    private fun documentFiles() = runBlocking {
        val acc = get<UserSessionStorage>().accountUuid!!
        val folder = get<FileRepository>().listFolderEntries(acc, null, "name", "ASC", 0, 50).fileList!!.first { it.name == "Documents" }
        get<FileRepository>().listFolderEntries(acc, folder.uuid, "name", "ASC", 0, 50).fileList!!
    }

    /** The Documents folder's files on the server: name to size. */
    private fun documents(): Map<String?, Long> = documentFiles().associate { it.name to it.bytes }

    @Test
    fun aNameWithTwoDotsKeepsItsFileType() {
        val main = signIn("admin@example.com", "admin123")
        main.tapRow("Documents")
        idleUntil { main.shownRow("readme.txt") != null }
        main.upload(file("notes.v2.txt", "typed"))
        idleUntil { documents()["notes.v2.txt"] == 5L }
        assertEquals("text/plain", documentFiles().single { it.name == "notes.v2.txt" }.contentType)
    }

    @Test
    fun twoUploadsShowInTheSheetUntilTheyEnd() {
        val main = signIn("admin@example.com", "admin123").also { shownSheet = it }
        EventBus.getDefault().register(this)
        main.tapRow("Documents")
        idleUntil { main.shownRow("readme.txt") != null }
        main.upload(file("one.txt", "1"), file("two.txt", "22"))
        // each row ends complete in the sheet, which then closes
        idleUntil { rowsAtEnds.any { it["one.txt"] == 4 } && rowsAtEnds.any { it["two.txt"] == 4 } && main.getBinding2().uploadingVo == null }
        assertEquals(setOf("one.txt", "two.txt"), rowsAtEnds.flatMap { it.keys }.toSet())
        assertEquals(listOf(1L, 2L), listOf(documents()["one.txt"], documents()["two.txt"]))
    }

    @Test
    fun aNameThatExistsOffersOverwriteAndKeepBoth() {
        val main = signIn("admin@example.com", "admin123")
        main.tapRow("Documents")
        idleUntil { main.shownRow("readme.txt") != null }
        main.upload(file("readme.txt", "written over"), file("report.docx", "kept"))
        idleUntil { main.sheetRows() == mapOf("readme.txt" to 6, "report.docx" to 6) }
        main.tapInSheet("readme.txt", R.id.share_icon)
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        main.tapInSheet("report.docx", R.id.delete_icon)
        val tag = RenameAndUploadFileDialogFragment::class.java.name
        idleUntil { (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        val rename = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
        edit(rename)!!.setText("report (2).docx")
        rename.findViewById<View>(R.id.tv_rename)!!.performClick()
        // readme.txt holds the new text, report.docx keeps the old one beside the new copy; the sheet then closes
        idleUntil { documents()["readme.txt"] == 12L && documents()["report (2).docx"] == 4L && main.getBinding2().uploadingVo == null }
        assertTrue(documents()["report.docx"] != 4L)
    }
}
