/*
 * A one-argument function that pairs a filtered page with whether the raw page it came from was
 * full. Fullness is judged from the list captured at construction.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

final class PageResultWrapper extends Lambda implements Function1 {
    final List list;
    final int pageSize;

    PageResultWrapper(List list, int i) {
        super(1);
        this.list = list;
        pageSize = i;
    }

    @Override
    public Object invoke(Object obj) {
        return wrap((List) obj);
    }

    /**
     * Example: pageSize 20, raw page of 20, 15 kept after filtering gives 15 items and true.
     */
    public final Pair wrap(List list) {
        // The argument's size plays no part here, so an empty filtered list from a full raw page
        // still reports true.
        boolean isFullPage = this.list.size() == pageSize;
        return new Pair(list, isFullPage);
    }
}
