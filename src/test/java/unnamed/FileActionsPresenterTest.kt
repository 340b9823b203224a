/*
 * Runs the file list's actions end to end against the stub server, signed in as the admin account.
 * Presenters are attached to recording FileActionsListener views, whose callbacks append to the
 * test's lists. Each action is started, the main looper is pumped until the expected callback has
 * recorded something, and the server's folder listing is read again to confirm the change. The
 * labels test captures the arguments of showLabelsDialog through a dynamic proxy, then feeds the
 * offered labels into a LabelChangeViewModel from Koin and applies a changed selection.
 */
package unnamed

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.LabelItemVo

/**
 * The list's file actions through BaseFileActionsPresenter against the stub server: moving a file
 * to the trash, renaming it, adding it to and removing it from the favourites, with the results its
 * screen (FileActionsListener) receives; labelling it through the list's FileListPresenter and the
 * labels dialog's LabelChangeViewModel.
 * (Brought in once the start's set compiles.)
 */
@RunWith(RobolectricTestRunner::class)
class FileActionsPresenterTest : KoinComponent {

    /**
     * The account id returned by the stub sign-in; every listing uses it.
     */
    private lateinit var account: String

    /** The presenter as a list screen uses it; reload is the list's own. */
    private class Presenter : BaseFileActionsPresenter() {
        /**
         * Does nothing, since the tests read the server's listing instead of a reloaded list.
         */
        override fun reload() {}
    }

    /**
     * Each list collects, in order, what one callback reported, so a test can wait on the list's
     * size and then check its contents.
     */
    private val deleted = mutableListOf<List<BaseFileItemVo>>()
    private val renamed = mutableListOf<FileItemVo>()
    private val errors = mutableListOf<Throwable>()
    /**
     * Holds true for each add and false for each remove, so the order of the outcomes can be
     * asserted.
     */
    private val favourites = mutableListOf<Boolean>()

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    /**
     * Lists the account's root, or the given folder, sorted by name ascending, with a first page
     * of up to 50 entries; runBlocking waits on the suspending repository call.
     */
    private fun entries(folder: String? = null) =
        runBlocking { get<FileRepository>().listFolderEntries(account, folder, "name", "ASC", 0, 50) }.fileList!!

    /**
     * Takes root files only, converted to the FileItemVo the presenter works with; folders are
     * left out.
     */
    private fun rootFiles() = entries().filter { !it.isFolder }.map { TypeMapper.convertTo(it, FileItemVo::class.java)!! }

    /** The screen the presenters talk to: held here, as a screen is by its fragment manager (a view state holds its views weakly). */
    private val views = mutableListOf<Any>()

    private fun presenter(): Presenter {
        // Kotlin's by delegation forwards every callback not overridden here to a Recorder.
        val view = object : FileActionsListener by Recorder() {
            override fun onItemsDeleted(fileItems: List<BaseFileItemVo>) { deleted += fileItems }
            override fun onRenamed(fileItemVo: FileItemVo) { renamed += fileItemVo }
            override fun showError(throwable: Throwable) { errors += throwable }
            override fun onAddedToFavorites(fileItems: List<BaseFileItemVo>) { favourites += true }
            override fun onRemovedFromFavorites(fileItems: List<BaseFileItemVo>) { favourites += false }
        }
        views += view
        return Presenter().also { it.attachView(view) }
    }

