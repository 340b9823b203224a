/*
 * Glide request options subclass whose create copies an existing options spec into a fresh
 * instance through apply. Equality additionally requires the other object to be a GlideOptions,
 * while hashing comes unchanged from the parent.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
    
    @NonNull
    public static GlideOptions create(@NonNull final BaseRequestOptions<?> spec) {
        GlideOptions glideOptions = new GlideOptions();
        glideOptions = (GlideOptions)glideOptions.apply(spec);
        return glideOptions;
    }
    
    @Override
    public boolean equals(@Nullable final Object other) {
        return other instanceof GlideOptions && super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
