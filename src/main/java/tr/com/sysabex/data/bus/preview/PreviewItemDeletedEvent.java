package tr.com.sysabex.data.bus.preview;

import java.util.List;

import tr.com.sysabex.data.ui.BaseFileItemVo;

/**
 * Posted by the preview when it deleted items, so the lists behind it drop them too.
 */
public final class PreviewItemDeletedEvent {
    private final List<BaseFileItemVo> deletedItem;

    public PreviewItemDeletedEvent(List<BaseFileItemVo> deletedItem) {
        this.deletedItem = deletedItem;
    }

    public final List<BaseFileItemVo> getDeletedItem() {
        return this.deletedItem;
    }
}
