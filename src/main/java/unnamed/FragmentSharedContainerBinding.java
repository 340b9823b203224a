/*
 * Binds the shared container screen's tab strip and pager to the ContainerTabsBinding base,
 * finding both by id, and stores the ContainerFilesVo the host passes in. No view reads that value
 * here. executeBindings is empty, hasPendingBindings always reports false and setVariable accepts
 * nothing, so the host sets containerFiles directly and drives the tabs and pager itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.ContainerFilesVo;

/** Binding for R.layout.fragment_shared_container: the tabs above the pager, and the container state. */
public class FragmentSharedContainerBinding extends ContainerTabsBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns: the tab layout goes to index 1
     * and the pager to index 2, with index 0 holding the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tl_container, 1);
        sViewsWithIds.put(R.id.vp_container, 2);
    }

    public FragmentSharedContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSharedContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContainerFiles(ContainerFilesVo containerFiles) {
        // Stores the value without requesting a rebind, since no binding expression reads it.
        this.containerFiles = containerFiles;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
