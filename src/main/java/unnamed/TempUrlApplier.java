package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FileInfoEntity;

/**
 * Function that stores a received download URL in the captured entity and returns that same
 * entity. The entity is therefore changed in place rather than copied.
 */
final class TempUrlApplier extends Lambda implements Function1 {
    final FileInfoEntity entity;

    TempUrlApplier(FileInfoEntity fileInfoEntity) {
        super(1);
        this.entity = fileInfoEntity;
    }

    public final FileInfoEntity applyTempUrl(String str) {
        this.entity.setTempDownloadURL(str);
        return this.entity;
    }

    @Override
    public final Object invoke(Object obj) {
        return applyTempUrl((String) obj);
    }
}
