package unnamed;

import tr.com.sysabex.data.ui.MediaItemVo;

/**
 * A preview page as MediaDetailViewModel fills it. setLoading reports the opening of a file
 * edited online, openFile hands over its html; onItemChangeRequested means the item is gone.
 */
public interface PreviewView extends BaseListener {
    void openFile(String uuid, String html);

    void updateFileItem(MediaItemVo mediaItemVo);

    void onMediaItemReloaded(MediaItemVo mediaItemVo);

    void onItemChangeRequested();
}
