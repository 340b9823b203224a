package unnamed;

/** A screen that offers the user the launcher icon that the company has chosen. */
public interface ChangeIconListener extends EventTarget {
    void onShowChangeIcon(LauncherIcon data);
}
