/*
 * Binds a list container that holds an included toolbar header and a recycler view, and sets only
 * the header's title from a string resource. invalidateAll sets bit 0x4 and invalidates the header
 * too. executeBindings then reads the title from the root's resources and flushes the header
 * binding afterwards. Header change events set bit 0x1, which counts as pending but does not reset
 * the title.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

public class SharedLinksBinding extends RecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Three slots: the include_toolbar_title_and_back include sits inside root slot 0 and is
        // bound into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"include_toolbar_title_and_back"},
                new int[] {1}, new int[] {R.layout.include_toolbar_title_and_back});
        VIEW_IDS = new SparseIntArray();
        // The view with id rv_shared_links is mapped to slot 2.
        VIEW_IDS.put(R.id.rv_shared_links, 2);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public SharedLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private SharedLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IncludeToolbarTitleAndBackBinding) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        // Registers the header as a child of this binding, so it is handled as part of this
        // layout.
        setContainedBinding(this.headerBinding);
        this.listContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; 0x4 is the only bit that resets
                // the title.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own bindings rerun in the next pass.
        headerBinding.invalidateAll();
        this.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending here even when this binding has no dirty
        // bits.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (188 == variableId) {
            setViewModel((PrivateShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivateShareViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((IncludeToolbarTitleAndBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(IncludeToolbarTitleAndBackBinding Header, int fieldId) {
        // Only field 0, a change of all properties, marks 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            android.content.res.Resources headerRoot1 = null;
            java.lang.String headerRoot1String = null;

        // The title is read only on a full invalidation, so a header change that sets only 0x1
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {


                // read getRoot().getResources()
                headerRoot1 = getRoot().getResources();
                // read getRoot().getResources().getString(R.string.business_app_new_share_designs_see_more_page_for_link_share)
                headerRoot1String = headerRoot1.getString(R.string.business_app_new_share_designs_see_more_page_for_link_share);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerBinding.setTitle(headerRoot1String);
        }
        // Runs even when no bit was set, so pending work in the header is still carried out.
        executeBindingsOn(headerBinding);
    }
}
