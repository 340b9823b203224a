/*
 * Compose helper that remembers a BitmapPainter for an image and passes it through the image
 * plugins, returning the resulting painter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

public abstract class RememberPainterPlugins {
    public static final Painter rememberBitmapPainter(List imagePlugins, ImageBitmap imageBitmap, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(imagePlugins, "imagePlugins");
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        // Each startReplaceableGroup must be matched by an endReplaceableGroup on every path, or
        // the composer's group structure breaks.
        composer.startReplaceableGroup(944814705);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    944814705,
                    changed,
                    -1,
                    "com.skydoves.landscapist.rememberBitmapPainter (RememberPainterPlugins.kt:36)"
            );
        }
        composer.startReplaceableGroup(511388516);
        // Both comparisons are evaluated with the non-short-circuit |, so the composer records
        // each input for the next recomposition.
        boolean invalid = composer.changed(imageBitmap) | composer.changed(imagePlugins);
        Object remembered = composer.rememberedValue();
        // A new painter is built only when the bitmap or plugin list changed or nothing is
        // remembered yet; otherwise the cached one is reused.
        if (invalid || remembered == Composer.Companion_2.getEmpty()) {
            Object value = new BitmapPainter(imageBitmap, 0L, 0L, 6, null);
            composer.updateRememberedValue(value);
            remembered = value;
        }
        composer.endReplaceableGroup();
        Painter painter = ImagePluginPainters.applyPlugins(
                (Painter) remembered,
                imagePlugins,
                imageBitmap,
                composer,
                584
        );
        // The trace is ended only when one was started above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }
}
