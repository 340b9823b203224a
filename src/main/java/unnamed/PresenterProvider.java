/*
 * Lists two bindings that fill presenter fields on an EulaFragment: one named presenter, one named
 * passcodePresenter. For each, read builds a fresh presenter without looking at the target, and
 * write casts the target and presenter and stores it in the matching field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PresenterProvider extends ItemProvider {
    @Override
    public List getItems() {
        // The presenter binding comes first, then the passcode one.
        List list = new ArrayList(2);
        list.add(new PresenterBinding());
        list.add(new PasscodePresenterBinding());
        return list;
    }

    public class PasscodePresenterBinding extends ValueBinding {
        public PasscodePresenterBinding() {
            super("passcodePresenter", ScopeType.LOCAL, null, PasscodePresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            // A target that is not an EulaFragment, or a presenter of the wrong type, throws
            // ClassCastException in the setter.
            this.setPasscodePresenter((EulaFragment) target, presenter);
        }

        @Override
        public BasePresenter read(Object target) {
            return this.createPasscodePresenter((EulaFragment) target);
        }

        public void setPasscodePresenter(EulaFragment fragment, BasePresenter presenter) {
            fragment.passcodePresenter = (PasscodePresenter) presenter;
        }

        public BasePresenter createPasscodePresenter(EulaFragment fragment) {
            // Each call returns a new instance, so repeated reads never share a presenter.
            return new PasscodePresenter();
        }
    }

    public class PresenterBinding extends ValueBinding {
        public PresenterBinding() {
            super("presenter", ScopeType.LOCAL, null, TermsPresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            this.setPresenter((EulaFragment) target, presenter);
        }

        @Override
        public BasePresenter read(Object target) {
            return this.createPresenter((EulaFragment) target);
        }

        public void setPresenter(EulaFragment fragment, BasePresenter presenter) {
            fragment.presenter = (TermsPresenter2) presenter;
        }

        public BasePresenter createPresenter(EulaFragment fragment) {
            return new TermsPresenter2();
        }
    }
}
