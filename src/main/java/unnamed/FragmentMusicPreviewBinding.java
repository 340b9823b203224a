/*
 * Binds the music preview layout's player view and holds the media item to preview, with no
 * expressions to evaluate. The constructor finds the player by id on the root. The rest of the
 * binding contract reports nothing pending and does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.MediaItemVo;

/** Binding for R.layout.fragment_music_preview: the player view and the media item it previews. */
public class FragmentMusicPreviewBinding extends MediaItemPlayerBinding {

    public FragmentMusicPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // The player is looked up directly instead of through mapBindings, so it must be found
        // under root with that id.
        super(bindingComponent, root, 0, (PlayerView) root.findViewById(R.id.player_view));
        setRootTag(root);
    }

    @Override
    public void setMediaItem(MediaItemVo mediaItem) {
        // Only stored; setting the item schedules no rebind and changes no view.
        this.mMediaItem = mediaItem;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
