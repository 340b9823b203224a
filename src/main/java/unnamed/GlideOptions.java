package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GlideOptions extends com.bumptech.glide.f {
    
    @NonNull
    public static GlideOptions create(@NonNull final OptionsSpec spec) {
        GlideOptions glideOptions = new GlideOptions();
        glideOptions = (GlideOptions)glideOptions.d(spec);
        return glideOptions;
    }
    
    @Override
    public boolean equals(@Nullable final Object other) {
        // Equal only to another GlideOptions whose base options also match. hashCode stays the
        // base one, consistent with this.
        return other instanceof GlideOptions && super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
