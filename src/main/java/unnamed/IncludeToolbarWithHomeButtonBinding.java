/*
 * Gives the home-button toolbar binding a second name: its constructor passes the component, root,
 * local field count, home button and toolbar unchanged to SwitchRowView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/** include_toolbar_with_home_button's binding under the name that ContactUsBinding uses. */
public abstract class IncludeToolbarWithHomeButtonBinding extends SwitchRowView {
    protected IncludeToolbarWithHomeButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView homeButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount, homeButton, toolbar);
    }
}
