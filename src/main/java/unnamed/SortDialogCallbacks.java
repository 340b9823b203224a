package unnamed;

import tr.com.sysabex.data.ui.SortItemVo;

/**
 * Hooks the sort row calls for its label filter, its arrangement button and the picked item.
 */
public interface SortDialogCallbacks {
    ItemClickHandler getItemClickHandler();

    void toggleArrangement();

    void onSortItemSelected(SortItemVo sortItemVo);
}
