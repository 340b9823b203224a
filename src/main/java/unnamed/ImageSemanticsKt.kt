/*
 * Gives an image modifier accessibility semantics, but only when its options carry a description.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

// Adds image semantics when a content description is set.
fun Modifier.withImageSemantics(imageOptions: ImageOptions): Modifier =
    if (imageOptions.contentDescription != null) {
        // The role is set only alongside the description, so an undescribed image exposes neither.
        semantics {
            contentDescription = imageOptions.contentDescription
            role = Role.Image
        }
    } else this
