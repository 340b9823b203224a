/*
 * A shared one-argument function that unwraps the file list from the folder collection that
 * listSharedFiles returns. loadShared uses it whenever a folder uuid is given, whatever the shared
 * action, after a not-null check on the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FolderCollectionEntity;

final class SharedFolderFilesMapper extends Lambda implements Function1 {
    public static final SharedFolderFilesMapper INSTANCE = new SharedFolderFilesMapper();

    SharedFolderFilesMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return extractFiles((FolderCollectionEntity) obj);
    }

    public final List extractFiles(FolderCollectionEntity folderCollectionEntity) {
        List fileList = folderCollectionEntity.getFileList();
        Intrinsics.checkNotNull(fileList);
        return fileList;
    }
}
