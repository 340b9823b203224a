package unnamed;

/**
 * Holds a single resource id, assigned once during class initialization.
 */
public abstract class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131689472;
    }
}
