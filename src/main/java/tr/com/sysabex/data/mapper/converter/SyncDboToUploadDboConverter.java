/*
 * Copies a stored sync row into an upload-queue row, passing the id, uuid, name, path, hash,
 * parent folder, flags, size, date, mime type and account straight through in the order the
 * UploadDbo constructor takes them.
 */
package tr.com.sysabex.data.mapper.converter;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;

import unnamed.Intrinsics;

/**
 * Unlike the entity and list converters, a null uuid or name is not turned into "" here; it passes
 * through, which the nullable uuid and name columns of upload_dbo allow.
 */
public final class SyncDboToUploadDboConverter extends SimpleConverter<SyncDbo, UploadDbo> {
    public SyncDboToUploadDboConverter() {
        super(SyncDbo.class, UploadDbo.class);
    }

    @Override
    public UploadDbo convert(SyncDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The queue row starts with shouldResume true.
        return new UploadDbo(value.getId(), value.getUuid(), value.getName(), value.getPath(), value.getHash(),
                value.getParentFolderUuid(), value.isUploaded(), value.isFileWithSameNameExists(), value.getContentLength(),
                value.getModifiedDate(), value.getMimeType(), value.getAccountUuid(), true);
    }
}
