/*
 * Holds two memory options for GIF decoding: the decode format, defaulting to
 * BitmapConfigPreference.DEFAULT, and animation disabling, defaulting to false.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", BitmapConfigPreference.DEFAULT);
    public static final Option DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
