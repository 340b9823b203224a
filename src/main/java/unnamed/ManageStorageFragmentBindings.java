/*
 * Hands out one anonymous ValueBinding that makes a UsageViewController and stores it in
 * ManageStorageFragment's manageStoragePresenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.main.managestorage.ManageStorageFragment;

/** The presenter of ManageStorageFragment, which loads the storage usage. */
public class ManageStorageFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List<ValueBinding> values = new ArrayList<>(1);
        // The name matches the fragment field that write assigns, and the class is the type that
        // write casts to.
        values.add(new ValueBinding("manageStoragePresenter", ScopeType.LOCAL, null, UsageViewController.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((ManageStorageFragment) object).manageStoragePresenter = (UsageViewController) value;
            }

            @Override
            public BasePresenter read(Object object) {
                // Returns a new controller on each call and does not read the fragment.
                return new UsageViewController();
            }
        });
        return values;
    }
}
