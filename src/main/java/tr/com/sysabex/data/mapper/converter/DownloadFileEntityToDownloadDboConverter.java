package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.download.DownloadDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class DownloadFileEntityToDownloadDboConverter extends SimpleConverter<DownloadFileEntity, DownloadDbo> {
    public DownloadFileEntityToDownloadDboConverter() {
        super(DownloadFileEntity.class, DownloadDbo.class);
    }

    @Override
    public DownloadDbo convert(DownloadFileEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String uuid = value.getUuid();
        String name = value.getName();
        String hash = value.getHash();
        long contentLength = value.getContentLength();
        String mimeType = value.getMimeType();
        String url = value.getUrl();
        String accountUuid = value.getAccountUuid();
        boolean isFolder = value.isFolder();
        boolean isResumable = value.isResumable();
        Long versionId = value.getVersionId();
        // The id (0, generated on insert) and the downloader id (-1, none yet) are the row's
        // defaults, not taken from the entity. A null version id is stored as -1, and the reverse
        // converter reads any negative value as null.
        return new DownloadDbo(0L, uuid, name, hash, url, contentLength, mimeType, -1L, accountUuid, isFolder, isResumable, versionId != null ? versionId.longValue() : -1L);
    }
}
