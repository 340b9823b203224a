/*
 * Opens MainActivity under Robolectric against a shared stub server and checks the tab layout, the
 * root listing, moving into and out of a folder, the pick-file action, and that the new-icon offer
 * shows once per session. openMainScreen signs in on the server directly and writes the returned
 * account into UserSessionStorage before building the activity, so the main screen opens already
 * signed in and skips the sign-in screen. The icon-offer test instead signs in through ssoSignIn.
 * Text lookups search the current tab's fragment view depth first, and idleUntil polls until the
 * stub server's responses are shown.
 */
package tr.com.sysabex.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.lifebox.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.view.MainTabLayout
import unnamed.KoinComponent
import unnamed.MainTabPageAdapter
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil
import unnamed.ssoSignIn
import unnamed.withText
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in user lands on the main screen: its four tabs, and the root folder of my disk in the first. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : KoinComponent {

    /**
     * Started once for the class and shared by all its tests.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * Returns the first TextView, depth first, whose text equals text exactly; null if none.
     */
    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The view that shows [text] on the current tab's page. */
    private fun MainActivity.shown(text: String) = find((currentTabFragment as Fragment?)?.view, text)

    private fun openMainScreen(): MainActivity {
        UriProvider.baseUrl = server.url
        // The value server.signIn returns is stored as the account uuid and registered as the
        // current account.
        val account = server.signIn("admin@example.com", "admin123")
        get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }
        return Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get()
    }

    @Test
    fun signedInUserSeesTheTabsAndTheRootFolder() {
        val activity = openMainScreen()

        // The tab bar must hold exactly four tabs.
        assertEquals(4, activity.findViewById<MainTabLayout>(R.id.tl_main_tab)!!.tabCount)
        assertTrue(activity.findViewById<ViewPager2>(R.id.vp_main_screen)!!.adapter is MainTabPageAdapter)
        // the first tab's page lists the root folder, loaded from the stub server
        idleUntil { listOf("Documents", "Photos", "plan.txt").all { activity.shown(it) != null } }
    }

    @Test
    fun openingASubfolderShowsItsEntriesAndBackReturnsToItsParent() {
        val activity = openMainScreen()
        idleUntil { activity.shown("Documents") != null }
        var row = activity.shown("Documents")!!
        // Climbs from the TextView to the row, the child of the RecyclerView, so the row's own
        // click is performed.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // archive.zip being shown means the Documents folder has loaded.
        idleUntil { activity.shown("archive.zip") != null }

        activity.onBackPressedDispatcher.onBackPressed()
        // Photos appears again only once the root folder is shown after going back.
        idleUntil { activity.shown("Photos") != null }
    }

    @Test
    fun thePickFileActionOpensTheFilePicker() {
        UriProvider.baseUrl = server.url
        val account = server.signIn("admin@example.com", "admin123")
        get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }
        // Same sign-in as openMainScreen, but the activity starts with the pick-file action.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createActionIntent(
            RuntimeEnvironment.getApplication(), MainActivity.ACTION_PICK_FILE)).setup().get()
        idleUntil { activity.shown("Documents") != null }
        // nextStartedActivity removes each recorded intent as it is read and returns null at the
        // end, so the sequence drains every activity started so far.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Intent.ACTION_OPEN_DOCUMENT in started)
    }

    @Test
    fun oneSignInOffersTheNewAppIconOnce() {
        UriProvider.baseUrl = server.url
        get<UserSessionStorage>().shouldShowOnboardingScreen = false
        val offer = RuntimeEnvironment.getApplication().getString(R.string.business_app_change_icon_message)
        // Robolectric keeps every dialog shown in the session, so this counts each one whose
        // window holds the offer text.
        fun offers() = ShadowDialog.getShownDialogs().count { it.window!!.decorView.withText(offer) != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, ssoSignIn(server.url, "admin@example.com", "admin123")).setup().get()
        idleUntil { main.shown("Documents") != null && offers() > 0 }
        // the main screen opened again in the same session: its list loads, and no second offer comes
        val again = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { again.shown("Documents") != null }
        // Runs the main looper 40 times, 25 ms apart, about one second, so a late second offer
        // would have time to show before counting.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // Exactly one offer across both main screens.
        assertEquals(1, offers())
    }
}
