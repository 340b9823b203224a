package unnamed;

/**
 * Told whether a loaded PDF can be worked with (searched, selected).
 */
public interface PdfStateListener {
    void onStateChanged(boolean enabled);
}
