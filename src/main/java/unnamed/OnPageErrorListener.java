package unnamed;

/**
 * Told when one page of a PDF cannot be rendered.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable throwable);
}
