/*
 * Reports the progress of a file operation: whether it finished, whether it succeeded, and total,
 * success and failure counts. Only the two flags have getters; the three counts are read only by
 * equals, hashCode and toString, which all use the five fields in the same order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class FileOperationStatusInfoEntity {
    public static final int $stable = 0;
    private int failedCount;
    /**
     * The JSON keys finished and success map to these flags, while the fields keep an is prefix so
     * the getters read isFinished and isSuccessful.
     */
    @SerializedName("finished")
    private boolean isFinished;
    @SerializedName("success")
    private boolean isSuccessful;
    private int successCount;
    private int totalCount;

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileOperationStatusInfoEntity)) {
            return false;
        }
        FileOperationStatusInfoEntity fileOperationStatusInfoEntity = (FileOperationStatusInfoEntity) other;
        if (this.isFinished != fileOperationStatusInfoEntity.isFinished) {
            return false;
        }
        if (this.isSuccessful != fileOperationStatusInfoEntity.isSuccessful) {
            return false;
        }
        if (this.totalCount != fileOperationStatusInfoEntity.totalCount) {
            return false;
        }
        if (this.successCount != fileOperationStatusInfoEntity.successCount) {
            return false;
        }
        if (this.failedCount != fileOperationStatusInfoEntity.failedCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans enter as 1231 for true and 1237 for false. Example: finished true, success
        // false, counts 3, 2, 1 give 1231*31+1237 = 39398, then 39398*31+3 = 1221341, 1221341*31+2
        // = 37861573, and 37861573*31+1 = 1173708764.
        return (((((((Boolean.hashCode(this.isFinished) * 31) + Boolean.hashCode(this.isSuccessful)) * 31) + this.totalCount) * 31) + this.successCount) * 31) + this.failedCount;
    }

    @Override
    public String toString() {
        boolean finished = this.isFinished;
        boolean successful = this.isSuccessful;
        int totalCount = this.totalCount;
        int successCount = this.successCount;
        int failedCount = this.failedCount;
        return "FileOperationStatusInfoEntity(isFinished=" + finished + ", isSuccessful=" + successful + ", totalCount=" + totalCount + ", successCount=" + successCount + ", failedCount=" + failedCount + ")";
    }
}
