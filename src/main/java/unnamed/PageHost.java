package unnamed;

/** The screen that hosts the tab pages: it passes page events on to the current tab page. */
public interface PageHost {
    void notifyCurrentPageHidden();

    void notifyCurrentPageShown();

    boolean isCurrentPageBusy();

    FolderParentListener getCurrentTabFragment();

    void applyCurrentPageOption(int optionFileAction);

    int getCurrentPageFlags();

    void resetCurrentPage();
}
