package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

/**
 * Binding of fragment_file_action. The FileActionVo is held for the screen; no view shows its
 * fields directly.
 */
public class FragmentFileActionBinding extends FileActionsBinding {
    private long mDirtyFlags = -1L;

    public FragmentFileActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentFileActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (EndlessRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        this.contentContainer.setTag(null);
        this.rvFiles.setTag(null);
        this.srlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFileActionVo(FileActionVo fileActionVo) {
        this.mFileActionVo = fileActionVo;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FileActionVo) {
            setFileActionVo((FileActionVo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
