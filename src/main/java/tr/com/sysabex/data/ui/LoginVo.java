/*
 * Observable login-screen state holding a general error hint and an optional string resource for a
 * warning. Each setter goes through a property delegate tied to a binding id, so bound views are
 * told of changes. getWarningMessage turns the resource into text with a Context, and
 * onPropertyChanged forwards change ids from BindableString values to this object's observers. It
 * is marked for Parceler, and LoginVo$$Parcelable copies only these two properties.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import tr.com.sysabex.util.android.databinding.BindableString;

import unnamed.KReflection;
import unnamed.MutablePropertyRef;
import unnamed.Intrinsics;
import unnamed.PropertyDelegate;
import unnamed.DelegateFactory;

@Parcel
@StabilityInferred(parameters = 0)
public final class LoginVo extends BaseObservable implements BindableString.ValueChangeListener {
    /**
     * Index 0 is warningMessageRes and index 1 is generalErrorHint, and each getter and setter
     * must pass the matching entry.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty(new MutablePropertyRef(LoginVo.class, "warningMessageRes", "getWarningMessageRes()Ljava/lang/Integer;", 0)), KReflection.getMutableProperty(new MutablePropertyRef(LoginVo.class, "generalErrorHint", "getGeneralErrorHint()Ljava/lang/String;", 0))};
    public static final int $stable = 8;
    // The second argument is the binding id notified on change
    private final PropertyDelegate generalErrorHint$delegate = DelegateFactory.create("", 69);
    private final PropertyDelegate warningMessageRes$delegate = DelegateFactory.create(null, 189);

    @Bindable
    public final String getGeneralErrorHint() {
        return (String) this.generalErrorHint$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setGeneralErrorHint(String hint) {
        Intrinsics.checkNotNullParameter(hint, "<set-?>");
        this.generalErrorHint$delegate.setValue(this, $$delegatedProperties[1], hint);
    }

    @Bindable
    @StringRes
    public final Integer getWarningMessageRes() {
        return (Integer) this.warningMessageRes$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setWarningMessageRes(Integer messageRes) {
        this.warningMessageRes$delegate.setValue(this, $$delegatedProperties[0], messageRes);
    }

    public final String getWarningMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null when no resource is set, rather than resolving an id.
        if (getWarningMessageRes() == null) {
            return null;
        }
        Integer warningMessageRes = getWarningMessageRes();
        Intrinsics.checkNotNull(warningMessageRes);
        return context.getString(warningMessageRes.intValue());
    }

    @Override
    public void onPropertyChanged(int propertyId) {
        notifyPropertyChanged(propertyId);
    }
}
