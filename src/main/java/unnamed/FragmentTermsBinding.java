/*
 * Shows a TermsVo on the terms screen and keeps it current. setTermsVo registers the vo as
 * observed local field 0, so its property changes reach onFieldChange, which marks the binding
 * dirty and lets the framework schedule a rebind. Setters, field changes and invalidateAll all
 * funnel into one dirty bit. executeBindings clears that bit and rewrites the content text, the
 * accept button's enabled state and the checkbox, and also the privacy line once a span is set. A
 * null vo leaves every view as it was.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.TermsVo;

/**
 * The fragment_terms screen: the terms text of the TermsVo, the privacy notice line with its
 * clickable span, and the accept button, enabled once the terms have loaded.
 */
public class FragmentTermsBinding extends TermsBinding {
    /**
     * Maps ids to slots 1 to 5 of the mapBindings result; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Single dirty bit with value 1, shared by the setters, field changes and invalidateAll, and
     * guarded by this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.cl_bottom_content, 2);
        sViewsWithIds.put(R.id.cb_approve, 3);
        sViewsWithIds.put(R.id.tv_privacy, 4);
        sViewsWithIds.put(R.id.btn_accept, 5);
    }

    public FragmentTermsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentTermsBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (TextView) views[1], (View) views[2], (CheckBox) views[3], (TextView) views[4],
                (Button) views[5]);
        ((View) views[0]).setTag(null);
        // Without LinkMovementMethod the ClickableSpan inside the privacy text would not react to
        // taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTermsVo(TermsVo termsVo) {
        // Registering the new vo at slot 0 replaces the old registration, so changes to the new vo
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, termsVo);
        this.mTermsVo = termsVo;
        invalidateAll();
    }

    @Override
    public void setPrivacyClickableSpan(ClickableSpan privacyClickableSpan) {
        this.mPrivacyClickableSpan = privacyClickableSpan;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the TermsVo, is observed; any other id is refused.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Returning true makes the framework request a rebind.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TermsVo vo = mTermsVo;
        if (vo == null) {
            return;
        }
        tvContent.setText(TextHelper.fromHtmlCompat(vo.getTerms()));
        btnAccept.setEnabled(vo.isEulaIdAvailable());
        // Compares first, so the checkbox is written only when the vo's approve flag differs from
        // what is shown.
        if (cbApprove.isChecked() != vo.isApprove()) {
            cbApprove.setChecked(vo.isApprove());
        }
        // Until a span is supplied, the privacy line keeps its layout text; the invalidateAll in
        // the span setter fills it on the next pass.
        if (mPrivacyClickableSpan != null) {
            tvPrivacy.setText(vo.buildPrivacyPolicyText(getRoot().getContext(), mPrivacyClickableSpan));
        }
    }
}
