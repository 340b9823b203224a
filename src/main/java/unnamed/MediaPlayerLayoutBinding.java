/*
 * Data-binding class for a media player layout with eleven bound views: the root frame plus ten
 * children found by resource id. The public constructor maps the view tree into an array indexed
 * through viewsWithIds, and the private constructor hands those views to the base class. The
 * layout has no variables or observable fields, so the class only tracks a dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import com.sysabex.lifebox.business.R;

public class MediaPlayerLayoutBinding extends BaseMediaPlayerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 10 of the bindings array; slot 0 has no entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    public MediaPlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, one slot per bound view, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as accepted and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    private MediaPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (ImageView) bindings[4], (ProgressBar) bindings[6], (AspectRatioFrameLayout) bindings[1], (View) bindings[10], (TextView) bindings[7], (FrameLayout) bindings[0], (FrameLayout) bindings[9], (View) bindings[2], (SubtitleView) bindings[5], (ImageView) bindings[3]);
        // The flag starts with all bits set, then invalidateAll below replaces it with 1 and
        // requests the first rebind.
        dirtyFlags = -1L;
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.exo_content_frame, 1);
        viewsWithIds.put(R.id.exo_shutter, 2);
        viewsWithIds.put(R.id.iv_empty_artwork, 3);
        viewsWithIds.put(R.id.exo_artwork, 4);
        viewsWithIds.put(R.id.exo_subtitles, 5);
        viewsWithIds.put(R.id.exo_buffering, 6);
        viewsWithIds.put(R.id.exo_error_message, 7);
        viewsWithIds.put(R.id.exo_ad_overlay, 8);
        viewsWithIds.put(R.id.exo_overlay, 9);
        viewsWithIds.put(R.id.exo_controller_placeholder, 10);
    }
}
