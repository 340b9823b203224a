/*
 * Supplies one binding, which puts a new LabelSelectorPresenter into LabelsFilesFragment's
 * labelsFilesPresenter field. read makes the presenter, and write casts it and stores it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The labels tab's own presenter (LabelsFilesFragment): the label filter's, a new instance for the tab. */
public class LabelsFilesFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List list = new ArrayList(1);
        list.add(new LabelSelectorPresenterBinding());
        return list;
    }

    public class LabelSelectorPresenterBinding extends ValueBinding {
        public LabelSelectorPresenterBinding() {
            // The name matches the field that write sets, and the class matches the type that read
            // returns.
            super("labelsFilesPresenter", ScopeType.LOCAL, null, LabelSelectorPresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((LabelsFilesFragment) target).labelsFilesPresenter = (LabelSelectorPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            // Each read makes a new presenter and does not look at the target.
            return new LabelSelectorPresenter();
        }
    }
}