    /**
     * Pumps the looper up to 400 times with 25 ms sleeps, about ten seconds. On timeout, the
     * errors the view received go into the failure message.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no result; errors $errors")
    }

    @Test
    fun deleteMovesTheFileToTheTrash() {
        val file = rootFiles().first()
        presenter().deleteFiles(listOf(file))
        idleUntil { deleted.isNotEmpty() }
        // single() also asserts that exactly one delete callback arrived.
        assertEquals(listOf(file.uuid), deleted.single().map { it.uuid })
        // Listing the root again shows that the server dropped the file from it.
        assertTrue(rootFiles().none { it.uuid == file.uuid })
    }

    @Test
    fun renameShowsTheServersCopy() {
        val file = rootFiles().first()
        presenter().renameFile("renamed.txt", file)
        idleUntil { renamed.isNotEmpty() }
        // Both the callback's item and a fresh server listing, matched by uuid, must carry the new
        // name.
        assertEquals("renamed.txt", renamed.single().name)
        assertEquals("renamed.txt", rootFiles().first { it.uuid == file.uuid }.name)
    }

    @Test
    fun favouritesAreAddedAndRemoved() {
        val photos = entries().first { it.name == "Photos" }.uuid
        // blue.png is looked up inside Photos, so its favourite flag is read from that folder's
        // listing.
        val blue = TypeMapper.convertTo(entries(photos).single { it.name == "blue.png" }, FileItemVo::class.java)!!
        val presenter = presenter()
        presenter.addToFavorites(listOf(blue))
        idleUntil { favourites.isNotEmpty() }
        assertTrue(entries(photos).single { it.name == "blue.png" }.isFavorite)
        presenter.removeFromFavorites(listOf(blue))
        // Waiting for a second entry keeps the add callback from being taken for the removal.
        idleUntil { favourites.size == 2 }
        assertEquals(listOf(true, false), favourites)
        assertFalse(entries(photos).single { it.name == "blue.png" }.isFavorite)
    }

    @Test
    fun labelsChosenInTheDialogAreSetOnTheFile() {
        var shown: Array<Any?>? = null
        // A dynamic proxy implements the whole view interface. showLabelsDialog stores its
        // arguments, methods declared by Object run on the test instance, and every other call
        // returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FileListPresenterView::class.java)) { _, m, args ->
            if (m.name == "showLabelsDialog") shown = args
            if (m.declaringClass == Any::class.java) m.invoke(this, *args.orEmpty()) else null
        } as FileListPresenterView
        views += view
        // readme.txt carries Work; the sheet starts with it checked, and Important is checked instead
        val documents = entries().first { it.name == "Documents" }.uuid
        val readme = TypeMapper.convertTo(entries(documents).first { it.name == "readme.txt" }, FileItemVo::class.java)!!
        FileListPresenter().also { it.attachView(view) }.loadLabels(listOf(readme))
        idleUntil { shown != null }
        // Argument index 1 is the label list offered to the dialog.
        @Suppress("UNCHECKED_CAST") val labels = shown!![1] as List<LabelItemVo>
        assertEquals(listOf("Important", "Work", "Personal"), labels.map { it.name })
        assertEquals(listOf(false, true, false), labels.map { it.selectionState.isChecked })

        // Koin builds the dialog's view model with the files and the offered labels as its
        // parameters.
        val dialog = get<LabelChangeViewModel> { parametersOf(listOf(readme), labels) }
        val effects = mutableListOf<UiEvent>()
        // Effects are collected in the view model's own scope, so events it emits while the test
        // runs are recorded.
        dialog.viewModelScope.launch { dialog.effectFlow.collect { effects += it } }
        dialog.onUiEvent(LabelPickerEvent.OnLabelCheckedStateChanged(labels[0], LabelSelection.SELECTED))
        // The second change names Work through the view model's current state, the copy it holds
        // after the first change, and not through the list that was passed in.
        dialog.onUiEvent(LabelPickerEvent.OnLabelCheckedStateChanged(dialog.stateFlow.value.labels[1], LabelSelection.UNSELECTED))
        dialog.onUiEvent(LabelPickerEvent.OnApplyButtonClick)
        // The apply counts as done once a DismissWithSuccess effect arrives; other effects are
        // ignored.
        idleUntil { effects.any { it is DialogResult.DismissWithSuccess } }
        // After applying, only Important's uuid is left on the file.
        assertEquals(listOf("l-important"), entries(documents).first { it.name == "readme.txt" }.labels.map { it.uuid })
    }

    /** Every callback a test does not look at does nothing. */
    private class Recorder : FileActionsListener {
        override fun setLoading(isLoading: Boolean) {}
        override fun showError(throwable: Throwable) {}
        override fun sendCopy(uris: List<Uri>) {}
        override fun onSendCopyFailed() {}
        override fun showStoragePermissionDeniedDialog(doNotShowAgain: Boolean) {}
        override fun openFile(uri: Uri, contentType: String) {}
        override fun onTrashDeleteSuccess() {}
        override fun onRestoreSuccess() {}
        override fun onCancelled() {}
        override fun onRenamed(fileItemVo: FileItemVo) {}
        override fun onRenameFailed() {}
        override fun onDownloadSucceeded() {}
        override fun onDownloadFailed() {}
        override fun onRemovedFromFavorites(fileItems: List<BaseFileItemVo>) {}
        override fun onList(listItems: List<BaseFileItemVo>) {}
        override fun onAddedToFavorites(fileItems: List<BaseFileItemVo>) {}
        override fun onItemsTrashed(fileItems: List<BaseFileItemVo>) {}
        override fun onItemsChanged(fileItems: List<BaseFileItemVo>) {}
        override fun onItemsDeleted(fileItems: List<BaseFileItemVo>) {}
        override fun setBusy(busy: Boolean) {}
        override fun onLeftShare(uuid: String, contentType: String) {}
        override fun onLeaveShareFailed() {}
        override fun onStopShareSuccess(uuid: String, contentType: String) {}
        override fun onStopShareFailed() {}
        override fun runAction(action: () -> Unit) {}
        override fun showShareDialog(shouldShowDialog: Boolean, taskId: Int?, action: (() -> Unit)?) {}
        override fun confirmDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {}
        override fun confirmRestore(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {}
        override fun confirmPermanentDelete(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {}
        override fun confirmRemoveFromTrash(itemVos: List<BaseFileItemVo>?, confirm: Boolean) {}
        override fun confirmLeaveShare(itemVos: BaseFileItemVo?, confirm: Boolean) {}
        override fun confirmStopShare(itemVos: BaseFileItemVo?, confirm: Boolean) {}
        override fun onDeletePermanentlyResult(success: Boolean, size: Int) {}
        override fun onDeleted(size: Int) {}
        override fun onRestoreResult(success: Boolean, size: Int) {}
        override fun onItemSelected(isSelectionMode: Boolean, item: BaseFileItemVo?) {}
    }

    /**
     * One stub server serves the whole class, and each test signs in again in signIn.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
