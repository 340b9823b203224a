package tr.com.sysabex.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** The settings screen, opened the way the main screen opens it, and the settings jobs it opens, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private lateinit var activity: SettingsActivity

    @Before
    fun signInAndOpenSettings() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        // as the app's sign-in does (AccountPresenter.saveAccountInfo): the company and the user's operations
        val account = call("/api/v1/business/accounts/" + storage.accountUuid)
        storage.companyUuid = account["parentAccountInfo"].asJsonObject["uuid"].asString
        storage.clientOperations = account["clientOperations"].asJsonArray.map { it.asString }
        activity = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idleUntil { "Ada Admin" in texts(activity.window.decorView) }
    }

    private fun call(path: String): JsonObject = OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header("X-Auth-Token", get<UserSessionStorage>().userToken!!).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun settings() = call("/api/v1/business/accounts/" + get<UserSessionStorage>().companyUuid + "/settings")

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tapRow(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
    }

    private fun nodes(): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return root(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    private fun ownTexts(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    private fun subtreeTexts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { subtreeTexts(it) }

    private fun shows(text: String) = nodes().any { text in ownTexts(it) }

    /** Clicks the smallest clickable node that shows the text, once it shows. */
    private fun click(text: String) {
        idleUntil { nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && text in subtreeTexts(it) } }
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in subtreeTexts(it) }
            .minBy { subtreeTexts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the field that shows [old], once it shows. */
    private fun type(old: String, new: String) {
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == old } }
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == old }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
    }

    private fun openAccountSettings(item: String) {
        tapRow("Account settings")
        click(item)
    }

    @Test
    fun settingsShowTheSignedInUsersName() {
        assertTrue("Ada Admin" in texts(activity.window.decorView))
    }

    @Test
    fun fileVersionLimitIsSavedOnTheServer() {
        openAccountSettings("File version settings")
        type("5", "7")
        click("Save")
        idleUntil { settings()["fileVersionLimit"].asInt == 7 }
    }

    @Test
    fun trashBinDurationIsSavedOnTheServer() {
        openAccountSettings("Trash bin settings")
        type("1", "3")
        click("Save")
        idleUntil { settings()["trashBinDurationInMonths"].asInt == 3 }
    }
}
