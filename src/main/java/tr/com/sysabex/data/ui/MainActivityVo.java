/*
 * Observable main-screen state, where account status, the quota banner's closed flag and the admin
 * flag are bindable delegates that notify their binding ids on change, while the company id and
 * payment EULA link are plain fields. The quota banner rule shows it only to an admin who has not
 * closed it and whose account status is "READ_ONLY" or "DEACTIVATED". The rule exists both as a
 * boolean over the fields and as a visibility code over passed-in values.
 * MainActivityVo$$Parcelable carries all five values across a Parcel.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.KReflection;
import unnamed.MutablePropertyRef;
import unnamed.Intrinsics;
import unnamed.PropertyDelegate;
import unnamed.DelegateFactory;

@Parcel
@StabilityInferred(parameters = 0)
public final class MainActivityVo extends BaseObservable {
    /**
     * Index 0 is accountStatus, 1 is quotaFullBannerClosed and 2 is isAdminUser, and each accessor
     * must use its matching entry.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty(new MutablePropertyRef(MainActivityVo.class, "accountStatus", "getAccountStatus()Ljava/lang/String;", 0)), KReflection.getMutableProperty(new MutablePropertyRef(MainActivityVo.class, "quotaFullBannerClosed", "getQuotaFullBannerClosed()Z", 0)), KReflection.getMutableProperty(new MutablePropertyRef(MainActivityVo.class, "isAdminUser", "isAdminUser()Z", 0))};
    public static final int $stable = 8;
    // The second argument is the binding id notified on change
    private final PropertyDelegate accountStatus$delegate = DelegateFactory.create("", 1);
    /**
     * These have no delegate, so setting them notifies no bindings.
     */
    private String companyUuid;
    private String mobilePaymentPermissionEulaUrl;
    private final PropertyDelegate quotaFullBannerClosed$delegate = DelegateFactory.create(false, 135);
    private final PropertyDelegate isAdminUser$delegate = DelegateFactory.create(false, 7);

    @Bindable
    public final String getAccountStatus() {
        return (String) this.accountStatus$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setAccountStatus(String accountStatus) {
        Intrinsics.checkNotNullParameter(accountStatus, "<set-?>");
        this.accountStatus$delegate.setValue(this, $$delegatedProperties[0], accountStatus);
    }

    @Bindable
    public final boolean getQuotaFullBannerClosed() {
        return ((Boolean) this.quotaFullBannerClosed$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setQuotaFullBannerClosed(boolean closed) {
        this.quotaFullBannerClosed$delegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(closed));
    }

    @Bindable
    public final boolean isAdminUser() {
        return ((Boolean) this.isAdminUser$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setAdminUser(boolean adminUser) {
        this.isAdminUser$delegate.setValue(this, $$delegatedProperties[2], Boolean.valueOf(adminUser));
    }

    /**
     * For example, an admin with the banner open and status "READ_ONLY" gets true, while a
     * non-admin, a closed banner or any other status gives false.
     */
    public final boolean isQuotaBannerVisible() {
        if (!isAdminUser() || getQuotaFullBannerClosed()) {
            return false;
        }
        return Intrinsics.areEqual((Object) getAccountStatus(), (Object) "READ_ONLY") || Intrinsics.areEqual((Object) getAccountStatus(), (Object) "DEACTIVATED");
    }

    // Returns View.VISIBLE (0) or View.GONE (8)
    public final int getQuotaBannerVisibility(boolean isAdmin, boolean bannerClosed, String status) {
        // Applies the same rule as isQuotaBannerVisible to the arguments instead of the fields.
        // For example, isAdmin true, bannerClosed false and status "DEACTIVATED" give 0, while
        // status "ACTIVE" gives 8.
        if (!isAdmin || bannerClosed) {
            return 8;
        }
        if (Intrinsics.areEqual((Object) status, (Object) "READ_ONLY") || Intrinsics.areEqual((Object) status, (Object) "DEACTIVATED")) {
            return 0;
        }
        return 8;
    }

    public final String getMobilePaymentPermissionEulaUrl() {
        return this.mobilePaymentPermissionEulaUrl;
    }

    public final void setMobilePaymentPermissionEulaUrl(String mobilePaymentPermissionEulaUrl) {
        this.mobilePaymentPermissionEulaUrl = mobilePaymentPermissionEulaUrl;
    }

    public final String getCompanyUuid() {
        return this.companyUuid;
    }

    public final void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }
}
