/*
 * Declares the storage calls of the upload flow: inserting uploads and their parent folders,
 * finding uploads by hash or by the resume flag, and updating or deleting rows by id or by a list
 * of ids.
 */
package unnamed;

import java.util.List;

/**
 * Room DAO of the upload_dbo and parent_folder_dbo tables; UploadDao2 is its implementation.
 */
public interface UploadDao {
    void updateName(long id, String name);

    void deleteUploadsByIds(List ids);

    void deleteParentFoldersByFileIds(List fileIds);

    List getUploadsByHashes(List hashes);

    List insertUploads(List uploads);

    void insertParentFolders(List parentFolders);

    void updateSameNameExists(long id, boolean exists);

    void updateUuid(long id, String uuid);

    void updateShouldResume(List ids, boolean shouldResume);

    List getResumableUploads();

    void deleteUpload(long id);
}
