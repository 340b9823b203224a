/*
 * Immutable value pairing a subject's uuid, name and type; equality and hashing use all three
 * strings, so two instances with the same strings are interchangeable as map keys or set members.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

/**
 * A UI-model class for a role subject item.
 */
@StabilityInferred(parameters = 1)
public final class RoleSubjectItemVo {
    private final String uuid;
    private final String name;
    private final String type;

    /**
     * Each argument is checked for null, which lets hashCode call the fields' hashCode directly.
     */
    public RoleSubjectItemVo(String uuid, String name, String type) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.uuid = uuid;
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Requires the other object to be a RoleSubjectItemVo; the class is final, so no subclass can
     * match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleSubjectItemVo)) {
            return false;
        } else {
            RoleSubjectItemVo that = (RoleSubjectItemVo) other;
            if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, that.type);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (uuid.hashCode() * 31 + name.hashCode()) * 31 + type.hashCode(), with int
        // overflow wrapping silently.
        int result = uuid.hashCode();

        result = result * 31 + name.hashCode();
        result = result * 31 + type.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String name = this.name;
        String type = this.type;

        return "RoleSubjectItemVo(" + "uuid=" + uuid + ", "
                + "name=" + name + ", "
                + "type=" + type
                + ")";
    }
}
