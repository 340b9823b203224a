package tr.com.sysabex.ui.settings

import android.os.Looper
import android.view.View
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import tr.com.sysabex.ui.settings.feedback.ContactUsActivity
import android.view.ViewGroup
import android.widget.ListView
import android.webkit.WebView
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
import org.junit.After
import org.junit.Before
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import tr.com.sysabex.ui.common.webview.WebViewActivity
import tr.com.sysabex.ui.settings.agreement.AgreementActivity
import tr.com.sysabex.ui.settings.faq.FaqActivity
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.UserSessionStorage
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageView
import java.io.File
import kotlin.math.abs
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileDescriptor
import tr.com.sysabex.ui.settings.profile.crop.CropImageActivity
import unnamed.follow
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
    private lateinit var screen: ActivityController<SettingsActivity>

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before
    fun signInAndOpenSettings() {
        // As Compose's test rule does: a frame loop that never ends (a popup polls its place on screen each frame) is
        // cancelled, since Robolectric runs frames at once and the main looper would never idle
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        }) }
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        // as the app's sign-in does (AccountPresenter.saveAccountInfo): the company and the user's operations
        val account = call("/api/v1/business/accounts/" + storage.accountUuid)
        storage.companyUuid = account["parentAccountInfo"].asJsonObject["uuid"].asString
        storage.clientOperations = account["clientOperations"].asJsonArray.map { it.asString }
        screen = Robolectric.buildActivity(SettingsActivity::class.java,
            SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        activity = screen.get()
        idleUntil { "Ada Admin" in texts(activity.window.decorView) }
    }

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @After
    fun restoreRecomposers() {
        screen.pause().stop().destroy() // its windows (and a menu's popup) would stay among the next test's windows
        shadowOf(Looper.getMainLooper()).idle() // a Compose dispatch left queued would keep the next test's pages from running (see AdminUsersTest)
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    private fun call(path: String): JsonObject = fetch(path).asJsonObject

    private fun fetch(path: String) = OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header("X-Auth-Token", get<UserSessionStorage>().userToken!!).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()) }

    private fun settings() = call("/api/v1/business/accounts/" + get<UserSessionStorage>().companyUuid + "/settings")

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun web(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }

    private fun tapRow(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
    }

    /** The shown view with the text that takes the click: the text itself or the nearest clickable parent. */
    private fun find(root: View, text: String): View? {
        fun label(view: View): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { label(g.getChildAt(it)) } }
        return generateSequence(label(root)) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
    }

    /** The root views of every window shown (dialogs open in windows of their own). */
    private fun windows(): List<View> = ReflectionHelpers.getField(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // laid out first: a lazy list's new rows and a subcomposed row's content come only with a layout
        return windows().mapNotNull { root(it) }.onEach { it.measureAndLayoutForTest() }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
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
        fun field(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.EditableText)?.text == old &&
            node.config.getOrNull(SemanticsActions.SetText) != null
        idleUntil { nodes().any(::field) }
        nodes().first(::field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
    }

    /** Clicks the first switch, once it shows. */
    private fun toggle() {
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clickable nodes with no text of their own or below them but the back arrow, such as a menu's three dots. */
    private fun unlabelled() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && subtreeTexts(it).isEmpty() }.drop(1)

    /** Clicks the check box just before the permission [name]. */
    private fun check(name: String) {
        idleUntil { shows(name) }
        val row = nodes().first { p -> p.children.any { name in ownTexts(it) } }.children
        row.take(row.indexOfFirst { name in ownTexts(it) }).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun openAccountSettings(item: String) {
        tapRow("Account settings")
        click(item)
    }

    @Test
    fun settingsShowTheSignedInUsersName() {
        assertTrue("Ada Admin" in texts(activity.window.decorView))
    }

    /** A limit above the maximum (10) is cut to it before it is saved. */
    @Test
    fun fileVersionLimitIsSavedOnTheServer() {
        openAccountSettings("File version settings")
        type("5", "50")
        click("Save")
        idleUntil { settings()["fileVersionLimit"].asInt == 10 }
    }

    /** Then automatic emptying switched off is saved as a duration of 0. */
    @Test
    fun trashBinDurationIsSavedOnTheServer() {
        openAccountSettings("Trash bin settings")
        type("1", "3")
        click("Save")
        idleUntil { settings()["trashBinDurationInMonths"].asInt == 3 }
        toggle()
        click("Save")
        idleUntil { settings()["trashBinDurationInMonths"].asInt == 0 }
    }

    /** A minimum password length above 16 is refused on the screen and not sent; 10 is saved, and only what the screen edits. */
    @Test
    fun linkSettingsAreSavedOnTheServer() {
        openAccountSettings("Link settings")
        toggle() // password required
        type("6", "20")
        click("Save")
        idleUntil { windows().any { "The minimum password length must be between 6 and 16 characters" in texts(it) } }
        assertEquals(6, call("/api/v1/business/public-link-settings")["minPasswordLength"].asInt)
        type("20", "10")
        click("Save")
        idleUntil { call("/api/v1/business/public-link-settings")["minPasswordLength"].asInt == 10 }
        assertTrue(call("/api/v1/business/public-link-settings")["allowIndefiniteSharing"].asBoolean)
    }

    /** The roles screen lists the company's roles from the server with their authorizations. */
    @Test
    fun rolesShowTheServersRoles() {
        openAccountSettings("Roles")
        idleUntil { shows("Administrator") && shows("Member") && shows("13 authorizations") }
    }

    /** Each time they are opened. */
    @Test
    fun agreementsShowTheTermsFromTheServer() {
        repeat(2) {
            tapRow("Agreements")
            val terms = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            idleUntil { texts(terms.get().window.decorView).any { "test agreement of the local stub server" in it } }
            terms.pause().stop().destroy()
        }
    }

    /** Send waits for a subject; with a subject and a message it hands the email to the device's email app. */
    @Test
    fun contactUsSendsTheEmailWithSubjectAndMessage() {
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        ShadowBuild.setModel("Pixel 8")
        tapRow("Contact us")
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val send = find(contact.window.decorView, "Send")!!
        idleUntil { !send.isEnabled }
        contact.findViewById<View>(R.id.ll_subject)!!.performClick()
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        idleUntil { windows().any { "Problem" in texts(it) } }
        windows().firstNotNullOf { list(it) }.let { it.performItemClick(it.getChildAt(1), 1, 1) }
        idleUntil { send.isEnabled }
        (contact.findViewById<ViewGroup>(R.id.ll_problem_explanation)!!.getChildAt(0) as TextView).text = "The upload stops at 50%"
        send.performClick()
        var chooser: Intent? = null
        idleUntil { shadowOf(contact).nextStartedActivity?.also { chooser = it } != null }
        val email = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("/ Problem"))
        assertTrue("The upload stops at 50%" in email.getStringExtra(Intent.EXTRA_TEXT)!!)
        assertTrue("Pixel 8" in email.getStringExtra(Intent.EXTRA_TEXT)!!) // the device's model
    }

    /** The toolbar's menu adds a role with two authorizations; the role's Change authorization adds a third. */
    @Test
    fun aRoleIsCreatedWithTwoAuthorizationsAndEdited() {
        openAccountSettings("Roles")
        idleUntil { shows("Member") }
        unlabelled().first().config[SemanticsActions.OnClick].action!!.invoke() // the toolbar's menu
        click("Add role")
        type("", "Auditors")
        check("USERS")
        check("GROUPS")
        click("Save")
        fun permissions() = fetch("/api/v1/business/roles").asJsonArray.map { it.asJsonObject }.firstOrNull { it["name"].asString == "Auditors" }
            ?.get("permissions")?.asJsonArray?.map { it.asJsonObject["name"].asString }
        idleUntil { permissions()?.toSet() == setOf("USERS", "GROUPS") }
        idleUntil { shows("Auditors") }
        unlabelled().last().config[SemanticsActions.OnClick].action!!.invoke() // the role's menu
        click("Change authorization")
        check("LIST_USERS")
        click("Save changes")
        idleUntil { permissions()?.toSet() == setOf("USERS", "GROUPS", "LIST_USERS") }
    }

    /** A role's users and groups are the server's users in it; adding one searches the company's users. */
    @Test
    fun usersAndGroupsListTheServersUsers() {
        openAccountSettings("Roles")
        idleUntil { shows("Member") }
        unlabelled()[2].config[SemanticsActions.OnClick].action!!.invoke() // Member's menu
        click("Manage users and groups")
        idleUntil { shows("Umut User") && shows("Nil Newcomer") }
    }

    @Test
    fun faqShowsTheQuestions() {
        tapRow("FAQ")
        val faq = Robolectric.buildActivity(FaqActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val first = faq.resources.getStringArray(R.array.faq_questions)[0]
        idleUntil { first in texts(faq.window.decorView) }
    }

    /** The help center row opens the web session at the server's address (in-app, with no browser on the device). */
    @Test
    fun helpCenterOpensTheWebSession() {
        tapRow("Help center")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { web(page.window.decorView) != null }
        assertEquals(server.url, shadowOf(web(page.window.decorView)).lastLoadedUrl)
    }

    /** The title opens the profile with the server's name and e-mail. */
    @Test
    fun profileShowsTheServersNameAndEmail() {
        find(activity.window.decorView, "Ada Admin")!!.performClick()
        idleUntil { "admin@example.com" in texts(activity.window.decorView) && "Ada Admin" in texts(activity.window.decorView) }
    }

    /** With a passcode set, turning fingerprint unlock on asks for the fingerprint. */
    @Test
    fun turningOnFingerprintUnlockShowsThePrompt() {
        get<UserSessionStorage>().apply { registerCurrentAccount(accountUuid) }.passcode = "1234"
        tapRow("Passcode")
        idleUntil { "Unlock with your fingerprint" in texts(activity.window.decorView) }
        tapRow("Unlock with your fingerprint")
        idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals("Unlock with your fingerprint", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
    }

    /** Account settings show the company's plan from the server. */
    @Test
    fun accountSettingsShowThePlan() {
        tapRow("Account settings")
        idleUntil { shows("Business Standard") }
    }

    /** The notice's page from the server is loaded; the element its script reads holds the notice (Robolectric's WebView runs no page or script). */
    @Test
    fun privacyNoticeLoadsTheServersPage() {
        tapRow("Privacy notice")
        idleUntil { web(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(web(activity.window.decorView)).lastLoadedUrl
        assertTrue(url.startsWith(server.url + "/privacy-notice"))
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue("<div class=\"policy-content custom-scroll\"><h2>Privacy notice</h2>" in page)
    }

    /** A picked photo is cropped, saved and uploaded: the server's profile photo changes and the profile shows it; a cancelled pick changes nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowIoBridge::class])
    fun aPickedPhotoIsCroppedAndBecomesTheProfilePhoto() {
        // the cropper asks EGL for the largest texture size, which has no implementation under Robolectric
        ReflectionHelpers.setStaticField(BitmapUtils::class.java, "mMaxTextureSize", 2048)
        val storage = get<UserSessionStorage>().apply { registerCurrentAccount(accountUuid) } // as the app's sign-in does
        val account = "/api/v1/business/accounts/" + storage.accountUuid
        val before = call(account)["profilePhoto"]
        find(activity.window.decorView, "Ada Admin")!!.performClick()
        idleUntil { "admin@example.com" in texts(activity.window.decorView) }
        /** Edit, "Upload new picture", and the picker answers with [picked] (null: cancelled). */
        fun pick(picked: Uri?) {
            activity.findViewById<View>(R.id.edit_button)!!.performClick()
            idleUntil { windows().any { find(it, "Upload new picture") != null } }
            windows().firstNotNullOf { find(it, "Upload new picture") }.performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
                if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked?.let { Intent().setData(it) })
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(null)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == CropImageActivity::class.java.name })
        assertEquals(before, call(account)["profilePhoto"])

        val png = File(activity.cacheDir, "me.png")
        png.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 60, 40)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(Uri.fromFile(png))
        val crop = activity.follow(CropImageActivity::class.java)
        idleUntil { crop.findViewById<CropImageView>(R.id.iv_crop)!!.croppedImage != null }
        crop.findViewById<View>(R.id.btn_save)!!.performClick()
        idleUntil { crop.isFinishing }
        shadowOf(activity).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idleUntil { call(account)["profilePhoto"] != before }
        // the server holds a square crop of the picked photo (a JPEG: its colour within a few steps)
        val held = OkHttpClient().newCall(Request.Builder().url(call(account)["profilePhoto"].asString)
            .header("X-Auth-Token", storage.userToken!!).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
        val centre = held.getPixel(held.width / 2, held.height / 2)
        assertEquals(held.width, held.height)
        assertTrue(Integer.toHexString(centre), abs(Color.red(centre) - 200) + abs(Color.green(centre) - 60) + abs(Color.blue(centre) - 40) < 12)
        val avatar = activity.findViewById<ImageView>(R.id.avatar_image)!!
        idleUntil { (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.width == held.width && it.getPixel(it.width / 2, it.height / 2) == centre } == true }
    }

    /** Closing a file's descriptor a second time, after Java has closed it: under JDK 17 Robolectric's own way needs java.io opened to it. */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    class ShadowIoBridge {
        companion object {
            @Implementation
            @JvmStatic
            fun closeAndSignalBlockedThreads(fd: FileDescriptor?) {
            }
        }
    }
}
