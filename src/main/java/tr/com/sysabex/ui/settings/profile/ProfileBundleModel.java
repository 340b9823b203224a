/*
 * Holds a user's profile in plain mutable form: name, surname, email, phone, day/month/year birth
 * date parts and a flag. Each field has its own getter and setter with no checks, so any value,
 * including null, is kept as given. Fields start as null and false. The Parceler wrapper builds
 * the object through the no-argument constructor and fills it through the setters.
 */
package tr.com.sysabex.ui.settings.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

/**
 * Passed between screens through Parceler. The birth date is kept as separate day, month and year
 * strings, and isSysabexUser travels as an int.
 */
@Parcel
@StabilityInferred(parameters = 0)
public final class ProfileBundleModel {
    public static final int $stable = 8;
    /**
     * The date parts are free strings, so no range or format is enforced.
     */
    private String day;
    private String email;
    private boolean isSysabexUser;
    private String month;
    private String name;
    private String phone;
    private String surname;
    private String year;

    public final String getDay() {
        return this.day;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSurname() {
        return this.surname;
    }

    public final String getYear() {
        return this.year;
    }

    public final boolean isSysabexUser() {
        return this.isSysabexUser;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * The setter drops the "is" prefix, and the wrapper calls it by this name.
     */
    public final void setSysabexUser(boolean isSysabexUser) {
        this.isSysabexUser = isSysabexUser;
    }

    public final void setYear(String year) {
        this.year = year;
    }
}
