/*
 * Builds a minimal SimpleFileInfoEntity from a ParentFolderDbo, keeping only the folder's UUID and
 * its account UUID.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.SimpleFileInfoEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ParentFolderDboToSimpleFileInfoEntityConverter extends SimpleConverter<ParentFolderDbo, SimpleFileInfoEntity> {
    public static final int $stable = 0;

    public ParentFolderDboToSimpleFileInfoEntityConverter() {
        super(ParentFolderDbo.class, SimpleFileInfoEntity.class);
    }

    @Override
    public SimpleFileInfoEntity convert(ParentFolderDbo value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Every other field of the entity stays at whatever its no-argument constructor sets; only
        // the two identifiers are filled in.
        SimpleFileInfoEntity entity = new SimpleFileInfoEntity();
        entity.setUuid(value.getUuid());
        entity.setAccountUuid(value.getAccountUuid());

        return entity;
    }
}
