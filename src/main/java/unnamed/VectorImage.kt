package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/** A decorative vector image: no content description. */
@Composable
fun VectorImage(imageVector: ImageVector, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) =
    Image(imageVector, null, modifier, alignment, contentScale)
