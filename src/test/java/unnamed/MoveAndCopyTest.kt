/*
 * Signs the stub server's user in before each test, drives the Koin-built copy and folder-picker
 * view models the way the dialogs do, and checks the server afterwards with raw HTTP calls to the
 * v3 file listing. Each test follows the same order: build a dialog and show its targets, open a
 * disk by its index in the picker's items, push a folder if needed, start the copy or move, then
 * wait with idleUntil for the result or error LiveData. The account and token fields are set in
 * signIn, so every helper that reads them depends on @Before having run.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.exceptions.RequestForbiddenException

/**
 * Moving and copying through the view models that the move and copy dialogs get from Koin: a move and a copy land in
 * the chosen folder; a copy the server refuses, into a folder shared with the user as a viewer (403) and beyond the
 * user's storage quota (413), is handed to the screen as its own exception, with nothing copied.
 */
@RunWith(RobolectricTestRunner::class)
class MoveAndCopyTest : KoinComponent {

    /**
     * Redirects are not followed, so a 3xx answer comes back as the response itself and fails the
     * isSuccessful check in call.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private val json = "application/json".toMediaType()
    private lateinit var account: String
    private lateinit var token: String

    /** An SSO token for the account, as the sign-in page hands it to the app. */
    private fun ssoToken(email: String, password: String): String {
        // The credentials go as a form to /sso/login, and the token is read from the "token" field
        // of the JSON answer.
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        return http.newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    }

    /**
     * Raw bytes take precedence over a JSON body. With neither, no method is set and the request
     * stays a GET, which is how entries gets its listing while passing method = "GET".
     */
    private fun call(path: String, authToken: String, body: String? = null, method: String = "POST", bytes: ByteArray? = null): String {
        val builder = Request.Builder().url(server.url + path).header("X-Auth-Token", authToken)
        if (bytes != null) builder.method(method, bytes.toRequestBody("application/octet-stream".toMediaType()))
        else if (body != null) builder.method(method, body.toRequestBody(json))
        // A non-2xx answer fails the test, and the response's toString, which carries its code,
        // becomes the assertion message.
        return http.newCall(builder.build()).execute().use { assertTrue(it.toString(), it.isSuccessful); it.body!!.string() }
    }

    /**
     * With a folder the listing is /api/v3/files/{acc}?parentFolderUuid={folder}, and without one
     * it is the root listing. Each element of the answer's fileList array is returned as a
     * JsonObject.
     */
    private fun entries(acc: String, authToken: String, folder: String? = null) =
        JsonParser.parseString(call("/api/v3/files/$acc" + (folder?.let { "?parentFolderUuid=$it" } ?: ""), authToken, method = "GET"))
            .asJsonObject["fileList"].asJsonArray.map { it.asJsonObject }

    @Before
    fun signIn() {
        // The base URL is pointed at the stub server before anything signs in.
        UriProvider.baseUrl = server.url
        account = server.signIn("user@example.com", "user123")
        // The token is read back from session storage, so it is whatever server.signIn left there.
        token = get<UserSessionStorage>().userToken!!
        // The view models read the account from session storage, so it has to be set before any
        // dialog is built.
        get<UserSessionStorage>().accountUuid = account
    }

    /**
     * The Koin factory gets a resources resolver and the files to copy. showRootTargets fills the
     * picker's items, and openDisk indexes into them.
     */
    private fun copyDialog(vararg files: ActionFileItemVo) =
        get<CopyFilesViewModel> { parametersOf(ResourcesResolver(RuntimeEnvironment.getApplication()), files.toList()) }
            .also { it.showRootTargets() }

    /** Chooses a disk of the picker, as a tap on it does, and waits for its first page. */
    private fun openDisk(vm: FolderBrowserViewModel, index: Int) {
        // The index must exist in the current items: in these tests, 0 is the user's own disk and
        // 1 is "shared with me".
        vm.pushFolder(vm.items.value!![index])
        idleUntil { vm.loaded.value == true && vm.refreshing.value == true && vm.firstPageLoading.value == false }
    }

    private fun failureOf(vm: CopyFilesViewModel): Throwable {
        // The copy runs without a target folder pushed, so the folder last opened with openDisk or
        // pushFolder is the target.
        vm.copyFiles()
        idleUntil { vm.getError().value != null }
        return vm.getError().value!!.peekValue()
    }

