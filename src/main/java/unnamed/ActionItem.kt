/*
 * Holds an action's label resource, optional icon, overflow placement and click handler for
 * invoking later.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionItem(
	val nameRes: Int,
	val icon: ImageVector? = null,
	val overflowMode: OverflowMode = OverflowMode.ALWAYS_OVERFLOW,
	val onClick: () -> Unit
){
	fun performAction() = onClick()
}
