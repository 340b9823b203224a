package unnamed;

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
}
