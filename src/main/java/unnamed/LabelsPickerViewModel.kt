/*
 * The state starts from the labels given and is replaced on each toggle. Effects go through a
 * buffered channel read as a flow, so each effect reaches one collector and waits in the buffer
 * while none is collecting.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.LabelItemVo

/**
 * Holds the labels that the search filter's picker shows. A click toggles a label between
 * selected and unselected; Apply hands the labels back, Cancel closes without them.
 */
class LabelsPickerViewModel(private val labelItems: List<LabelItemVo>) : ViewModel() {

    private val state = MutableStateFlow(PickerUiState(labelItems))
    val uiState: StateFlow<PickerUiState> = state

    private val effects = Channel<LabelsPickerSideEffect>(Channel.BUFFERED)
    val sideEffects = effects.receiveAsFlow()

    fun handleUiEvent(event: PickerEvent) {
        when (event) {
            is PickerEvent.LabelClick -> toggle(event.item)
            is PickerEvent.Apply -> send(LabelsPickerSideEffect.Success(state.value.labels))
            is PickerEvent.Cancel -> send(LabelsPickerSideEffect.Failure)
        }
    }

    private fun toggle(item: LabelItemVo) {
        // Any state other than SELECTED becomes SELECTED, and SELECTED becomes UNSELECTED.
        val selection = if (LabelStatusMapper.isSelected(item.selectionState)) {
            LabelSelection.UNSELECTED
        } else {
            LabelSelection.SELECTED
        }
        // Matches by uuid, so every label that shares the clicked uuid takes the new state.
        val labels = state.value.labels.map {
            if (it.uuid == item.uuid) it.copy(it.uuid, it.name, it.color, selection) else it
        }
        // Compares position by position with the starting list, whose order map keeps. For
        // example, tapping one label twice returns it to its starting state, and changed goes back
        // to false.
        val changed = labels.indices.any { labels[it].selectionState != labelItems[it].selectionState }
        state.value = PickerUiState(labels, changed)
    }

    private fun send(effect: LabelsPickerSideEffect) {
        // Sends from a coroutine, so handleUiEvent itself never suspends.
        viewModelScope.launch { effects.send(effect) }
    }
}
