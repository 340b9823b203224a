/*
 * Login error value made of an int code and a message, compared and printed field by field.
 */
package tr.com.sysabex.data.error;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class LoginErrorEntity {
    public static final int $stable = 0;
    private int errorCode;
    private String errorMessage;

    public final int getErrorCode() {
        return this.errorCode;
    }

    // Second accessor that also yields the error code
    public final int getErrorCodeValue() {
        return this.errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginErrorEntity)) {
            return false;
        }
        LoginErrorEntity entity = (LoginErrorEntity) o;
        // Codes are compared first, so differing codes return false without looking at the
        // messages.
        if (this.errorCode != entity.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, entity.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is errorCode * 31 + errorMessage.hashCode(), which needs a non-null message: code
        // 401 with message "a" (97) gives 12431 + 97 = 12528.
        return (this.errorCode * 31) + this.errorMessage.hashCode();
    }

    @Override
    public String toString() {
        return "LoginErrorEntity(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ')';
    }
}
