/*
 * Fills an upload-list row through setters, taking only the uuid, name, size, content type and
 * date from the stored row.
 */
package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.ui.upload.UploadItemVo;

import unnamed.Intrinsics;

/** A stored upload row as a row of the upload list; a missing uuid or name becomes "". */
public final class SyncDboToUploadItemVoConverter extends SimpleConverter<SyncDbo, UploadItemVo> {
    public SyncDboToUploadItemVoConverter() {
        super(SyncDbo.class, UploadItemVo.class);
    }

    @Override
    public UploadItemVo convert(SyncDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        UploadItemVo vo = new UploadItemVo();
        String uuid = value.getUuid();
        String name = value.getName();
        vo.setUuid(uuid == null ? "" : uuid);
        vo.setName(name == null ? "" : name);
        // The size is the stored contentLength, and the row's created date is the file's modified
        // date; the id, path, hash and upload flags are not carried over.
        vo.setSize(value.getContentLength());
        vo.setContentType(value.getMimeType());
        vo.setCreatedDate(value.getModifiedDate());
        return vo;
    }
}
