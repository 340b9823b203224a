/*
 * A shared predicate over network file entities. It is true only for an entity that is neither a
 * folder nor editable online, so a folder yields false even if it is not editable online.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.FileInfoEntity;

final class IsNonEditableFile extends Lambda implements Function1 {
    public static final IsNonEditableFile INSTANCE = new IsNonEditableFile();

    IsNonEditableFile() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return check((FileInfoEntity) obj);
    }

    public final Boolean check(FileInfoEntity fileInfoEntity) {
        return Boolean.valueOf((fileInfoEntity.isFolder() || fileInfoEntity.isEditableOnline()) ? false : true);
    }
}
