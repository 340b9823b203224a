/*
 * Binds the private share toolbar. It finds the back icon, the title text and the close icon by
 * id, and exposes each icon under two field names that point at the same view. The only bound
 * value is the title: setTitle marks the binding dirty and requests a rebind, and each pass writes
 * the stored title into the text view, null included.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/**
 * include_toolbar_private_share: back, the title and close (finish). The share screens name the
 * buttons backButton/btnBack and finishButton/btnClose.
 */
public class IncludeToolbarPrivateShareBinding extends ViewDataBinding {
    /**
     * Slot numbers in the mapBindings result: back icon 1, title 2, close icon 3.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_toolbar_back, 1);
        viewsWithIds.put(R.id.tv_toolbar_share_title, 2);
        viewsWithIds.put(R.id.iv_toolbar_close, 3);
    }

    /**
     * backButton and btnBack hold the same ImageView, as do finishButton and btnClose, so a
     * listener set through one name is seen through the other.
     */
    public final ImageView backButton;
    public final ImageView btnBack;
    public final TextView titleView;
    public final ImageView finishButton;
    public final ImageView btnClose;
    private String title;
    /**
     * Starts true, so a pass stays pending until the first executeBindings.
     */
    private boolean dirty = true;

    public IncludeToolbarPrivateShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private IncludeToolbarPrivateShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        btnBack = backButton;
        titleView = (TextView) bindings[2];
        finishButton = (ImageView) bindings[3];
        btnClose = finishButton;
        setRootTag(root);
        // Schedules the first pass, which writes the title even while it is still null.
        invalidateAll();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A null title leaves the text view empty.
        titleView.setText(title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The title is set only through setTitle; generic variable calls are refused.
        return false;
    }
}
