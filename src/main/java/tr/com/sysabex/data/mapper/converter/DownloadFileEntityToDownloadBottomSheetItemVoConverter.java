/*
 * Builds a DownloadBottomSheetItemVo from a DownloadFileEntity. It copies name, mime type, size,
 * uuid, version id, error type and folder flag, and derives a numeric status from the failure
 * flag, the error type and the downloaded flag.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.DownloadFileEntity;
import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class DownloadFileEntityToDownloadBottomSheetItemVoConverter extends SimpleConverter<DownloadFileEntity, DownloadBottomSheetItemVo> {
    public DownloadFileEntityToDownloadBottomSheetItemVoConverter() {
        super(DownloadFileEntity.class, DownloadBottomSheetItemVo.class);
    }

    @Override
    public DownloadBottomSheetItemVo convert(DownloadFileEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        DownloadBottomSheetItemVo vo = new DownloadBottomSheetItemVo();
        vo.setName(value.getName());
        vo.setContentType(value.getMimeType());
        vo.setSize(value.getContentLength());
        vo.setUuid(value.getUuid());
        vo.setVersionId(value.getVersionId());
        vo.setErrorType(value.getErrorType());
        // Status starts at 2 and keeps it when the download failed or the error type is exactly 0.
        // Otherwise it is 4 if downloaded and 0 if not. For example, a download that did not fail,
        // with a null error type and already downloaded, gives 4.
        int status = 2;
        if (!value.isFailedToDownload()) {
            Integer errorType = value.getErrorType();
            if (errorType == null || errorType.intValue() != 0) {
                status = value.isDownloaded() ? 4 : 0;
            }
        }
        vo.setStatus(status);
        vo.setFolder(value.isFolder());
        return vo;
    }
}
