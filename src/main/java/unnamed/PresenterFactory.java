/*
 * Supplies one binding, named presenter with local scope, that links a SettingsFragment to a
 * Presenter2. getItems builds a new one-element list on each call. write casts to SettingsFragment
 * and Presenter2, so other types throw ClassCastException. read returns a new Presenter2 every
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PresenterFactory extends ItemProvider {

    @Override
    public List getItems() {
        List list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends ValueBinding {

        public PresenterBinder() {
            super("presenter", ScopeType.LOCAL, null, Presenter2.class);
        }

        @Override
        public void write(Object item, BasePresenter value) {
            setPresenter((SettingsFragment) item, value);
        }

        @Override
        public BasePresenter read(Object item) {
            return createPresenter((SettingsFragment) item);
        }

        public void setPresenter(SettingsFragment settingsFragment, BasePresenter presenter) {
            settingsFragment.presenter = (Presenter2) presenter;
        }

        public BasePresenter createPresenter(SettingsFragment settingsFragment) {
            return new Presenter2();
        }
    }
}
