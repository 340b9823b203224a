/*
 * Binds the quota full banner layout: it finds the close icon by id and stores the account status
 * it is given on the AccountStatusBinding base. No view here reads the status. executeBindings
 * only clears the dirty flag, so setting the status just schedules a pass that changes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.sysabex.lifebox.business.R;

/**
 * include_banner_quota_full: the quota full banner with its close icon. The account status decides
 * only whether the banner shows, which the main screen's binding sets.
 */
public class IncludeBannerQuotaFullBinding extends AccountStatusBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The close icon goes to slot 1; slot 0 is the root, whose tag is cleared after mapping.
        viewIds.put(R.id.iv_banner_close, 1);
    }

    /**
     * Starts true; the constructor's invalidateAll sets it again and schedules the first pass.
     */
    private boolean dirty = true;

    public IncludeBannerQuotaFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private IncludeBannerQuotaFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores variableId: any String or null becomes the account status, and any other type is
        // refused. For example, setVariable(5, "FULL") stores "FULL" and returns true, while
        // setVariable(5, 42) returns false.
        if (variable instanceof String || variable == null) {
            setAccountStatus((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            dirty = false;
        }
    }
}
