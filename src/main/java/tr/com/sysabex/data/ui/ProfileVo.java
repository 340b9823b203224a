/*
 * Holds a profile's name, surname, email, photo URL and avatar-loaded flag for data binding. Every
 * value except the photo URL is stored in a bindable delegate. getInitials and getFullName build
 * display text from arguments the caller passes in rather than from the stored fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Locale;

import kotlin.reflect.KProperty;

import unnamed.BindableDelegates;
import unnamed.BindableProperty;
import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.StringUtils;

@StabilityInferred(parameters = 0)
public final class ProfileVo extends BaseUsageVo {

    /**
     * Index 0 is name, 1 is surname, 2 is email and 3 is isAvatarLoaded. Each accessor must pass
     * the index of its own delegate.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileVo.class, "name", "getName()Ljava/lang/String;", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileVo.class, "surname", "getSurname()Ljava/lang/String;", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileVo.class, "email", "getEmail()Ljava/lang/String;", 0)), KReflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileVo.class, "isAvatarLoaded", "isAvatarLoaded()Z", 0))};
    public static final int $stable = 8;
    private final BindableProperty email$delegate = BindableDelegates.bindable(null, 50);
    private final BindableProperty isAvatarLoaded$delegate = BindableDelegates.bindable(false, 12);
    private final BindableProperty name$delegate = BindableDelegates.bindable(null, 111);
    private String photoProfileUrl;
    private final BindableProperty surname$delegate = BindableDelegates.bindable(null, 166);

    /**
     * Assigns through the setters so the values land in the delegates; photoProfileUrl is a plain
     * field and is set directly.
     */
    public ProfileVo(String name, String surname, String email, String photoProfileUrl) {
        setName(name);
        setSurname(surname);
        setEmail(email);
        this.photoProfileUrl = photoProfileUrl;
    }

    /**
     * Returns the first two characters of the email. It returns an empty string when the email is
     * null, shorter than two characters, or has @ as its second character. For example, ab@x gives
     * ab, while a@x gives an empty string.
     */
    private final String stripLeadingChars(String email) {
        return (email == null || email.length() <= 1 || email.charAt(1) == '@') ? "" : email.substring(0, 2);
    }

    /**
     * The result depends on which parts are non-empty. Name ab with surname cd gives ac. An empty
     * name with surname cd gives C. If both are empty it falls back to the email, so jo@x gives
     * JO. A name with no surname gives just the name's first letter.
     */
    public final String getInitials(String name, String surname, String email) {
        String initials;
        if (name == null || name.length() == 0 || surname == null || surname.length() == 0) {
            if (name == null || name.length() == 0) {
                // Only this fallback is upper-cased
                String initial = surname == null || surname.length() == 0 ? stripLeadingChars(email) : String.valueOf(surname.charAt(0));
                initials = initial.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(initials, "toUpperCase(...)");
            } else {
                initials = String.valueOf(name.charAt(0));
            }
        } else {
            initials = "" + name.charAt(0) + surname.charAt(0);
        }
        return initials;
    }

    /**
     * A null or empty name returns the surname alone, which may itself be null.
     */
    public final String getFullName(String name, String surname) {
        if (name == null || name.length() == 0) {
            return surname;
        }
        return name + " " + surname;
    }

    public final String getPhotoProfileUrl() {
        return this.photoProfileUrl;
    }

    public final boolean isAvatarLoaded() {
        return ((Boolean) this.isAvatarLoaded$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setAvatarLoaded(boolean loaded) {
        this.isAvatarLoaded$delegate.setValue(this, $$delegatedProperties[3], Boolean.valueOf(loaded));
    }

    public final String getEmail() {
        return (String) this.email$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final String getName() {
        return (String) this.name$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final String getSurname() {
        return (String) this.surname$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setPhotoProfileUrl(String photoProfileUrl) {
        this.photoProfileUrl = photoProfileUrl;
    }

    public final void setEmail(String email) {
        this.email$delegate.setValue(this, $$delegatedProperties[2], email);
    }

    public final void setName(String name) {
        this.name$delegate.setValue(this, $$delegatedProperties[0], name);
    }

    public final void setSurname(String surname) {
        this.surname$delegate.setValue(this, $$delegatedProperties[1], surname);
    }

    /**
     * Leaves every delegate at its default: null strings and an avatar flag of false, with
     * photoProfileUrl also null.
     */
    public ProfileVo() {}
}
