/*
 * Checks the image path through Glide. The manifest must declare exactly the app's Glide module. A
 * photo thumbnail from the stub server must show in an ImageView with the seeded colour and leave
 * entries in Glide's disk cache, and an uploaded profile photo must appear as the avatar of the
 * inflated root layout. signIn repeats the form login and token exchange by hand on the session
 * storage from Koin, after first waiting for the ad id. Glide is torn down after every test so its
 * singleton and caches do not carry over, and native graphics mode gives real bitmap pixels for
 * the colour checks.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PageRootVo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.module.ManifestParser
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tr.com.sysabex.data.UserSessionStorage
import java.io.File

/** A photo's thumbnail from the stub server loads through the app's Glide setup (its module, named in the manifest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideThumbnailTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @After
    fun tearDown() = Glide.tearDown()

    private fun signIn(): UserSessionStorage {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        val adId = storage.observeAdId().test()
        // await returns false while the ad id is still pending, so the loop idles the main looper
        // between 20 ms waits until it completes.
        while (!adId.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        val gson = Gson()
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(storage, gson)).build()
        val response = AuthRepository(ApiServices.create(AuthApi::class.java, client, gson), AuthHeaders(storage), storage,
            Schedulers.trampoline(), Schedulers.trampoline()).loginWithToken(token).blockingGet()
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        // The account uuid is kept in the storage, where the thumbnail test reads it back.
        storage.accountUuid = response.headers()["X-Account-Uuid"]!!
        return storage
    }

    private fun awaitImage(view: ImageView) {
        // Stops after 200 rounds of about 20 ms without failing. A missing image then fails at the
        // caller's cast of the drawable.
        for (i in 0 until 200) {
            if (view.drawable != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun manifestNamesTheAppModule() {
        val modules = ManifestParser(RuntimeEnvironment.getApplication()).parse()
        // Exactly one module, of class AppGlideModule, may be parsed from the manifest.
        assertEquals(listOf(AppGlideModule::class.java), modules.map { it.javaClass })
    }

    @Test
    fun aPhotosThumbnailFromTheServerShowsInTheImageView() {
        val app = RuntimeEnvironment.getApplication()
        val storage = signIn()
        val files = get<FileRepository>()
        val acc = storage.accountUuid
        val photos = runBlocking { files.listFolderEntries(acc, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Photos" }
        // blue.png is looked up inside Photos by passing that folder's uuid as the parent.
        val blue = runBlocking { files.listFolderEntries(acc, photos.uuid, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "blue.png" }

        val view = ImageView(app)
        // Only the thumbnail URL and the two 8s are set; every other argument is null or false.
        BindingAdapters.loadImage(view, blue.metadata!!.thumbnailSmall, null, null, null, 8, 8, false, false, false, null, null)
        awaitImage(view)
        // the seeded photo is one colour, #2878C8
        assertEquals(Color.rgb(40, 120, 200), (view.drawable as BitmapDrawable).bitmap.getPixel(2, 2))
        // kept in the disk cache the app's module sets up
        assertTrue(File(app.cacheDir, "image_manager_disk_cache").list()!!.isNotEmpty())
    }

    @Test
    fun anUploadedProfilePhotoShowsAsTheMainScreensAvatar() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "me.png")
        // A 16 by 16 bitmap filled with one colour is written as lossless PNG, so any pixel of the
        // decoded image keeps that exact colour.
        photo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 60, 40)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val upload = get<AccountRepository>().uploadFile(photo, "image/png").test()
        while (!upload.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        val url = upload.values().single().profilePhoto!!
        // The returned profile photo URL must point at the stub server's blobs path.
        assertTrue(url.startsWith(server.url + "/api/v3/blobs/"))

        // The theme wrapper gives the inflated layout the app theme instead of the bare
        // application context.
        val binding = DataBindingUtil.inflate<PageRootBindingBase>(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.fragment_root, null, false)
        binding.pageRoot = PageRootVo().apply { profilePhoto = url }
        // executePendingBindings applies the new pageRoot at once, so the bound profile photo is
        // in place before the wait.
        binding.executePendingBindings()
        awaitImage(binding.ivAvatar)
        // the header avatar cross-fades in, circle-cropped: its centre is the uploaded photo's colour
        val shown = ((binding.ivAvatar.drawable as TransitionDrawable).getDrawable(1) as BitmapDrawable).bitmap
        // Layer 1 of a TransitionDrawable is the one faded in, so it holds the loaded photo.
        assertEquals(Color.rgb(200, 60, 40), shown.getPixel(shown.width / 2, shown.height / 2))
    }
}
