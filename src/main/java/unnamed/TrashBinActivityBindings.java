/*
 * Lists two local-scope ValueBindings for TrashBinActivity. In each one, read builds a fresh
 * presenter and write casts the holder to TrashBinActivity and the value to the field's type
 * before storing it. When read and write run is up to the caller of getItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.main.trash.TrashBinActivity;

/** The presenters of TrashBinActivity: the trash state and the file change watcher. */
public class TrashBinActivityBindings extends ItemProvider {
    @Override
    public List getItems() {
        // Capacity 2 matches the two bindings added below.
        List<ValueBinding> values = new ArrayList<>(2);
        values.add(new ValueBinding("trashBinActivityPresenter", ScopeType.LOCAL, null, TrashBinActivityPresenter.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((TrashBinActivity) object).trashBinActivityPresenter = (TrashBinActivityPresenter) value;
            }

            @Override
            public BasePresenter read(Object object) {
                // The passed object is ignored, so each call yields a new presenter.
                return new TrashBinActivityPresenter();
            }
        });
        // Typed as FilesNotifierListener; write casts the value to it, so any other presenter
        // fails there.
        values.add(new ValueBinding("filesNotifierPresenter", ScopeType.LOCAL, null, FilesNotifierListener.class) {
            @Override
            public void write(Object object, BasePresenter value) {
                ((TrashBinActivity) object).filesNotifierPresenter = (FilesNotifierListener) value;
            }

            @Override
            public BasePresenter read(Object object) {
                return new FilesNotifierListener();
            }
        });
        return values;
    }
}
