/*
 * Holds the photo preview layout's photo, progress, no-preview and close views, together with an
 * item that callers can set and read back. Setting the item notifies property observers but binds
 * nothing, because executeBindings is empty and no field is observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.MediaItemVo;

/**
 * Binding for fragment_photo_preview: the photo, its progress and no-preview views, the close
 * button, and the item the page shows (variable id 92, "item"), which no expression reads.
 */
public class FragmentPhotoPreviewBinding extends ViewDataBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.photo_view, 1);
        viewIdMap.put(R.id.no_preview_view, 2);
        viewIdMap.put(R.id.progress_view, 3);
        viewIdMap.put(R.id.close_button, 4);
    }

    public final PhotoView photoView;
    public final ImageView noPreviewView;
    public final ProgressBar progressView;
    public final ImageView closeButton;

    @Nullable
    private MediaItemVo item;

    public FragmentPhotoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentPhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        this.photoView = (PhotoView) bindings[1];
        this.noPreviewView = (ImageView) bindings[2];
        this.progressView = (ProgressBar) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        // The root is cleared of its binding tag directly instead of through slot 0.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public MediaItemVo getItem() {
        return item;
    }

    public void setItem(@Nullable MediaItemVo item) {
        this.item = item;
        // Notifies listeners registered on this binding as an Observable; it does not mark
        // anything dirty or schedule a rebind.
        notifyPropertyChanged(92);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 92) {
            return false;
        }
        // The cast throws ClassCastException if id 92 is given a value of another type; null is
        // accepted.
        setItem((MediaItemVo) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no pass ever has anything to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
