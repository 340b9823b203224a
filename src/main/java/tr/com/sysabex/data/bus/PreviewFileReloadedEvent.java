/*
 * Wraps one MediaItemVo. It has no equals or hashCode override, so each event instance is distinct
 * even when two events wrap the same item.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.ui.MediaItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PreviewFileReloadedEvent {
    public static final int $stable = 8;
    private final MediaItemVo mediaItemVo;

    public PreviewFileReloadedEvent(MediaItemVo mediaItemVo) {
        Intrinsics.g(mediaItemVo, "mediaItemVo");
        this.mediaItemVo = mediaItemVo;
    }

    public final MediaItemVo getMediaItemVo() {
        return this.mediaItemVo;
    }
}
