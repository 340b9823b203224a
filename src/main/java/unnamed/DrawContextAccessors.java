/*
 * Static accessors for a Compose DrawContext that never read the context they are given. The
 * getters return fixed values: an EmptyCanvas, the default density and left-to-right layout
 * direction. The setters do nothing, so a later get never reflects an earlier set.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextAccessors {
    public static Canvas getCanvas(DrawContext drawContext) {
        // A new EmptyCanvas is built on every call, so two calls never return the same instance.
        return new EmptyCanvas();
    }

    public static void setCanvas(DrawContext drawContext, Canvas canvas) {
    }

    public static Density getDensity(DrawContext drawContext) {
        return DrawContextKt.getDefaultDensity();
    }

    public static void setDensity(DrawContext drawContext, Density density) {
    }

    public static LayoutDirection getLayoutDirection(DrawContext drawContext) {
        return LayoutDirection.Ltr;
    }

    public static void setLayoutDirection(DrawContext drawContext, LayoutDirection layoutDirection) {
    }
}
