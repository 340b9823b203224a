/*
 * Tests the app's start and SSO sign-in against the stub server through Robolectric: each test
 * builds an activity from an intent, idles the main looper, then checks which activity was started
 * next or what the screen shows. setUp points the app at the server and settles onboarding and the
 * notification permission before any activity is built. ssoToken gets a one-time token straight
 * from the server's SSO page, and openLogin hands it to the authentication screen inside a deep
 * link. A single idle does not bring the sign-in's outcome, so awaitNextActivity and the tests'
 * own loops idle and sleep in turns until the outcome shows or the tries run out.
 */
package tr.com.sysabex.ui.startup

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.sysabex.lifebox.business.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import tr.com.sysabex.ui.main.MainActivity
import unnamed.EulaFragment
import unnamed.KoinComponent
import unnamed.LoginFragment
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** The start through the real Application, then SSO sign-in, its errors and the terms, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest : KoinComponent {

    /**
     * A getter, so each read resolves the storage again instead of keeping one reference for the
     * test.
     */
    private val storage: UserSessionStorage get() = get()

    @Before
    fun setUp() {
        UriProvider.baseUrl = server.url
        // With onboarding off, the splash screen goes straight to the login screen;
        // appStartsAtSplashAndOpensTheLoginScreen expects exactly that.
        storage.shouldShowOnboardingScreen = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The server's SSO page signs the user in and hands back the one-time token the app exchanges. */
    private fun ssoToken(email: String, password: String): String {
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        val request = Request.Builder().url(server.url + "/sso/login").post(form).build()
        // Redirects are not followed, so the body read is the server's own answer holding the
        // token, not a page it forwards to.
        return OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    }

    private fun openLogin(data: Uri? = null): AuthenticationActivity {
        // The intent carries either the deep link or the login screen's name, never both.
        val intent = AuthenticationActivity.createIntent(get(), null, if (data == null) "FRAGMENT_LOGIN" else null).setData(data)
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        // Runs the work the activity posted while it was created.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Idles before each check so that queued starts take place; 50 tries 100 ms apart give roughly
     * five seconds, after which it returns null.
     */
    private fun awaitNextActivity(activity: AuthenticationActivity): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun appStartsAtSplashAndOpensTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.createNavigationIntent(get(), null))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The splash screen forwards to the authentication screen and names the login fragment in
        // EXTRA_SCREEN.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        assertEquals("FRAGMENT_LOGIN", next.getStringExtra("EXTRA_SCREEN"))

        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.fl_container) is LoginFragment)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.authentication_button)!!.visibility)
    }

    @Test
    fun ssoSignInStoresTheSessionAndOpensTheMainScreen() {
        val activity = openLogin(Uri.parse("lifeboxbusiness://sso?token=" + ssoToken("admin@example.com", "admin123")))
        val next = awaitNextActivity(activity)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNotNull(storage.userToken)
        // The uuid the stub server gives the admin account, stored by the sign-in.
        assertEquals("u0000000-0000-4000-8000-000000000001", storage.accountUuid)
    }

    /** The sign-in button opens the SSO page the app builds; the server's page signs the user in and back to the app. */
    @Test
    fun theSsoButtonOpensTheServersSignInPageWhichSignsTheUserIn() {
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java,
            AuthenticationActivity.createIntent(get(), null, "FRAGMENT_LOGIN")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.authentication_button)!!.performClick()
        // The button starts an activity whose EXTRA_URL is the SSO page the app built.
        val page = Uri.parse(shadowOf(controller.get()).nextStartedActivity.getStringExtra("EXTRA_URL"))
        // The query is removed before comparing, because it carries the serviceRedirectUrl that
        // the form below sends back.
        assertEquals(server.url + "/sso/login", page.buildUpon().clearQuery().build().toString())
        // Posting the app's own redirect address makes the server's Location header point back to
        // the app.
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123")
            .add("serviceRedirectUrl", page.getQueryParameter("serviceRedirectUrl")!!).build()
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page.toString()).post(form).build()).execute().use { it.header("Location")!! }
        // the page enabled the sign-in screen's alias: the answer reaches that screen only
        assertEquals(listOf("tr.com.sysabex.ui.authentication.AuthenticationActivityAlias"), controller.get().packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(back)), 0).map { it.activityInfo.name })
        // The server's answer is delivered to the screen that is already open, which then
        // exchanges it and opens the main screen.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back)))
        assertEquals(MainActivity::class.java.name, awaitNextActivity(controller.get())!!.component!!.className)
    }

    /** A link that reaches the open sign-in screen asks to sign in first, as it does on a first start. */
    @Test
    fun aLinkThatReachesTheOpenSignInScreenAsksToSignInFirst() {
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java,
            AuthenticationActivity.createIntent(get(), null, "FRAGMENT_LOGIN")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A server file link arrives at the open login screen while nobody is signed in.
        controller.newIntent(AuthenticationActivity.createIntent(get(), server.url + "/f/app/u1", "FRAGMENT_LOGIN"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(controller.get().getString(R.string.business_app_object_url_not_login_error),
            controller.get().findViewById<TextView>(R.id.warning_text)!!.text.toString())
    }

    @Test
    fun aRefusedTokenShowsTheServersErrorAndStaysOnLogin() {
        val activity = openLogin(Uri.parse("lifeboxbusiness://sso?token=not-a-token"))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<View>(R.id.error_text)!!.visibility == View.VISIBLE) return@repeat
            Thread.sleep(100)
        }
        // A token the server refuses shows the message for error code 30.
        assertEquals(activity.getString(R.string.business_app_login_pwd_error_code_30),
            activity.findViewById<TextView>(R.id.error_text)!!.text.toString())
        // The sign-in screen stays: no activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aUserWhoMustApproveTheTermsGetsTheTermsScreen() {
        // This account must approve the terms before it can go on.
        val activity = openLogin(Uri.parse("lifeboxbusiness://sso?token=" + ssoToken("new@example.com", "new123")))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val terms = activity.findViewById<TextView>(R.id.tv_content)?.text?.toString().orEmpty()
            // the server's terms (HTML) show as text
            if (activity.supportFragmentManager.findFragmentById(R.id.fl_container) is EulaFragment && terms.isNotEmpty()) {
                // The terms come from the server as HTML; once rendered, no tag characters are
                // left in the text.
                assertTrue(terms.startsWith("Terms of use") && !terms.contains("<"))
                return
            }
            Thread.sleep(100)
        }
        // Reached only when the terms screen did not show its text within the 50 tries.
        throw AssertionError("the terms screen did not open")
    }

    /**
     * One stub server serves every test in this class; the class rule starts it before the first
     * test and stops it after the last.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
