package unnamed;

public abstract class GifOptions {
    /**
     * Decode format defaults to DEFAULT, and animation stays enabled unless set.
     */
    public static final OptionKey DECODE_FORMAT = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", BitmapConfigPreference.DEFAULT);
    public static final OptionKey DISABLE_ANIMATION = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
