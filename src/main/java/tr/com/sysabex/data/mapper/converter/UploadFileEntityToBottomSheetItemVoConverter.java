package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.UploadFileEntity;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

import unnamed.Intrinsics;

/**
 * A queued upload as a row of the upload sheet. The status follows the upload-finished event's
 * order: a same-name conflict (error type 4), then a failure, then done; anything else waits.
 */
public final class UploadFileEntityToBottomSheetItemVoConverter extends SimpleConverter<UploadFileEntity, BottomSheetItemVo> {
    public UploadFileEntityToBottomSheetItemVoConverter() {
        super(UploadFileEntity.class, BottomSheetItemVo.class);
    }

    @Override
    public BottomSheetItemVo convert(UploadFileEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        BottomSheetItemVo vo = new BottomSheetItemVo();
        vo.setId(value.getId());
        vo.setUuid(value.getUuid());
        vo.setName(value.getName());
        vo.setContentType(value.getMimeType());
        vo.setSize(value.getContentLength());
        vo.setCreatedDate(value.getCreatedDate());
        vo.setUploadFileSizeLimit(value.getUploadFileSizeLimit());
        vo.setSecretMetadataValue(value.getSecretMetadataValue());
        FileInfoEntity existing = value.getExistingFileInfoEntity();
        vo.setExistingFileUUid(existing != null ? existing.getUuid() : null);
        int status;
        if (value.isFailedToUpload() && value.isErrorTypeFour()) {
            status = BottomSheetItemVo.STATUS_FILE_WITH_SAME_NAME_EXISTS;
        } else if (value.isFailedToUpload()) {
            status = BottomSheetItemVo.STATUS_ERROR;
        } else if (value.isUploaded()) {
            status = BottomSheetItemVo.STATUS_COMPLETE;
        } else {
            status = BottomSheetItemVo.STATUS_PENDING;
        }
        vo.setStatus(status);
        // After the status: its setter clears the error type outside the error state.
        vo.setErrorType(value.getErrorType());
        return vo;
    }
}
