package unnamed;

/**
 * Told when text of a PDF is selected (true) or the selection is cleared (false).
 */
public interface OnSelectionListener {
    void onSelectionChanged(boolean isSelectionChanged);
}
