package unnamed;

/** A screen that can hold the back press; its hosts read it as isBackBlocked. */
public interface BackPressHandler {
    boolean isBackBlocked();
}
