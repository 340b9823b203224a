/*
 * Binds a people list screen whose layout includes a toolbar layout as a nested binding and also
 * holds a RecyclerView. The nested toolbar binding is registered as a contained binding and
 * observed as local field 0, and invalidation, pending-binding checks, the lifecycle owner and
 * each execution pass are all forwarded to it. executeBindings itself only sets the toolbar title,
 * and only on a full rebind.
 */
package unnamed;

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

public class PeopleListBinding extends PeopleListBindingBase {

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included toolbar at 1 and the RecyclerView at 2; the
        // include belongs to the root layout at index 0.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"include_toolbar_with_home_button"}
            , new int[] {1}
            , new int[] {R.layout.include_toolbar_with_home_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_people, 2);
    }
    public PeopleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private PeopleListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 is the local field count, taken by the toolbar at local id 0.
        super(bindingComponent, root, 1, (ToolbarBinding5) objects[1]
            , (RecyclerView) objects[2]
            );
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings reads, so the title is set only after this call.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the nested toolbar too, so both bindings refresh together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (188 == variableId) {
            setPeopleViewModel((PeopleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPeopleViewModel(@Nullable PeopleViewModel peopleViewModel) {
        // Only stores the model; nothing is marked dirty and no rebind is requested.
        this.peopleViewModel = peopleViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding5) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding5 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title comes from a string resource rather than the model, so it is set once per
            // full rebind.
            toolbar.setTitle(getRoot().getResources().getString(R.string.private_share_who_has_access_page_name));
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }

}
