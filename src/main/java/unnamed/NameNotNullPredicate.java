/*
 * Singleton predicate that is true when a FileInfoEntity has a non-null name.
 * NonNullNameTransformer uses it to drop unnamed entries.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FileInfoEntity;

final class NameNotNullPredicate extends Lambda implements Function1 {
    public static final NameNotNullPredicate instance = new NameNotNullPredicate();
    NameNotNullPredicate() {
        super(1);
    }
    public final Boolean hasName(FileInfoEntity fileInfoEntity) {
        return fileInfoEntity.getName() != null;
    }
    @Override
    public Object invoke(Object o) {
        return hasName((FileInfoEntity) o);
    }
}