    @Test
    fun moveAndCopyLandInTheChosenFolder() {
        val notes = entries(account, token).first { it["name"].asString == "Notes" }["uuid"].asString
        val todo = entries(account, token, notes).first()["uuid"].asString
        val copy = copyDialog(ActionFileItemVo(account, todo, "todo.txt", null))
        openDisk(copy, 0)   // my disk's root
        copy.copyFiles()
        // Success shows as an event on eventLiveData rather than as a return value.
        idleUntil { copy.eventLiveData.value != null }
        assertEquals(account, copy.eventLiveData.value!!.peekValue().targetAccountUuid)
        assertTrue(entries(account, token).any { it["name"].asString == "todo.txt" })

        // the admin moves plan.txt from the root into Documents
        val admin = server.signIn("admin@example.com", "admin123")
        // The account is switched to the admin before the picker is built, because the view model
        // reads it from storage.
        get<UserSessionStorage>().accountUuid = admin
        val adminToken = get<UserSessionStorage>().userToken!!
        val plan = entries(admin, adminToken).first { it["name"].asString == "plan.txt" }["uuid"].asString
        val move = get<FolderPickerViewModel> {
            parametersOf(ResourcesResolver(RuntimeEnvironment.getApplication()), listOf(ActionFileItemVo(admin, plan, "plan.txt", null)), null, 9, null)
        }.also { it.showTargetDisks() }
        openDisk(move, 0)
        move.pushFolder(move.items.value!!.first { it.name == "Documents" })
        // Both flags must be false before moving, so the Documents page has finished loading.
        idleUntil { move.firstPageLoading.value == false && move.loading.value == false }
        move.moveToSelectedFolder()
        idleUntil { move.moveResultLiveData.value != null }
        assertTrue(move.moveResultLiveData.value!!.peekValue())
        val documents = entries(admin, adminToken).first { it["name"].asString == "Documents" }["uuid"].asString
        // The file must be in Documents and gone from the root, which shows it was moved and not
        // copied.
        assertTrue(entries(admin, adminToken, documents).any { it["uuid"].asString == plan })
        assertTrue(entries(admin, adminToken).none { it["uuid"].asString == plan })
    }

    @Test
    fun copyIntoAFolderSharedForViewingIsForbidden() {
        // the admin shares the Documents folder with this user, as a viewer
        val adminSession = http.newCall(Request.Builder().url(server.url + "/api/v1/business/auth-methods/suite-sso/tokens")
            .post("{\"token\":\"${ssoToken("admin@example.com", "admin123")}\"}".toRequestBody(json)).build()).execute()
        // The suite-sso exchange answers with the account and auth token as headers. The account
        // header is read before use{} closes the response on the next line.
        val admin = adminSession.header("X-Account-Uuid")!!
        val adminToken = adminSession.use { it.header("X-Auth-Token")!! }
        val documents = entries(admin, adminToken).first { it["name"].asString == "Documents" }["uuid"].asString
        call("/api/v1/business/shares", adminToken, JsonObject().apply {
            add("items", JsonParser.parseString("[{\"uuid\":\"$documents\",\"accountUuid\":\"$admin\"}]"))
            add("invitees", JsonParser.parseString("[{\"identifier\":\"user@example.com\",\"role\":\"VIEWER\"}]"))
        }.toString())
        val notes = entries(account, token).first { it["name"].asString == "Notes" }["uuid"].asString
        val todo = entries(account, token, notes).first()

        val vm = copyDialog(ActionFileItemVo(account, todo["uuid"].asString, todo["name"].asString, null))
        openDisk(vm, 1)   // shared with me
        // Documents is picked by its uuid among the items shared with the user.
        vm.pushFolder(vm.items.value!!.first { it.uuid == documents })
        idleUntil { vm.firstPageLoading.value == false && vm.loading.value == false }

        assertTrue(failureOf(vm) is RequestForbiddenException)
        assertTrue(entries(admin, adminToken, documents).none { it["name"].asString == "todo.txt" })
    }

    @Test
    fun copyBeyondTheQuotaIsTooLarge() {
        // 60 MB of the user's 100 MB: a second copy does not fit
        val size = 60 * 1024 * 1024
        // Creating the file's metadata answers with an upload URL, and the bytes are sent there
        // separately.
        val upload = JsonParser.parseString(call("/api/v3/files/$account", token,
            "{\"file\":{\"name\":\"big.bin\",\"folder\":false,\"sizeInBytes\":$size}}")).asJsonObject["url"].asString
        // The upload URL is absolute, but call prepends server.url, so the prefix is removed
        // first. The PUT carries 60 MB of zero bytes.
        val big = JsonParser.parseString(call(upload.removePrefix(server.url), token, method = "PUT", bytes = ByteArray(size)))
            .asJsonObject["uuid"].asString

        val vm = copyDialog(ActionFileItemVo(account, big, "big.bin", null))
        openDisk(vm, 0)   // my disk

        assertTrue(failureOf(vm) is RequestEntityTooLargeException)
        // Counting names that start with "big" also catches a copy saved under a derived name. One
        // means only the original exists.
        assertEquals(1, entries(account, token).count { it["name"].asString.startsWith("big") })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
