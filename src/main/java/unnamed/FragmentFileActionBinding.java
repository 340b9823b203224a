/*
 * Binds a file list screen's empty-state views to a FileActionVo. setFileActionVo registers the vo
 * as observed field 0, sets the single dirty bit and schedules a rebind; onFieldChange sets the
 * same bit when the vo reports a change, so every change redraws all the empty-state views.
 * executeBindings clears the flags first, then reads the vo's action and asks the vo for the
 * visibility, bottom margin, icon, text top margin and text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

/**
 * Binding of fragment_file_action. The empty page follows the FileActionVo: it shows while the vo
 * says so, with the vo's text, icon and margins for its action; any change of the vo rebinds it.
 */
public class FragmentFileActionBinding extends FileActionsBinding {
    private long mDirtyFlags = -1L;

    public FragmentFileActionBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so the six slots are filled only from views tagged in the layout;
        // the casts in the private constructor fix which slot holds which view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentFileActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the vo at field 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (EndlessRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1], (LinearLayout) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[5]);
        this.contentContainer.setTag(null);
        this.rvFiles.setTag(null);
        this.srlContent.setTag(null);
        this.llEmpty.setTag(null);
        this.ivEmpty.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFileActionVo(FileActionVo fileActionVo) {
        // Registering before storing moves the change listener from any previous vo to this one.
        updateRegistration(0, fileActionVo);
        this.mFileActionVo = fileActionVo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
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
        // Only field 0, the vo, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags before reading the vo means a change that arrives during the bind
        // marks a new pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        FileActionVo vo = mFileActionVo;
        // With no vo, the views keep whatever they last showed.
        if (vo == null) {
            return;
        }
        Context context = getRoot().getContext();
        // The action is read once and passed to the margin, icon and text lookups so that they all
        // agree.
        int action = vo.getAction();
        llEmpty.setVisibility(vo.isShowEmptyScreen() ? View.VISIBLE : View.GONE);
        // The bottom margin also depends on the folder name.
        ViewBindings.setBottomMargin(llEmpty, vo.getEmptyMarginBottom(context, action, vo.getFolderName()));
        ivEmpty.setImageDrawable(vo.getEmptyIcon(action, context));
        ViewBindings.setTopMargin(tvEmpty, vo.getEmptyTextTopMargin(context));
        // The empty text depends on the search query and the selected label filter as well as on
        // the action.
        tvEmpty.setText(vo.getEmptyText(action, vo.getSearchQuery(), vo.getSelectedLabelFilterUuid(), context));
    }
}
