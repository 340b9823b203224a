/*
 * Binds the dialog by hand. The constructor maps the views and marks the binding dirty,
 * setQuotaDialogVo stores a vo and marks it dirty again, and executeBindings clears the flag and
 * writes the vo's description. The dirty flag is read and written only under the binding's own
 * lock. The my-disk button is exposed unbound, so callers attach its behaviour.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.dialogs.QuotaIsFullDialogVo;

/** Binding for R.layout.dialog_quota_is_full: the description built from the vo and the my-disk button. */
public class QuotaIsFullDialogBinding extends ViewDataBinding {
    /**
     * Puts the my-disk view, found by its id, into slot 2 of the array that mapBindings fills; the
     * description arrives in slot 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_my_disk, 2);
    }

    public final TextView myDiskButton;
    private final TextView descriptionView;
    private QuotaIsFullDialogVo quotaDialogVo;
    private boolean dirty;

    public QuotaIsFullDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private QuotaIsFullDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        descriptionView = (TextView) bindings[1];
        descriptionView.setTag(null);
        myDiskButton = (TextView) bindings[2];
        setRootTag(root);
        // Starting dirty means the first executeBindings pass runs even before a vo is set, which
        // leaves the description empty.
        invalidateAll();
    }

    public void setQuotaDialogVo(QuotaIsFullDialogVo quotaDialogVo) {
        this.quotaDialogVo = quotaDialogVo;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a dirty flag set here from being lost to a concurrent executeBindings
        // clearing it.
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

    /**
     * The vo is set only through setQuotaDialogVo, not by variable id, so every id is reported
     * unknown.
     */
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
        synchronized (this) {
            dirty = false;
        }
        // Reading the field once keeps the null check and the call on the same object, even if
        // setQuotaDialogVo runs in between.
        QuotaIsFullDialogVo vo = quotaDialogVo;
        // A null vo empties the text; otherwise the vo builds the description with the root view's
        // context, e.g. for resource strings.
        descriptionView.setText(vo == null ? null : vo.buildDescription(getRoot().getContext()));
    }
}
