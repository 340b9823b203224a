/*
 * Binds the main tab item layout to UsageLayoutBinding without any variables. mapBindings returns
 * three views: bindings[0] is the LinearLayout root, bindings[1] the image and bindings[2] the
 * text. All five binding callbacks are no-ops, so the views keep whatever the layout or caller
 * sets.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** item_main_tab: the icon and title of one main screen tab; it binds no variables. */
public class ItemMainTabBinding extends UsageLayoutBinding {

    public ItemMainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemMainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the super constructor as image, text and root layout, which is not the
        // order mapBindings returns them in. The three setTag(null) calls that follow clear the
        // tags mapBindings read from the layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        quotaUsageLayout.setTag(null);
        avatarImage.setTag(null);
        detailText.setTag(null);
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
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
