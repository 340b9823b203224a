package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.UploadingViewVo;

/**
 * Binds bottom_uploading_view: the count text and the progress of the uploading view state, again
 * whenever that state changes.
 */
public class BottomUploadingViewBinding extends DownloadingViewModel {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.action_view, 4);
        sViewsWithIds.put(R.id.rv_uploading_files, 5);
    }

    private final TextView countText;
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public BottomUploadingViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BottomUploadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (ImageView) bindings[3], (RecyclerView) bindings[5]);
        clContainer.setTag(null);
        countText = (TextView) bindings[1];
        countText.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (variableId == 183) {
            setUploadingVo((UploadingViewVo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUploadingVo(UploadingViewVo uploadingVo) {
        updateRegistration(0, uploadingVo);
        this.uploadingVo = uploadingVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        UploadingViewVo vo = uploadingVo;
        countText.setText(vo != null ? vo.getUploadCountText() : null);
        progressBar.setProgress(vo != null ? vo.getProgress() : 0);
    }
}
