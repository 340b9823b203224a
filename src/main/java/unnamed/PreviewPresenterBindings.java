/*
 * Supplies two ValueBindings that attach presenters to a PreviewFragment, both registered with
 * ScopeType.LOCAL. One fills the presenter field with a PreviewPresenter, the other fills
 * filesNotifierPresenter with a FilesNotifierListener. read creates a new presenter for the given
 * fragment, and write stores one into the matching field after casting the target and the value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.preview.PreviewFragment;

public class PreviewPresenterBindings extends ItemProvider {

    @Override
    public List getItems() {
        // The capacity of 2 matches the two bindings added below.
        List<ValueBinding> values = new ArrayList<>(2);
        values.add(new PresenterBinding());
        values.add(new FilesNotifierBinding());

        return values;
    }

    public class PresenterBinding extends ValueBinding {

        public PresenterBinding() {
            super("presenter", ScopeType.LOCAL, null, PreviewPresenter.class);
        }

        @Override
        public void write(Object object, BasePresenter value) {
            // Throws ClassCastException if object is not a PreviewFragment or value is not a
            // PreviewPresenter.
            setPresenter((PreviewFragment) object, value);
        }

        @Override
        public BasePresenter read(Object object) {
            // Ignores the fragment's current field and always returns a new PreviewPresenter.
            return createPresenter((PreviewFragment) object);
        }

        public void setPresenter(PreviewFragment object, BasePresenter value) {
            object.presenter = (PreviewPresenter) value;
        }

        public BasePresenter createPresenter(PreviewFragment object) {
            return new PreviewPresenter();
        }

    }

    public class FilesNotifierBinding extends ValueBinding {

        public FilesNotifierBinding() {
            super("filesNotifierPresenter", ScopeType.LOCAL, null, FilesNotifierListener.class);
        }

        @Override
        public void write(Object object, BasePresenter value) {
            // Throws ClassCastException if object is not a PreviewFragment or value is not a
            // FilesNotifierListener.
            setFilesNotifierPresenter((PreviewFragment) object, value);
        }

        @Override
        public BasePresenter read(Object object) {
            // Always returns a new FilesNotifierListener, whatever the fragment currently holds.
            return createFilesNotifierPresenter((PreviewFragment) object);
        }

        public void setFilesNotifierPresenter(PreviewFragment object, BasePresenter value) {
            object.filesNotifierPresenter = (FilesNotifierListener) value;
        }

        public BasePresenter createFilesNotifierPresenter(PreviewFragment object) {
            return new FilesNotifierListener();
        }

    }

}
