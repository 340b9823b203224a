/*
 * Holds an immutable description of a folder: an action code, whether it is the root, its id and
 * name, the owning account id, the chain of parent folders and a permission code. All seven fields
 * take part in equals, hashCode and toString, so two instances built from the same values compare
 * equal and hash alike. The constructor rejects only a null accountUuid, and the other references
 * may be null.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import tr.com.sysabex.data.network.SimpleFileInfoEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FolderInfoVo {
    public static final int $stable = 8;
    /**
     * The only reference field the constructor checks for null, which is why hashCode can call its
     * hashCode with no null test.
     */
    private final String accountUuid;
    private final int action;
    private final String folderId;
    private final String folderName;
    /**
     * May be null, and equals and hashCode handle that case like any other nullable field.
     */
    private final List<SimpleFileInfoEntity> parentFolderList;
    private final int permission;
    private final boolean isRoot;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderInfoVo)) {
            return false;
        }
        FolderInfoVo folderInfoVo = (FolderInfoVo) obj;
        if (this.action != folderInfoVo.action) {
            return false;
        }
        if (this.isRoot != folderInfoVo.isRoot) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderId, folderInfoVo.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountUuid, folderInfoVo.accountUuid)) {
            return false;
        }
        // List equality compares elements pairwise in order, so two folders match only when their
        // parent chains hold equal entries in the same sequence.
        if (!Intrinsics.areEqual((Object) this.parentFolderList, (Object) folderInfoVo.parentFolderList)) {
            return false;
        }
        if (this.permission != folderInfoVo.permission) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderName, folderInfoVo.folderName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order action, isRoot, folderId, accountUuid, parentFolderList,
        // permission, folderName, multiplying the running total by 31 before adding each next
        // field. A null folderId, parentFolderList or folderName adds 0. For example, action 2
        // with isRoot true starts the total at (2*31 + 1231)*31 = 40083.
        int result = ((this.action * 31) + Boolean.hashCode(this.isRoot)) * 31;
        String folderId = this.folderId;
        int folderNameHash = 0;
        int hashCode = (((result + (folderId == null ? 0 : folderId.hashCode())) * 31) + this.accountUuid.hashCode()) * 31;
        List<SimpleFileInfoEntity> list = this.parentFolderList;
        int result2 = (((hashCode + (list == null ? 0 : list.hashCode())) * 31) + this.permission) * 31;
        String folderName = this.folderName;
        if (folderName != null) {
            folderNameHash = folderName.hashCode();
        }
        return result2 + folderNameHash;
    }

    @Override
    public String toString() {
        int action = this.action;
        boolean isRoot = this.isRoot;
        String folderId = this.folderId;
        String accountUuid = this.accountUuid;
        List<SimpleFileInfoEntity> list = this.parentFolderList;
        int permission = this.permission;
        String folderName = this.folderName;
        return "FolderInfoVo(action=" + action + ", isRoot=" + isRoot + ", folderId=" + folderId + ", accountUuid=" + accountUuid + ", parentFolderList=" + list + ", permission=" + permission + ", folderName=" + folderName + ")";
    }

    public FolderInfoVo(int action, boolean isRoot, String folderId, String accountUuid, List<SimpleFileInfoEntity> parentFolderList, int permission, String folderName) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        this.action = action;
        this.isRoot = isRoot;
        this.folderId = folderId;
        this.accountUuid = accountUuid;
        this.parentFolderList = parentFolderList;
        this.permission = permission;
        this.folderName = folderName;
    }

    public final int getAction() {
        return this.action;
    }

    public final boolean isRoot() {
        return this.isRoot;
    }

    public final String getFolderId() {
        return this.folderId;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final List<SimpleFileInfoEntity> getParentFolderList() {
        return this.parentFolderList;
    }

    public final int getPermission() {
        return this.permission;
    }
}
