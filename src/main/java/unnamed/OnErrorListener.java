package unnamed;

/**
 * Told when a PDF cannot be opened.
 */
public interface OnErrorListener {
    void onError(Throwable throwable);
}
