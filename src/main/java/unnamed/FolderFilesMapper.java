/*
 * A shared one-argument function that unwraps the file list from the folder collection that
 * listSharedFiles returns. loadFolder applies it inside a Single map, and the list passes a
 * not-null check before it is handed on.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FolderCollectionEntity;

final class FolderFilesMapper extends Lambda implements Function1 {
    public static final FolderFilesMapper INSTANCE = new FolderFilesMapper();

    FolderFilesMapper() {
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
