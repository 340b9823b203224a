/*
 * Binds a preview search toolbar to a PreviewVo, a visibility flag and a click listener. Setters
 * and PreviewVo property callbacks set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the affected views. The close button
 * is wired once to clickCallback, and the counter text and result-navigation views follow the
 * counters read from the PreviewVo.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PreviewVo;

public class PreviewSearchBinding extends SearchBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
   
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the search field needs an id entry, slot 5; the other views fill slots 0 to 4 of
        // the 6, and there are no included layouts.
        viewIdMap.put(R.id.et_search, 5);
    }
    
    public PreviewSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    
    private PreviewSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (Toolbar) bindings[0], (TextView) bindings[2]);
        closeButton.setTag(null);
        previousResultImage.setTag(null);
        nextResultImage.setTag(null);
        toolbar.setTag(null);
        searchCounterText.setTag(null);
        setRootTag(root);
        // Built here so it exists before the first pass attaches it to the close button.
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
        return;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int searchResultsVisibility = 0;
        String searchResultsCounterText = null;
        int totalSearchCounter = 0;
        int currentSearchCounter = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean visible = this.visible;
        PreviewVo preview = this.preview;
        // Mask 36 is bits 4 and 32, for toolbar visibility. Mask 57 is bits 1, 8, 16 and 32, for
        // the counters and counter text.
        long k = dirtyFlags & 36L;
        long l = dirtyFlags & 57L;
        if (l != 0L) {
            if (preview != null) {
                 totalSearchCounter = preview.getTotalSearchCounter();
                 currentSearchCounter = preview.getCurrentSearchCounter();
            }
            // Mask 49 is bits 1, 16 and 32, without 8. So a change reported with fieldId 32
            // refreshes only the counter text, while fieldId 178 also refreshes visibility. With a
            // null preview both counters stay 0 and the text stays null.
            if (((dirtyFlags & 49L) != 0L) && (preview != null)) {
                 searchResultsVisibility = preview.getSearchResultsVisibility(totalSearchCounter);
            }
            if (preview != null) {
                 searchResultsCounterText = preview.getSearchResultsCounterText(currentSearchCounter, totalSearchCounter);
            }
        }
        // Bit 32 comes only from invalidateAll, so the click wiring and toolbar theming are
        // applied once per full invalidation.
        if ((dirtyFlags & 32L)!= 0) {
            closeButton.setOnClickListener(clickCallback);
            ViewBindings.setPreviewPopupTheme(toolbar, false);
            ViewBindings.applyPreviewToolbarTheme(toolbar, false);
        }
        if ((dirtyFlags & 49L) != 0) {
            previousResultImage.setVisibility(searchResultsVisibility);
            nextResultImage.setVisibility(searchResultsVisibility);
            searchCounterText.setVisibility(searchResultsVisibility);
        }
        if (k != 0L) {
            toolbar.setVisibility(VisibilityUtils.toVisibility(visible));
        }
        if ((dirtyFlags & 57L) != 0) {
            TextViewBindingAdapter.setText(searchCounterText, searchResultsCounterText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onPreviewChanged((PreviewVo)object, fieldId);
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (14 == variableId) {
            setClickListener((View.OnClickListener)value);
            return true;
        }
        if (91 == variableId) {
            // The value is unboxed, so id 91 needs a non-null Boolean.
            setVisible((Boolean)value);
            return true;
        }
        if (128 == variableId) {
            setPreview((PreviewVo)value);
            return true;
        }
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        return;
    }
    
    // Marks the bindings that depend on the changed preview property as dirty.
    private boolean onPreviewChanged(PreviewVo preview, int fieldId) {
        // fieldId 0 marks the whole preview as bit 1, fieldId 32 sets bit 8 and fieldId 178 sets
        // bit 16; any other id is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 178) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 1 is the preview, 2 the click listener, 4 visible, 8 and 16 preview properties, and 32 a
     * full invalidation; the constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickCallback;
    
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
        return;
    }
    
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
        return;
    }
    
    @Override
    public void setPreview(PreviewVo preview) {
        // Registering slot 0 routes PreviewVo property changes to onPreviewChanged and drops the
        // registration of the previous preview.
        updateRegistration(0, preview);
        this.preview = preview;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
        return;
    }
}
