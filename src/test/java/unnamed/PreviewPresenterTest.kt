/*
 * Signs the admin in through AuthRepository in @Before, then each test attaches a fresh
 * PreviewPresenter to a recording screen, loads one page and pumps the main looper until the
 * page's result arrives. The screen logs the raw page, the media items shown, every progress
 * change and every error. The threads set collects the thread of each showItems and showError
 * call, and the tests compare it with the main looper's thread.
 */
package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import java.lang.reflect.Proxy
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.MediaItemVo

/**
 * The preview's pages through PreviewPresenter against the stub server: the page request is
 * flatMapped into its media items off the main thread and shown on the app's "observe" scheduler.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewPresenterTest : KoinComponent {

    private lateinit var account: String
    private val page = mutableListOf<FileInfoEntity>()
    private val shown = mutableListOf<MediaItemVo>()
    private val progress = mutableListOf<Boolean>()
    private val errors = mutableListOf<Throwable>()
    /**
     * This is the thread that every delivery to the screen is expected to run on.
     */
    private val ui = Looper.getMainLooper().thread
    private val threads = mutableSetOf<Thread>()

    /** The list actions the preview also offers; none is called here. */
    private val actions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FileActionsListener::class.java)) { _, _, _ -> null } as FileActionsListener

    /**
     * Only these members are recorded. All other FileActionsListener members are delegated to the
     * proxy.
     */
    private val screen = object : FileActionListener, FileActionsListener by actions {
        override fun setProgressVisible(visible: Boolean) { progress += visible }
        override fun showCachedItems(items: List<MediaItemVo>) {}
        override fun showItems(items: List<MediaItemVo>, isFirstPage: Boolean, hasNextPage: Boolean) {
            shown += items; threads += Thread.currentThread()
        }
        override fun showItemsPage(items: List<FileInfoEntity>, hasNextPage: Boolean) { page += items }
        override fun setLoading(isLoading: Boolean) {}
        override fun showError(throwable: Throwable) { errors += throwable; threads += Thread.currentThread() }
    }

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // test() subscribes a TestObserver, and idleUntil pumps the looper until the login answer
        // is in it.
        val login = get<AuthRepository>().loginWithToken(token).test()
        idleUntil { login.values().isNotEmpty() }
        val response = login.values().single()
        get<UserSessionStorage>().storeUserToken(response.headers()["X-Auth-Token"]!!)
        account = response.headers()["X-Account-Uuid"]!!
    }

    /**
     * The helper makes up to 200 rounds of about 25 ms each, roughly 5 s in all, then fails with
     * the errors collected so far.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no result; errors $errors")
    }

    /**
     * Each call builds a new presenter, attaches the screen, and requests one page sorted by name
     * A–Z.
     */
    private fun load(folder: String?, action: Int) =
        PreviewPresenter().apply { attachView(screen) }.loadItems(account, folder, R.id.menu_sort_type_name_a_z, 0, 20, action)

    @Test
    fun recentPageShowsItsFilesOnTheMainThread() {
        load(null, R.id.action_preview_recents)
        // The check waits for at least two progress entries ending in false, meaning it was shown
        // and then hidden.
        idleUntil { progress.lastOrNull() == false && progress.size > 1 }
        assertTrue(page.isNotEmpty())
        // The items shown are the page's files minus folders and files editable online, in the
        // page's order.
        assertEquals(page.filter { !it.isFolder && !it.isEditableOnline }.map { it.uuid }, shown.map { it.uuid })
        assertEquals(setOf(ui), threads)
    }

    @Test
    fun failedPageHidesTheProgressAndShowsTheError() {
        // A folder uuid the server does not know makes the page request fail.
        load("no-such-folder", R.id.action_preview_folder)
        idleUntil { errors.isNotEmpty() }
        // Exactly one show and one hide of the progress are expected, even on failure.
        assertEquals(listOf(true, false), progress)
        assertTrue(shown.isEmpty())
        assertEquals(setOf(ui), threads)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
