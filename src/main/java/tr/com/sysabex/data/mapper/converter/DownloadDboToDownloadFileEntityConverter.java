/*
 * Rebuilds a DownloadFileEntity from a stored DownloadDbo, copying uuid, name, hash, url, content
 * length, mime type, account uuid and the folder and resumable flags. The row's own id and
 * downloader id are not read. The version id is the only value translated: a stored 5 stays 5,
 * while a stored -1 becomes null.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.download.DownloadDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class DownloadDboToDownloadFileEntityConverter extends SimpleConverter<DownloadDbo, DownloadFileEntity> {
    public DownloadDboToDownloadFileEntityConverter() {
        super(DownloadDbo.class, DownloadFileEntity.class);
    }

    @Override
    public DownloadFileEntity convert(DownloadDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A negative stored version id stands for no version id
        return new DownloadFileEntity(value.getUuid(), value.getName(), value.getHash(), value.getUrl(), value.getContentLength(), value.getMimeType(), value.getAccountUuid(), value.isFolder(), value.isResumable(), value.getVersionId() < 0 ? null : Long.valueOf(value.getVersionId()));
    }
}
