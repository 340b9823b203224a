/*
 * Compose helpers that turn an Android Drawable into a Painter remembered across recompositions,
 * report a drawable's intrinsic size and expose a lazily created main-looper Handler.
 * rememberDrawablePainter keys the remembered painter on the drawable, so a new painter is built
 * only when a different drawable is passed. The Handler comes from MainHandlerFactory on first
 * access and is then reused.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawablePainters {

    /**
     * Created on the first getValue call; LazyThreadSafetyMode.NONE means that first
     * initialization is not synchronized.
     */
    private final static Lazy mainHandler = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            MainHandlerFactory.INSTANCE
    );

    private final static long computeIntrinsicSize(final Drawable drawable) {
        // A negative intrinsic width or height (for example -1 for a ColorDrawable, which has no
        // fixed size) yields Size.Unspecified; otherwise both dimensions are packed into a Size.
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                : Size.Companion.getUnspecified_NH_jbRc();
    }

    private final static Handler lazyMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    public final static Painter rememberDrawablePainter(final Drawable drawable, final Composer composer, final int $changed) {
        composer.startReplaceableGroup(24962525);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(24962525, $changed, -1, "com.skydoves.landscapist.rememberDrawablePainter (DrawablePainter.kt:167)");
        }

        // The inner group wraps the remember block; changed(drawable) compares the argument with
        // the value stored at the last composition.
        composer.startReplaceableGroup(1157296644);
        final boolean invalid$iv = composer.changed(drawable);
        Object value$iv = composer.rememberedValue();
        // The painter is rebuilt when the drawable changed or nothing is stored yet. A null
        // drawable gives NoOpPainter, a BitmapDrawable wraps its bitmap, and a ColorDrawable
        // becomes a solid ColorPainter. Any other drawable is mutated first so the painter's
        // changes do not reach other users of the same drawable state.
        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = (Object) (drawable == null ? NoOpPainter.INSTANCE : (drawable instanceof BitmapDrawable ? new BitmapPainter(AndroidImageBitmap_androidKt.asImageBitmap(((BitmapDrawable) drawable).getBitmap()), 0L, 0L, 6, null) : (drawable instanceof ColorDrawable ? new ColorPainter(ColorKt.Color(((ColorDrawable) drawable).getColor()), null) : (Painter) (new DrawableBackedPainter(drawable.mutate())))));
            composer.updateRememberedValue(value$iv);
        }
        composer.endReplaceableGroup();
        final Painter painter = (Painter) value$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the start; every start and end call must stay paired.
        composer.endReplaceableGroup();
        return painter;
    }

    public final static long getIntrinsicSize(Drawable drawable) {
        return computeIntrinsicSize(drawable);
    }

    public final static Handler getMainHandler() {
        return lazyMainHandler();
    }
}
