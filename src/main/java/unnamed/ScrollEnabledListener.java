package unnamed;

/**
 * Told whether the PDF needs its container to scroll.
 */
public interface ScrollEnabledListener {
    void onScrollEnabledChanged(boolean enabledScroll);
}
