package unnamed;

/** A host whose collapsing app bar its file lists read, restore and collapse; a search page. */
public interface AvatarListener {
    default int getAppBarOffset() {
        return 0;
    }

    default void setAppBarOffset(int offset) {
    }

    default void collapseAppBar() {
    }

    /** The search screen's page: its query, focus, tabs and back navigation, as its host forwards them. */
    default void clearSearch() {
    }

    default void onSearchFocused() {
    }

    default boolean canNavigateBack() {
        return false;
    }

    default void onTabSelected(int position) {
    }

    default int getPageCount() {
        return 0;
    }

    default void onSearchReset() {
    }
}
