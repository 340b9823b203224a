/*
 * Tests the trash bin against a StubServer shared by the class, signing in as the admin before
 * every test. One test drives TrashBinActivityPresenter and TrashBinPresenter directly through the
 * Screen fake, which records callbacks and fails on any error. The other tests open the real
 * screens through Robolectric, starting from the main screen, and tap rows, action sheets and
 * confirmation dialogs. Every asynchronous step is awaited with idleUntil, and each outcome is
 * checked on the server through the FileRepository taken from Koin. The helpers trash and names
 * set up and read that server state.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.accounts.AccountsActivity
import tr.com.sysabex.ui.settings.SettingsActivity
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
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.PrivateShareItemEntity

/** The trash bin against the stub server: its presenters list and empty it; its screen, opened from the main screen through the settings, restores and deletes. */
@RunWith(RobolectricTestRunner::class)
class TrashBinTest : KoinComponent {

    companion object {
        /**
         * JvmField exposes the rule as the static field JUnit requires, so one server runs for the
         * whole class.
         */
        @ClassRule @JvmField
        val server = StubServer()
    }

    /**
     * Reassigned in signIn before every test, then passed as the account to every repository call.
     */
    private lateinit var account: String

    @Before
    fun signIn() {
        // Unlike StubServerApiTest, no slash is appended here.
        UriProvider.baseUrl = server.url
        // The string signIn returns identifies the account in all later FileRepository calls.
        account = server.signIn("admin@example.com", "admin123")
    }

    /** The trash bin screen as the presenters see it. */
    private class Screen : EmptyStateListener, TrashBinListener {
        /**
         * One entry per setEmptyState call, in order, so a test can assert the sequence, for
         * example [false, true] across a reload.
         */
        val empty = mutableListOf<Boolean>()
        /**
         * One entry per confirmation request, so the test can see that emptyTrash only asked.
         */
        val asked = mutableListOf<Boolean>()
        var emptied = false
        override fun setEmptyState(isEmpty: Boolean) { empty += isEmpty }
        override fun setBusy(pending: Boolean) {}
        override fun setLoading(isLoading: Boolean) {}
        /**
         * Throwing turns a presenter error into a failure of the test on the thread that reports
         * it.
         */
        override fun showError(throwable: Throwable) { throw AssertionError(throwable) }
        override fun showEmptyTrashConfirmation(show: Boolean) { asked += show }
        override fun onEmptyTrashSuccess() { emptied = true }
        /**
         * The rules are the same as for showError: any failure ends the test.
         */
        override fun onEmptyTrashFailure() { throw AssertionError("empty trash failed") }
    }

    @Test
    fun trashedFileIsListedAndEmptyingTheTrashRemovesIt() {
        val files = get<FileRepository>()
        // The item is trashed before the presenter loads, so the first load must report a
        // non-empty bin.
        trash("plan.txt")

        val screen = Screen()
        // The view is attached before loadTrashBin, so its callbacks reach the Screen.
        val trashState = TrashBinActivityPresenter().apply { attachView(screen) }
        trashState.loadTrashBin()
        idleUntil { screen.empty.isNotEmpty() }
        assertEquals(listOf(false), screen.empty)
        // The first 50 items, sorted by name, are read straight from the server to confirm which
        // item the non-empty state refers to.
        val listed = files.listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!
        assertTrue(listed.any { it.name == "plan.txt" })

        val emptying = TrashBinPresenter().apply { attachView(screen) }
        // This only requests confirmation. The assertion right after it, without idling, shows
        // that the request is recorded synchronously.
        emptying.emptyTrash()
        assertEquals(listOf(true), screen.asked)
        // Only this call actually empties the bin, reported through onEmptyTrashSuccess.
        emptying.confirmEmptyTrash()
        idleUntil { screen.emptied }
        // A reload appends a second value to empty, so the wait is for size 2 and not merely for a
        // change.
        trashState.loadTrashBin()
        idleUntil { screen.empty.size == 2 }
        assertEquals(listOf(false, true), screen.empty)
    }

