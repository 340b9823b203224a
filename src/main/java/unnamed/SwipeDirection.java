package unnamed;

/**
 * How the pages of a PDF are fitted to the view.
 */
public enum SwipeDirection {
    BOTH
}
