/*
 * Builds a request for a new folder under a parent folder. The constructor puts the name into a
 * nested file entry whose folder flag is fixed true. That entry also gets a fresh random UUID, so
 * every instance names a distinct new folder. The name must be non-null; the parent UUID is not
 * checked and may be null.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.UUID;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CreateSharedFolderEntity {
    public static final int $stable = 0;
    private final String parentFolderUuid;
    private final CreateSharedFolderFileEntity file;

    public CreateSharedFolderEntity(String parentFolderUuid, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.parentFolderUuid = parentFolderUuid;
        this.file = new CreateSharedFolderFileEntity(name);
    }

    public final class CreateSharedFolderFileEntity {
        private final String name;
        private final boolean folder = true;
        private final String uuid;

        public CreateSharedFolderFileEntity(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
            // The UUID is drawn again for each instance, so two requests with the same name still
            // carry different ids.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            this.uuid = uuid;
        }
    }
}
