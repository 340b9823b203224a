/*
 * Supplies one ValueBinding that gives PrivateShareFileAccessFragment its presenter. read creates
 * a fresh PrivateShareFilePresenter; write casts the holder and the presenter to their concrete
 * types and assigns the fragment's presenter field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.privateshare.fileaccess.PrivateShareFileAccessFragment;

/** The file access screen's presenter field: a PrivateShareFilePresenter kept for the screen. */
public class PrivateShareFileAccessBindings extends ItemProvider {

    @Override
    public List getItems() {
        List bindings = new ArrayList<>(1);
        bindings.add(new PresenterBinding());
        return bindings;
    }

    public class PresenterBinding extends ValueBinding {

        public PresenterBinding() {
            // Registered under the field name presenter, with LOCAL scope, a null third argument
            // and the PrivateShareFilePresenter class.
            super("presenter", ScopeType.LOCAL, null, PrivateShareFilePresenter.class);
        }

        /**
         * A holder other than that fragment, or a presenter of another type, fails with
         * ClassCastException.
         */
        @Override
        public void write(Object holder, BasePresenter presenter) {
            ((PrivateShareFileAccessFragment) holder).presenter = (PrivateShareFilePresenter) presenter;
        }

        @Override
        public BasePresenter read(Object holder) {
            // Each read makes a new presenter; the holder is not consulted.
            return new PrivateShareFilePresenter();
        }
    }
}
