package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A tab page of the main screen: it holds the folder pages in its child fragment manager and
 * follows the tab's visibility, search and action mode (onChildEvent ends it).
 */
public interface FolderParentListener extends BackHandler, RootScreenCallbacks, SearchCallbacks, ChildEventHandler {
    FragmentManager getChildFragmentManager();

    // Only MainActivity's page-host members pass these on, and nothing calls those: a page has no option or flags of its own.
    default void applyCurrentPageOption(int optionFileAction) {
    }

    default void resetCurrentPage() {
    }

    default int getFlags() {
        return 0;
    }
}
