/*
 * Drives two dialog view models by calling onUiEvent directly and reading stateFlow.value after
 * each event. Effects are collected in viewModelScope and stored in a list, which the test checks
 * after idling the main looper. The search filter test checks which effects arrive, their order
 * and count, and the parameters handed back. The label test checks that Apply is enabled only
 * while the selection differs from the one the dialog opened with.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType
import tr.com.sysabex.data.ui.SearchParameters

/** Screen state and one-off effects as the dialogs collect them from ReducerViewModel (a StateFlow and a rendezvous Channel). */
@RunWith(RobolectricTestRunner::class)
class ScreenStateFlowTest : KoinComponent {

    @Test
    fun searchFilterCollectsStateAndSendsItsEffectsOnce() {
        // With isRootFolder = true, the test checks that the current-folder location is not
        // offered.
        val vm = SearchFilterViewModel(SearchParameters("q", action = 9, isRootFolder = true), get())
        val effects = mutableListOf<UiEvent>()
        // The collector starts before any event, so every effect sent has somewhere to go.
        vm.viewModelScope.launch { vm.effectFlow.collect { effects += it } }
        assertFalse(SearchFilterLocationType.CURRENT_FOLDER in vm.stateFlow.value.locations)

        // Expected result: query "report", a null size type after choosing ANY, start size 10, and
        // action 9 carried over from the opening parameters.
        vm.onUiEvent(SearchFilterEvent.QueryChanged("report"))
        vm.onUiEvent(SearchFilterEvent.SizeTypeChanged(SearchFilterSizeType.ANY))
        vm.onUiEvent(SearchFilterEvent.StartSizeChanged(10L))
        // a second picker request while the picker is open sends nothing
        vm.onUiEvent(SearchFilterEvent.ShowDateRangePickerDialog(1L, 2L))
        vm.onUiEvent(SearchFilterEvent.ShowDateRangePickerDialog(1L, 2L))
        vm.onUiEvent(SearchFilterEvent.ShowResultsClick)
        // Idling lets the collector receive the queued effects before the assertions run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SearchEffect.DateRangeEffect(1L, 2L), effects[0])
        val params = (effects.single { it is SearchEffect.ApplyParamsEffect } as SearchEffect.ApplyParamsEffect).searchParameters
        assertEquals(listOf("report", null, 10L, 9), listOf(params.query, params.sizeType, params.startSize, params.action))
        // Exactly two effects arrive, so neither the second picker request nor the field changes
        // sends one.
        assertEquals(2, effects.size)
    }

    @Test
    fun labelPickerEnablesApplyOnlyWhileTheSelectionDiffersFromTheOpeningOne() {
        val labels = listOf(LabelItemVo("a", "A", 1, LabelSelection.SELECTED), LabelItemVo("b", "B", 2, LabelSelection.UNSELECTED))
        val vm = LabelChangeViewModel(emptyList(), labels, get())
        // Selecting "b" makes the selection differ from the opening one, so Apply becomes enabled.
        vm.onUiEvent(LabelPickerEvent.OnLabelCheckedStateChanged(labels[1], LabelSelection.SELECTED))
        assertTrue(vm.stateFlow.value.isApplyEnabled)
        // Current state is read back for the label, and unselecting it restores the opening
        // selection, which disables Apply again.
        vm.onUiEvent(LabelPickerEvent.OnLabelCheckedStateChanged(vm.stateFlow.value.labels[1], LabelSelection.UNSELECTED))
        assertFalse(vm.stateFlow.value.isApplyEnabled)
        assertEquals(listOf(LabelSelection.SELECTED, LabelSelection.UNSELECTED), vm.stateFlow.value.labels.map { it.selectionState })
    }
}
