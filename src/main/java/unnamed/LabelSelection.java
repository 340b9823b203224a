package unnamed;

import androidx.compose.ui.state.ToggleableState;

/**
 * Selection state of a label in the label pickers and the search filter. INDETERMINATE: only some
 * of the selected items carry the label.
 */
public enum LabelSelection {
    SELECTED,
    UNSELECTED,
    INDETERMINATE;

    /** Only a label that all the items carry counts as checked. */
    public boolean isChecked() {
        return this == SELECTED;
    }

    /** The label sheet's checkbox state for this selection. */
    public ToggleableState toToggleableState() {
        return this == SELECTED ? ToggleableState.On : this == UNSELECTED ? ToggleableState.Off : ToggleableState.Indeterminate;
    }

    /** A tap checks an unchecked or partly carried label and unchecks a checked one. */
    public LabelSelection toggled() {
        return this == SELECTED ? UNSELECTED : SELECTED;
    }
}
