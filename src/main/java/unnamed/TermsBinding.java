/*
 * Keeps the terms screen's five views as final fields set once in the constructor, and two bound
 * variables: the TermsVo and the privacy link's ClickableSpan. Their getters only read the
 * protected fields, while their setters are left to a subclass, so each getter returns null until
 * that subclass assigns the field.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.TermsVo;

/** Binding of the fragment_terms screen: the terms text, the approve box and the accept button. */
public abstract class TermsBinding extends ViewDataBinding {
    public final TextView tvContent;
    public final View clBottomContent;
    public final CheckBox cbApprove;
    public final TextView tvPrivacy;
    public final Button btnAccept;
    protected TermsVo mTermsVo;
    protected ClickableSpan mPrivacyClickableSpan;

    protected TermsBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContent,
            View clBottomContent, CheckBox cbApprove, TextView tvPrivacy, Button btnAccept) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.clBottomContent = clBottomContent;
        this.cbApprove = cbApprove;
        this.tvPrivacy = tvPrivacy;
        this.btnAccept = btnAccept;
    }

    public TermsVo getTermsVo() {
        return mTermsVo;
    }

    public abstract void setTermsVo(TermsVo termsVo);

    public ClickableSpan getPrivacyClickableSpan() {
        return mPrivacyClickableSpan;
    }

    /**
     * A subclass must store the span in mPrivacyClickableSpan, or getPrivacyClickableSpan keeps
     * returning null.
     */
    public abstract void setPrivacyClickableSpan(ClickableSpan privacyClickableSpan);
}
