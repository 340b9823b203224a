/*
 * Binds the toolbar include that has a start image, an end image and a title. The constructor
 * takes the views that mapBindings found, clears their tags and schedules a first bind. setTitle
 * marks the binding dirty, and executeBindings later copies the title into the text view;
 * variables and field changes are refused.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.include_toolbar_with_back_button_and_tick: back button, title and tick. */
public class IncludeToolbarWithBackButtonAndTickBinding extends ToolbarBinding4 {
    private final TextView titleView;
    private boolean dirty;

    public IncludeToolbarWithBackButtonAndTickBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots from binding tags, with no id table: slot 1 is the toolbar, 2 and 4 the
        // images and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private IncludeToolbarWithBackButtonAndTickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (Toolbar) bindings[1]);
        imageViewStart.setTag(null);
        imageViewEnd.setTag(null);
        toolbar.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirty is written and read only under this object's lock, the same lock
        // hasPendingBindings and executeBindings use.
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
            // Cleared before the title is read, so a setTitle during the bind marks it dirty again
            // and gets another pass.
            dirty = false;
        }
        titleView.setText(title);
    }
}
