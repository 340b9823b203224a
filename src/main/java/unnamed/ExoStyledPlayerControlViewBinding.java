/*
 * Binds the media controls layout. mapBindings gathers six views from the root, and slots 1 to 5
 * are cast and handed to MediaControlsBinding in the order it takes. The layout has no variables
 * or expressions, so every binding step does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.DefaultTimeBar;

/** Binding for R.layout.exo_styled_player_control_view: the media controls; nothing is bound. */
public class ExoStyledPlayerControlViewBinding extends MediaControlsBinding {

    public ExoStyledPlayerControlViewBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed; slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ExoStyledPlayerControlViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageButton) bindings[3],
                (LinearLayout) bindings[1], (TextView) bindings[4], (DefaultTimeBar) bindings[5]);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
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
