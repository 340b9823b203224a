/*
 * Gives TrashBinFragment one local-scope binding. Its read ignores the passed object and returns a
 * new TrashBinPresenter, and its write casts the holder and value before setting
 * trashBinPresenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.main.trash.TrashBinFragment;

/** The presenter of TrashBinFragment, which empties the trash. */
public class TrashBinFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List<ValueBinding> values = new ArrayList<>(1);
        values.add(new ValueBinding("trashBinPresenter", ScopeType.LOCAL, null, TrashBinPresenter.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((TrashBinFragment) object).trashBinPresenter = (TrashBinPresenter) value;
            }

            @Override
            public BasePresenter read(Object object) {
                return new TrashBinPresenter();
            }
        });
        return values;
    }
}
