/*
 * Translates a GlideResult into an ImageLoadState: Empty becomes None, Pending becomes Loading,
 * Done becomes Success carrying the data, the data source and the request type, and Error becomes
 * Failure. Any other subtype throws NoWhenBranchMatchedException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestStates {
    /**
     * Maps a Glide result to the matching image load state.
     */
    public static final ImageLoadState toRequestState(
            GlideResult $this$toRequestState,
            ImageType glideRequestType
    ) {
        // Both arguments are checked for null first, so a null result or type throws before any
        // mapping.
        Intrinsics.checkNotNullParameter($this$toRequestState, "<this>");
        Intrinsics.checkNotNullParameter(glideRequestType, "glideRequestType");
        ImageLoadState state;
        if ($this$toRequestState instanceof
                GlideResult.Empty) {
            state = ImageLoadState.None.INSTANCE;
        } else if ($this$toRequestState instanceof
                GlideResult.Pending) {
            state = ImageLoadState.Loading.INSTANCE;
        } else {
            Drawable drawable;
            if ($this$toRequestState instanceof
                    GlideResult.Done) {
                GlideResult.Done it = (GlideResult.Done) $this$toRequestState;
                state = new ImageLoadState.Success(it.getData(), it.getDataSource(),
                        glideRequestType
                );
            } else {
                if (!($this$toRequestState instanceof
                        GlideResult.Error)) {
                    throw new NoWhenBranchMatchedException();
                }

                GlideResult.Error it = (GlideResult.Error) $this$toRequestState;

                // The error value is kept only when it is a Drawable; any other value, or null,
                // gives a Failure with a null drawable.
                Object value = it.getValue();
                drawable = value instanceof Drawable ? (Drawable) value : null;

                state = new ImageLoadState.Failure(drawable, it.getReason());
            }
        }

        return state;
    }
}
