/*
 * Data-binding base that holds a media3 PlayerView and a MediaItemVo variable; a subclass
 * implements setMediaItem, and getMediaItem returns the stored value, which is null until set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import tr.com.sysabex.data.ui.MediaItemVo;

public abstract class PlayerBindingBase extends ViewDataBinding {
  protected MediaItemVo mediaItem;

  public final PlayerView playerView;

  protected PlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setMediaItem(MediaItemVo mediaItem);

  public MediaItemVo getMediaItem() {
    return mediaItem;
  }
}
