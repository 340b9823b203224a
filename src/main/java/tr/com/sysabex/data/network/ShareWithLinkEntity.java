/*
 * Final-field request describing a link share: the items to share, plus a duration, expiry date,
 * password and access-limit count that may each be null. Only items is checked by the constructor
 * and dereferenced in hashCode; each null among the other four contributes 0 to the hash. equals,
 * hashCode and toString walk the fields in constructor order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ShareWithLinkEntity {
    public static final int $stable = 8;
    /**
     * Boxed Integer, so it can hold null; hashCode maps that null to 0.
     */
    private final Integer accessLimitCount;
    private final String duration;
    private final String expireDate;
    private final List<PrivateShareItemEntity> items;
    private final String password;

    public ShareWithLinkEntity(List<PrivateShareItemEntity> items, String duration, String expireDate, String password, Integer accessLimitCount) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.duration = duration;
        this.expireDate = expireDate;
        this.password = password;
        this.accessLimitCount = accessLimitCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareWithLinkEntity)) {
            return false;
        }
        ShareWithLinkEntity shareWithLinkEntity = (ShareWithLinkEntity) obj;
        // Items are compared first, and any differing field returns false immediately.
        if (!Intrinsics.areEqual(this.items, shareWithLinkEntity.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, shareWithLinkEntity.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireDate, shareWithLinkEntity.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, shareWithLinkEntity.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.accessLimitCount, shareWithLinkEntity.accessLimitCount);
    }

    /**
     * Builds the hash step by step, adding each field's hash or 0 for null and multiplying by 31
     * between fields; an empty items list (hash 1), duration "a" and all else null give 31, then
     * (31+97)*31 = 3968, then 123008, 3813248, and finally 3813248 once the null count adds 0.
     */
    public final int hashCode() {
        int hashCode = this.items.hashCode() * 31;
        String duration = this.duration;
        int hashCode2 = (hashCode + (duration == null ? 0 : duration.hashCode())) * 31;
        String expireDate = this.expireDate;
        int hashCode3 = (hashCode2 + (expireDate == null ? 0 : expireDate.hashCode())) * 31;
        String password = this.password;
        int hashCode4 = (hashCode3 + (password == null ? 0 : password.hashCode())) * 31;
        Integer accessLimitCount = this.accessLimitCount;
        return hashCode4 + (accessLimitCount != null ? accessLimitCount.hashCode() : 0);
    }

    /**
     * Prints all five fields as name=value pairs in constructor order.
     */
    public final String toString() {
        List<PrivateShareItemEntity> items = this.items;
        String duration = this.duration;
        String expireDate = this.expireDate;
        String password = this.password;
        Integer accessLimitCount = this.accessLimitCount;
        StringBuilder sb = new StringBuilder("ShareWithLinkEntity(items=");
        sb.append(items);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", expireDate=");
        sb.append(expireDate);
        sb.append(", password=");
        sb.append(password);
        sb.append(", accessLimitCount=");
        sb.append(accessLimitCount);
        sb.append(")");
        return sb.toString();
    }
}
