/*
 * Value holder that pairs a key and a data object with a file hash and a mutable timestamp;
 * equals, hashCode and toString cover all four fields.
 */
package unnamed;

public final class CacheEntry {
    private final Object data;
    private final String fileHash;
    private final String key;
    /**
     * This is the only field that can change after construction; because equals and hashCode
     * include it, calling setTimestamp changes the entry's hash.
     */
    private long timestamp;

    public CacheEntry(String key, Object data, long timestamp, String fileHash) {
        // key, data and fileHash are checked for null up front; hashCode below calls hashCode on
        // all three without further checks.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fileHash, "fileHash");
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
        this.fileHash = fileHash;
    }

    public final Object getData() {
        return this.data;
    }

    public final String getFileHash() {
        return this.fileHash;
    }

    public final String getKey() {
        return this.key;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CacheEntry)) {
            return false;
        } else {
            CacheEntry entry = (CacheEntry) obj;
            if (!Intrinsics.areEqual(this.key, entry.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, entry.data)) {
                return false;
            } else if (this.timestamp != entry.timestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fileHash, entry.fileHash);
            }
        }
    }

    @Override
    public int hashCode() {
        int keyHash = this.key.hashCode();
        // Folds the fields with the usual 31 multiplier in the order key, data, timestamp,
        // fileHash; Long.hashCode mixes the high and low 32 bits of the timestamp.
        int result = (keyHash * 31 + this.data.hashCode()) * 31 + Long.hashCode(this.timestamp);
        return result * 31 + this.fileHash.hashCode();
    }

    @Override
    public String toString() {
        return "Entry(key=" + this.key + ", data=" + this.data + ", timestamp=" + this.timestamp + ", fileHash=" + this.fileHash + ")";
    }
}
