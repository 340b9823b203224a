/*
 * Binds an agreement object to a scroll view holding one text view and shows the object's terms as
 * text rendered from HTML. Setting the agreement, or a change the object reports, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates the view. Bit 0x1 marks a new object or a change of all its properties, and 0x2
 * a change of property 168. Bit 0x4 marks a full invalidation, and only that bit also installs the
 * link movement method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tr.com.sysabex.data.ui.AgreementVo;

public class AgreementBinding2 extends AgreementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AgreementBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views with no included layouts or extra ids: slot 0 is the scroll view and slot
        // 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private AgreementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[1]
        );
        this.scrollView.setTag(null);
        this.agreementText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 alone still
                // makes executeBindings redo every step.
                mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setAgreement((AgreementVo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAgreement(@Nullable AgreementVo Agreement) {
        // Registers the object as local field 0, so its change events reach case 0 of
        // onFieldChange.
        updateRegistration(0, Agreement);
        this.mAgreement = Agreement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgreement((AgreementVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreement(AgreementVo AgreementObj, int fieldId) {
        // Field 0 means every property changed and 168 is the one property tracked alone; any
        // other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means changes that arrive during the
            // update set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgreementVo agreement = mAgreement;
        String agreementTerms2 = null;
        CharSequence agreementTerms2Text = null;

        // Any of the three bits refreshes the text, but only 0x4 passes the last test. For
        // example, a change of property 168 sets only 0x2, so the text is reset while the movement
        // method is not set again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (agreement != null) {
                    // read agreement.terms2
                    agreementTerms2 = agreement.getTerms();
                }
                // converted even when the agreement is null
                agreementTerms2Text = TextHelper.fromHtmlCompat(agreementTerms2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.agreementText, agreementTerms2Text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setMovementMethod(this.agreementText, LinkMovementMethod.getInstance());
        }
    }
}
