package unnamed

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.R as MaterialR
import com.sysabex.lifebox.business.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.github.chrisbanes.photoview.PhotoView
import org.robolectric.shadows.ShadowStatFs
import tr.com.sysabex.data.database.FileInfoDbo
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.preview.PreviewFragment

/**
 * Files of the stub server open in the preview screen, as the main screen opens a file: the file list
 * picks it, PreviewActivity.createFolderIntent starts the screen, and its pager shows the page for that
 * file's kind with its content (the photo, the player's media, the editor's HTML), or its notice.
 * An archive opens in its entries dialog, as the file list opens one.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest : KoinComponent {

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
        // room on the device, which the document download checks after writing the file
        ShadowStatFs.registerStats(File("/"), 1000, 900, 900)
    }

    private fun list(folderUuid: String?): List<FileInfoEntity> =
        runBlocking { get<FileRepository>().listFolderEntries(account, folderUuid, "name", "ASC", 0, 20) }.fileList.orEmpty()

    private fun file(folder: String, name: String): FileInfoEntity = list(list(null).first { it.name == folder }.uuid).first { it.name == name }

    private fun bytes(url: String): ByteArray = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** Opens the file on the preview screen and gives the page the pager shows for it, once [ready] holds for it. */
    private fun open(file: FileInfoEntity, ready: (BasePreviewFragment) -> Boolean = { true }): BasePreviewFragment {
        get<FileSelectionPresenter>().selectFiles(listOf(TypeMapper.convertTo(file, FileInfoDbo::class.java)))
        val item = TypeMapper.convertTo(file, MediaItemVo::class.java)
        val intent = PreviewActivity.createFolderIntent(RuntimeEnvironment.getApplication(), account, file.parentFileUuid, item)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        var page: BasePreviewFragment? = null
        idleUntil {
            val preview = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_PREVIEW") as PreviewFragment
            val pager = preview.requireView().findViewById<ViewPager2>(R.id.vp_preview)!!
            page = (pager.adapter as? PreviewViewPagerAdapter)?.getFragment(pager.currentItem)
            page?.let(ready) == true
        }
        assertEquals(file.uuid, page!!.fileItemVo.uuid)
        return page!!
    }

    private fun <T> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** The photo fills the page (the page's request crops it to the view), in the seeded photo's one colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageShowsOnThePhotoPage() {
        val page = open(file("Photos", "blue.png")) { it.view?.find(PhotoView::class.java)?.drawable != null }
        assertEquals(PhotoPreviewFragment::class.java, page.javaClass)
        val view = page.requireView().find(PhotoView::class.java)!!
        val photo = (view.drawable as BitmapDrawable).bitmap
        assertEquals(listOf(view.width, view.height), listOf(photo.width, photo.height))
        assertEquals(Color.rgb(40, 120, 200), photo.getPixel(photo.width / 2, photo.height / 2))
    }

    /** A zoomed photo holds the pager, so a swipe pans it rather than turning the page; unzoomed, the pager swipes again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aZoomedPhotoHoldsThePager() {
        val page = open(file("Photos", "blue.png")) { it.view?.find(PhotoView::class.java)?.drawable != null }
        val pager = page.requireParentFragment().requireView().findViewById<ViewPager2>(R.id.vp_preview)!!
        val photo = page.requireView().find(PhotoView::class.java)!!
        photo.setScale(2f)
        assertFalse(pager.isUserInputEnabled)
        photo.setScale(1f)
        assertTrue(pager.isUserInputEnabled)
    }

    /** Moving the shown file to the trash takes its page away: the next file's page shows in its place. */
    @Test
    fun aTrashedFilesPageGivesWayToTheNextFile() {
        val files = listOf(file("Documents", "readme.txt"), file("Documents", "tone.wav"))
        get<FileSelectionPresenter>().selectFiles(files.map { TypeMapper.convertTo(it, FileInfoDbo::class.java) })
        val intent = PreviewActivity.createFolderIntent(RuntimeEnvironment.getApplication(), account, files[0].parentFileUuid,
            TypeMapper.convertTo(files[0], MediaItemVo::class.java))
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vp_preview)!!
        val shown = { (pager.adapter as? PreviewViewPagerAdapter)?.getFragment(pager.currentItem) }
        idleUntil { shown()?.fileItemVo?.name == "readme.txt" }
        // what the trash confirmation's button calls
        (activity.supportFragmentManager.findFragmentByTag("FRAGMENT_PREVIEW") as PreviewFragment).providePresenter().deleteFiles(listOf(shown()!!.fileItemVo))
        idleUntil { shown()?.fileItemVo?.name == "tone.wav" }
        assertEquals(MusicPreviewFragment::class.java, shown()!!.javaClass)
        assertFalse(list(files[0].parentFileUuid).any { it.name == "readme.txt" })
    }

    @Test
    fun aVideoAndMusicHandThePlayerTheFile() {
        for ((folder, name, kind) in listOf(Triple("Photos", "clip.avi", VideoPreviewFragment::class.java),
                Triple("Documents", "tone.wav", MusicPreviewFragment::class.java))) {
            val file = file(folder, name)
            val page = open(file) { (it as BasePreviewVideoFragment).playerView?.player != null } as BasePreviewVideoFragment
            assertEquals(kind, page.javaClass)
            val source = page.playerView!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
            assertArrayEquals(name, bytes(file.tempDownloadURL!!), bytes(source))
        }
    }

    @Test
    fun aPdfTheViewCannotOpenShowsTheNotAvailableNotice() {
        val page = open(file("Documents", "broken.pdf")) { it.activity?.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
        assertEquals(DocumentPreviewFragment::class.java, page.javaClass)
        assertEquals(page.getString(R.string.business_app_document_preview_not_exists_snackbar_desc),
            page.requireActivity().findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString())
    }

    /** The PDFs kept in memory take up to an eighth of the heap: two files of 60% of that room keep only the later one. */
    @Test
    fun theMemoryCacheDropsTheOlderPdfPastItsRoom() {
        val cache = MemoryCache()
        val bytes = ByteArray((Runtime.getRuntime().maxMemory() / 8 * 6 / 10).toInt())
        cache.put("first.pdf", CacheEntry("first.pdf", bytes, 0L, "first"))
        cache.put("second.pdf", CacheEntry("second.pdf", bytes, 0L, "second"))
        assertEquals(listOf(null, bytes), listOf(cache.get("first.pdf"), cache.get("second.pdf")))
    }

    @Test
    fun anOfficeDocumentShowsTheEditorsHtml() {
        val page = open(file("Documents", "report.docx")) { it.view?.find(WebView::class.java) != null }
        val html = shadowOf(page.requireView().find(WebView::class.java)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Quarterly report"))
    }

    @Test
    fun anArchiveListsItsEntries() {
        val zip = file("Documents", "archive.zip")
        // the file list opens an archive in this dialog
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CompressedFilesPreviewDialog.newInstance(account, zip.uuid!!, zip.name!!).show(host.supportFragmentManager, "archive")
        var texts = emptyList<String>()
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // compose frames come on the looper's clock
            val root = (host.supportFragmentManager.findFragmentByTag("archive") as? CompressedFilesPreviewDialog)
                ?.dialog?.window?.decorView?.find(RootForTest::class.java)
            root?.measureAndLayoutForTest()
            texts = root?.semanticsOwner?.unmergedRootSemanticsNode?.let(::texts).orEmpty()
            "top.txt" in texts
        }
        assertEquals(listOf("archive.zip", "Name", "Size", "notes", "top.txt", "10B"), texts)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
