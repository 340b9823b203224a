package unnamed;

/** A fragment that may block or consume a back press before its host handles it. */
public interface BackHandler {
    default boolean isBackBlocked() {
        return false;
    }

    /** True when the back press was consumed. */
    default boolean onBackPressed() {
        return false;
    }
}
