/*
 * Final-field paging request for recent files: a page number, a page size, a user account UUID and
 * a flag for including labels. Equality and hashing cover all four fields, so two requests for the
 * same page and options compare equal and hash alike.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RecentFilesRequestEntity {
    public static final int $stable = 0;
    private final int page;
    private final int size;
    private final boolean showLabels;
    private final String userAccountUuid;

    /**
     * Parameter order differs from field order: userAccountUuid comes before showLabels, so
     * callers must follow this signature rather than the field list.
     */
    public RecentFilesRequestEntity(int page, int size, String userAccountUuid, boolean showLabels) {
        Intrinsics.checkNotNullParameter(userAccountUuid, "userAccountUuid");
        this.page = page;
        this.size = size;
        this.userAccountUuid = userAccountUuid;
        this.showLabels = showLabels;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentFilesRequestEntity)) {
            return false;
        }
        RecentFilesRequestEntity recentFilesRequestEntity = (RecentFilesRequestEntity) obj;
        if (this.page != recentFilesRequestEntity.page || this.size != recentFilesRequestEntity.size || !Intrinsics.areEqual(this.userAccountUuid, recentFilesRequestEntity.userAccountUuid) || this.showLabels != recentFilesRequestEntity.showLabels) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes ((page*31+size)*31+uuidHash)*31 plus the Boolean hash (1231 for true, 1237 for
        // false); page 0, size 20, uuid "a" and showLabels false give (620+97)*31+1237 = 23464.
        return Boolean.hashCode(this.showLabels) + (((this.page * 31) + this.size) * 31 + this.userAccountUuid.hashCode()) * 31;
    }

    public final String toString() {
        int page = this.page;
        int size = this.size;
        String userAccountUuid = this.userAccountUuid;
        boolean showLabels = this.showLabels;
        StringBuilder sb = new StringBuilder("RecentFilesRequestEntity(page=");
        sb.append(page);
        sb.append(", size=");
        sb.append(size);
        sb.append(", userAccountUuid=");
        sb.append(userAccountUuid);
        sb.append(", showLabels=");
        sb.append(showLabels);
        sb.append(")");
        return sb.toString();
    }
}
