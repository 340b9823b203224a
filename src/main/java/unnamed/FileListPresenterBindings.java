/*
 * Supplies three ValueBindings for BaseFileListFragment, one per presenter field: presenter,
 * newFolderPresenter and previewCachePresenter, all in LOCAL scope. Each read ignores its target
 * and returns a new presenter. Each write casts the target to BaseFileListFragment and the value
 * to that field's type before assigning it. A wrong type therefore throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenters of a file list (BaseFileListFragment): the list's, the new folder's and the
 * preview cache's, each a new instance for the list that holds it.
 */
public class FileListPresenterBindings extends ItemProvider {
    @Override
    public List getItems() {
        // The capacity of 3 matches the three bindings added below, in that order.
        List list = new ArrayList(3);
        list.add(new ListPresenterBinding());
        list.add(new NewFolderPresenterBinding());
        list.add(new PreviewCachePresenterBinding());
        return list;
    }

    /**
     * These binding classes are inner rather than static, so each instance keeps a reference to
     * its enclosing FileListPresenterBindings.
     */
    public class ListPresenterBinding extends ValueBinding {
        public ListPresenterBinding() {
            super("presenter", ScopeType.LOCAL, null, FileListPresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((BaseFileListFragment) target).presenter = (FileListPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            return new FileListPresenter();
        }
    }

    public class NewFolderPresenterBinding extends ValueBinding {
        public NewFolderPresenterBinding() {
            super("newFolderPresenter", ScopeType.LOCAL, null, FolderNamePresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((BaseFileListFragment) target).newFolderPresenter = (FolderNamePresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            return new FolderNamePresenter();
        }
    }

    /**
     * Writes previewCachePresenter with a FileSelectionPresenterHost; a value of any other
     * presenter type throws ClassCastException.
     */
    public class PreviewCachePresenterBinding extends ValueBinding {
        public PreviewCachePresenterBinding() {
            super("previewCachePresenter", ScopeType.LOCAL, null, FileSelectionPresenterHost.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((BaseFileListFragment) target).previewCachePresenter = (FileSelectionPresenterHost) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            return new FileSelectionPresenterHost();
        }
    }
}
