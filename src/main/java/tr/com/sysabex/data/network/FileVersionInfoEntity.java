/*
 * Extends FileInfoEntity with who last modified and who uploaded a file version, and when, exposed
 * through read-only getters; no equals, hashCode or toString is declared here.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FileVersionInfoEntity extends FileInfoEntity {
    public static final int $stable = 8;
    private String lastModifiedBy;
    private long uploadDate;
    private String uploadedBy;

    public final String getLastModifiedBy() {
        return this.lastModifiedBy;
    }

    public final long getUploadDate() {
        return this.uploadDate;
    }

    public final String getUploadedBy() {
        return this.uploadedBy;
    }
}
