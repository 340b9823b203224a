/*
 * Fills the bottom download bar from a DownloadingViewVo that it observes. setDownloadingViewVo or
 * setVariable stores the state, registers for its changes and marks the binding dirty. A later
 * executeBindings pushes the count, progress and error flag into the views. The dirty flag is read
 * and written only under the binding's lock, which keeps the setters, the change callbacks and the
 * bind pass in step.
 */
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
 * Binds the download view state to bottom_downloading_view: the count text, the progress bar
 * (indeterminate while the size is unknown) and the error colour of the bar.
 */
public class BottomDownloadingViewBinding extends AppBar {
    /**
     * Maps the views that have only an id to slots 3 to 5, while mapBindings fills slots 0 to 2
     * (root, count text, progress bar) from their binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.btn_download_expand, 3);
        viewIds.put(R.id.btn_download_close, 4);
        viewIds.put(R.id.rv_downloading_files, 5);
    }

    private final TextView countText;
    private final ProgressBar progressBar;
    private boolean dirty = true;

    public BottomDownloadingViewBinding(DataBindingComponent bindingComponent, View root) {
        // There are 6 slots because the highest index used is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private BottomDownloadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single observed variable, which is registered at slot
        // 0 in setDownloadingViewVo.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[4], (RecyclerView) bindings[5]);
        countText = (TextView) bindings[1];
        // Clears the binding tag that mapBindings matched on, so that the view is not taken for a
        // bound view again.
        countText.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        clContainer.setTag(null);
        // Links the binding to its root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Marks the binding dirty at the start, so the first bind runs even when no state has been
        // set and the views show the empty state.
        invalidateAll();
    }

    @Override
    public void setDownloadingViewVo(DownloadingViewVo downloadingViewVo) {
        // Registering slot 0 replaces any earlier state's registration, so only the current
        // state's changes reach onFieldChange.
        updateRegistration(0, downloadingViewVo);
        this.downloadingViewVo = downloadingViewVo;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked, so any DownloadingViewVo is taken; null is also accepted and
        // clears the state.
        if (variable instanceof DownloadingViewVo || variable == null) {
            setDownloadingViewVo((DownloadingViewVo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true asks ViewDataBinding to schedule a rebind for the change.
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
            // The flag is cleared before the state is read, so a change that arrives during the
            // bind marks the binding dirty again and leads to another pass.
            dirty = false;
        }
        DownloadingViewVo vo = downloadingViewVo;
        countText.setText(vo == null ? null : vo.getDownloadCountText());
        // With a null state the views get null text, a determinate bar, progress 0 and no
        // activated error look.
        progressBar.setIndeterminate(vo != null && vo.isIntermediateProgress());
        progressBar.setProgress(vo == null ? 0 : vo.getProgress());
        // Error state is shown through the activated flag, which the bar's drawable uses to change
        // its colour.
        progressBar.setActivated(vo != null && vo.isErrorState());
    }
}
