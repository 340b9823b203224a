/*
 * Fixed answers for lazy layout item providers: getItemIndex always gives -1 and getItemKeyOrNull
 * always gives null. The default key for an index comes from the Compose foundation default.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.Lazy_androidKt;

public abstract class LazyItemProviderHelper {
    public static int getItemIndex(LazyLayoutItemProvider provider, Object key) {
        return -1;
    }

    public static Object getItemKeyOrNull(LazyLayoutItemProvider lazyLayoutItemProvider, int index) {
        return null;
    }

    public static Object getDefaultItemKey(LazyLayoutItemProvider lazyLayoutItemProvider, int index) {
        return Lazy_androidKt.getDefaultLazyLayoutKey(index);
    }
}
