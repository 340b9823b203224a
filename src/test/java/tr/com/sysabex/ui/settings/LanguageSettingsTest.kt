/*
 * Opens the settings screen for a signed-in admin and hands it the language page directly. A test
 * taps "Türkçe" there and then waits until both the account's language on the stub server and
 * AppCompat's application locales read "tr".
 */
package tr.com.sysabex.ui.settings

import androidx.appcompat.app.AppCompatDelegate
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
import unnamed.clickNodes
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

    /**
     * Reads the account's "language" field from the server using the stored account uuid and
     * token. It throws if no token is stored.
     */
    private fun language(storage: UserSessionStorage) = OkHttpClient().newCall(Request.Builder()
        .url(server.url + "/api/v1/business/accounts/" + storage.accountUuid).header("X-Auth-Token", storage.userToken!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["language"].asString }

    @Test
    fun aChosenLanguageIsSavedOnTheServerAndTakenByTheApp() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        // The uuid returned by the stub sign-in becomes the stored account, which the language
        // helper then queries.
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The fragment is passed as visible through the activity's callback, and that call puts
        // the language page on the screen.
        activity.onFragmentVisibilityChanged(LanguageSettingsFragment.newInstance(), true)
        clickNodes("Türkçe") // the language under its own name
        // Both checks must pass within one poll: the server holds "tr" and the app's locale list
        // is exactly "tr".
        idleUntil { language(storage) == "tr" && AppCompatDelegate.getApplicationLocales().toLanguageTags() == "tr" }
    }
}
