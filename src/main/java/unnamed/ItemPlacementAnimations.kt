/*
 * Exposes the staggered grid item scope's animateItemPlacement as a receiver extension that takes
 * the modifier to extend and returns it with placement animation added.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

abstract class ItemPlacementAnimations {
    companion object {
        /**
         * The default spec is a medium-low stiffness spring that stops once the offset is within
         * IntOffset's visibility threshold.
         */
        @ExperimentalFoundationApi
        fun LazyStaggeredGridItemScope.animateItemPlacement(
            modifier: Modifier,
            animationSpec: FiniteAnimationSpec<IntOffset> = spring(
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        ): Modifier = this.run { modifier.animateItemPlacement(animationSpec) }
    }
}
