/*
 * Shows the signed-in user's root listing in FolderFragment, hosted by a plain AppCompatActivity,
 * and checks that Documents appears both on first display and after the host is recreated. listed
 * polls the main looper until the fragment's RecyclerView adapter holds data rows. All tests share
 * one stub server through a class rule.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * The signed-in user's folder listing, from the stub server, in the app's own FolderFragment.
 */
@RunWith(RobolectricTestRunner::class)
class FolderFragmentTest : KoinComponent {

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    /** Hosts the fragment in a plain activity, as MainActivity's tabs do. */
    private fun show(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists by the time listed
        // reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Runs the main looper until the list shows data rows. */
    private fun listed(fragment: FolderFragment): List<BaseSelectableItemVo> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The list is looked up again on every round, so an adapter set after an earlier idle
            // is still picked up.
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_files)!!
            @Suppress("UNCHECKED_CAST")
            val items = (list.adapter as? SelectableListAdapter)?.items.orEmpty().filter { it.isDataItem }
            if (items.isNotEmpty()) return items
            Thread.sleep(25)
        }
        // About five seconds of polling, 200 rounds of 25 ms plus idle time, pass before this
        // failure.
        throw AssertionError("no listing")
    }

    @Test
    fun rootFolderListsTheServersEntries() {
        val fragment = FolderFragment.newInstance(accountUuid = account, action = 9)
        show(fragment)
        val names = listed(fragment).map { it.name }
        // The listed names serve as the failure message, so a miss shows what was actually listed.
        assertTrue(names.toString(), "Documents" in names)
    }

    @Test
    fun theListingShowsAgainWhenTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = FolderFragment.newInstance(accountUuid = account, action = 9)
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first listing must arrive before the recreate, so the restored fragment is tested
        // after real data was shown.
        listed(fragment)
        host.recreate()
        // The fragment manager restores the fragment into the same container after recreate, so
        // the new instance is found by container id instead of reusing the old reference.
        val restored = host.get().supportFragmentManager.findFragmentById(android.R.id.content) as FolderFragment
        assertTrue("Documents" in listed(restored).map { it.name })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
