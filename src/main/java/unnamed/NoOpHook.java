package unnamed;

/**
 * Does nothing, whenever and however often it is called.
 */
public abstract class NoOpHook {
    public static void perform() {
    }
}
