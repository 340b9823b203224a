package unnamed;

import java.util.List;

/**
 * Room DAO of the download_dbo table; DownloadDao is its implementation.
 */
public interface DownloadDboDao {
    void updateDownloaderId(String uuid, long downloaderId);

    List insertAll(List downloads);

    void deleteByUuids(List uuids);

    void deleteByUuidAndVersion(String uuid, long versionId);

    List getAll();
}
