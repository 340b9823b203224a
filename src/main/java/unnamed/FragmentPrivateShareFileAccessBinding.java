/*
 * Binds the private-share access screen from a PrivateShareFileAccessVo: the member's name goes to
 * the included toolbar's title and the e-mail to a text view. Setting the vo calls invalidateAll,
 * which marks both this binding and the toolbar dirty and schedules a pass; executeBindings clears
 * the flag, writes both texts, then runs the toolbar's own bindings. The vo is not observed, so
 * later changes inside it show only after it is set again or the binding is invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PrivateShareFileAccessVo;

/** fragment_private_share_file_access: the member's name and email in the toolbar, then the list. */
public class FragmentPrivateShareFileAccessBinding extends PrivateShareFileAccessBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Declares the toolbar include at slot 1, under the root.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1},
                new int[]{R.layout.include_toolbar_with_home_button});
        viewsWithIds.put(R.id.rv_access_list, 2);
    }

    private final TextView emailView;
    /**
     * True until the first executeBindings. One flag is enough, because every pass rewrites both
     * texts.
     */
    private boolean dirty = true;

    public FragmentPrivateShareFileAccessBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, included toolbar, list, and the e-mail view at slot 3, which can only
        // come from a binding tag in the layout because viewsWithIds does not map it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private FragmentPrivateShareFileAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HomeButtonToolbarBinding) bindings[1], (RecyclerView) bindings[2]);
        emailView = (TextView) bindings[3];
        // Makes the toolbar binding a child of this one, so its bindings run from here.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFileAccessVo(PrivateShareFileAccessVo fileAccessVo) {
        this.fileAccessVo = fileAccessVo;
        invalidateAll();
    }

    @Override
    public void setPresenter(PrivateShareFilePresenter presenter) {
        // Only stored; no view here depends on it.
        this.presenter = presenter;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        PrivateShareFileAccessVo vo = fileAccessVo;
        // A null vo clears both the title and the e-mail.
        toolbar.setTitle(vo == null ? null : vo.getUserName());
        emailView.setText(vo == null ? null : vo.getUserEmail());
        // Runs the toolbar's pending bindings in the same pass, after its title has been set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the toolbar also counts as pending here.
            if (dirty) return true;
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar can observe LiveData as well.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
