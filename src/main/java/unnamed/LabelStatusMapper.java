package unnamed;

/**
 * Reads a label's selection state as chosen or not; only SELECTED counts as chosen.
 */
public final class LabelStatusMapper {
    private LabelStatusMapper() {
    }

    public static boolean isSelected(LabelSelection selection) {
        return selection == LabelSelection.SELECTED;
    }

    public static boolean toLabelStatus(LabelSelection selection) {
        return isSelected(selection);
    }
}
