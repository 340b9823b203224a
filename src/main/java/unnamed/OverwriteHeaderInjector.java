/*
 * A function that carries the overwrite-all header from the previous list into a new one. If the
 * old list holds an OverwriteAllHeaderItemVo, it returns a fresh list that starts with that header
 * and is followed by all the new items. Otherwise it returns the given list instance itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.upload.BaseLoadItemVo;
import tr.com.sysabex.data.ui.upload.OverwriteAllHeaderItemVo;

final class OverwriteHeaderInjector extends Lambda implements Function1 {
    final List oldList;

    OverwriteHeaderInjector(List oldList) {
        super(1);
        this.oldList = oldList;
    }

    @Override
    public Object invoke(Object object) {
        return invoke((List) object);
    }

    public final List invoke(List containsOverwriteAll) {
        Object obj;
        Iterator iterator = this.oldList.iterator();
        // The loop stops at the first header; if the old list has none, obj ends as null.
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (obj instanceof OverwriteAllHeaderItemVo) {
                break;
            }
        }
        BaseLoadItemVo header = (BaseLoadItemVo) obj;
        if (header != null) {
            List l1 = CollectionsKt.mutableListOf(new BaseLoadItemVo[]{header});
            // Null is rejected only on this path; with no header, a null list passes through as
            // is.
            Intrinsics.checkNotNull(containsOverwriteAll);
            l1.addAll((Collection) containsOverwriteAll);
            containsOverwriteAll = l1;
        }
        return containsOverwriteAll;
    }
}
