/*
 * Tints a drawable with the color of resource i and returns the wrapper from DrawableCompat.wrap,
 * which may differ from the drawable passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableTintUtils {
    public static final Drawable tintDrawable(Drawable drawable, Context context, int i) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable wrap = DrawableCompat.wrap(drawable);
        Intrinsics.checkNotNullExpressionValue(wrap, "wrap(...)");
        // mutate gives the wrapper its own state, so the tint does not reach other drawables
        // sharing that state.
        DrawableCompat.setTint(wrap.mutate(), ContextCompat.getColor(context, i));
        return wrap;
    }
}
