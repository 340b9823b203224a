package tr.com.sysabex.ui.main

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import java.io.File
import java.io.RandomAccessFile
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import unnamed.KoinComponent
import unnamed.PageRootBindingBase
import unnamed.QuotaFullDialog
import unnamed.RootFragment
import unnamed.StubServer
import unnamed.UploadFilesDialogFragment
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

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
}
