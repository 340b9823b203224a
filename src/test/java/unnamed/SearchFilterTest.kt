package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.SearchParameters

/** The search filters: the query and a label picked in the filter dialog's model find the labelled file. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest : KoinComponent {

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

    private fun pick(labels: List<LabelItemVo>, name: String) = labels.map {
        it.copy(it.uuid, it.name, it.color, if (it.name == name) LabelSelection.SELECTED else LabelSelection.UNSELECTED)
    }

    /** The names the server finds for these parameters. */
    private fun found(parameters: SearchParameters): List<String> {
        var names: List<String>? = null
        get<FileRepository>().searchFiles(SearchRequestFactory.toSearchRequest(parameters, 0, 50))
            .subscribe { response -> names = response.items!!.map { it.name!! } }
        idleUntil { names != null }
        return names!!
    }

    @Test
    fun queryAndLabelFindTheLabelledFile() {
        val model = SearchFilterViewModel(SearchParameters(query = "", action = 11, isRootFolder = true), get())
        val applied = mutableListOf<SearchParameters>()
        CoroutineScope(Dispatchers.Main).launch {
            model.effectFlow.collect { if (it is SearchEffect.ApplyParamsEffect) applied += it.searchParameters }
        }
        model.onUiEvent(SearchFilterEvent.ViewCreated)
        idleUntil { model.stateFlow.value.labelsType.labels.isNotEmpty() }
        val labels = model.stateFlow.value.labelsType.labels

        model.onUiEvent(SearchFilterEvent.QueryChanged("read"))
        model.onUiEvent(SearchFilterEvent.LabelsChanged(pick(labels, "Work")))
        model.onUiEvent(SearchFilterEvent.ShowResultsClick)
        idleUntil { applied.size == 1 }
        assertEquals("read", applied[0].query)
        assertEquals(listOf("readme.txt"), found(applied[0]))

        model.onUiEvent(SearchFilterEvent.LabelsChanged(pick(labels, "Important")))
        model.onUiEvent(SearchFilterEvent.ShowResultsClick)
        idleUntil { applied.size == 2 }
        assertEquals(emptyList<String>(), found(applied[1]))
    }

    @Test
    fun labelPickerEnablesApplyOnlyForAChangedSelectionAndHandsItBack() {
        val work = LabelItemVo("l-work", "Work", 0xFF1E88E5.toInt(), LabelSelection.UNSELECTED)
        val picker = LabelsPickerViewModel(listOf(work))
        var result: LabelsPickerSideEffect? = null
        CoroutineScope(Dispatchers.Main).launch { picker.sideEffects.collect { result = it } }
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
