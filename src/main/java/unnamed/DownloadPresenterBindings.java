/*
 * Supplies a single binding that puts a DownloadPresenter into DownloadProgressActivity's
 * downloadPresenter field. read makes the presenter, and write casts the target and assigns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Puts a new DownloadPresenter into the downloadPresenter field of a DownloadProgressActivity. */
public class DownloadPresenterBindings extends ItemProvider {

    public class DownloadPresenterBinding extends ValueBinding {
        public DownloadPresenterBinding() {
            super("downloadPresenter", ScopeType.LOCAL, null, DownloadPresenter.class);
        }

        @Override
        public void write(Object object, BasePresenter presenter) {
            ((DownloadProgressActivity) object).downloadPresenter = (DownloadPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object object) {
            // Every call builds a new presenter; none is cached or shared.
            return new DownloadPresenter();
        }
    }

    @Override
    public List getItems() {
        List items = new ArrayList(1);
        items.add(new DownloadPresenterBinding());
        return items;
    }
}
