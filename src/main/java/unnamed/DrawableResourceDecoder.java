/*
 * Turns an already-built Drawable into a Glide resource without any decoding. The generic handles
 * and decode methods cast the source to Drawable and delegate to the typed methods, which accept
 * every drawable and wrap it with ResourceFactory.obtain, ignoring width, height and options.
 */
package unnamed;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

/**
 * A simple {@link ResourceDecoder} that converts an existing {@link Drawable} to a resource.
 */
public class DrawableResourceDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        return canDecodeDrawable((Drawable) source, options);
    }


    @Override
    public Resource decode(Object source, int width, int height,
                                     Options options) {
        return decodeDrawable((Drawable) source, width, height, options);
    }


    public Resource decodeDrawable(Drawable source, int width, int height, Options options) {
        return ResourceFactory.obtain(source);
    }


    public boolean canDecodeDrawable(Drawable source, Options options) {
        return true;
    }

}
