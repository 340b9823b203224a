/*
 * Data binding for a toolbar layout with select-all and copy-selected-text image views, driven by
 * a click listener, a visibility flag and a preview value. Setters record which inputs changed as
 * bits in dirtyFlags and request a rebind. executeBindings then reads and clears those bits under
 * the lock and writes only the views they affect. Clicks pass through a ClickHandler back into
 * _internalCallbackOnClick, which forwards them to whatever listener is set at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PreviewVo;

public class PreviewItemBinding extends ToolbarPdfSelectionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_select_all, 2);
        viewIdMap.put(R.id.iv_copy_selected_text, 3);
    }

    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a preview field change, 2 the listener, 4 visibility and 8 a full invalidation.
     * The starting value of -1 sets every bit, so the binding is pending before the first
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PreviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4,
                        includedLayouts,
                        viewIdMap
                )
        );
    }

    private PreviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled four slots: slot 0 is the root toolbar, slot 1 the select-all view,
        // and slots 2 and 3 come from the two id map entries.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (Toolbar) bindings[0]);
        this.selectAllView.setTag(null);
        this.toolbar.setTag(null);

        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean previewVisible = this.visible;

        // Mask 12 combines the visibility bit with the full-invalidation bit, so visibility is
        // rewritten after setVisible or invalidateAll. With flags of 4, only that block runs,
        // since 4 & 8 is 0.
        long dirtyVisibleFlag = flags & 12L;
        // The click listener and toolbar themes depend on no variable, so they are applied only on
        // a full invalidation.
        if ((flags & 8L) != 0L) {
            this.selectAllView.setOnClickListener(this.clickListener);
            ViewBindings.setPreviewPopupTheme(this.toolbar, false);
            ViewBindings.applyPreviewToolbarTheme(this.toolbar, false);
        }

        if (dirtyVisibleFlag != 0L) {
            this.toolbar.setVisibility(VisibilityUtils.toVisibility(previewVisible));
        }
    }

    private boolean updatePreview(PreviewVo preview, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.updatePreview((PreviewVo) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener field is read at click time, so a new listener takes effect without waiting
        // for executeBindings.
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPreview(@Nullable PreviewVo preview) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind.
        this.preview = preview;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Any id other than 128, 14 or 91 returns false. A null value for id 91 throws
     * NullPointerException when it is unboxed for setVisible.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (128 == variableId) {
            this.setPreview((PreviewVo) variable);
        } else if (14 == variableId) {
            this.setListener((View.OnClickListener) variable);
        } else {
            if (91 != variableId) {
                return false;
            }
            this.setVisible((Boolean) variable);
        }
        return true;
    }

}
