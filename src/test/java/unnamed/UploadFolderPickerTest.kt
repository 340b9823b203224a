package unnamed

import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import java.io.File
import kotlinx.coroutines.runBlocking
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.ui.main.managestorage.ManageStorageActivity
import tr.com.sysabex.ui.share.UploadFolderDialog

/** The upload folder picker: the disks, a disk's root folder from the server, and a new folder made and entered there. */
@RunWith(RobolectricTestRunner::class)
class UploadFolderPickerTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private fun signIn(storage: UserSessionStorage) {
        // as the app's sign-in stores it: the account uuid names the device account
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        storage.registerCurrentAccount(storage.accountUuid)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun names(vm: FolderBrowserViewModel) = vm.items.value!!.map { it.name }

    @Test
    fun chooseMyDiskThenCreateAFolderThere() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        // the device id the app fetched at start arrives on the main looper
        var ready = false
        storage.observeAdId().subscribe { ready = true }
        while (!ready) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)
        val vm = UploadFolderPickerViewModel(get(), storage, get(), get(), ResourcesResolver(RuntimeEnvironment.getApplication()))

        vm.loadDiskTargets()
        assertEquals(3, vm.items.value!!.size)

        vm.pushFolder(vm.items.value!![0])
        waitFor { vm.loaded.value == true && vm.refreshing.value == true && vm.firstPageLoading.value == false }
        assertTrue(names(vm).toString(), names(vm).containsAll(listOf("Documents", "Photos")))
        assertEquals(0, vm.getSelectedDiskId())

        vm.createFolder("Reports")
        waitFor { vm.parentFolderList.value!!.lastOrNull()?.name == "Reports" }
        assertEquals("Reports", vm.parentFolderList.value!!.last().name)
        // the picker now browses the new, empty folder
        waitFor { vm.empty.value == true }
        assertTrue(vm.items.value!!.none { it is FolderItemVo && it.name == "Documents" })
    }

    /** Files picked for upload into a folder still to choose: the picker's chosen subfolder is the parent of the rows to upload. */
    @Test
    fun thePickedSubfolderIsTheParentOfTheFilesToUpload() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        var ready = false
        storage.observeAdId().subscribe { ready = true }
        while (!ready) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)
        val local = File(RuntimeEnvironment.getApplication().filesDir, "notes.txt").apply { writeText("notes") }
        val activity = Robolectric.buildActivity(ManageStorageActivity::class.java).setup().get()
        // as an upload screen shows it once the files are picked
        UploadFolderDialog.newInstance(listOf(Uri.fromFile(local))).show(activity.supportFragmentManager, "javaClass")
        idleUntil { activity.supportFragmentManager.findFragmentByTag("javaClass") is UploadFolderDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag("javaClass") as UploadFolderDialog
        val vm = dialog.binding.viewModel

        vm.pushFolder(vm.items.value!![0])
        idleUntil { vm.refreshing.value == true && "Documents" in names(vm) }
        val documents = vm.items.value!!.first { it.name == "Documents" }
        vm.pushFolder(documents)
        idleUntil { vm.loaded.value == true }
        dialog.binding.btnUpload.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(UploadFilesDialogFragment::class.java.name) != null }

        val upload = activity.supportFragmentManager.findFragmentByTag(UploadFilesDialogFragment::class.java.name) as UploadFilesDialogFragment
        assertEquals(listOf("notes.txt"), (upload.binding.list.adapter as UploadFileAdapter).items.map { it.name })
        val row = upload.binding.mViewModel.selectedItems.single()
        assertEquals(documents.uuid, row.parentFolderUuid)
        // the server's path of the folder, from the disk's root entry
        assertEquals(listOf("00000000-0000-0000-0000-000000000000", documents.uuid), row.parentFolderList.map { it.uuid })
        // confirmed, the file is uploaded into that folder
        upload.binding.title.performClick()
        idleUntil { runBlocking { get<FileRepository>().listFolderEntries(storage.accountUuid!!, documents.uuid, "name", "ASC", 0, 50) }
            .fileList!!.any { it.name == "notes.txt" } }
    }
}
