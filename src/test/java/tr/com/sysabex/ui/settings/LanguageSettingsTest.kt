package tr.com.sysabex.ui.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import unnamed.KoinComponent
import unnamed.LanguageSettingsFragment
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** The language screen (no settings row opens it, so the settings screen is given it): a chosen language is saved on the server, then the app takes it. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return listOfNotNull(root(view)).onEach { it.measureAndLayoutForTest() }.flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun language(storage: UserSessionStorage) = OkHttpClient().newCall(Request.Builder()
        .url(server.url + "/api/v1/business/accounts/" + storage.accountUuid).header("X-Auth-Token", storage.userToken!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["language"].asString }

    @Test
    fun aChosenLanguageIsSavedOnTheServerAndTakenByTheApp() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.onFragmentVisibilityChanged(LanguageSettingsFragment.newInstance(), true)
        // the row of the language under its own name
        fun turkish() = nodes(activity.window.decorView).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Türkçe" }
        }
        idleUntil { turkish() != null }
        turkish()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { language(storage) == "tr" && AppCompatDelegate.getApplicationLocales().toLanguageTags() == "tr" }
    }
}
