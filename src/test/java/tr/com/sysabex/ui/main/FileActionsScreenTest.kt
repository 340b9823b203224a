package tr.com.sysabex.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import tr.com.sysabex.data.UserSessionStorage
import unnamed.FileItemViewHolder
import unnamed.FileRepository
import unnamed.FolderFragment
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/**
 * The file actions from the main screen's Documents list against the stub server (a fresh one per test): a copy
 * chosen on the file's action sheet lands on My Disk and the screen shows the copy's progress (its end comes through
 * the files notifier).
 */
@RunWith(RobolectricTestRunner::class)
class FileActionsScreenTest : KoinComponent {

    @get:Rule
    val server = StubServer()

    private lateinit var activity: MainActivity
    private lateinit var account: String

    @Before
    fun openDocuments() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
        get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }
        activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get()
        open("Documents", "readme.txt")
    }

    private fun windows(): List<View> = ReflectionHelpers.getField(
        Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null), "mViews")

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(text: String) = windows().flatMap(::views).any { it is TextView && it.isShown && it.text.toString() == text } ||
        nodes().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return windows().flatMap(::views).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Scrolls the sheet down until [done]. */
    private fun reveal(done: () -> Boolean) = idleUntil {
        done() || false.also { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f) }
    }

    /** Clicks the smallest clickable Compose node that shows the text, scrolling the sheet down to it. */
    private fun click(text: String) {
        fun hit(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)
        reveal { nodes().any(::hit) }
        nodes().filter(::hit).minBy { texts(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The folder list on screen. */
    private fun list() = fragments(activity.supportFragmentManager).filterIsInstance<FolderFragment>().first { it.view?.isShown == true }

    private fun rows() = list().requireView().findViewById<RecyclerView>(R.id.rv_files)!!

    /** The row that shows [name] on the list. */
    private fun row(name: String): View? = rows().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
        .firstOrNull { r -> views(r).any { it is TextView && it.text.toString() == name } } }

    private fun open(folder: String, shows: String) {
        idleUntil { row(folder) != null }
        row(folder)!!.performClick()
        idleUntil { row(shows) != null }
    }

    private fun sheet(name: String) {
        (rows().getChildViewHolder(row(name)!!) as FileItemViewHolder).binding.threeDotsButton.performClick()
        idleUntil { nodes().isNotEmpty() && shown("Select") }
    }

    private fun names(folder: String? = null): List<String> = runBlocking {
        val files = get<FileRepository>()
        val uuid = folder?.let { f -> files.listFolderEntries(account, null, "name", "ASC", 0, 50).fileList!!.first { it.name == f }.uuid }
        files.listFolderEntries(account, uuid, "name", "ASC", 0, 50).fileList!!.map { it.name!! }
    }

    /** Taps the view on screen that shows [text] (its nearest clickable ancestor), topmost window first. */
    private fun tapText(text: String) {
        fun hit() = windows().reversed().flatMap(::views).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        idleUntil { hit() != null }
        generateSequence(hit()) { it.parent as? View }.first { it.hasOnClickListeners() || it.isClickable }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aCopyLandsAndTheScreenShowsIt() {
        sheet("readme.txt")
        click("Copy")
        tapText("My Disk")
        idleUntil { shown("Photos") }
        submit()
        idleUntil { "readme.txt" in names() }
        idleUntil { shown("Copying…") }
    }

    /** The folder picker's submit button (move here, paste here). */
    private fun submit() {
        idleUntil { windows().flatMap(::views).any { it.id == R.id.btn_folder_picker_submit && it.isShown && it.isEnabled } }
        windows().flatMap(::views).first { it.id == R.id.btn_folder_picker_submit && it.isShown }.performClick()
    }

}
