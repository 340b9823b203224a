/*
 * Derives approximate scroll positions from a lazy layout's semantic state.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;

public abstract class LazyScrollMath {

    public static float getEffectiveScrollOffset(LazyLayoutSemanticState lazyLayoutSemanticState) {
        // Adds 100 while forward scrolling is still possible.
        return lazyLayoutSemanticState.getCanScrollForward() ? lazyLayoutSemanticState.pseudoScrollOffset() + 100 : lazyLayoutSemanticState.pseudoScrollOffset();
    }

    public static float getItemOffset(LazyLayoutSemanticState lazyLayoutSemanticState) {
        // Counts every item as 500 units; first visible index 3 with offset 40 gives 1540.
        return (500 * lazyLayoutSemanticState.getFirstVisibleItemIndex()) + lazyLayoutSemanticState.getFirstVisibleItemScrollOffset();
    }
}
