/*
 * Drives the sharing screens end to end under Robolectric against one stub server shared by the
 * class. A test signs in through the server's SSO endpoint and the app's sign-in screen. It then
 * opens a folder's action sheet on the main screen and follows each started activity by building
 * it from the recorded intent. Views are found by scanning every window's root view for shown
 * text, and the Compose sheet by walking semantics nodes. idleUntil repeats until each condition
 * holds. Results are checked against the server's REST responses, read with the session token the
 * app stored. signIn must run first, because it sets the account that uuidOf and the REST helpers
 * use.
 */
package tr.com.sysabex.ui.privateshare.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.PrivateShareFilesEntity
import tr.com.sysabex.data.network.PrivateShareItemEntity
import tr.com.sysabex.data.network.PrivateSharePersonEntity
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import unnamed.DurationSelectionFragment
import unnamed.FileItemBinding
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/**
 * Sharing from the start (the main screen, a folder's action sheet, Share privately): privately with a member, the
 * members and access pages, and a link with a password and an expiry; the refused contact and password.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateShareScreensTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * A getter, so each use fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Compared with each ACL entry's subject identifier to find this member's grant.
     */
    private val user = "u0000000-0000-4000-8000-000000000002" // user@example.com
    /**
     * Set only by signIn. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var account: String

    /**
     * Sends a GET with the token the app stored and parses the body as JSON. use closes the
     * response. A missing token or body fails with a NullPointerException.
     */
    private fun call(path: String) = OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header("X-Auth-Token", get<UserSessionStorage>().userToken!!).build()).execute().use { JsonParser.parseString(it.body!!.string()) }

    /**
     * Lists up to 50 entries of the account with a null folder argument, sorted by name ascending,
     * and takes the uuid of the first entry with exactly that name. first throws when the name is
     * not among them.
     */
    private fun uuidOf(name: String) = runBlocking { get<FileRepository>().listFolderEntries(account, null, "name", "ASC", 0, 50) }
        .fileList!!.first { it.name == name }.uuid!!

    private fun acls(name: String) = call("/api/v3/files/$account/${uuidOf(name)}/acls").asJsonArray.map { it.asJsonObject }

    /**
     * The file's record carries its share links in a "links" array, so an empty array means no
     * link exists.
     */
    private fun links(name: String) = call("/api/v3/files/$account/${uuidOf(name)}").asJsonObject["links"].asJsonArray

    /** Signs in through the server's SSO page and the app's sign-in screen; the main screen it opens. */
    private fun signIn(): FragmentActivity {
        UriProvider.baseUrl = server.url
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        // Redirects are turned off so the reply of the login request itself is read, and its JSON
        // token is taken.
        val token = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(server.url + "/sso/login").post(form).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // The token goes to the sign-in screen as the data URI of its intent, the way an SSO deep
        // link arrives.
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createIntent(app, null, null)
            .setData(Uri.parse("lifeboxbusiness://sso?token=$token"))).setup().get()
        // account can only be read from storage once the sign-in screen has opened the next
        // screen.
        return started(login).also { account = get<UserSessionStorage>().accountUuid!! }
    }

    /**
     * Each pair becomes a person entity built from its first and second values with "USER".
     * runBlocking waits until the repository call returns.
     */
    private fun shareThroughTheServer(name: String, vararg invitees: Pair<String, String>) = runBlocking {
        get<FileRepository>().sharePrivately(PrivateShareFilesEntity(listOf(PrivateShareItemEntity(account, uuidOf(name))), null,
            invitees.map { PrivateSharePersonEntity(it.first, it.second, "USER") }, "FILE", null))
    }

    /** The root views of every window shown (dialogs and popups open in windows of their own), the newest first. */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews").reversed()

    /**
     * Buttons are TextViews too, so their labels count. A view that is not shown is skipped
     * together with its whole subtree.
     */
    private fun shownTexts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> v.children.flatMap { shownTexts(it) }.toList()
        else -> emptyList()
    }

    private fun texts() = windows().flatMap { shownTexts(it) }.map { it.text.toString() }

    /** Taps the view that shows [text] (or its nearest clickable parent), once it shows enabled. */
    private fun tap(text: String) {
        // Climbs from the text view through its parents to the first view with a click listener.
        // The result is null when none has one, and mapNotNull drops it.
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        fun targets() = windows().flatMap { shownTexts(it) }.filter { it.text.toString() == text }.mapNotNull { clickable(it) }.filter { it.isEnabled }
        // Waits until some enabled target exists. The first one belongs to the newest window, so a
        // dialog's button wins over the screen beneath it.
        idleUntil { targets().isNotEmpty() }
        targets().first().performClick()
        idleUntil { true }
    }

    /** Taps [view] once it shows enabled, as a user can. */
    private fun click(view: View) {
        // performClick ignores nothing on its own, so this check keeps a click from landing before
        // the view is shown and enabled.
        idleUntil { view.isShown && view.isEnabled }
        view.performClick()
    }

    /** Clicks the Compose node of the action sheet that shows [text], scrolling the sheet on until it shows. */
    private fun tapInSheet(text: String) {
        // Depth-first search for the first view that is a Compose root, whose semantics tree can
        // then be walked.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        fun nodes() = windows().mapNotNull { root(it) }.flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        // True when the node or any descendant has a Text value exactly equal to text.
        fun shows(n: SemanticsNode) = walk(n).any { text in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }
        fun clickable() = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && shows(n) }
        // When nothing clickable shows the text, the first scrollable node is scrolled 200 down.
        // false.also runs that scroll and still returns false, so idleUntil keeps polling.
        idleUntil {
            clickable().isNotEmpty() ||
                false.also { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) }
        }
        // Both a row and its enclosing container may be clickable and hold the text. The node with
        // the smallest subtree is the innermost one, the row itself.
        clickable().minBy { walk(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The screen [from] opened (the started activity of this app), built and shown; [onTheWay] runs while it waits. */
    @Suppress("UNCHECKED_CAST")
    private fun started(from: Activity, onTheWay: () -> Unit = {}): FragmentActivity {
        var intent: Intent? = null
        // Each poll runs onTheWay, then drains every started intent and keeps the last one with a
        // component. Intents without a component are skipped. Drained intents are gone, so only
        // that last one is followed.
        idleUntil { onTheWay(); generateSequence { shadowOf(from).nextStartedActivity }.lastOrNull { it.component != null }?.also { intent = it } != null }
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    private inline fun <reified F : Fragment> FragmentActivity.page(): F {
        idleUntil { supportFragmentManager.findFragmentByTag("javaClass") is F }
        return supportFragmentManager.findFragmentByTag("javaClass") as F
    }

    /** From the main screen: the folder's action sheet, Share privately. */
    private fun openShareScreen(folder: String, main: FragmentActivity = signIn()): FragmentActivity {
        // The folder's TextView is found by its text. The loop then climbs until the parent is the
        // RecyclerView, which leaves row at the list item whose binding holds the three-dots
        // button.
        idleUntil { folder in texts() }
        var row: View = windows().flatMap { shownTexts(it) }.first { it.text.toString() == folder }
        while (row.parent !is RecyclerView) row = row.parent as View
        click(DataBindingUtil.getBinding<FileItemBinding>(row)!!.threeDotsButton)
        tapInSheet(app.getString(R.string.business_app_share_privately_option))
        // the server's before-share notice, shown once: its Share button goes on
        var noticed = false
        // The notice may or may not appear while the share screen is being started. The flag keeps
        // its button from being tapped a second time.
        return started(main) {
            if (!noticed && app.getString(R.string.business_app_share_popup_detail) in texts()) {
                noticed = true
                tap(app.getString(R.string.business_app_share_popup_button))
            }
        }
    }

    /** Scrolls the duration list on until [title] shows, and taps it. */
    private fun pickDuration(list: RecyclerView, title: String) {
        // Scrolls one position at a time and stops once the title shows. If it never shows, tap's
        // own wait continues after the loop.
        idleUntil { list.adapter!!.itemCount > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            if (title in texts()) break
            list.scrollToPosition(i)
            idleUntil { true }
        }
        tap(title)
    }

    @Test
    fun sharingPrivatelyAsEditorForAWeekReachesTheServerAndTheUsersSharedWithMe() {
        val share = openShareScreen("Documents")
        val people = share.page<PrivateShareFragment>()
        // Waits for the suggestions to load before typing, so the contact can be added from them.
        idleUntil { people.viewModel.getSuggestions().value!!.isNotEmpty() }
        people.binding.etSearch.setText("user@example.com")
        tap(app.getString(R.string.business_app_private_share_add_contact))
        idleUntil { people.binding.rvSharedPeopleChips.adapter!!.itemCount == 1 }
        click(people.binding.btnRole)
        // The role button opens a PopupMenu. Its click listener is called directly with the item
        // titled "Editor".
        val roles: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(roles).onMenuItemClickListener.onMenuItemClick(roles.menu.children.first { it.title == "Editor" })
        pickDuration(people.binding.rvShareDuration, app.getString(R.string.business_app_private_share_share_duration_1_week))
        click(people.binding.btnShare)

        // The share screen finishing marks the share as sent.
        idleUntil { share.isFinishing }
        val acl = acls("Documents").single { it["subject"].asJsonObject["email"].asString == "user@example.com" }
        assertEquals("EDITOR", acl["role"].asString)
        // A week is 7 × 24 × 3,600,000 = 604,800,000 ms. The expiry must fall at most 60,000 ms
        // short of a week from now.
        val week = 7 * 24 * 3600_000L
        assertTrue(acl["expirationDate"].asLong - System.currentTimeMillis() in week - 60_000..week)
        server.signIn("user@example.com", "user123")
        val sharedWithMe = call("/api/v1/business/shares?sharedWith=me").asJsonArray.map { it.asJsonObject["name"].asString }
        assertTrue(sharedWithMe.toString(), "Documents" in sharedWithMe)
    }

    @Test
    fun theMembersPageNamesEachMemberWithTheRole() {
        val main = signIn()
        // The shares exist on the server before the share screen opens, so the screen loads them
        // as current members.
        shareThroughTheServer("Photos", "user@example.com" to "EDITOR", "new@example.com" to "VIEWER")
        val share = openShareScreen("Photos", main)
        val people = share.page<PrivateShareFragment>()
        click(people.binding.btnMembers) // shown: more members than the share screen lists

        val members = started(share)
        // Each member must show a name, initials and a role label.
        idleUntil { shownTexts(members.window.decorView).map { it.text.toString() }.containsAll(listOf("Umut User", "UU", "Editor", "Nil Newcomer", "Viewer")) }
    }

    @Test
    fun theAccessPageChangesTheRoleAndRemovesTheMemberOnTheServer() {
        val main = signIn()
        shareThroughTheServer("Documents", "user@example.com" to "VIEWER")
        val share = openShareScreen("Documents", main)
        tap("Umut User") // the member row of the share screen
        // Tapping the member row opens the access page, which is built from the recorded intent.
        val access = started(share)
        idleUntil { shownTexts(access.window.decorView).any { it.text == app.getString(R.string.business_app_info_page_role_viewer) } }
        tap(app.getString(R.string.business_app_info_page_role_viewer))
        tap(app.getString(R.string.business_app_private_share_role_editor)) // in the role menu
        // Polls the server until this member's grant reads EDITOR.
        idleUntil { acls("Documents").single { it["subject"].asJsonObject["identifier"].asString == user }["role"].asString == "EDITOR" }

        // The role label now reads Editor and opens the menu with the remove option.
        tap(app.getString(R.string.business_app_info_page_role_editor))
        tap(app.getString(R.string.business_app_private_share_remove_access))
        tap(app.getString(R.string.business_app_confirm_yes))
        idleUntil { acls("Documents").none { it["subject"].asJsonObject["identifier"].asString == user } }
    }

    @Test
    fun aLinkWithAPasswordAndAnExpiryIsMadeCopiedAndEnded() {
        val share = openShareScreen("Photos")
        tap(app.getString(R.string.business_app_share_link_create))
        val linkPage = share.page<DurationSelectionFragment>()
        idleUntil { linkPage.viewModel.passwordRules.value != null }
        linkPage.binding.etPasswordConfirm.setText("secret42") // the password field (its binding's name)
        pickDuration(linkPage.binding.recyclerView, app.getString(R.string.business_app_private_share_share_duration_1_month))
        click(linkPage.binding.titleText)

        idleUntil { links("Photos").size() == 1 }
        val link = links("Photos")[0].asJsonObject
        assertTrue(link["passwordRequired"].asBoolean)
        // A month here is 30 days, 2,592,000,000 ms, checked within the same 60 s window as the
        // week.
        val month = 30 * 24 * 3600_000L
        assertTrue(link["expirationDate"].asLong - System.currentTimeMillis() in month - 60_000..month)
        // Making the link also copies its URL to the clipboard, where it must match the server's
        // link.
        idleUntil { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text == link["link"].asString }

        // Back returns to the share screen. It lists the link, and its End option deletes it on
        // the server.
        share.onBackPressedDispatcher.onBackPressed()
        idleUntil { link["link"].asString in texts() }
        tap(app.getString(R.string.business_app_share_link_end))
        idleUntil { links("Photos").size() == 0 }
    }

    @Test
    fun anUnknownContactAndARefusedPasswordAreRefusedWithTheAppsMessages() {
        val share = openShareScreen("Photos")
        val people = share.page<PrivateShareFragment>()
        idleUntil { people.viewModel.getSuggestions().value!!.isNotEmpty() }
        people.binding.etSearch.setText("user@example.com")
        idleUntil { people.binding.btnAdd.isEnabled } // Add goes on for a contact's address, and off for another
        people.binding.etSearch.setText("nobody@example.com")
        idleUntil { !people.binding.btnAdd.isEnabled }

        tap(app.getString(R.string.business_app_share_link_create))
        val linkPage = share.page<DurationSelectionFragment>()
        idleUntil { linkPage.viewModel.passwordRules.value != null }
        // The count taken before shows that the refused password created no link.
        val before = links("Photos").size()
        linkPage.binding.etPasswordConfirm.setText("abc")
        click(linkPage.binding.titleText)
        idleUntil { app.getString(R.string.business_app_link_share_error_5181) in texts() }
        // The app's error shows while the link page stays current.
        assertTrue(share.page<Fragment>() is DurationSelectionFragment)
        assertEquals(before, links("Photos").size())
    }
}
