/*
 * Holds one device record: uuid, name, device type and three long timestamps. The class declares
 * no constructor arguments or setters. equals compares all six fields, and hashCode mixes the same
 * six in the same order, so objects that are equal hash alike.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class DeviceInfoEntity {
    public static final int $stable = 0;
    private long createdDate;
    private String deviceType;
    private long lastAuthenticatedDate;
    private long lastModifiedDate;
    private String name;
    private String uuid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfoEntity)) {
            return false;
        }
        DeviceInfoEntity deviceInfoEntity = (DeviceInfoEntity) obj;
        // String fields use a null-tolerant comparison, while the three dates compare as
        // primitives.
        return Intrinsics.areEqual(this.uuid, deviceInfoEntity.uuid) && Intrinsics.areEqual(this.name, deviceInfoEntity.name) && Intrinsics.areEqual(this.deviceType, deviceInfoEntity.deviceType) && this.createdDate == deviceInfoEntity.createdDate && this.lastModifiedDate == deviceInfoEntity.lastModifiedDate && this.lastAuthenticatedDate == deviceInfoEntity.lastAuthenticatedDate;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field. Unlike
        // equals, the three strings are dereferenced directly here, so hashing requires uuid, name
        // and deviceType to be set.
        return (((((((((this.uuid.hashCode() * 31) + this.name.hashCode()) * 31) + this.deviceType.hashCode()) * 31) + Long.hashCode(this.createdDate)) * 31) + Long.hashCode(this.lastModifiedDate)) * 31) + Long.hashCode(this.lastAuthenticatedDate);
    }

    @Override
    public String toString() {
        return "DeviceInfoEntity(uuid=" + this.uuid + ", name=" + this.name + ", deviceType=" + this.deviceType + ", createdDate=" + this.createdDate + ", lastModifiedDate=" + this.lastModifiedDate + ", lastAuthenticatedDate=" + this.lastAuthenticatedDate + ')';
    }
}
