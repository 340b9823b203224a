package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.fragment_quick_access_container: the same tabs, pager and state as the shared container. */
public class FragmentQuickAccessContainerBinding extends FragmentSharedContainerBinding {
    public FragmentQuickAccessContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
