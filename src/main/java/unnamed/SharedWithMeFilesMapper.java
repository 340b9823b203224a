/*
 * A shared one-argument function that unwraps the file list from the folder collection that
 * listStarred returns. loadShared uses it for the top-level shared-with-me list, and the list
 * passes a not-null check before it is returned.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FolderCollectionEntity;

final class SharedWithMeFilesMapper extends Lambda implements Function1 {
    public static final SharedWithMeFilesMapper INSTANCE = new SharedWithMeFilesMapper();

    SharedWithMeFilesMapper() {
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
