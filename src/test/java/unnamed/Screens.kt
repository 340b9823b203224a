package unnamed

import android.app.Activity
import android.app.usage.StorageStatsManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.File
import java.io.FileOutputStream
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.authentication.AuthenticationActivity
import tr.com.sysabex.ui.main.MainActivity

/** The main screen of the signed-in [account], opened as MainScreenTest opens it. */
fun KoinComponent.mainScreen(account: String): MainActivity {
    get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }
    return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get()
}

/** Signs in through the server's SSO page and the app's sign-in screen; gives the intent of the screen that then starts (the main screen). */
fun KoinComponent.ssoSignIn(serverUrl: String, email: String, password: String): Intent {
    val form = FormBody.Builder().add("email", email).add("password", password).build()
    val token = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url("$serverUrl/sso/login").post(form).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    val login = Robolectric.buildActivity(AuthenticationActivity::class.java, AuthenticationActivity.createIntent(get(), null, null)
        .setData(Uri.parse("lifeboxbusiness://sso?token=$token"))).setup().get()
    var next: Intent? = null
    idleUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** Starts the [cls] screen this one started (Robolectric records a start and leaves it to the test), once it has. */
fun <T : Activity> Activity.follow(cls: Class<T>): T {
    var next: Intent? = null
    idleUntil { generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { next = it } != null }
    return Robolectric.buildActivity(cls, next).setup().get()
}

fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

fun View.withText(text: String): View? = views().firstOrNull { it is TextView && it.text.toString() == text }

/** Taps the more-actions button of the list row that shows [name], once it shows. */
fun View.openRowActions(name: String) {
    idleUntil { withText(name) != null }
    var row = withText(name)!!
    while (row.parent !is RecyclerView) row = row.parent as View
    ((row.parent as RecyclerView).getChildViewHolder(row) as ActionViewProvider).getActionView().performClick()
}

/** Room on the device for a download (the downloader checks it first); gives where the finished file is exported. */
fun downloads(): File {
    val context = RuntimeEnvironment.getApplication()
    ShadowStatFs.registerStats(File("/"), 1000, 900, 900)
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(
        StorageVolumeBuilder("primary", File("/sdcard"), "Internal", UserHandle.getUserHandleForUid(Process.myUid()), "mounted")
            .setFsUuid(null).build())
    shadowOf(context.getSystemService(StorageStatsManager::class.java))
        .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 1L shl 30, 2L shl 30)
    val exported = File(context.cacheDir, "exported")
    shadowOf(context.contentResolver).registerOutputStreamSupplier(
        Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/1")) { FileOutputStream(exported) }
    return exported
}
