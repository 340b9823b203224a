/*
 * Lists one binding that gives a DocumentPreviewFragment its presenter. read creates a new
 * ToggleController, and write stores a presenter into the fragment's documentPreviewPresenter
 * field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DocumentPreviewBindings extends ItemProvider {

    public class DocumentPreviewPresenterBinding extends ValueBinding {
        public DocumentPreviewPresenterBinding() {
            // Passes the key documentPreviewPresenter, LOCAL scope and ToggleController as the
            // presenter class to ValueBinding.
            super("documentPreviewPresenter", ScopeType.LOCAL, null, ToggleController.class);
        }

        @Override
        public void write(Object obj, BasePresenter basePresenter) {
            setPresenter((DocumentPreviewFragment) obj, basePresenter);
        }

        @Override
        public BasePresenter read(Object obj) {
            return createPresenter((DocumentPreviewFragment) obj);
        }

        /**
         * The cast throws ClassCastException if value is any other kind of BasePresenter.
         */
        public void setPresenter(DocumentPreviewFragment target, BasePresenter value) {
            target.documentPreviewPresenter = (ToggleController) value;
        }

        /**
         * Ignores target and returns a new instance on each call.
         */
        public BasePresenter createPresenter(DocumentPreviewFragment target) {
            return new ToggleController();
        }
    }

    @Override // unnamed.ItemProvider
    public List getItems() {
        // Capacity 1 matches the single binding added.
        ArrayList list = new ArrayList(1);
        list.add(new DocumentPreviewPresenterBinding());
        return list;
    }
}
