package unnamed

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.database.FileInfoDbo
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.preview.PreviewFragment

/**
 * An image file of the stub server opens in the preview screen, as the main screen opens a file:
 * the file list picks it, PreviewActivity.createFolderIntent starts the screen, and its pager shows
 * the photo page for that file.
 * (Brought in once the start's set compiles; the preview needs its host, the binding mapper and the
 * page fragments.)
 */
@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest : KoinComponent {

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // The repository hands its result to the main thread, so the looper runs while it waits.
        val login = get<AuthRepository>().loginWithToken(token).test()
        repeat(200) { if (login.values().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val response = login.values().single()
        get<UserSessionStorage>().storeUserToken(response.headers()["X-Auth-Token"]!!)
        account = response.headers()["X-Account-Uuid"]!!
    }

    private fun list(folderUuid: String?): List<FileInfoEntity> =
        runBlocking { get<FileRepository>().listFolderEntries(account, folderUuid, "name", "ASC", 0, 20) }.fileList.orEmpty()

    @Test
    fun anImageOpensOnThePhotoPage() {
        val photos = list(null).first { it.name == "Photos" }
        val image = list(photos.uuid).first { it.name == "blue.png" }
        get<FileSelectionPresenter>().selectFiles(listOf(TypeMapper.convertTo(image, FileInfoDbo::class.java)))
        val item = TypeMapper.convertTo(image, MediaItemVo::class.java)

        val intent = PreviewActivity.createFolderIntent(RuntimeEnvironment.getApplication(), account, photos.uuid, item)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()

        var page: BasePreviewFragment? = null
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val preview = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_PREVIEW") as PreviewFragment
            val pager = preview.requireView().findViewById<ViewPager2>(R.id.vp_preview)!!
            page = (pager.adapter as? PreviewViewPagerAdapter)?.getFragment(pager.currentItem)
            if (page != null) break
            Thread.sleep(25)
        }
        val shown = page ?: throw AssertionError("no preview page")
        assertEquals(PhotoPreviewFragment::class.java, shown.javaClass)
        assertEquals(image.uuid, shown.fileItemVo.uuid)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
