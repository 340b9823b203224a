/*
 * Adds nothing of its own: the constructor passes every argument unchanged to the
 * IncludeToolbarWithHomeButtonBinding constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/** include_toolbar_with_home_button's binding under the name that ToolbarBinding6 extends. */
public abstract class ToolbarBinding5 extends IncludeToolbarWithHomeButtonBinding {
    protected ToolbarBinding5(Object bindingComponent, View root, int localFieldCount, ImageView homeButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount, homeButton, toolbar);
    }
}
