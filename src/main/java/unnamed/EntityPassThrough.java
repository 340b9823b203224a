/*
 * Function that ignores its string argument and returns the entity captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FileInfoEntity;

final class EntityPassThrough extends Lambda implements Function1 {
    final FileInfoEntity entity;

    EntityPassThrough(FileInfoEntity fileInfoEntity) {
        super(1);
        this.entity = fileInfoEntity;
    }

    /**
     * The string is discarded, so a chain carrying text continues with the entity.
     */
    public final FileInfoEntity passThrough(String str) {
        return this.entity;
    }

    @Override
    public final Object invoke(Object obj) {
        return passThrough((String) obj);
    }
}
