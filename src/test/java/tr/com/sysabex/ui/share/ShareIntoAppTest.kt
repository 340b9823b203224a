package tr.com.sysabex.ui.share

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import unnamed.ApiServices
import unnamed.AuthApi
import unnamed.AuthHeaders
import unnamed.AuthRepository
import unnamed.AuthTokenInterceptor
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** A file shared into the app by another app is uploaded to the folder the user picks. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private fun signIn(storage: UserSessionStorage) {
        val gson = Gson()
        val form = FormBody.Builder().add("email", "admin@example.com").add("password", "admin123").build()
        val token = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(storage, gson)).build()
        val response = AuthRepository(ApiServices.create(AuthApi::class.java, client, gson), AuthHeaders(storage), storage,
            Schedulers.trampoline(), Schedulers.trampoline()).loginWithToken(token).blockingGet()
        storage.storeUserToken(response.headers()["X-Auth-Token"]!!)
        val account = response.headers()["X-Account-Uuid"]!!
        storage.accountUuid = account
        storage.registerCurrentAccount(account)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun list(storage: UserSessionStorage, folder: String?) =
        OkHttpClient().newCall(Request.Builder().header("X-Auth-Token", storage.userToken!!)
            .url(server.url + "/api/v3/files/" + storage.accountUuid + "?parentFolderUuid=" + folder.orEmpty()).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["fileList"].asJsonArray.map { it.asJsonObject } }

    @Test
    fun aSharedFileIsUploadedToThePickedFolder() {
        UriProvider.baseUrl = server.url
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val storage = get<UserSessionStorage>()
        var ready = false
        storage.observeAdId().subscribe { ready = true }
        while (!ready) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)
        val documents = list(storage, null).first { it["name"].asString == "Documents" }["uuid"].asString

        val file = File(app.cacheDir, "notes.txt").apply { writeText("shared text") }
        val uri = Uri.fromFile(file)
        val intent = Intent(app, ShareActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
        intent.clipData = ClipData.newRawUri(null, uri)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()

        var picker: UploadFolderDialog? = null
        waitFor { picker = activity.supportFragmentManager.fragments.filterIsInstance<UploadFolderDialog>().firstOrNull(); picker != null }
        val vm = picker!!.getFolderBrowserViewModel()
        waitFor { vm.items.value?.isNotEmpty() == true }
        vm.pushFolder(vm.items.value!![0])
        waitFor { vm.loaded.value == true && vm.firstPageLoading.value == false && vm.items.value!!.any { it.uuid == documents } }
        vm.pushFolder(vm.items.value!!.first { it.uuid == documents })
        waitFor { vm.currentFolderUuid.value == documents && vm.firstPageLoading.value == false }
        picker!!.binding.btnUpload.performClick()

        var uploaded = emptyList<String>()
        waitFor { uploaded = list(storage, documents).map { it["name"].asString }; "notes.txt" in uploaded }
        assertEquals(true, "notes.txt" in uploaded)
    }
}
