/*
 * Immutable pair of an account UUID and a folder UUID, either of which may be null. It has value
 * equality, so two instances built from the same strings are equal and hash alike.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class RefreshPageEvent {
    public static final int $stable = 0;
    private final String accountUuid;
    private final String folderUuid;

    /**
     * Both arguments are stored as given, with no null check; a null in either one is handled by
     * the null branches in hashCode.
     */
    public RefreshPageEvent(String accountUuid, String folderUuid) {
        this.accountUuid = accountUuid;
        this.folderUuid = folderUuid;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final String getFolderUuid() {
        return this.folderUuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefreshPageEvent)) {
            return false;
        }
        RefreshPageEvent event = (RefreshPageEvent) o;
        if (!Intrinsics.areEqual(this.accountUuid, event.accountUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderUuid, event.folderUuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is hash(accountUuid) * 31 + hash(folderUuid), with a null counting as 0:
        // accountUuid "a" (97) with a null folderUuid gives 3007, and the int arithmetic wraps on
        // overflow.
        String str = this.accountUuid;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.folderUuid;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "RefreshPageEvent(accountUuid=" + this.accountUuid + ", folderUuid=" + this.folderUuid + ')';
    }
}
