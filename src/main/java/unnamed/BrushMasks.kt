/*
 * Masks drawn content with a brush's alpha, drawing it in an offscreen layer first.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Gradient'i alpha mask olarak uygula.
 * Beyaz (alpha1) → görünür, Şeffaf (alpha0) → silinmiş.
 */
fun Modifier.applyBrushMask(brush: Brush): Modifier
    = this.graphicsLayer(
        compositingStrategy = CompositingStrategy.Offscreen
    ).drawWithContent {
        drawContent()
        // DstIn keeps content only where the brush is opaque, and Offscreen confines this to the
        // layer.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
