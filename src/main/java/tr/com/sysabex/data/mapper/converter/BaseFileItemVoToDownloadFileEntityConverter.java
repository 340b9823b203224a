/*
 * Builds a DownloadFileEntity from a BaseFileItemVo. A folder is given a .zip name and the zip
 * content type, while a file keeps its own name and type. Only files are marked resumable.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.DownloadFileEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class BaseFileItemVoToDownloadFileEntityConverter extends SimpleConverter<BaseFileItemVo, DownloadFileEntity> {
    public BaseFileItemVoToDownloadFileEntityConverter() {
        super(BaseFileItemVo.class, DownloadFileEntity.class);
    }

    @Override
    public DownloadFileEntity convert(BaseFileItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String name = value.getName();
        Intrinsics.checkNotNull(name);
        String str = name;
        // The content type is checked before the folder branch, so a folder item must carry one
        // even though it is then replaced.
        String contentType = value.getContentType();
        Intrinsics.checkNotNull(contentType);
        if (value.isFolder()) {
            // For example, a folder named Photos becomes Photos.zip.
            str = value.getName() + ".zip";
            contentType = "application/zip";
        }
        String it = value.getUuid();
        Intrinsics.checkNotNull(it);
        String uuid = it;
        String hash = value.getHash();
        String downloadUrl = value.getDownloadUrl();
        // A missing download URL becomes an empty string rather than null.
        if (downloadUrl == null) {
            downloadUrl = "";
        }
        long length = value.getLength();
        String accountUuid = value.getAccountUuid();
        Intrinsics.checkNotNull(accountUuid);
        // Resumable is the inverse of the folder flag, and the version id is always null for
        // entities built here.
        return new DownloadFileEntity(uuid, str, hash, downloadUrl, length, contentType, accountUuid, value.isFolder(), !value.isFolder(), (Long) null);
    }
}
