/*
 * Maps the views of dialog_upload_files into the fields of PageDataBinding. The layout has no
 * binding expressions, so the binding never has anything to execute. The view model and loading
 * flag are only stored, and setVariable accepts just variable id 188.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

/**
 * Binds dialog_upload_files: its title (confirm), icon (cancel), subtitle and list of files are set
 * up by UploadFilesDialogFragment; the view model and the loading flag bind no view.
 */
public class DialogUploadFilesBinding extends PageDataBinding {
    /**
     * Pairs each view id with its slot in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public DialogUploadFilesBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0 and the four id'd views at 1 to 4. The second
        // constructor casts them in the order PageDataBinding takes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogUploadFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setLoading(boolean loading) {
        // Binds no view, so no rebind is requested.
        mLoading = loading;
    }

    @Override
    public void setViewModel(UploadFilesViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, which tells the caller that this binding does not
        // know it.
        if (variableId == 188) {
            setViewModel((UploadFilesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
