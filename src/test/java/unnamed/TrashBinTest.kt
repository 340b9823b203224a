package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.ui.main.trash.TrashBinActivity
import tr.com.sysabex.ui.main.trash.TrashBinFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.PrivateShareItemEntity

/** The trash bin's presenters against the stub server: a trashed file is listed, emptying removes it. */
@RunWith(RobolectricTestRunner::class)
class TrashBinTest : KoinComponent {

    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    /** The trash bin screen as the presenters see it. */
    private class Screen : EmptyStateListener, TrashBinListener {
        val empty = mutableListOf<Boolean>()
        val asked = mutableListOf<Boolean>()
        var emptied = false
        override fun setEmptyState(isEmpty: Boolean) { empty += isEmpty }
        override fun setBusy(pending: Boolean) {}
        override fun setLoading(isLoading: Boolean) {}
        override fun showError(throwable: Throwable) { throw AssertionError(throwable) }
        override fun showEmptyTrashConfirmation(show: Boolean) { asked += show }
        override fun onEmptyTrashSuccess() { emptied = true }
        override fun onEmptyTrashFailure() { throw AssertionError("empty trash failed") }
    }

    @Test
    fun trashedFileIsListedAndEmptyingTheTrashRemovesIt() {
        val files = get<FileRepository>()
        val plan = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }
            .fileList!!.first { it.name == "plan.txt" }
        var trashed = false
        files.trashItems(listOf(PrivateShareItemEntity(account, plan.uuid!!))).subscribe { trashed = true }
        idleUntil { trashed }

        val screen = Screen()
        val trashState = TrashBinActivityPresenter().apply { attachView(screen) }
        trashState.loadTrashBin()
        idleUntil { screen.empty.isNotEmpty() }
        assertEquals(listOf(false), screen.empty)
        val listed = files.listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!
        assertTrue(listed.any { it.name == "plan.txt" })

        val emptying = TrashBinPresenter().apply { attachView(screen) }
        emptying.emptyTrash()
        assertEquals(listOf(true), screen.asked)
        emptying.confirmEmptyTrash()
        idleUntil { screen.emptied }
        trashState.loadTrashBin()
        idleUntil { screen.empty.size == 2 }
        assertEquals(listOf(false, true), screen.empty)
    }

    private fun names(folder: String?) = runBlocking { get<FileRepository>().listFolderEntries(account, folder, "name", "ASC", 0, 50) }
        .fileList!!.map { it.name }

    /** The row's action, as its action sheet hands it to the list, confirmed in the dialog that follows. */
    private fun act(fragment: TrashBinFragment, item: BaseFileItemVo, action: Int) {
        val before = ShadowDialog.getLatestDialog()
        fragment.childFragmentManager.setFragmentResult("REQUEST_KEY_BOTTOM_ACTIONS", Bundle().apply {
            putInt("RESULT_ARG_ACTION_TYPE", action)
            putParcelable("RESULT_ARG_SELECTED_ITEMS", Parcels.wrap(List::class.java, listOf(item)))
        })
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theTrashBinListsTwoTrashedFilesRestoresOneDeletesTheOtherAndBackLeaves() {
        val files = get<FileRepository>()
        val docs = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }.uuid!!
        val trashed = runBlocking { files.listFolderEntries(account, docs, "name", "ASC", 0, 50) }
            .fileList!!.filter { it.name == "report.docx" || it.name == "tone.wav" }
        var done = false
        files.trashItems(trashed.map { PrivateShareItemEntity(account, it.uuid!!) }).subscribe { done = true }
        idleUntil { done }

        val activity = Robolectric.buildActivity(TrashBinActivity::class.java, TrashBinActivity.createIntent(get())).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TRASH_BIN") as TrashBinFragment
        fun lists(v: android.view.View?): List<androidx.recyclerview.widget.RecyclerView> = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun listed() = lists(fragment.view).mapNotNull { it.adapter as? SelectableListAdapter }.flatMap { it.items.orEmpty() }
            .filter { it.isDataItem }.filterIsInstance<BaseFileItemVo>()
        idleUntil { listed().map { it.name }.sorted() == listOf("report.docx", "tone.wav") }

        act(fragment, listed().first { it.name == "report.docx" }, R.id.menu_action_restore)
        idleUntil { "report.docx" in names(docs) }
        act(fragment, listed().first { it.name == "tone.wav" }, R.id.menu_action_delete)
        idleUntil { files.listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!.none { it.name == "tone.wav" } }
        assertTrue("tone.wav" !in names(docs))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
