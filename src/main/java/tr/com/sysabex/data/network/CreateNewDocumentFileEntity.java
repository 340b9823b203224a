/*
 * Request value for creating a new document from a parent folder uuid, a file name and a document
 * type. The constructor null-checks the name and type before any field is set, so a rejected call
 * leaves no half-filled instance. equals, hashCode and toString use all three fields in
 * declaration order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class CreateNewDocumentFileEntity {
    public static final int $stable = 8;
    private final String parentFolderUuid;
    /**
     * fileName is the only field not declared final, but no method in this class writes it after
     * the constructor.
     */
    private String fileName;
    private final String documentType;

    /**
     * parentFolderUuid is not passed to Intrinsics.checkNotNullParameter and may be null. fileName and documentType are passed
     * to it before assignment.
     */
    public CreateNewDocumentFileEntity(String parentFolderUuid, String fileName, String documentType) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        this.parentFolderUuid = parentFolderUuid;
        this.fileName = fileName;
        this.documentType = documentType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateNewDocumentFileEntity)) return false;
        CreateNewDocumentFileEntity that = (CreateNewDocumentFileEntity) other;
        // Two requests with null parentFolderUuid and the same fileName and documentType compare
        // equal.
        if (!Intrinsics.areEqual(this.parentFolderUuid, that.parentFolderUuid)) return false;
        if (!Intrinsics.areEqual(this.fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(this.documentType, that.documentType)) return false;
        return true;
    }

    /**
     * Only parentFolderUuid has a null guard, matching the constructor, where it alone skips Intrinsics.checkNotNullParameter.
     */
    @Override
    public int hashCode() {
        int result = this.parentFolderUuid == null ? 0 : this.parentFolderUuid.hashCode();
        // e.g. parentFolderUuid null and fileName "a" give 0 * 31 + 97 = 97, and documentType "b"
        // then gives 97 * 31 + 98 = 3105.
        result = result * 31 + this.fileName.hashCode();
        result = result * 31 + this.documentType.hashCode();
        return result;
    }

    public String toString() {
        return "CreateNewDocumentFileEntity(parentFolderUuid=" + this.parentFolderUuid + ", fileName=" + this.fileName + ", documentType=" + this.documentType + ")";
    }
}
