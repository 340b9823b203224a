package tr.com.sysabex.ui.settings

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.view.BreadcrumbTextView
import unnamed.KoinComponent
import unnamed.SettingsFragment
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil
import unnamed.ssoSignIn

/** The admin actions row of the settings screen, opened from the main screen after the app's own sign-in: the users page. */
// a tall screen, so the page's lazy list composes every user's row
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class AdminUsersTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private lateinit var activity: SettingsActivity
    private lateinit var screen: ActivityController<SettingsActivity>

    /** As SettingsScreenTest: the sort's drop-down polls its place each frame, a frame loop that never ends is cancelled. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before
    fun cancelEndlessFrameLoops() = WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
    }) }

    /**
     * Compose's main dispatcher is static and outlives the test: a dispatch still queued on the looper at the end (the
     * search test ends with one) is dropped with the looper's messages and leaves the dispatcher marked as scheduled, so
     * the next test's Compose screens never run their effects. The screen is closed and its last work run first.
     */
    @OptIn(InternalComposeUiApi::class)
    @After
    fun closeTheScreen() {
        if (::screen.isInitialized) screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    /** Signs in through the SSO link of the sign-in screen, then the main screen's settings action opens the settings. */
    private fun openSettings(email: String, password: String) {
        UriProvider.baseUrl = server.url
        get<UserSessionStorage>().shouldShowOnboardingScreen = false
        val main = ssoSignIn(server.url, email, password)
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        controller.newIntent(Intent(main).setAction("settings"))
        var settings: Intent? = null
        idleUntil {
            settings = generateSequence { shadowOf(controller.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == SettingsActivity::class.java.name }
            settings != null
        }
        screen = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup()
        activity = screen.get()
        idleUntil { texts(activity.window.decorView).any { it == "Ada Admin" || it == "Umut User" } }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun windows(): List<View> = ReflectionHelpers.getField(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // compose frames come on the looper's clock
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return windows().mapNotNull { root(it) }.onEach { it.measureAndLayoutForTest() }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun ownTexts(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    private fun subtreeTexts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { subtreeTexts(it) }

    /** The texts the screens show, in their order. */
    private fun shown() = nodes().flatMap { ownTexts(it) }

    private fun click(text: String) {
        fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(node).any { text in it }
        idleUntil { nodes().any(::clickable) }
        nodes().filter(::clickable).minBy { subtreeTexts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The users the page lists, in its order (the rows show each user's email). */
    private fun users() = shown().filter { it.endsWith("@example.com") }

    private fun openUsersPage() {
        openSettings("admin@example.com", "admin123")
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "Admin actions" && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        click("Users")
        idleUntil { users().size == 3 }
    }

    @Test
    fun adminActionsOpenTheUsersPageWithTheUsageAndTheBreadcrumbGoesBackToSettings() {
        openUsersPage()
        assertEquals(listOf("admin@example.com", "new@example.com", "user@example.com"), users())
        // the usage row: the company's users, files and size
        val shown = shown()
        assertEquals("3", shown[shown.indexOf("Total users") - 1])
        assertFalse(shown[shown.indexOf("Total files") - 1] in listOf("", "0"))
        assertFalse(shown[shown.indexOf("Total size") - 1].isEmpty())

        fun crumbs(view: View): BreadcrumbTextView? = view as? BreadcrumbTextView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { crumbs(g.getChildAt(it)) } }
        val path = crumbs(activity.window.decorView)!!
        val text = path.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Settings" }.onClick(path)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fl_container) is SettingsFragment }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    /** A search narrows the list (an empty one brings all back); a sort of Z to A reverses it. */
    @Test
    fun searchNarrowsTheUsersAndSortReordersThem() {
        openUsersPage()
        fun search(query: String) {
            fun field(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
            nodes().first(::field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            idleUntil { nodes().first(::field).config.getOrNull(SemanticsProperties.EditableText)?.text == query }
            nodes().first(::field).config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        search("umut")
        idleUntil { users() == listOf("user@example.com") }
        search("")
        idleUntil { users().size == 3 }

        click("Sort by")
        click("Name (Z-A)")
        idleUntil { users() == listOf("user@example.com", "new@example.com", "admin@example.com") }
    }

    @Test
    fun aUserWithoutUsersAndGroupsDoesNotSeeAdminActions() {
        openSettings("user@example.com", "user123")
        assertFalse("Admin actions" in texts(activity.window.decorView))
    }
}