    /** Moves my disk's root entry [name] to the trash on the server. */
    private fun trash(name: String) {
        val files = get<FileRepository>()
        // Lists the root (folder null). first throws if name is not among the first 50 entries.
        val item = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == name }
        var trashed = false
        // The flag is set only in onSuccess, so a failed trashItems leaves idleUntil waiting.
        files.trashItems(listOf(PrivateShareItemEntity(account, item.uuid!!))).subscribe { trashed = true }
        idleUntil { trashed }
    }

    /**
     * A null folder reads the root. Otherwise it gives the names of the first 50 entries of that
     * folder.
     */
    private fun names(folder: String?) = runBlocking { get<FileRepository>().listFolderEntries(account, folder, "name", "ASC", 0, 50) }
        .fileList!!.map { it.name }

    /** Taps the row's action [title] in its action sheet and confirms it in the dialog that follows. */
    private fun act(fragment: TrashBinFragment, name: String, title: Int) {
        // The dialog that is latest before the tap is remembered, so the wait below wants a new
        // dialog. Otherwise a second act call could confirm the dialog of the first.
        val before = ShadowDialog.getLatestDialog()
        fragment.requireView().openRowActions(name)
        clickNodes(fragment.getString(title))
        // The wait ends only when a different dialog is actually showing.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** From the main screen: the avatar opens the accounts, their settings link the settings, its row the trash bin. */
    private fun openTrashBin(): TrashBinActivity {
        val main = mainScreen(account)
        // Reflection reads the private binding of the current tab's RootFragment to reach its
        // avatar view.
        val page = RootFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main.currentTabFragment)
        (page as PageRootBindingBase).ivAvatar.performClick()
        // follow takes the activity that main started, here the accounts screen.
        val accounts = main.follow(AccountsActivity::class.java)
        // The settings link is found by its title text among the nodes now on screen.
        clickNodes(main.getString(R.string.business_app_settings_page_title))
        val settings = accounts.follow(SettingsActivity::class.java)
        // The settings rows appear asynchronously, so the trash bin row is awaited before the tap.
        idleUntil { settings.window.decorView.withText(settings.getString(R.string.business_app_settings_trash_bin)) != null }
        settings.window.decorView.withText(settings.getString(R.string.business_app_settings_trash_bin))!!.performClick()
        return settings.follow(TrashBinActivity::class.java)
    }

    @Test
    fun emptyingTheTrashBinFromItsScreenShowsTheTrashsEmptyPage() {
        // Trashes a whole root folder, not a file.
        trash("Photos")

        val activity = openTrashBin()
        val screen = activity.window.decorView
        // Seeing the trashed folder proves that the bin has loaded before Empty is tapped.
        idleUntil { screen.withText("Photos") != null }
        screen.withText(activity.getString(R.string.business_app_trash_bin_empty_trash))!!.performClick()
        // Tapping Empty opens a confirmation dialog, and its positive button does the emptying.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the empty page becoming visible proves that the screen reloaded after emptying.
        idleUntil { screen.withText(activity.getString(R.string.business_app_trash_bin_empty_page))?.isShown == true }
        // The server confirms that nothing is left in the trash.
        assertTrue(get<FileRepository>().listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!.isEmpty())
    }

    @Test
    fun emptyTrashTappedInsideATrashedFolderLeavesTheFolderShown() {
        val files = get<FileRepository>()
        // The inner call creates "Old" in the root, and its uuid becomes the parent of "Drafts".
        runBlocking { files.createSharedFolderRequest(account, files.createSharedFolderRequest(account, null, "Old").uuid, "Drafts") }
        // Trashing "Old" takes "Drafts" with it.
        trash("Old")

        val activity = openTrashBin()
        val screen = activity.window.decorView
        idleUntil { screen.withText("Old") != null }
        var row = screen.withText("Old")!!
        // Climbs from the text view to the RecyclerView's direct child, the row view that takes
        // the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        // Opening the trashed folder shows its contents.
        row.performClick()
        // Seeing "Drafts" proves the screen is now inside "Old".
        idleUntil { screen.withText("Drafts") != null }
        screen.withText(activity.getString(R.string.business_app_trash_bin_empty_trash))!!.performClick()
        // With no dialog confirmed, tapping Empty inside the folder leaves its contents on screen.
        assertTrue(screen.withText("Drafts")?.isShown == true)
    }

    @Test
    fun theTrashBinListsTwoTrashedFilesRestoresOneDeletesTheOtherAndBackLeaves() {
        val files = get<FileRepository>()
        // The uuid of the root folder "Documents", the parent of both files trashed below.
        val docs = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }.uuid!!
        val trashed = runBlocking { files.listFolderEntries(account, docs, "name", "ASC", 0, 50) }
            .fileList!!.filter { it.name == "report.docx" || it.name == "tone.wav" }
        var done = false
        // Both files go to the trash in a single trashItems call.
        files.trashItems(trashed.map { PrivateShareItemEntity(account, it.uuid!!) }).subscribe { done = true }
        idleUntil { done }

        val activity = openTrashBin()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FRAGMENT_TRASH_BIN") as TrashBinFragment
        // Returns an empty list until the RecyclerView and its adapter exist. Only data rows
        // count, and names are sorted so load order does not matter.
        fun listed() = (fragment.requireView().findViewById<RecyclerView>(R.id.rv_files)?.adapter as? SelectableListAdapter)?.items.orEmpty()
            .filter { it.isDataItem }.map { it.name }.sorted()
        // Waits for exactly the two trashed files, not merely for a non-empty list.
        idleUntil { listed() == listOf("report.docx", "tone.wav") }

        // act confirms the dialog, so restore runs at once.
        act(fragment, "report.docx", R.string.business_app_trash_bin_restore_action_name)
        // A restored file returns to its original folder, "Documents".
        idleUntil { "report.docx" in names(docs) }
        act(fragment, "tone.wav", R.string.business_app_trash_bin_delete_action_name)
        // A deleted file disappears from the trash.
        idleUntil { files.listTrashedFiles(account, null, "name", "ASC", 0, 50).blockingGet().fileList!!.none { it.name == "tone.wav" } }
        // The deleted file was not restored either.
        assertTrue("tone.wav" !in names(docs))

        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the screen rather than stepping inside it.
        assertTrue(activity.isFinishing)
    }
}
