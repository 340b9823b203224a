package tr.com.sysabex.ui.main

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import com.google.android.material.R as MaterialR
import com.sysabex.lifebox.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.preview.PreviewFragment
import unnamed.BasePreviewFragment
import unnamed.CompressedFilesPreviewDialog
import unnamed.DocumentPreviewFragment
import unnamed.KoinComponent
import unnamed.MusicPreviewFragment
import unnamed.PhotoPreviewFragment
import unnamed.PreviewViewPagerAdapter
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.VideoPreviewFragment
import unnamed.idleUntil
import unnamed.views
import unnamed.ssoSignIn

/** Each kind of file opens from the list it is in, as a tap on its row opens it, and shows its content (the photo, the editor's HTML) or its notice; a swipe moves to the folder's next file. */
@RunWith(RobolectricTestRunner::class)
class OpenFromListTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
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

    /** Taps the row that shows [name] on the current tab's page. */
    private fun MainActivity.tap(name: String) {
        idleUntil { shownRow(name) != null }
        var row = shownRow(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun page(preview: PreviewActivity): BasePreviewFragment? {
        val pager = (preview.supportFragmentManager.findFragmentByTag("FRAGMENT_PREVIEW") as? PreviewFragment)
            ?.view?.findViewById<ViewPager2>(R.id.vp_preview) ?: return null
        return (pager.adapter as? PreviewViewPagerAdapter)?.getFragment(pager.currentItem)
    }

    /** Taps [name] and opens the preview screen the tap starts; gives it once its page shows that file. */
    private fun MainActivity.open(name: String): PreviewActivity {
        tap(name)
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(this).nextStartedActivity }
            .firstOrNull { it.component?.className == PreviewActivity::class.java.name }?.also { started = it } != null }
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started).setup().get()
        idleUntil { page(preview)?.fileItemVo?.name == name }
        return preview
    }

    private fun dialogs(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + dialogs(it.childFragmentManager) }

    @Test
    fun everyKindOpensFromItsListAndASwipeShowsTheNextFile() {
        UriProvider.baseUrl = server.url
        // signed in the app's way: the server's SSO page gives a token, which the app opens in its sign-in screen
        Robolectric.buildActivity(MainActivity::class.java, ssoSignIn(server.url, "admin@example.com", "admin123")).setup()
        // room on the device, which the document download checks after writing the file
        ShadowStatFs.registerStats(File("/"), 1000, 900, 900)
        val mainScreen = { Robolectric.buildActivity(MainActivity::class.java, MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get() }

        val main = mainScreen()
        main.tap("Documents")
        assertEquals(MusicPreviewFragment::class.java, page(main.open("tone.wav"))!!.javaClass)
        val pdf = main.open("broken.pdf")
        assertEquals(DocumentPreviewFragment::class.java, page(pdf)!!.javaClass)
        idleUntil { pdf.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
        assertEquals(pdf.getString(R.string.business_app_document_preview_not_exists_snackbar_desc),
            pdf.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString())
        val docx = main.open("report.docx")
        assertEquals(DocumentPreviewFragment::class.java, page(docx)!!.javaClass)
        idleUntil { page(docx)!!.view!!.views().any { it is WebView } }
        val html = shadowOf(page(docx)!!.view!!.views().first { it is WebView } as WebView).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Quarterly report"))
        main.tap("archive.zip")
        idleUntil { dialogs(main.supportFragmentManager).any { it is CompressedFilesPreviewDialog } }

        val photosList = mainScreen()
        photosList.tap("Photos")
        val photos = photosList.open("blue.png")
        assertEquals(PhotoPreviewFragment::class.java, page(photos)!!.javaClass)
        // the photo fills its page (the page's request crops it to the view)
        val photo = page(photos)!!.requireView().findViewById<ImageView>(R.id.photo_view)!!
        idleUntil { photo.drawable != null }
        assertEquals(listOf(photo.width, photo.height), (photo.drawable as BitmapDrawable).bitmap.let { listOf(it.width, it.height) })
        photos.findViewById<ViewPager2>(R.id.vp_preview)!!.apply { currentItem += 1 }
        idleUntil { page(photos)?.fileItemVo?.name == "clip.avi" }
        assertEquals(VideoPreviewFragment::class.java, page(photos)!!.javaClass)
    }
}
