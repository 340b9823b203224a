/*
 * Holds one reusable composable lambda for lazy list items that places a spacer with 10 dp of
 * bottom padding.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons2 {
  @JvmField
  val lambda10: @Composable LazyItemScope.() -> Unit = { 
    Spacer(Modifier.padding(bottom = 10.dp))
  }
}
