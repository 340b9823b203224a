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

import tr.com.sysabex.data.ui.DownloadingViewVo;

/**
 * Binds bottom_downloading_view: the count text and the progress of the downloading view state, again
 * whenever that state changes.
 */
public class BottomDownloadingViewBinding extends UploadingViewModel {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.download_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.rv_downloading_files, 5);
    }

    private final TextView countText;
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    public BottomDownloadingViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BottomDownloadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        if (variableId == 44) {
            setDownloadingViewVo((DownloadingViewVo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDownloadingViewVo(DownloadingViewVo downloadingViewVo) {
        updateRegistration(0, downloadingViewVo);
        this.downloadingViewVo = downloadingViewVo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
        DownloadingViewVo vo = downloadingViewVo;
        countText.setText(vo != null ? vo.getDownloadCountText() : null);
        progressBar.setProgress(vo != null ? vo.getProgress() : 0);
    }
}
