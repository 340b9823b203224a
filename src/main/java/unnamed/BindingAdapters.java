package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Binding adapters the layouts call by their static names. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Loads url into view with Glide. Null placeholder, error, sizes and signature are left
     * unset; circleCrop crops to a circle, skipCache reads and writes no cache, crossFade fades
     * the image in.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error,
            ImageView.ScaleType scaleType, Integer width, Integer height, boolean circleCrop,
            boolean skipCache, boolean crossFade, Object signature, Drawable fallback) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        if (fallback != null) {
            request = request.fallback(fallback);
        }
        if (width != null && height != null) {
            request = request.override(width, height);
        }
        if (circleCrop) {
            request = request.circleCrop();
        }
        if (skipCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (signature instanceof com.bumptech.glide.load.Key) {
            request = request.signature((com.bumptech.glide.load.Key) signature);
        }
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }
}
