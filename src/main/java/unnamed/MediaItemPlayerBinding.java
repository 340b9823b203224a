/*
 * A binding base that exposes a PlayerView and a media item variable. setMediaItem is left to a
 * subclass, and getMediaItem returns mMediaItem, which stays null until a subclass stores a value.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import tr.com.sysabex.data.ui.MediaItemVo;

public abstract class MediaItemPlayerBinding extends ViewDataBinding {

    public final PlayerView playerView;

    protected MediaItemVo mMediaItem;

    protected MediaItemPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public abstract void setMediaItem(MediaItemVo mediaItem);

    public MediaItemVo getMediaItem() {
        return mMediaItem;
    }
}
