package unnamed;

/** A screen that shows whether the user may empty the trash bin. */
public interface TrashBinView extends EventTarget {
    void setIsEmptyTrashBinAllowed(boolean allowed);
}
