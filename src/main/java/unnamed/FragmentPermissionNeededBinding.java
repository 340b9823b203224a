/*
 * Binds the permission-needed layout's icon and text, with no variables and no observed fields.
 * The constructor maps three views and passes them to the base class. The rest of the binding
 * contract reports nothing pending and binds nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/** The fragment_permission_needed screen: an icon and a text, with nothing bound. */
public class FragmentPermissionNeededBinding extends ContentItemBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public FragmentPermissionNeededBinding(DataBindingComponent component, View root) {
        // Three slots: the root at 0 and the two ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private FragmentPermissionNeededBinding(DataBindingComponent component, View root, Object[] views) {
        // Slot 0, the root, is passed as the base's linearLayout.
        super(component, root, 0, (ImageView) views[1], (LinearLayout) views[0], (TextView) views[2]);
        linearLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that binds nothing; hasPendingBindings stays false throughout.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}
