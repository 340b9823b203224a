/*
 * Holds image display settings as an immutable value with defaults: centered, cropped, fully
 * opaque and unfiltered. Callers use copy() to change single settings.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = 1f,
    val requestSize: IntSize = IntSize(-1, -1),
    val tag: String = "",
)
