/*
 * Signs in to a stub server once per class and opens search from the main screen's search field.
 * The test then drives the filter dialog by clicking Compose nodes and reads the names shown by
 * every file list fragment. Each step waits through idleUntil for the expected set of names. A
 * separate test drives the label picker view model directly and collects its side effect.
 */
package unnamed

import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.CancellationException
import org.junit.After
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import tr.com.sysabex.ui.main.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.LabelItemVo

/** The search screen, opened from the main screen's search field: its filters narrow the server's matches by type, label and date; clearing them lists all again. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest : KoinComponent {

    /**
     * As a ClassRule, the server starts once for all tests in the class.
     */
    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    private lateinit var account: String

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before
    fun signIn() {
        // the date drop-down's popup polls its place each frame: that endless frame loop is cancelled (SettingsScreenTest)
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            // Every infinite operation is cancelled at once, which stops the frame loop.
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        }) }
        // The app's base URL is pointed at the stub server before signing in.
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @After
    fun restoreRecomposers() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)

    /**
     * List fragments may sit inside other fragments, so the search recurses through each child
     * fragment manager.
     */
    private fun lists(fm: FragmentManager): List<BaseFileListFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? BaseFileListFragment) + lists(it.childFragmentManager) }

    /**
     * Only data items count, and the names are collected into a set, so order is ignored.
     */
    private fun SearchActivity.names() = lists(supportFragmentManager).flatMap {
        (it.view?.findViewById<RecyclerView>(R.id.rv_files)?.adapter as? SelectableListAdapter)?.items.orEmpty()
    }.filter { it.isDataItem }.map { it.name }.toSet()

    /** From the main screen: [query] typed into its search field and sent with the keyboard's search key. */
    private fun searchFromMain(query: String): SearchActivity {
        val main = mainScreen(account)
        val page = (main.currentTabFragment as Fragment).requireView()
        // Waiting for plan.txt ensures the main list has loaded before the query is typed.
        idleUntil { page.withText("plan.txt") != null }
        (page.views().first { it is EditText } as EditText).apply { setText(query) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return main.follow(SearchActivity::class.java)
    }

    @Test
    fun typeLabelAndDateFiltersNarrowTheMatchesAndResetListsAll() {
        val search = searchFromMain(".")
        val all = setOf("Documents", "readme.txt", "archive.zip", "broken.pdf", "report.docx", "tone.wav", "Photos",
            "clip.avi", "blue.png", "plan.txt", "Company Policies", "holidays.txt")
        // The query "." matches only names containing a dot, so the folders are absent at first.
        idleUntil { search.names() == all.filter { '.' in it }.toSet() }
        fun filter(vararg labels: String) {
            // Opens the filter dialog, waits until its labels have loaded, then clicks each given
            // node followed by "Show results".
            search.findViewById<View>(R.id.search_filter)!!.performClick()
            // as a person would, the picks wait for the dialog's labels from the server
            fun dialog() = search.supportFragmentManager.findFragmentById(R.id.fl_content)!!.childFragmentManager
                .findFragmentByTag(SearchFiltersDialogFragment::class.java.name)
            // runCatching treats an absent dialog or a failed lookup as not ready yet, instead of
            // failing the wait.
            idleUntil { runCatching { ViewModelProvider(dialog()!!)[SearchFilterViewModel::class.java].stateFlow.value.labelsType.labels }
                .getOrNull().orEmpty().isNotEmpty() }
            clickNodes(*labels, "Show results")
        }
        filter("Photos")
        idleUntil { search.names() == setOf("blue.png") }
        // a reset clears the query too
        filter("Reset", "Select labels", "Work", "Apply")
        idleUntil { search.names() == setOf("readme.txt") }
        // holidays.txt was last changed two days ago
        filter("Reset", "Any time", "Last day")
        // After the reset the query is empty, so folders appear as well; only the file changed
        // more than a day ago drops out.
        idleUntil { search.names() == all - "holidays.txt" }
        filter("Reset")
        // A full reset lists every name again, folders included.
        idleUntil { search.names() == all }
    }

    @Test
    fun theCounterReadsTheServersCountAndASearchWithNoMatchShowsTheSearchEmptyPage() {
        val search = searchFromMain("read")
        // the server's foundItemsCount for "read": readme.txt
        idleUntil { search.names() == setOf("readme.txt") && search.window.decorView.withText("1 result") != null }
        (search.window.decorView.views().first { it is EditText } as EditText).apply { setText("zzqx") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A single list fragment is expected; single() fails if there are more.
        val list = lists(search.supportFragmentManager).single().requireView()
        idleUntil { list.withText(search.getString(R.string.business_app_search_empty_page_description))?.isShown == true }
        // The empty page must show the search-specific image, checked through the resource it was
        // created from.
        assertEquals(R.drawable.ic_search_empty, shadowOf(list.findViewById<ImageView>(R.id.iv_empty)!!.drawable).createdFromResId)
    }

    @Test
    fun labelPickerEnablesApplyOnlyForAChangedSelectionAndHandsItBack() {
        // "Work" starts unselected.
        val work = LabelItemVo("l-work", "Work", 0xFF1E88E5.toInt(), LabelSelection.UNSELECTED)
        val picker = LabelsPickerViewModel(listOf(work))
        var result: LabelsPickerSideEffect? = null
        // The collector runs on Main before any event, so the Apply side effect is captured.
        CoroutineScope(Dispatchers.Main).launch { picker.sideEffects.collect { result = it } }
        // Click 1 selects "Work" (differs, enabled), click 2 unselects it (same as opening,
        // disabled), and click 3 selects it again before Apply.
        picker.handleUiEvent(PickerEvent.LabelClick(work))
        assertEquals(true, picker.uiState.value.isApplyEnabled)
        picker.handleUiEvent(PickerEvent.LabelClick(picker.uiState.value.labels[0]))
        assertEquals(false, picker.uiState.value.isApplyEnabled)
        picker.handleUiEvent(PickerEvent.LabelClick(picker.uiState.value.labels[0]))
        picker.handleUiEvent(PickerEvent.Apply)
        idleUntil { result != null }
        assertEquals(LabelSelection.SELECTED, (result as LabelsPickerSideEffect.Success).labelItems[0].selectionState)
    }
}
