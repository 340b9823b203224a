/*
 * Holds three fixed resource id constants; resourceId is assigned in a static initializer.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int resIdFirst = 2131099756;
    public static final int resIdSecond = 2131099760;
    public static final int resourceId;

    static {
        resourceId = 2131689472;
    }
}
