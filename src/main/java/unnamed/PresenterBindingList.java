/*
 * Supplies three bindings that tie presenters to fields of a LoginFragment. getItems builds a new
 * list on each call, in the order login, passcode, app icon. Each binding gives ValueBinding a
 * field name, LOCAL scope and a presenter class. read creates a new presenter for the fragment,
 * and write casts the given presenter and stores it in the matching field. The object passed to
 * read and write must be a LoginFragment, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PresenterBindingList extends ItemProvider {
    @Override
    public List getItems() {
        // Capacity 3 matches the three bindings added below.
        final ArrayList list = new ArrayList(3);
        list.add(new LoginPresenterBinding());
        list.add(new PasscodePresenterBinding());
        list.add(new AppIconPresenterBinding());
        return list;
    }
    
    /**
     * Inner classes, so each binding holds a reference to the PresenterBindingList that created
     * it.
     */
    public class AppIconPresenterBinding extends ValueBinding
    {
        public AppIconPresenterBinding() {
            // The name matches the LoginFragment field that write sets.
            super("appIconPresenter", ScopeType.LOCAL, null, AppIconPresenter.class);
        }
        
        public void setAppIconPresenter(final LoginFragment loginFragment, final BasePresenter basePresenter) {
            // Throws ClassCastException unless the presenter is an AppIconPresenter.
            loginFragment.appIconPresenter = (AppIconPresenter)basePresenter;
        }
        
        @Override
        public void write(final Object o, final BasePresenter basePresenter) {
            this.setAppIconPresenter((LoginFragment)o, basePresenter);
        }
        
        @Override
        public BasePresenter read(final Object o) {
            // Ignores the fragment's current field and returns a new instance each time.
            return this.createAppIconPresenter((LoginFragment)o);
        }
        
        public BasePresenter createAppIconPresenter(final LoginFragment loginFragment) {
            return new AppIconPresenter();
        }
    }
    
    public class PasscodePresenterBinding extends ValueBinding
    {
        public PasscodePresenterBinding() {
            super("passcodePresenter", ScopeType.LOCAL, null, PasscodePresenter.class);
        }
        
        public void setPasscodePresenter(final LoginFragment loginFragment, final BasePresenter basePresenter) {
            loginFragment.passcodePresenter = (PasscodePresenter)basePresenter;
        }
        
        @Override
        public void write(final Object o, final BasePresenter basePresenter) {
            this.setPasscodePresenter((LoginFragment)o, basePresenter);
        }
        
        @Override
        public BasePresenter read(final Object o) {
            return this.createPasscodePresenter((LoginFragment)o);
        }
        
        public BasePresenter createPasscodePresenter(final LoginFragment loginFragment) {
            return new PasscodePresenter();
        }
    }
    
    public class LoginPresenterBinding extends ValueBinding
    {
        public LoginPresenterBinding() {
            // The declared class is BusinessLogoutHandler, which is the type stored in the
            // loginPresenter field and created by read.
            super("loginPresenter", ScopeType.LOCAL, null, BusinessLogoutHandler.class);
        }
        
        public void setLoginPresenter(final LoginFragment loginFragment, final BasePresenter basePresenter) {
            loginFragment.loginPresenter = (BusinessLogoutHandler)basePresenter;
        }
        
        @Override
        public void write(final Object o, final BasePresenter basePresenter) {
            this.setLoginPresenter((LoginFragment)o, basePresenter);
        }
        
        @Override
        public BasePresenter read(final Object o) {
            return this.createLoginPresenter((LoginFragment)o);
        }
        
        public BasePresenter createLoginPresenter(final LoginFragment loginFragment) {
            return new BusinessLogoutHandler();
        }
    }
}
