/*
 * Backs a label picker for a set of files, keeping the shown labels and whether Apply is enabled
 * as state, and sends the chosen changes to the repository. Check changes from the UI go through
 * onUiEvent to updateLabel, which replaces one label and recomputes isApplyEnabled against the
 * initial states. Apply goes to submitLabelChanges, which sends only the changed labels for all
 * files in one request and reports the outcome as dialog actions.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.network.ChangeLabelsRequestEntity
import tr.com.sysabex.data.network.LabelActionEntity
import tr.com.sysabex.data.network.LabeledFileActionEntity
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.LabelItemVo

internal class LabelChangeViewModel(
    private val fileItems: List<BaseFileItemVo>,
    private val labelItems: List<LabelItemVo>,
    private val fileSystemModel: FileRepository
) : ReducerViewModel<LabelState>() {

    /**
     * Snapshot of each label's selection when the picker opened, keyed by uuid. Every uuid must be
     * non-null, and when uuids repeat, the last label wins.
     */
    private val labelMap = labelItems.associate { it.uuid!! to it.selectionState }

    override fun createInitialState(): LabelState {
        return LabelState(labelItems, false)
    }

    private fun submitLabelChanges(labels: List<LabelItemVo>) {
        sendAction { DialogResult.ShowPreloadDialog(true) }
        repository.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.AddLabel)
        viewModelScope.launch {
            runCatching {
                val changedLabels = labels
                    .filter { it.selectionState != labelMap[it.uuid] && it.selectionState != LabelSelection.INDETERMINATE }
                val labelsActions = changedLabels
                    .map {
                        LabelActionEntity(
                            it.uuid!!,
                            it.selectionState.isChecked()
                        )
                    }
                // Every file gets the same label actions, all in one request.
                val fileActions = fileItems.map { LabeledFileActionEntity(it.accountUuid, it.uuid!!) }
                fileSystemModel.changeLabels(ChangeLabelsRequestEntity(fileActions, labelsActions))
                changedLabels
            }.onSuccess { changedLabels ->
                sendAction { DialogResult.DismissWithSuccess(changedLabels) }
                sendAction { DialogResult.ShowPreloadDialog(false) }
            }.onFailure { e ->
                sendAction { DialogResult.ShowPreloadDialog(false) }
                sendAction { DialogResult.ShowError(e) }
            }
        }
    }

    private fun updateLabel(
        vo: LabelItemVo,
        selectionState: LabelSelection
    ) {
        // vo must equal an item in the current list. It is found with equals, so the first equal
        // item is the one replaced.
        val index = stateFlow.value.labels.indexOf(vo)
        val labels = stateFlow.value.labels.toMutableList()
        labels[index] = vo.copy(vo.uuid, vo.name, vo.color, selectionState)
        // For example, unchecking a label that started checked enables Apply, and checking it
        // again disables Apply as long as no other label differs from its start.
        val hasChanges = labels.any { labelMap[it.uuid] != it.selectionState }
        reduce {
            copy(
                labels = labels,
                isApplyEnabled = hasChanges
            )
        }
    }

    fun onUiEvent(uiEvent: LabelPickerEvent) {
        when (uiEvent) {
            is LabelPickerEvent.OnLabelCheckedStateChanged -> {
                updateLabel(uiEvent.labelTypeVo, uiEvent.selectionState)
            }

            is LabelPickerEvent.OnApplyButtonClick -> {
                submitLabelChanges(stateFlow.value.labels)
            }

            is LabelPickerEvent.OnCancelButtonClick -> {
                sendAction { DialogResult.OnBackPressed }
            }
        }
    }
}
