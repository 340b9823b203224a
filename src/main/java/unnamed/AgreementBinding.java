/*
 * Abstract data-binding holder for a layout with a NestedScrollView, a TextView and one
 * AgreementVo variable. Subclasses implement setAgreement. getAgreement returns mAgreement, which
 * stays null until something assigns it, such as a subclass's setAgreement.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.AgreementVo;

public abstract class AgreementBinding extends ViewDataBinding {
    public final TextView agreementText;

    protected AgreementVo mAgreement;
    public final NestedScrollView scrollView;

    /**
     * Hands the binding component, root view and the count i of observed fields to
     * ViewDataBinding, then keeps the two child views found in the layout.
     */
    protected AgreementBinding(Object obj, View view, int i, NestedScrollView nestedScrollView, TextView textView) {
        super(obj, view, i);
        this.scrollView = nestedScrollView;
        this.agreementText = textView;
    }

    public abstract void setAgreement(AgreementVo agreementVo);

    public AgreementVo getAgreement() {
        return this.mAgreement;
    }
}
