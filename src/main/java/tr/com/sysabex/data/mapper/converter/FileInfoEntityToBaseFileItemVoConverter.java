/*
 * Builds a BaseFileItemVo from a FileInfoEntity. Plain fields are copied one by one, the nested
 * permission object is reduced to its bitmask, and each label entity is converted to a LabelTypeVo
 * through TypeMapper. Nulls in these two nested parts are handled: missing permissions give a zero
 * bitmask, and missing labels leave the label types unset.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.network.PermissionEntity;
import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.LabelTypeVo;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileInfoEntityToBaseFileItemVoConverter extends SimpleConverter<FileInfoEntity, BaseFileItemVo> {
    public FileInfoEntityToBaseFileItemVoConverter() {
        super(FileInfoEntity.class, BaseFileItemVo.class);
    }

    @Override
    public BaseFileItemVo convert(FileInfoEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");
        BaseFileItemVo vo = new BaseFileItemVo();
        vo.setId(value.getId());
        vo.setName(value.getName());
        vo.setContentType(value.getContentType());
        // The entity's temp download URL is the source of the vo's download URL.
        vo.setDownloadUrl(value.getTempDownloadURL());
        vo.setFolder(value.isFolder());
        vo.setUuid(value.getUuid());
        vo.setChildCount(value.getChildCount());
        vo.setLength(value.getBytes());
        PermissionEntity permissions = value.getPermissions();
        // A missing permission object gives 0, so the vo never receives a null mask.
        vo.setPermissions(permissions != null ? permissions.getBitmask() : 0);
        vo.setGroupShare(value.getGroupShare());
        vo.setEditableOnline(value.isEditableOnline());
        vo.setSharingDate(value.getSharingDate());
        vo.setTrashedDate(value.getTrashedDate());
        vo.setInviterName(value.getInviterName());
        vo.setAccountUuid(value.getAccountUuid());
        vo.setCompressed(value.getCompressed());
        List<LabelTypeEntity> labels = value.getLabels();
        if (labels != null) {
            Iterable<LabelTypeEntity> labelEntities = labels;
            // The list is sized from the label collection before it is filled. Each element is
            // mapped in order, so three labels yield three LabelTypeVo entries in the same order.
            ArrayList<LabelTypeVo> labelTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labelEntities, 10));
            for (LabelTypeEntity labelEntity : labelEntities) {
                labelTypes.add((LabelTypeVo) TypeMapper.convertTo(labelEntity, LabelTypeVo.class));
            }
            // Label types are set only when labels exist; with a null list the vo keeps whatever
            // value BaseFileItemVo starts with.
            vo.setLabelTypes(labelTypes);
        }
        return vo;
    }
}
