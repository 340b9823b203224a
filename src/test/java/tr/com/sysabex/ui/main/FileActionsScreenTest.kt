/*
 * Drives the Documents folder of the main screen under Robolectric. Each test signs in against a
 * StubServer and opens Documents, then acts on rows, action sheets and folder pickers, either by
 * clicking views or by invoking Compose semantics actions. Results are checked twice: against the
 * adapter's rows on screen (names, starred) and against the server's own listing read through
 * FileRepository (server). The helpers search every window's view tree from WindowManagerGlobal
 * and every Compose semantics tree, so dialogs and bottom sheets are found as well as the
 * activity. Most steps end by idling the main looper or by passing a condition to idleUntil.
 */
package tr.com.sysabex.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import tr.com.sysabex.data.UserSessionStorage
import androidx.fragment.app.DialogFragment
import tr.com.sysabex.ui.preview.PreviewActivity
import unnamed.BaseFileListFragment
import unnamed.FileActionsBottomSheetDialogFragment
import unnamed.BottomSheetAdapter
import unnamed.DownloadConfig
import unnamed.downloads
import unnamed.FileItemViewHolder
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.SelectableListAdapter
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil
import unnamed.ssoSignIn
import unnamed.withText
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo
import tr.com.sysabex.downloader.DownloadService
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The file actions on Documents, from the sign-in on: the action sheet, selection, rename, move, copy, downloads, new folder and document, trash. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FileActionsScreenTest : KoinComponent {

    /**
     * A new StubServer per test, as a JUnit rule; openDocuments makes its url the app's base URL,
     * so each test talks to its own server instance.
     */
    @get:Rule
    val server = StubServer()

    /**
     * Set in openDocuments; every helper reads the screen through this activity's fragments and
     * window.
     */
    private lateinit var main: MainActivity

    @Before
    fun openDocuments() {
        // The base URL is set before the sign-in and before the activity is built, so both use the
        // stub.
        UriProvider.baseUrl = server.url
        // Onboarding is switched off before the activity starts, so the first screen is the file
        // list that the next waits look for.
        get<UserSessionStorage>().shouldShowOnboardingScreen = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // ssoSignIn yields the intent the activity is built from; setup() takes the activity
        // through create, start and resume.
        val next = ssoSignIn(server.url, "admin@example.com", "admin123")
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Documents is a row of the root list; tone.wav appearing marks that Documents' own rows
        // are bound, which every test takes as its starting point.
        idleUntil { row("Documents") != null }
        row("Documents")!!.performClick()
        idleUntil { row("tone.wav") != null }
    }

    /**
     * Walks the fragment tree depth first and keeps each BaseFileListFragment that is resumed and
     * actually shown, because other list fragments can be attached while hidden.
     */
    private fun lists(fm: FragmentManager): List<BaseFileListFragment> = fm.fragments.flatMap {
        (if (it is BaseFileListFragment && it.isResumed && it.view?.isShown == true) listOf(it) else emptyList()) + lists(it.childFragmentManager)
    }

    /**
     * single() fails the test when none or more than one list qualifies.
     */
    private fun list() = lists(main.supportFragmentManager).single()

    private fun rows() = list().requireView().findViewById<RecyclerView>(R.id.rv_files)!!

    /** The names the list on screen shows. */
    private fun names() = (rows().adapter as SelectableListAdapter).items.orEmpty().filter { it.isDataItem }.map { it.name }

    /**
     * Pre-order list of a view and all its descendants; a view that is not a group gives only
     * itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The row of the list on screen that shows [name]. */
    private fun row(name: String): View? = lists(main.supportFragmentManager).singleOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_files)
        ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> views(r).any { it is TextView && it.text.toString() == name } } }

    /**
     * Reads the private mViews list of the platform's WindowManagerGlobal singleton, which holds
     * the root view of each window the process added, so dialogs, sheets and popups are searched
     * along with the activity; tap and field reverse it to try the newest window first.
     */
    private fun windows(): List<View> = ReflectionHelpers.getField(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")

    /**
     * isShown also requires every ancestor to be visible and the view to be attached.
     */
    private fun shownViews() = windows().flatMap(::views).filter { it.isShown }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        // measureAndLayoutForTest runs on each Compose root before its tree is read, so the
        // semantics match the latest state; the unmerged tree keeps each text on its own node,
        // which click needs in order to pick the smallest match.
        return shownViews().filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * All texts of a node and its descendants; click compares their counts to tell a row from its
     * container.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Whether a view or a Compose node on screen shows [text]. */
    private fun shown(text: String) = shownViews().any { it is TextView && it.text.toString() == text } ||
        nodes().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the smallest clickable Compose node that shows [text], scrolling the sheet down to it. */
    private fun click(text: String) {
        // A candidate has an OnClick action and shows the text itself or through a descendant, so
        // a whole clickable container can match as well.
        fun hit(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)
        // While nothing matches, each round scrolls the first scrollable node down by 200 px and
        // returns false, so the wait continues until the item is composed; when no node can
        // scroll, the round only checks again.
        idleUntil { nodes().any(::hit) || false.also { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) } }
        // Between a sheet container with, say, 10 texts and its row with 1, the row is clicked;
        // action!! fails if the OnClick has no lambda.
        nodes().filter(::hit).minBy { texts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view on screen that shows [text] or has it as its description (its clickable ancestor), topmost window first. */
    private fun tap(text: String) {
        // Newest window first: for each shown view whose text or contentDescription equals [text]
        // exactly, the nearest ancestor with a click listener (the view itself included) is taken,
        // and the first such ancestor wins.
        fun hit() = windows().reversed().flatMap(::views).filter { it.isShown &&
            ((it is TextView && it.text.toString() == text) || it.contentDescription?.toString() == text) }
            .firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        idleUntil { hit() != null }
        // hit() is evaluated again after the wait because the view tree may have been rebuilt in
        // the meantime.
        hit()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the action sheet of [name] with its three dots. */
    private fun sheet(name: String) {
        // The row must be bound first; the cast assumes its holder is a FileItemViewHolder.
        idleUntil { row(name) != null }
        (rows().getChildViewHolder(row(name)!!) as FileItemViewHolder).binding.threeDotsButton.performClick()
        // The sheet counts as open once its select-option title shows.
        idleUntil { shown(main.getString(R.string.business_app_select_option)) }
    }

    /** A touch on [name]'s row, held past the long-press time when [long]. */
    private fun touch(name: String, long: Boolean = false) {
        val rv = rows()
        val r = row(name)!!
        // The row's centre in the RecyclerView's own coordinates, since left and top are relative
        // to the parent; the events go through the RecyclerView's dispatchTouchEvent, so its item
        // touch handling sees them.
        val x = r.left + r.width / 2f
        val y = r.top + r.height / 2f
        val down = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // For a long press the looper advances past the long-press timeout plus a 50 ms margin
        // between DOWN and UP, so the delayed long-press callback fires; a short touch goes
        // straight to UP, and during a selection this adds the row, as the tests' count of 2
        // shows.
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        // UP reuses the DOWN time as its down time, so both events form one gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The server's entries of my disk's root, or of its folder at [path] ("Documents/Reports") (its favourites only with [favourites]). */
    private fun server(path: String? = null, favourites: Boolean = false): List<String> = runBlocking {
        val files = get<FileRepository>()
        val account = get<UserSessionStorage>().accountUuid!!
        var uuid: String? = null
        // Each path segment is looked up by name among the first 50 entries, sorted by name, of
        // the current folder, starting at the root (null uuid); first{} throws if a segment is
        // missing. For example, "Documents/Reports" resolves Documents at the root, then Reports
        // inside it, and the listing is of Reports.
        path?.split("/")?.forEach { f -> uuid = files.listFolderEntries(account, uuid, "name", "ASC", 0, 50).fileList!!.first { it.name == f }.uuid }
        // With favourites, only entries marked isFavorite are kept.
        files.listFolderEntries(account, uuid, "name", "ASC", 0, 50).fileList!!.filter { !favourites || it.isFavorite }.map { it.name!! }
    }

    /** The names on the rows whose star shows. */
    private fun starred() = (0 until rows().childCount).mapNotNull { rows().getChildViewHolder(rows().getChildAt(it)) as? FileItemViewHolder }
        .filter { it.binding.favoriteIcon.isShown }.map { it.binding.nameView.text.toString() }.toSet()

    /** The folder picker's submit button (move here, paste here). */
    private fun submit() {
        // Clicks only once the button is enabled as well as shown.
        idleUntil { shownViews().any { it.id == R.id.btn_folder_picker_submit && it.isEnabled } }
        shownViews().first { it.id == R.id.btn_folder_picker_submit }.performClick()
    }

    /** The edit field of a dialog in front, or the one that takes the focus on the main screen (the rename field, the new folder's row) once it has it. */
    private fun field(): EditText {
        // An EditText counts if it is shown and either focused or in a window other than the
        // activity's, so a dialog's field is taken at once, while a field on the main screen must
        // first receive the focus.
        fun hit() = windows().reversed().flatMap(::views).firstOrNull { it is EditText && it.isShown && (it.isFocused || it.rootView != main.window.decorView) } as EditText?
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); hit() != null }
        return hit()!!
    }

    /**
     * The text is set, then IME_ACTION_DONE is sent through onEditorAction, the same path a
     * keyboard's done key takes, so the field's editor action listener submits it.
     */
    private fun type(text: String) = field().apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theSheetOpensForEveryKindOfFile() {
        // The sheet is looked up under its class name among the list's child fragments.
        val tag = FileActionsBottomSheetDialogFragment::class.java.name
        // Photos is a sibling of Documents, so the loop returns to the root for it, then opens
        // Photos for blue.png and clip.avi, which are inside it.
        for (name in listOf("archive.zip", "broken.pdf", "readme.txt", "report.docx", "tone.wav", "Photos", "blue.png", "clip.avi")) {
            if (name == "Photos") {
                main.onBackPressedDispatcher.onBackPressed()
                idleUntil { row("Photos") != null }
            }
            sheet(name)
            (list().childFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
            idleUntil { list().childFragmentManager.findFragmentByTag(tag) == null }
            if (name == "Photos") {
                row("Photos")!!.performClick()
                idleUntil { row("clip.avi") != null }
            }
        }
    }

    @Test
    fun aLongPressSelectsTwoFilesWhichMoveToPhotos() {
        // The long press starts a selection and the plain touch adds the second file, so the
        // header shows a count of 2.
        touch("readme.txt", long = true)
        touch("broken.pdf")
        idleUntil { shown(main.getString(R.string.selected_count, 2)) }
        tap(main.getString(R.string.business_app_move_action_name))
        // Picker path: the My Disk tab, then into Photos; submit moves both files there.
        tap(main.getString(R.string.business_app_tab_my_disk))
        tap("Photos")
        submit()
        // The server is checked first, then the list, which must drop both moved rows.
        idleUntil { server("Photos").containsAll(listOf("readme.txt", "broken.pdf")) }
        idleUntil { "readme.txt" !in names() && "broken.pdf" !in names() }
    }

    @Test
    fun twoSelectedFilesDownloadAndGoToTheTrash() {
        downloads() // room on the device, which the downloader checks before it queues anything
        touch("readme.txt", long = true)
        touch("broken.pdf")
        idleUntil { shown(main.getString(R.string.selected_count, 2)) }
        tap(main.getString(R.string.business_app_download_option))
        // The download is checked through the DownloadConfig store: its tasks must name exactly
        // the two chosen files.
        idleUntil { get<DownloadConfig>().loadAll().blockingGet().map { it.name }.toSet() == setOf("readme.txt", "broken.pdf") }
        // The same two files are selected again for the trash step.
        touch("readme.txt", long = true)
        touch("broken.pdf")
        tap(main.getString(R.string.more_actions))
        // Trash is in the more-actions Compose sheet, so click, which can scroll, is used rather
        // than tap.
        click(main.getString(R.string.business_app_trash_option))
        tap(main.getString(R.string.ok))
        idleUntil { "readme.txt" !in server("Documents") && "broken.pdf" !in server("Documents") }
        idleUntil { "readme.txt" !in names() && "broken.pdf" !in names() }
    }

    @Test
    fun twoFilesAreRenamedInPlaceAndEachRowKeepsItsFile() {
        // Renames run one after another; the wait also requires that no row still shows the old
        // name.
        for ((old, new) in listOf("readme.txt" to "notes.txt", "tone.wav" to "bell.wav")) {
            sheet(old)
            click(main.getString(R.string.business_app_rename_option))
            type(new)
            idleUntil { new in server("Documents") && new in names() && old !in names() && row(new) != null && row(old) == null }
        }
        // each row's sheet is its own file's (its header), and its Move to trash trashes that file
        val tag = FileActionsBottomSheetDialogFragment::class.java.name
        // notes.txt is the renamed readme.txt, so its sheet has to carry the new name.
        for (name in listOf("report.docx", "archive.zip", "notes.txt")) {
            sheet(name)
            // The sheet's Compose tree must contain the file's own name.
            idleUntil { nodes().any { name in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            (list().childFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
            idleUntil { list().childFragmentManager.findFragmentByTag(tag) == null }
        }
        sheet("broken.pdf")
        click(main.getString(R.string.business_app_trash_option))
        tap(main.getString(R.string.ok))
        // After the two renames and trashing broken.pdf, the server's sorted listing is exactly
        // these four files, so the trash removed broken.pdf and nothing else.
        idleUntil { server("Documents") == listOf("archive.zip", "bell.wav", "notes.txt", "report.docx") }
    }

    @Test
    fun twoFilesAreAddedToTheFavouritesAndOneRemovedAndTheStarsShowOnTheFavourites() {
        val add = main.getString(R.string.business_app_bottom_sheet_add_to_favorites_action)
        val remove = main.getString(R.string.business_app_bottom_sheet_remove_from_favorites_action)
        // Each step is a file, the sheet action and the full list of favourites expected
        // afterwards; readme.txt is a favourite from the start, as the first expected list shows.
        for ((name, action, favourites) in listOf(Triple("archive.zip", add, listOf("archive.zip", "readme.txt")),
            Triple("broken.pdf", add, listOf("archive.zip", "broken.pdf", "readme.txt")), Triple("archive.zip", remove, listOf("broken.pdf", "readme.txt")))) {
            sheet(name)
            click(action)
            // The server's favourites and the stars on screen must agree after every step.
            idleUntil { server("Documents", favourites = true) == favourites && starred() == favourites.toSet() }
        }
    }

    @Test
    fun backDuringASelectionEndsItAndTheFolderStays() {
        touch("readme.txt", long = true)
        touch("broken.pdf")
        idleUntil { shown(main.getString(R.string.selected_count, 2)) }
        // Back during a selection must end the selection without leaving the folder.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { !shown(main.getString(R.string.selected_count, 2)) }
        // All five files of Documents are still listed; the names are sorted here, so the list's
        // order is not under test.
        assertEquals(listOf("archive.zip", "broken.pdf", "readme.txt", "report.docx", "tone.wav"), names().sorted())
        assertEquals(0, (rows().adapter as SelectableListAdapter).selectedCount)
    }

    @Test
    fun aBlankOrTakenNameIsRefused() {
        sheet("readme.txt")
        click(main.getString(R.string.business_app_rename_option))
        // A blank name shows the empty-name message instead of renaming.
        type("  ")
        idleUntil { shown(main.getString(R.string.business_app_rename_with_empty_text)) }
        sheet("readme.txt")
        click(main.getString(R.string.business_app_rename_option))
        // A name already taken in the folder is submitted, the dialog that follows is answered
        // with its rename action, and the error for that case must show.
        type("tone.wav")
        tap(main.getString(R.string.business_app_file_versioning_action_rename))
        idleUntil { shown(main.getString(R.string.business_app_rename_5407_error_description)) }
        // The server still lists the original five names.
        assertEquals(listOf("archive.zip", "broken.pdf", "readme.txt", "report.docx", "tone.wav"), server("Documents"))
    }

    @Test
    fun aCopyLandsAndTheScreenShowsIt() {
        sheet("readme.txt")
        click(main.getString(R.string.business_app_pull_down_menu_action_copy))
        tap(main.getString(R.string.business_app_tab_my_disk))
        idleUntil { shown("Photos") }
        // At the My Disk level, the message refusing a copy into the root must not show.
        assertEquals(false, shown(main.getString(R.string.business_app_folder_picker_no_permission_copy_in_root)))
        submit()
        // server() without a path lists the root.
        idleUntil { "readme.txt" in server() }
        idleUntil { shown(main.getString(R.string.business_app_copy_success_snackbar)) }
    }

    @Test
    fun aCopyAndAMoveLandInTheFolderThePickerShowsOpen() {
        val files = get<FileRepository>()
        val account = get<UserSessionStorage>().accountUuid!!
        // Reports and Q1 are created directly through the repository, so the picker must show
        // folders that were never created on screen.
        val documents = runBlocking { files.listFolderEntries(account, null, "name", "ASC", 0, 50) }.fileList!!.first { it.name == "Documents" }.uuid
        val reports = runBlocking { files.createSharedFolderRequest(account, documents, "Reports") }.uuid
        runBlocking { files.createSharedFolderRequest(account, reports, "Q1") }
        // Back to the root, then into Photos, where blue.png and clip.avi are.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { row("Photos") != null }
        row("Photos")!!.performClick()
        sheet("blue.png")
        click(main.getString(R.string.business_app_pull_down_menu_action_copy))
        // Walks the picker from My Disk down to Reports before submitting.
        for (folder in listOf(main.getString(R.string.business_app_tab_my_disk), "Documents", "Reports")) tap(folder)
        submit()
        idleUntil { shown(main.getString(R.string.business_app_copy_success_snackbar)) }
        // Reports then holds the copy next to Q1.
        assertEquals(listOf("Q1", "blue.png"), server("Documents/Reports"))
        // Both Photos files are selected and moved one level deeper, into Q1.
        touch("blue.png", long = true)
        touch("clip.avi")
        tap(main.getString(R.string.business_app_move_action_name))
        for (folder in listOf(main.getString(R.string.business_app_tab_my_disk), "Documents", "Reports", "Q1")) tap(folder)
        submit()
        idleUntil { server("Documents/Reports/Q1") == listOf("blue.png", "clip.avi") }
        idleUntil { "blue.png" !in names() && "clip.avi" !in names() }
        // Documents keeps its files and gains only Reports, so the copy went into Reports and not
        // Documents.
        assertEquals(listOf("Reports", "archive.zip", "broken.pdf", "readme.txt", "report.docx", "tone.wav"), server("Documents"))
    }

    /** The download sheet's rows: name to status. */
    private fun downloadRows() = (main.getBinding().rvDownloadingFiles.adapter as BottomSheetAdapter).getItems()
        .filterIsInstance<BottomSheetItemVo>().associate { it.name to it.status }

    /**
     * Each entry is the download sheet's rows (name to status) as read when a
     * DownloadFileFinishedEvent arrives; entries are added only while the test is registered with
     * EventBus.
     */
    private val rowsAtEnds = mutableListOf<Map<String?, Int>>()

    /** The sheet's rows as each download's end reaches the screen, read just after the screen took it. */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    fun onDownloadEnded(event: DownloadFileFinishedEvent) {
        // Priority -1 makes this run after main-thread subscribers of the default priority 0, so
        // the rows read already include the screen's update for this event.
        rowsAtEnds += downloadRows()
    }

    @Test
    fun aWaitingDownloadCancelledFromTheSheetLeavesTheOthers() {
        downloads() // room on the device, which the downloader checks before it queues anything; the first export's place
        // A second output stream, to a file in the cache dir, is registered for the Downloads URI
        // ending in /2, so a second export has a place to write.
        shadowOf(main.contentResolver).registerOutputStreamSupplier(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString() + "/2")) {
            FileOutputStream(File(main.cacheDir, "exported2")) }
        touch("readme.txt", long = true)
        touch("report.docx")
        touch("broken.pdf")
        tap(main.getString(R.string.business_app_download_option))
        val sheet = main.getBinding().rvDownloadingFiles
        // Three rows show once all three downloads are listed.
        idleUntil { downloadRows().size == 3 }
        // the first row is the one the engine gets first; the third waits
        val (first, second, third) = downloadRows().keys.toList()
        // Scrolls the third row into view so that its view is bound.
        sheet.scrollToPosition(2)
        idleUntil { sheet.withText(third!!) != null }
        var row = sheet.withText(third!!)!!
        // Climbs from the text view to the row view, the direct child of the RecyclerView.
        while (row.parent != sheet) row = row.parent as View
        // The row's more icon removes the waiting download, after which the sheet must hold only
        // the other two.
        row.findViewById<View>(R.id.more_icon)!!.performClick()
        idleUntil { downloadRows().keys == setOf(first, second) }
        // Registration comes after the cancel, so only the remaining downloads' end events are
        // recorded.
        EventBus.getDefault().register(this)
        // each start of the service that the downloader asks for hands its queued tasks to the download engine
        val service = Robolectric.buildService(DownloadService::class.java).create()
        // Every service start the app asked for is taken from the shadow and delivered as one
        // onStartCommand; the wait ends once two end events were seen and the config store holds
        // no task.
        idleUntil { if (shadowOf(main.application).nextStartedService != null) service.startCommand(0, 1)
            rowsAtEnds.size == 2 && get<DownloadConfig>().loadAll().blockingGet().isEmpty() }
        EventBus.getDefault().unregister(this)
        // The last snapshot holds both remaining downloads with status 4 and no row for the
        // cancelled one.
        assertEquals(mapOf(first to 4, second to 4), rowsAtEnds.last())
    }

    @Test
    fun aNewFolderIsCreatedAndABlankNameRefused() {
        // The upload menu holds the create-new-folder entry.
        tap(main.getString(R.string.upload))
        tap(main.getString(R.string.create_new_folder))
        // A single space is refused with the empty-text message; type() then finds the field again
        // for the real name.
        type(" ")
        idleUntil { shown(main.getString(R.string.text_empty)) }
        type("Minutes")
        idleUntil { "Minutes" in server("Documents") }
    }

    @Test
    fun aNewWordDocumentOpensInTheEditorAndIsListedOnce() {
        tap(main.getString(R.string.upload))
        tap(main.getString(R.string.business_app_create_new_file_doc))
        // The name is set without the done action; the dialog's OK button submits it.
        field().setText("Minutes")
        tap(main.getString(R.string.ok))
        var editor: Intent? = null
        // Robolectric records started activities instead of running them, so the editor's intent
        // is taken from the shadow and its activity is built by hand.
        idleUntil { shadowOf(main).nextStartedActivity?.also { editor = it } != null }
        val page = Robolectric.buildActivity(PreviewActivity::class.java, editor).setup().get()
        // The editor shows the name with .docx added.
        idleUntil { views(page.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Minutes.docx" } }
        // Exactly one row with that name must be listed.
        idleUntil { names().count { it == "Minutes.docx" } == 1 }
        idleUntil { "Minutes.docx" in server("Documents") }
    }

    @Test
    fun moveToTrash() {
        // Trash from a single file's sheet, confirmed with OK.
        sheet("tone.wav")
        click(main.getString(R.string.business_app_trash_option))
        tap(main.getString(R.string.ok))
        idleUntil { "tone.wav" !in server("Documents") }
        idleUntil { "tone.wav" !in names() }
    }
}
