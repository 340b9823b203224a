/*
 * Wraps a non-null Drawable as a Glide Resource. A null drawable is rejected by
 * Preconditions.checkNotNull in the constructor. get hands each caller a fresh Drawable built from
 * the shared constant state when one exists, so bounds and alpha changes stay per caller.
 * initialize asks the bitmap behind a BitmapDrawable, or the first frame of a GifDrawable, to
 * prepare for drawing. It leaves other drawables untouched.
 */
package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A base {@link Resource} class for wrapping {@link android.graphics.drawable.Drawable} instances.
 */
public abstract class DrawableWrapper implements Resource, Initializer2 {
    protected final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        this.drawable = (Drawable) Preconditions.checkNotNull(drawable);
    }

    @Override
    public final Drawable get() {
        Drawable innerDrawable = drawable;
        Drawable.ConstantState constantState = innerDrawable.getConstantState();
        // Drawables without a constant state cannot be copied, so every caller then shares this
        // same instance.
        if (constantState == null) {
            return innerDrawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
