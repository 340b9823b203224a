/*
 * Returns a one-item list whose only binding ties the deep link screen's presenter field to a
 * FileListPresenter, registered under the name "presenter" with ScopeType.LOCAL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.deeplinks.AppLinkingActivity;

/** The presenter field of the deep link screen (AppLinkingActivity). */
public class AppLinkingBindings extends ItemProvider {
    @Override
    public List getItems() {
        List list = new ArrayList(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends ValueBinding {
        public PresenterBinding() {
            super("presenter", ScopeType.LOCAL, null, FileListPresenter.class);
        }

        /**
         * Both casts throw ClassCastException unless target is an AppLinkingActivity and presenter
         * is a FileListPresenter.
         */
        @Override
        public void write(Object target, BasePresenter presenter) {
            ((AppLinkingActivity) target).presenter = (FileListPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            // Each call builds a new FileListPresenter; nothing is cached here.
            return new FileListPresenter();
        }
    }
}
