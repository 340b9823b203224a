/*
 * Observable state for a terms screen: an eula id, whether an id is available, whether the user
 * approved, and the terms text, plus a builder for the privacy-policy sentence with a clickable
 * part. The availability flag, approval flag and text are held in observable delegates, each read
 * and written through the property reference at its index in $$delegatedProperties; eulaId is a
 * plain field with no link to the delegates.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import kotlin.Pair;

import unnamed.KReflection;
import unnamed.Intrinsics;
import unnamed.MutablePropertyReference1Impl;
import unnamed.ObservableDelegate;
import unnamed.PropertyDelegates;
import unnamed.TextHelper;

@StabilityInferred(parameters = 0)
public final class TermsVo extends BaseBindableObservable {
    public static final int $stable = 8;
    private Integer eulaId;
    private final ObservableDelegate isApprove$delegate;
    private final ObservableDelegate isEulaIdAvailable$delegate;
    private final ObservableDelegate terms$delegate;

    /**
     * Property references for the delegates: index 0 is isEulaIdAvailable, 1 is isApprove, 2 is
     * terms, and each accessor must pass its own index.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(TermsVo.class, "isEulaIdAvailable", "isEulaIdAvailable()Z", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(TermsVo.class, "isApprove", "isApprove()Z", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(TermsVo.class, "terms", "getTerms()Ljava/lang/String;", 0))};

    public final Integer getEulaId() {
        return this.eulaId;
    }

    /**
     * Stores the id only; isEulaIdAvailable is not recomputed here and changes only through
     * setEulaIdAvailable.
     */
    public final void setEulaId(Integer eulaId) {
        this.eulaId = eulaId;
    }

    public TermsVo() {
        // eulaId is still null when this runs, so the availability flag starts false; approval
        // also starts false and the terms text starts as an empty string.
        this.isEulaIdAvailable$delegate = PropertyDelegates.create(Boolean.valueOf(this.eulaId != null), 54);
        this.isApprove$delegate = PropertyDelegates.create(Boolean.FALSE, 9);
        this.terms$delegate = PropertyDelegates.create("", 168);
    }

    public final boolean isEulaIdAvailable() {
        return ((Boolean) this.isEulaIdAvailable$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final void setEulaIdAvailable(boolean isEulaIdAvailable) {
        this.isEulaIdAvailable$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(isEulaIdAvailable));
    }

    public final boolean isApprove() {
        return ((Boolean) this.isApprove$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setApprove(boolean isApprove) {
        this.isApprove$delegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(isApprove));
    }

    public final String getTerms() {
        return (String) this.terms$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * terms must be non-null, so the text has no null state; an empty string is its starting
     * value.
     */
    public final void setTerms(String terms) {
        Intrinsics.checkNotNullParameter(terms, "<set-?>");
        this.terms$delegate.setValue(this, $$delegatedProperties[2], terms);
    }

    /**
     * Makes the privacy-policy portion of the textbox string clickable, sending taps to the given
     * span; both arguments must be non-null.
     */
    public final SpannableString buildPrivacyPolicyText(Context context, ClickableSpan privacyPolicySpanListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(privacyPolicySpanListener, "privacyPolicySpanListener");
        return TextHelper.INSTANCE.setClickForText(context, R.string.business_app_eula_privacy_policy_textbox, new Pair<>(R.string.privacy_policy_part, privacyPolicySpanListener));
    }
}
