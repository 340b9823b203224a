package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A tab page of the main screen: it holds the folder pages in its child fragment manager and
 * follows the tab's visibility, search and action mode.
 */
public interface FolderParentListener extends BackHandler, ShowSearchListener {
    FragmentManager getChildFragmentManager();

    void notifyCurrentPageShown();

    void notifyCurrentPageHidden();

    boolean isCurrentPageBusy();

    void applyCurrentPageOption(int optionFileAction);

    void clearSearchQuery();

    void finishActionMode();

    void setActionModeActive(boolean isActive);

    void resetCurrentPage();

    int getFlags();
}
