/*
 * Builds the network form of a stored upload row. The constructor takes the id, uuid, name and
 * path, and the remaining fields are set afterwards. Each stored parent folder is converted
 * through TypeMapper into a SimpleFileInfoEntity, keeping the stored order.
 */
package tr.com.sysabex.data.mapper.converter;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.SimpleFileInfoEntity;
import tr.com.sysabex.data.network.UploadFileEntity;

import unnamed.Intrinsics;

public final class SyncDboToUploadFileEntityConverter extends SimpleConverter<SyncDbo, UploadFileEntity> {
    public SyncDboToUploadFileEntityConverter() {
        super(SyncDbo.class, UploadFileEntity.class);
    }

    @Override
    public UploadFileEntity convert(SyncDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String uuid = value.getUuid();
        String name = value.getName();
        // A null uuid or name becomes "" for the constructor; path is passed as it is, and the
        // path column of upload_dbo is NOT NULL.
        UploadFileEntity entity = new UploadFileEntity(value.getId(), uuid == null ? "" : uuid, name == null ? "" : name, value.getPath());
        entity.setParentFolderUuid(value.getParentFolderUuid());
        entity.setUploaded(value.isUploaded());
        entity.setContentLength(value.getContentLength());
        entity.setMimeType(value.getMimeType());
        entity.setAccountUuid(value.getAccountUuid());
        List<SimpleFileInfoEntity> parents = new ArrayList<>();
        // With no stored parents the loop does not run, so the entity gets an empty list rather
        // than null.
        for (ParentFolderDbo parent : value.getParentFolderList()) {
            // The folder goes through whichever converter TypeMapper holds for ParentFolderDbo to
            // SimpleFileInfoEntity.
            parents.add(TypeMapper.convertTo(parent, SimpleFileInfoEntity.class));
        }
        entity.setParentFolderList(parents);
        return entity;
    }
}
