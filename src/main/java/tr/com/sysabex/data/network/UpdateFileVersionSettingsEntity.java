/*
 * Immutable pair of a versioning on/off flag and an integer version limit, compared, hashed and
 * printed field by field. No range check is made on the limit, so zero or negative values are
 * stored exactly as given.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UpdateFileVersionSettingsEntity {
    public static final int $stable = 0;
    private final boolean fileVersionsEnabled;
    private final int fileVersionLimit;

    public UpdateFileVersionSettingsEntity(boolean fileVersionsEnabled, int fileVersionLimit) {
        this.fileVersionsEnabled = fileVersionsEnabled;
        this.fileVersionLimit = fileVersionLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFileVersionSettingsEntity)) {
            return false;
        }
        UpdateFileVersionSettingsEntity updateFileVersionSettingsEntity = (UpdateFileVersionSettingsEntity) obj;
        // Both the flag and the limit must match for equality; the flag is compared first.
        if (this.fileVersionsEnabled != updateFileVersionSettingsEntity.fileVersionsEnabled) {
            return false;
        }
        if (this.fileVersionLimit == updateFileVersionSettingsEntity.fileVersionLimit) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is flagHash*31 + limitHash. For enabled=true (Boolean.hashCode gives 1231) and
        // limit 5, this is 1231*31 + 5 = 38166.
        return Integer.hashCode(this.fileVersionLimit) + (Boolean.hashCode(this.fileVersionsEnabled) * 31);
    }

    @Override
    public String toString() {
        boolean fileVersionsEnabled = this.fileVersionsEnabled;
        int fileVersionLimit = this.fileVersionLimit;
        return "UpdateFileVersionSettingsEntity(fileVersionsEnabled=" + fileVersionsEnabled + ", fileVersionLimit=" + fileVersionLimit + ")";
    }
}
