package unnamed;

/** A fragment that may block or consume a back press before its host handles it (its hosts check it as a BackPressHandler too). */
public interface BackHandler extends BackPressHandler {
    default boolean isBackBlocked() {
        return false;
    }

    /** True when the back press was consumed. */
    default boolean onBackPressed() {
        return false;
    }
}
