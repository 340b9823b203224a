package tr.com.sysabex.ui.privateshare.share

import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.PrivateShareFilesEntity
import tr.com.sysabex.data.network.PrivateShareItemEntity
import tr.com.sysabex.data.network.PrivateSharePersonEntity
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.ui.privateshare.info.PrivateShareMembersActivity
import unnamed.DurationSelectionFragment
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** The private-share screens of a file: its link page, and its members. */
@RunWith(RobolectricTestRunner::class)
class PrivateShareScreensTest : KoinComponent {

    private lateinit var account: String

    private fun plan(): FileInfoEntity {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
        get<UserSessionStorage>().accountUuid = account
        return runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50).fileList!!.first { it.name == "plan.txt" } }
    }

    /** The share screen for a file goes on to its link page, which creates a link on the server and shows it. */
    @Test
    fun theLinkPageCreatesAndShowsALink() {
        val plan = plan()

        val activity = Robolectric.buildActivity(SelectContactsPrivateShareActivity::class.java, SelectContactsPrivateShareActivity.newIntent(
            RuntimeEnvironment.getApplication(), listOf(PrivateShareItem(account, plan.uuid, 2047, "text/plain", null, false)))).setup().get()
        var people: PrivateShareFragment? = null
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("javaClass") as? PrivateShareFragment)?.also { people = it } != null }
        people!!.binding.btnNext.performClick()

        var links: DurationSelectionFragment? = null
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("javaClass") as? DurationSelectionFragment)?.also { links = it }?.viewModel?.passwordRules?.value != null }
        links!!.binding.titleText.performClick()
        // the page shows the link the server made
        idleUntil { texts(links!!.requireView()).any { it.startsWith(server.url + "/s/") } }
    }

    @Test
    fun theMembersPageListsWhomTheFileIsSharedWith() {
        val plan = plan()
        runBlocking {
            get<FileRepository>().sharePrivately(PrivateShareFilesEntity(listOf(PrivateShareItemEntity(account, plan.uuid)), null,
                listOf(PrivateSharePersonEntity("user@example.com", "VIEWER", "USER")), "FILE", "ONE_WEEK"))
        }

        val activity = Robolectric.buildActivity(PrivateShareMembersActivity::class.java,
            PrivateShareMembersActivity.createIntent(RuntimeEnvironment.getApplication(), plan.uuid!!, account, "text/plain", null)).setup().get()
        idleUntil { texts(activity.window.decorView).contains("user@example.com") }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
