/*
 * Supplies the start screen's two presenter bindings, in a fixed order. Each binding writes its
 * presenter into the matching LoginFragment field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.startup.LoginFragment;

/** The presenter fields of the start screen (tr.com.sysabex.ui.startup.LoginFragment): presenter, then passcode presenter. */
public class StartupPresenterBindings extends ItemProvider {
    @Override
    public List getItems() {
        // The order here, presenter first and passcode presenter second, is the order in which the
        // bindings are returned.
        List list = new ArrayList(2);
        list.add(new PresenterBinding());
        list.add(new PasscodePresenterBinding());
        return list;
    }

    public class PresenterBinding extends ValueBinding {
        public PresenterBinding() {
            super("presenter", ScopeType.LOCAL, null, EulaPresenter.class);
        }

        /**
         * The cast fails with ClassCastException for any target that is not a LoginFragment, or
         * for a presenter of another type.
         */
        @Override
        public void write(Object target, BasePresenter presenter) {
            ((LoginFragment) target).presenter = (EulaPresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            // Returns a newly created presenter each time, not the value held in the fragment's
            // field.
            return new EulaPresenter();
        }
    }

    public class PasscodePresenterBinding extends ValueBinding {
        public PasscodePresenterBinding() {
            super("passcodePresenter", ScopeType.LOCAL, null, PasscodePresenter.class);
        }

        @Override
        public void write(Object target, BasePresenter presenter) {
            ((LoginFragment) target).passcodePresenter = (PasscodePresenter) presenter;
        }

        @Override
        public BasePresenter read(Object target) {
            return new PasscodePresenter();
        }
    }
}
