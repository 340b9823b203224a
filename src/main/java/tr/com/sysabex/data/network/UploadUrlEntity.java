/*
 * Upload target returned as a unit: a URL, optional task info and optional information about an
 * existing file. The class has only getters, so the values are read-only through this API. equals
 * and hashCode cover all three fields in the same order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UploadUrlEntity {
    public static final int $stable = 8;
    private FileInfoEntity existingFileInformation;
    private FileOperationTaskInfoEntity taskInfo;
    private String url;

    public final FileInfoEntity getExistingFileInformation() {
        return this.existingFileInformation;
    }

    public final FileOperationTaskInfoEntity getTaskInfo() {
        return this.taskInfo;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadUrlEntity)) {
            return false;
        }
        UploadUrlEntity uploadUrlEntity = (UploadUrlEntity) obj;
        // The fields are compared in the order url, taskInfo, existingFileInformation; the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.url, uploadUrlEntity.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskInfo, uploadUrlEntity.taskInfo)) {
            return false;
        }
        if (Intrinsics.areEqual(this.existingFileInformation, uploadUrlEntity.existingFileInformation)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int taskInfoHash;
        // url is hashed without a null test, unlike the other two fields, which contribute 0 when
        // null. hashCode therefore requires url to be set.
        int urlPart = this.url.hashCode() * 31;
        FileOperationTaskInfoEntity fileOperationTaskInfoEntity = this.taskInfo;
        int existingHash = 0;
        if (fileOperationTaskInfoEntity == null) {
            taskInfoHash = 0;
        } else {
            taskInfoHash = fileOperationTaskInfoEntity.hashCode();
        }
        // The result is (urlHash*31 + taskHash)*31 + existingHash. It folds in the same field
        // order that equals uses.
        int afterTaskInfo = (urlPart + taskInfoHash) * 31;
        FileInfoEntity fileInfoEntity = this.existingFileInformation;
        if (fileInfoEntity != null) {
            existingHash = fileInfoEntity.hashCode();
        }
        return afterTaskInfo + existingHash;
    }

    @Override
    public String toString() {
        String url = this.url;
        FileOperationTaskInfoEntity fileOperationTaskInfoEntity = this.taskInfo;
        FileInfoEntity fileInfoEntity = this.existingFileInformation;
        return "UploadUrlEntity(url=" + url + ", taskInfo=" + fileOperationTaskInfoEntity + ", existingFileInformation=" + fileInfoEntity + ")";
    }
}
