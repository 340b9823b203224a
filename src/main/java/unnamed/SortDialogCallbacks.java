package unnamed;

import tr.com.sysabex.data.ui.SortItemVo;

/**
 * Hooks the sort dialog calls for its options, its dismissal and the picked item.
 */
public interface SortDialogCallbacks {
    ItemClickHandler getSortOptions();

    void onSortDismissed();

    void onSortItemSelected(SortItemVo sortItemVo);
}
