/*
 * Fills the bottom upload bar from an UploadingViewVo that it observes. The setter stores the
 * state, registers for its changes and marks the binding dirty. executeBindings then copies the
 * count, progress and error flag into the views. Unlike the download bar, the progress bar here is
 * never switched to indeterminate. All access to the dirty flag happens under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.UploadingViewVo;

/**
 * Binds the upload view state to bottom_uploading_view: the count text, the progress bar and its
 * error colour.
 */
public class BottomUploadingViewBinding extends UploadingItemBinding {
    /**
     * Gives the id-only views slots 3 to 6, while mapBindings fills slots 0 to 2 (root, count
     * text, progress bar) from their binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.btn_upload_close, 3);
        viewIds.put(R.id.btn_upload_expand, 4);
        viewIds.put(R.id.ll_upload_content, 5);
        viewIds.put(R.id.rv_uploading_files, 6);
    }

    private final TextView countText;
    private final ProgressBar progressBar;
    private boolean dirty = true;

    public BottomUploadingViewBinding(DataBindingComponent bindingComponent, View root) {
        // There are 7 slots because the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private BottomUploadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single state object, which is registered at slot 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[6]);
        countText = (TextView) bindings[1];
        // Drops the binding tag that mapBindings used to find this view.
        countText.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        rootLayout.setTag(null);
        // Ties this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // Makes the first bind run even before any state has been set.
        invalidateAll();
    }

    @Override
    public void setUploadingVo(UploadingViewVo uploadingVo) {
        // Re-registering slot 0 stops updates from a previous state object and observes the new
        // one.
        updateRegistration(0, uploadingVo);
        this.uploadingVo = uploadingVo;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted, and a null value clears the state.
        if (variable instanceof UploadingViewVo || variable == null) {
            setUploadingVo((UploadingViewVo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // A true return makes ViewDataBinding schedule the rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before reading lets a change that arrives mid-bind trigger another
            // pass.
            dirty = false;
        }
        UploadingViewVo vo = uploadingVo;
        countText.setText(vo == null ? null : vo.getUploadCountText());
        // A null state gives null count text, progress 0 and no activated error colour.
        progressBar.setProgress(vo == null ? 0 : vo.getProgress());
        progressBar.setActivated(vo != null && vo.isErrorState());
    }
}
