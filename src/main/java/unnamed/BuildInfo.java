package unnamed;

/** The build's constants holder; the callers only take its instance. */
public final class BuildInfo {
    public static final BuildInfo INSTANCE = new BuildInfo();

    private BuildInfo() {
    }
}
