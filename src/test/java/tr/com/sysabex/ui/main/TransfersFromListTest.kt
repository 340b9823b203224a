package tr.com.sysabex.ui.main

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.MediaStore
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import tr.com.sysabex.downloader.DownloadService
import unnamed.DownloadConfig
import unnamed.FileActionsBottomSheetDialogFragment
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.PageRootBindingBase
import unnamed.QuotaFullDialog
import unnamed.RenameAndUploadFileDialogFragment
import unnamed.RootFragment
import unnamed.StubServer
import unnamed.UploadFilesDialogFragment
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/**
 * Uploads and downloads from the main screen's list, from the sign-in on: the upload progress sheet, the choice for a
 * name that exists, storage full, and downloads with their sheet.
 */
@OptIn(ExperimentalComposeUiApi::class)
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
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createIntent(get(), null, null)
            .setData(Uri.parse("lifeboxbusiness://sso?token=$token"))).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun editText(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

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

    private fun local(name: String, text: String) = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(text) }

    /** The rows a sheet's list shows, by the file name each shows. */
    private fun rows(list: RecyclerView): Map<String, View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.title_text)?.let { it.text.toString() to row } }.toMap()
    }

    private val MainActivity.uploads get() = rows(getBinding2().listView)

    private fun documents(account: String): Map<String, String> {
        val files = get<FileRepository>()
        val folder = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }
        return runBlocking { files.listFolderEntries(account, folder.uuid, "name", "ASC", 0, 50) }.fileList!!
            .associate { it.name!! to OkHttpClient().newCall(Request.Builder().url(it.tempDownloadURL!!).build()).execute().use { r -> r.body!!.string() } }
    }

    @Test
    fun twoFilesShowInTheSheetUntilTheyEndAndANameThatExistsOffersOverwriteOrKeepBoth() {
        val main = signIn("admin@example.com", "admin123")
        val account = get<UserSessionStorage>().accountUuid!!
        main.tapRow("Documents")
        idleUntil { main.shownRow("readme.txt") != null }

        // the sheet shows each of the two while they go up, and closes at their end
        val shown = HashSet<String>()
        main.upload(local("one.txt", "first"), local("two.txt", "second"))
        idleUntil { shown += main.uploads.keys; documents(account).keys.containsAll(listOf("one.txt", "two.txt")) && main.getBinding2().uploadingVo == null }
        assertEquals(setOf("one.txt", "two.txt"), shown)

        // a name that exists: the row offers the choice; overwrite replaces the server's copy
        main.upload(local("readme.txt", "new text"))
        idleUntil { main.uploads["readme.txt"]?.findViewById<View>(R.id.share_icon)?.visibility == View.VISIBLE }
        main.uploads["readme.txt"]!!.findViewById<View>(R.id.share_icon)!!.performClick()
        val confirm = main.getString(R.string.business_app_rename_upload_overwrite_confirm)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == confirm }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { documents(account)["readme.txt"] == "new text" }

        // keep both: the file goes up under the name the user gives it, next to the server's copy
        main.upload(local("readme.txt", "kept too"))
        idleUntil { main.uploads["readme.txt"]?.findViewById<View>(R.id.delete_icon)?.visibility == View.VISIBLE }
        main.uploads["readme.txt"]!!.findViewById<View>(R.id.delete_icon)!!.performClick()
        val tag = RenameAndUploadFileDialogFragment::class.java.name
        idleUntil { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val rename = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        editText(rename)!!.setText("readme (2).txt")
        rename.findViewById<View>(R.id.tv_rename)!!.performClick()
        idleUntil { documents(account)["readme (2).txt"] == "kept too" }
        assertEquals("new text", documents(account)["readme.txt"])
    }

    private fun dialogs(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + dialogs(it.childFragmentManager) }

    /** Opens the row's action sheet with its three dots and taps the sheet's download item. */
    private fun MainActivity.download(name: String) {
        idleUntil { shownRow(name) != null }
        var row = shownRow(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.ll_container)!!.let { (it as ViewGroup).getChildAt(it.childCount - 1) }.performClick()
        val label = getString(R.string.business_app_download_option)
        var click: (() -> Boolean)? = null
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // compose frames come on the looper's clock
            val sheet = dialogs(supportFragmentManager).filterIsInstance<FileActionsBottomSheetDialogFragment>().firstOrNull()
            val root = sheet?.dialog?.window?.decorView?.let { findType(it, RootForTest::class.java) }
            root?.measureAndLayoutForTest()
            click = root?.semanticsOwner?.rootSemanticsNode?.let { clickable(it, label) }?.config?.get(SemanticsActions.OnClick)?.action
            click != null
        }
        click!!()
    }

    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) node
        else node.children.firstNotNullOfOrNull { clickable(it, label) }

    private fun <T> findType(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findType(view.getChildAt(it), type) }
        else -> null
    }

    /** Runs the download service as the system would, for each start the app asked for. */
    private var service: ServiceController<DownloadService>? = null
    private fun runDownloadService() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className != DownloadService::class.java.name) continue
            service = (service ?: Robolectric.buildService(DownloadService::class.java, intent).create()).apply { startCommand(0, 1) }
        }
    }

    @Test
    fun twoDownloadsLandInDownloadsAndAThirdIsCancelledFromTheSheet() {
        val context = RuntimeEnvironment.getApplication()
        // room on the device, which the downloader checks first, and where the engine writes the files
        ShadowStatFs.registerStats(File("/"), 1000, 900, 900)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", File("/sdcard"), "Internal", UserHandle.getUserHandleForUid(Process.myUid()), "mounted")
                .setFsUuid(null).build())
        shadowOf(context.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 1L shl 30, 2L shl 30)
        // where the finished files are exported: the entries inserted into Downloads
        val exported = (1..3).map { File(context.cacheDir, "exported$it") }
        exported.forEachIndexed { i, file -> shadowOf(context.contentResolver).registerOutputStreamSupplier(
            Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/" + (i + 1))) { FileOutputStream(file) } }
        val main = signIn("admin@example.com", "admin123")
        main.tapRow("Documents")
        val downloads = { rows(main.getBinding().rvDownloadingFiles) }

        main.download("readme.txt")
        idleUntil { "readme.txt" in downloads() }
        main.download("report.docx")
        main.download("tone.wav")
        idleUntil { downloads().keys.containsAll(listOf("readme.txt", "report.docx", "tone.wav")) }
        // the third is taken off the sheet before its turn
        downloads()["tone.wav"]!!.findViewById<View>(R.id.more_icon)!!.performClick()
        idleUntil { "tone.wav" !in downloads() }

        idleUntil { runDownloadService(); exported.count { it.exists() && it.length() > 0 } == 2 }
        assertEquals(setOf("Welcome to the local stub server.\nFiles live on disk under its data directory.\n", "Quarterly report\n"),
            exported.filter { it.exists() }.map { it.readText() }.toSet())
        idleUntil { runDownloadService(); get<DownloadConfig>().loadAll().blockingGet().isEmpty() }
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
}
