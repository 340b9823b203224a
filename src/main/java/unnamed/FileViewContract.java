/*
 * View contract for a paged file list: progress, swipe enabling and page delivery.
 */
package unnamed;

import java.util.List;

public interface FileViewContract extends BaseListener {
    void setProgressVisible(boolean visible);

    void setSwipeEnabled(boolean enabled);

    void showFiles(List list, boolean isFirstPage, boolean hasMore, boolean fromCache);
}
