/*
 * Shows the file count of a CounterItemVo as the search-result text. setVo registers the item as
 * observable field 0 and sets dirty bit 0. A later change on the item arrives through
 * onFieldChange, which sets the same bit and returns true so the library rebinds. executeBindings
 * clears the bit and, when an item is set, formats the text from the root's context and the count.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.CounterItemVo;

/** The item_counter row: the file count as the search result text; a count change rebinds it. */
public class ItemCounterBinding2 extends ItemCounterBinding {
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only counter_text needs an id; with the root in slot 0, that gives the two slots
        // mapBindings fills.
        sViewsWithIds.put(R.id.counter_text, 1);
    }

    public ItemCounterBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ItemCounterBinding2(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (TextView) views[1]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(CounterItemVo vo) {
        // Registration comes before the field changes, so change notifications follow the new
        // item.
        updateRegistration(0, vo);
        this.mVo = vo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the item; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CounterItemVo vo = mVo;
        // A null item leaves the last text in place.
        if (vo != null) {
            counterText.setText(vo.getSearchResultText(getRoot().getContext(), vo.getFileCount2()));
        }
    }
}
