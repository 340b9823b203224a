package tr.com.sysabex.data.bus.preview;

import java.util.List;

import tr.com.sysabex.data.ui.BaseFileItemVo;

/**
 * Posted by the preview when items it showed were changed away (moved, trashed or deleted), so the
 * file list drops them too.
 */
public final class PreviewItemDeletedEvent {
    private final List<BaseFileItemVo> deletedItem;

    public PreviewItemDeletedEvent(List<BaseFileItemVo> deletedItem) {
        this.deletedItem = deletedItem;
    }

    public final List<BaseFileItemVo> getDeletedItem() {
        return deletedItem;
    }
}
