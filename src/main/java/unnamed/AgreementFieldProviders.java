/*
 * Supplies a one-entry list of value bindings for the agreement screen. Its single binding targets
 * the "presenter" field with local scope. Writing casts the given presenter to TermsPresenter and
 * stores it on an AgreementFragment. Reading never returns the stored field; it builds a new
 * TermsPresenter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.ui.settings.agreement.AgreementFragment;

public class AgreementFieldProviders extends ItemProvider {
    public AgreementFieldProviders(){
        super();
    }

    @Override
    public List getItems() {
        ArrayList fieldItemProviders = new ArrayList(1);

        fieldItemProviders.add(new PresenterProvider());

        return fieldItemProviders;
    }

    public class PresenterProvider extends ValueBinding {
        public PresenterProvider(){
            super("presenter", ScopeType.LOCAL,null,TermsPresenter.class);
        }
        @Override
        public void write(Object obj, BasePresenter value) {
            // The target object must be an AgreementFragment, or the cast throws
            // ClassCastException.
            setPresenter((AgreementFragment)obj, value);
        }

        @Override
        public BaseFragment3 read(Object obj) {
            return createPresenter((AgreementFragment)obj);
        }

        public void setPresenter(AgreementFragment obj, BasePresenter value){
            // A presenter that is not a TermsPresenter throws ClassCastException here.
            obj.presenter = (TermsPresenter) value;
        }

        public BaseFragment3 createPresenter(AgreementFragment obj){
            return new TermsPresenter();
        }
    }


}
