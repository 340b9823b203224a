/*
 * Value made of a status string and an arbitrary object payload, compared field by field.
 */
package tr.com.sysabex.data.error;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PreconditionErrorEntity {
    public static final int $stable = 8;
    private String status;
    /**
     * Typed as Object, so equality and hashing defer to whatever runtime type is stored here.
     */
    private Object value;

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreconditionErrorEntity)) {
            return false;
        }
        PreconditionErrorEntity entity = (PreconditionErrorEntity) o;
        if (!Intrinsics.areEqual(this.status, entity.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, entity.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is hash(status) * 31 + hash(value), with each null counting as 0: both null gives
        // 0, and status "a" (97) with a null value gives 3007.
        String str = this.status;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Object value2 = this.value;
        if (value2 != null) {
            i = value2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The payload is printed through its own toString, so the output depends on the stored
        // type.
        return "PreconditionErrorEntity(status=" + this.status + ", value=" + this.value + ')';
    }
}
