/*
 * Three ValueBindings, each pairing a MainActivity field name with a presenter class. Each
 * binding's read makes a new instance, and its write casts that instance and stores it in the
 * named field. getItems builds a new list on each call, in the order widget, files notifier, app
 * icon.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.main.MainActivity;

/** Puts new presenters into MainActivity's presenter, filesNotifierPresenter and appIconPresenter fields. */
public class MainActivityPresenterBindings extends ItemProvider {

    public class WidgetPresenterBinding extends ValueBinding {
        public WidgetPresenterBinding() {
            // The name is the MainActivity field that write sets, and its class is
            // WidgetViewModel, which write casts to.
            super("presenter", ScopeType.LOCAL, null, WidgetViewModel.class);
        }

        @Override
        public void write(Object object, BasePresenter presenter) {
            ((MainActivity) object).presenter = (WidgetViewModel) presenter;
        }

        @Override
        public BasePresenter read(Object object) {
            // Ignores the target and returns a new instance on every call.
            return new WidgetViewModel();
        }
    }

    public class FilesNotifierPresenterBinding extends ValueBinding {
        public FilesNotifierPresenterBinding() {
            super("filesNotifierPresenter", ScopeType.LOCAL, null, FilesNotifierListener.class);
        }

        @Override
        public void write(Object object, BasePresenter presenter) {
            ((MainActivity) object).filesNotifierPresenter = (FilesNotifierListener) presenter;
        }

        @Override
        public BasePresenter read(Object object) {
            return new FilesNotifierListener();
        }
    }

    public class AppIconPresenterBinding extends ValueBinding {
        public AppIconPresenterBinding() {
            super("appIconPresenter", ScopeType.LOCAL, null, AppIconPresenter.class);
        }

        @Override
        public void write(Object object, BasePresenter presenter) {
            ((MainActivity) object).appIconPresenter = (AppIconPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object object) {
            return new AppIconPresenter();
        }
    }

    @Override
    public List getItems() {
        // Sized for the three bindings added below.
        List items = new ArrayList(3);
        items.add(new WidgetPresenterBinding());
        items.add(new FilesNotifierPresenterBinding());
        items.add(new AppIconPresenterBinding());
        return items;
    }
}
