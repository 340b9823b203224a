/*
 * Copies a FileVersionInfoEntity received from the network layer into a new FileVersionInfoVo for
 * the UI layer. Beyond copying fields, it falls back to a zero permission bitmask when the entity
 * has no permissions object. It also unpacks the nested metadata into the duration, the three
 * thumbnails and the video preview URL. The source and target classes passed to the superclass
 * declare which type pair this converter handles.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileVersionInfoEntity;
import tr.com.sysabex.data.network.MetadataEntity;
import tr.com.sysabex.data.network.PermissionEntity;
import tr.com.sysabex.data.ui.FileVersionInfoVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileVersionInfoEntityToFileVersionInfoVoConverter extends SimpleConverter<FileVersionInfoEntity, FileVersionInfoVo> {

    public FileVersionInfoEntityToFileVersionInfoVoConverter() {
        super(FileVersionInfoEntity.class, FileVersionInfoVo.class);
    }

    @Override
    public FileVersionInfoVo convert(FileVersionInfoEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        FileVersionInfoVo fileVersionInfoVo = new FileVersionInfoVo();
        fileVersionInfoVo.setId(value.getId());
        fileVersionInfoVo.setName(value.getName());
        fileVersionInfoVo.setChildCount(value.getChildCount());
        // Several target fields take sources with different names: the download URL comes from the
        // temporary download URL, the length from the byte count, and the parent from the parent
        // file UUID.
        fileVersionInfoVo.setDownloadUrl(value.getTempDownloadURL());
        fileVersionInfoVo.setContentType(value.getContentType());
        fileVersionInfoVo.setCreatedDate(value.getCreatedDate());
        fileVersionInfoVo.setFolder(value.isFolder());
        // This modified date and the last modified date set further down are both filled from
        // getLastModifiedDate, so the two always match.
        fileVersionInfoVo.setModifiedDate(value.getLastModifiedDate());
        fileVersionInfoVo.setLength(value.getBytes());
        fileVersionInfoVo.setParent(value.getParentFileUuid());
        fileVersionInfoVo.setStatus(value.getStatus());
        fileVersionInfoVo.setShared(value.getShared());
        fileVersionInfoVo.setHasPublicLinks(value.getHasPublicLinks());
        fileVersionInfoVo.setGroupShare(value.getGroupShare());
        fileVersionInfoVo.setAccountUuid(value.getAccountUuid());
        PermissionEntity permissions = value.getPermissions();
        // A missing permissions object maps to bitmask 0 rather than to null.
        fileVersionInfoVo.setPermissions(permissions != null ? permissions.getBitmask() : 0);
        fileVersionInfoVo.setLastModifiedBy(value.getLastModifiedBy());
        fileVersionInfoVo.setUploadedBy(value.getUploadedBy());
        fileVersionInfoVo.setUploadDate(value.getUploadDate());
        fileVersionInfoVo.setLastModifiedDate(value.getLastModifiedDate());
        // Metadata is used without a null check, so an entity whose getMetadata returns null makes
        // this method throw NullPointerException.
        MetadataEntity metadata = value.getMetadata();
        // If the duration is a floating-point value, the cast to long truncates toward zero; for
        // example, 12.9 becomes 12.
        fileVersionInfoVo.setDuration((long) metadata.getDuration());
        fileVersionInfoVo.setThumbnails(metadata.getThumbnailSmall(), metadata.getThumbnailMedium(), metadata.getThumbnailLarge());
        fileVersionInfoVo.setVideoPreviewUrl(metadata.getVideoPreview());
        PermissionEntity permissions2 = value.getPermissions();
        fileVersionInfoVo.setPermissions(permissions2 != null ? permissions2.getBitmask() : 0);
        fileVersionInfoVo.setUuid(value.getUuid());
        fileVersionInfoVo.setAccountUuid(value.getAccountUuid());
        fileVersionInfoVo.setEditableOnline(value.isEditableOnline());
        fileVersionInfoVo.setHash(value.getHash());

        return fileVersionInfoVo;
    }
}
