/*
 * Holds profile and settings data for data binding. Name, surname, email, phone number, day,
 * month, year, avatar and two admin visibility flags live in PropertyDelegate objects, each with a
 * data binding field id, and their getters are @Bindable. The photo URI and uuid are plain fields.
 * SettingInfoVo$$Parcelable saves and restores an instance through these getters and setters,
 * together with the storage values inherited from BaseUsageVo.
 */
package tr.com.sysabex.data.ui;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import kotlin.jvm.internal.Reflection;
import unnamed.DelegateFactory;
import unnamed.PropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

@Parcel
@StabilityInferred(parameters = 0)
public final class SettingInfoVo extends BaseUsageVo {
    /**
     * Each accessor passes its delegate one entry of this array, in this order: 0 name, 1 surname,
     * 2 email, 3 phoneNumber, 4 day, 5 month, 6 year, 7 avatar, 8 isAdminSettingsVisible, 9
     * isAdminActionsVisible. A wrong index hands the delegate another property's reference.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "name", "getName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "surname", "getSurname()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "email", "getEmail()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "day", "getDay()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "month", "getMonth()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "year", "getYear()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "avatar", "getAvatar()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "isAdminSettingsVisible", "isAdminSettingsVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SettingInfoVo.class, "isAdminActionsVisible", "isAdminActionsVisible()Z", 0))};
    public static final int $stable = 8;
    /**
     * Fixed at true, and returned by the isManageStorageButtonVisible override.
     */
    private final boolean isManageStorageButtonVisible = true;
    // The second argument is the data binding field id notified on change
    private final PropertyDelegate name$delegate = DelegateFactory.create(null, 111);
    private final PropertyDelegate surname$delegate = DelegateFactory.create(null, 166);
    private final PropertyDelegate email$delegate = DelegateFactory.create(null, 50);
    private final PropertyDelegate phoneNumber$delegate = DelegateFactory.create(null, 119);
    private final PropertyDelegate day$delegate = DelegateFactory.create(null, 34);
    private final PropertyDelegate month$delegate = DelegateFactory.create(null, 110);
    private final PropertyDelegate year$delegate = DelegateFactory.create(null, 191);
    private final PropertyDelegate avatar$delegate = DelegateFactory.create(null, 11);
    /**
     * These two start at Boolean.FALSE because their getters unbox with booleanValue(). The string
     * delegates above start at null, so the string getters return null until a value is set.
     */
    private final PropertyDelegate isAdminSettingsVisible$delegate = DelegateFactory.create(Boolean.FALSE, 6);
    private final PropertyDelegate isAdminActionsVisible$delegate = DelegateFactory.create(Boolean.FALSE, 5);
    private Uri photoFileUri;
    private String uuid;

    @Bindable
    public final String getAvatar() {
        // Index 7 is avatar in $$delegatedProperties; the cast yields null while the delegate
        // still holds its null initial value.
        return (String) this.avatar$delegate.getValue(this, $$delegatedProperties[7]);
    }

    @Bindable
    public final String getDay() {
        return (String) this.day$delegate.getValue(this, $$delegatedProperties[4]);
    }

    @Bindable
    public final String getEmail() {
        return (String) this.email$delegate.getValue(this, $$delegatedProperties[2]);
    }

    @Bindable
    public final String getMonth() {
        return (String) this.month$delegate.getValue(this, $$delegatedProperties[5]);
    }

    @Bindable
    public final String getName() {
        return (String) this.name$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Bindable
    public final String getPhoneNumber() {
        return (String) this.phoneNumber$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final Uri getPhotoFileUri() {
        return this.photoFileUri;
    }

    @Bindable
    public final String getSurname() {
        return (String) this.surname$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Bindable
    public final String getYear() {
        return (String) this.year$delegate.getValue(this, $$delegatedProperties[6]);
    }

    /**
     * Always returns true for this type.
     */
    @Override // tr.com.sysabex.data.ui.BaseUsageVo
    public boolean isManageStorageButtonVisible() {
        return this.isManageStorageButtonVisible;
    }

    @Bindable
    public final boolean isAdminSettingsVisible() {
        // Index 8 matches isAdminSettingsVisible; the Boolean.FALSE initial value means an unset
        // flag reads as false, not as a null unboxing.
        return ((Boolean) this.isAdminSettingsVisible$delegate.getValue(this, $$delegatedProperties[8])).booleanValue();
    }

    @Bindable
    public final boolean isAdminActionsVisible() {
        return ((Boolean) this.isAdminActionsVisible$delegate.getValue(this, $$delegatedProperties[9])).booleanValue();
    }

    public final void setAdminSettingsVisible(boolean visible) {
        // The primitive is boxed because the delegate stores objects; a primitive parameter also
        // means null can never reach the unboxing getter.
        this.isAdminSettingsVisible$delegate.setValue(this, $$delegatedProperties[8], Boolean.valueOf(visible));
    }

    public final void setAdminActionsVisible(boolean visible) {
        this.isAdminActionsVisible$delegate.setValue(this, $$delegatedProperties[9], Boolean.valueOf(visible));
    }

    public final void setAvatar(String str) {
        // Accepts null, and the same delegate index as getAvatar keeps the getter and setter on
        // one property.
        this.avatar$delegate.setValue(this, $$delegatedProperties[7], str);
    }

    public final void setDay(String str) {
        this.day$delegate.setValue(this, $$delegatedProperties[4], str);
    }

    public final void setEmail(String str) {
        this.email$delegate.setValue(this, $$delegatedProperties[2], str);
    }

    public final void setMonth(String str) {
        this.month$delegate.setValue(this, $$delegatedProperties[5], str);
    }

    public final void setName(String str) {
        this.name$delegate.setValue(this, $$delegatedProperties[0], str);
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber$delegate.setValue(this, $$delegatedProperties[3], str);
    }

    public final void setPhotoFileUri(Uri uri) {
        this.photoFileUri = uri;
    }

    public final void setSurname(String str) {
        this.surname$delegate.setValue(this, $$delegatedProperties[1], str);
    }

    public final void setUuid(String str) {
        // Plain assignment; unlike the delegated setters, it does not go through a
        // PropertyDelegate.
        this.uuid = str;
    }

    public final void setYear(String str) {
        this.year$delegate.setValue(this, $$delegatedProperties[6], str);
    }
}
