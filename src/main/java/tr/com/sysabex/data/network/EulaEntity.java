/*
 * Holds a status text, a value text and a logged-in flag. isStatusOk checks the status against OK
 * with the ignore-case flag passed. The flag is the only field with a setter. equals, hashCode and
 * toString all cover the same three fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.StringUtils;

@StabilityInferred(parameters = 0)
public final class EulaEntity {
    public static final int $stable = 8;
    private String status;
    private String value;
    private boolean isAlreadyLoggedIn;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EulaEntity)) {
            return false;
        }
        EulaEntity eulaEntity = (EulaEntity) obj;
        return Intrinsics.areEqual(this.status, eulaEntity.status) && Intrinsics.areEqual(this.value, eulaEntity.value) && this.isAlreadyLoggedIn == eulaEntity.isAlreadyLoggedIn;
    }

    @Override
    public int hashCode() {
        String status = this.status;
        // A null string contributes 0 here, so a null status or value still hashes without error.
        int result = (status == null ? 0 : status.hashCode()) * 31;
        String value = this.value;
        return ((result + (value != null ? value.hashCode() : 0)) * 31) + Boolean.hashCode(this.isAlreadyLoggedIn);
    }

    @Override
    public String toString() {
        return "EulaEntity(status=" + ((Object) this.status) + ", value=" + ((Object) this.value) + ", isAlreadyLoggedIn=" + this.isAlreadyLoggedIn + ')';
    }

    public final boolean isStatusOk() {
        String status = this.status;
        // The third argument true is the ignore-case flag for this comparison against the literal
        // OK.
        return StringUtils.equalsIgnoreCase("OK", status, true);
    }

    /**
     * This flag is the only field that can be changed through this class.
     */
    public final void setAlreadyLoggedIn(boolean isAlreadyLoggedIn) {
        this.isAlreadyLoggedIn = isAlreadyLoggedIn;
    }
}
