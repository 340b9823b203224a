/*
 * Carries what a caller needs to poll a file operation: its uuid, the wait between polls in
 * milliseconds and the largest number of poll requests. The values are read-only through getters,
 * and equals, hashCode and toString use uuid, interval and limit in that order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileOperationTaskInfoEntity {
    public static final int $stable = 0;
    private long maxPollingRequestCount;
    /**
     * Milliseconds, per the name; both polling values are primitive longs, so a missing value
     * stays 0.
     */
    private long pollingIntervalInMs;
    private String uuid;

    public final long getMaxPollingRequestCount() {
        return this.maxPollingRequestCount;
    }

    public final long getPollingIntervalInMs() {
        return this.pollingIntervalInMs;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileOperationTaskInfoEntity)) {
            return false;
        }
        FileOperationTaskInfoEntity fileOperationTaskInfoEntity = (FileOperationTaskInfoEntity) other;
        if (!Intrinsics.areEqual((Object) this.uuid, (Object) fileOperationTaskInfoEntity.uuid)) {
            return false;
        }
        if (this.pollingIntervalInMs != fileOperationTaskInfoEntity.pollingIntervalInMs) {
            return false;
        }
        if (this.maxPollingRequestCount != fileOperationTaskInfoEntity.maxPollingRequestCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds as (uuid * 31 + interval) * 31 + limit, where Long.hashCode of a small value is
        // the value itself. Example: interval 1000 and limit 10 give (h * 31 + 1000) * 31 + 10,
        // with h the uuid's hash.
        return (((this.uuid.hashCode() * 31) + Long.hashCode(this.pollingIntervalInMs)) * 31) + Long.hashCode(this.maxPollingRequestCount);
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        long pollingIntervalInMs = this.pollingIntervalInMs;
        return "FileOperationTaskInfoEntity(uuid=" + uuid + ", pollingIntervalInMs=" + pollingIntervalInMs + ", maxPollingRequestCount=" + this.maxPollingRequestCount + ")";
    }
}
