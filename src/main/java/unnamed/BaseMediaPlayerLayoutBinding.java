/*
 * Keeps the player layout's views as final fields, each set once in the constructor, with no bound
 * variables and no binding logic of its own. Code that drives the player reaches these views
 * directly through the fields instead of looking them up by id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

/** Base binding for R.layout.exo_music_player_view: the player's views, found by their exo ids. */
public abstract class BaseMediaPlayerLayoutBinding extends ViewDataBinding {
    public final FrameLayout exoAdOverlay;
    public final ImageView exoArtwork;
    public final ProgressBar exoBuffering;
    public final AspectRatioFrameLayout exoContentFrame;
    /**
     * Typed only as View, so a caller must cast it or replace it to put a real controller there.
     */
    public final View exoControllerPlaceholder;
    public final TextView exoErrorMessage;
    /**
     * This is a separate FrameLayout field, distinct from the binding's own getRoot() view, which
     * ViewDataBinding receives as root.
     */
    public final FrameLayout rootView;
    public final FrameLayout exoOverlay;
    public final View exoShutter;
    public final SubtitleView exoSubtitles;
    /**
     * This view has no exo id, so the player's own lookup never finds it and showing it when there
     * is no artwork is up to the caller.
     */
    public final ImageView ivEmptyArtwork;

    protected BaseMediaPlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout exoAdOverlay, ImageView exoArtwork, ProgressBar exoBuffering,
            AspectRatioFrameLayout exoContentFrame, View exoControllerPlaceholder, TextView exoErrorMessage,
            FrameLayout rootView, FrameLayout exoOverlay, View exoShutter, SubtitleView exoSubtitles,
            ImageView ivEmptyArtwork) {
        // The parameters arrive in field order, so a layout change that adds a view means editing
        // both the signature and this list.
        super(bindingComponent, root, localFieldCount);
        this.exoAdOverlay = exoAdOverlay;
        this.exoArtwork = exoArtwork;
        this.exoBuffering = exoBuffering;
        this.exoContentFrame = exoContentFrame;
        this.exoControllerPlaceholder = exoControllerPlaceholder;
        this.exoErrorMessage = exoErrorMessage;
        this.rootView = rootView;
        this.exoOverlay = exoOverlay;
        this.exoShutter = exoShutter;
        this.exoSubtitles = exoSubtitles;
        this.ivEmptyArtwork = ivEmptyArtwork;
    }
}
