/*
 * Holds a sign-up response: a status string and a nested SignUpValueEntity, both null until set.
 * The @Parcel annotation lets SignUpResultEntity$$Parcelable copy it, and that class builds it
 * with the no-argument constructor and these setters.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 0)
public final class SignUpResultEntity {
    public static final int $stable = 8;

    private String status;

    private SignUpValueEntity value;

    public final String getStatus() {
        return this.status;
    }

    public final SignUpValueEntity getValue() {
        return this.value;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setValue(SignUpValueEntity signUpValueEntity) {
        this.value = signUpValueEntity;
    }
}
