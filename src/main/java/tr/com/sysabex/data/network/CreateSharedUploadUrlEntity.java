/*
 * Describes a file upload into a parent folder. The constructor checks that name, MIME type and
 * file UUID are non-null. It then copies them, with the size, into a private nested file entry
 * whose folder flag stays false. Unlike the folder request, the caller supplies the UUID rather
 * than having one generated here.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CreateSharedUploadUrlEntity {
    public static final int $stable = 0;
    private final String parentFolderUuid;
    private final CreateSharedUploadUrlFileEntity file;

    /**
     * parentFolderUuid is not checked and may be null, and sizeInBytes is stored as given with no
     * range check.
     */
    public CreateSharedUploadUrlEntity(String parentFolderUuid, String name, long sizeInBytes, String mimeType, String fileUuid) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(fileUuid, "fileUuid");
        this.parentFolderUuid = parentFolderUuid;
        this.file = new CreateSharedUploadUrlFileEntity(name, sizeInBytes, mimeType, fileUuid);
    }

    private final class CreateSharedUploadUrlFileEntity {
        private final String mimeType;
        private final String name;
        private final long sizeInBytes;
        /**
         * Unlike the other fields this one is not final, but nothing shown changes it from false.
         */
        private boolean folder = false;
        private final String uuid;

        public CreateSharedUploadUrlFileEntity(String name, long sizeInBytes, String mimeType, String uuid) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            this.name = name;
            this.sizeInBytes = sizeInBytes;
            this.mimeType = mimeType;
            this.uuid = uuid;
        }
    }
}
