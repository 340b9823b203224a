/*
 * Supplies the two field bindings that set presenters on AccountFragment, switchAccountPresenter
 * first and passcodePresenter second. Each binding names its field, a local scope and a presenter
 * class. read creates a new presenter, and write casts the target and the presenter and assigns
 * the field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.accounts.switchaccount.AccountFragment;

/** The presenter fields of the add, switch and log-out screen (AccountFragment): its presenter, then the passcode presenter. */
public class AccountFragmentBindings extends ItemProvider {
    @Override
    public List getItems() {
        List list = new ArrayList(2);
        list.add(new SwitchAccountPresenterBinding());
        list.add(new PasscodePresenterBinding());
        return list;
    }

    public class SwitchAccountPresenterBinding extends ValueBinding {
        public SwitchAccountPresenterBinding() {
            // switchAccountPresenter is filled with a DownloadEulaPresenter, the class given here
            // and the one read creates.
            super("switchAccountPresenter", ScopeType.LOCAL, null, DownloadEulaPresenter.class);
        }

        /**
         * Throws ClassCastException if the target is not an AccountFragment or the presenter is
         * not of the field's type.
         */
        @Override
        public void write(Object target, BasePresenter presenter) {
            ((AccountFragment) target).switchAccountPresenter = (DownloadEulaPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            // Ignores the target and returns a fresh presenter on each call.
            return new DownloadEulaPresenter();
        }
    }

    public class PasscodePresenterBinding extends ValueBinding {
        public PasscodePresenterBinding() {
            super("passcodePresenter", ScopeType.LOCAL, null, PasscodePresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((AccountFragment) target).passcodePresenter = (PasscodePresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            return new PasscodePresenter();
        }
    }
}
