package unnamed;

/**
 * Told when a PDF has been opened, with its page count (0 when it has none).
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
