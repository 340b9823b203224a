/*
 * Base binding for a media control bar, holding typed references to its layout, play button,
 * position and duration labels and time bar. Subclasses pass in the views found in the inflated
 * layout, and the constructor stores them after the base binding setup.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

public abstract class MediaControlsBinding extends ViewDataBinding {

    public final LinearLayout controlsLayout;

    public final TextView durationText;

    public final ImageButton playButton;

    public final TextView positionText;

    public final DefaultTimeBar timeBar;

    /**
     * localFieldCount is the number of observable fields the base binding tracks for this layout.
     */
    protected MediaControlsBinding(Object bindingComponent, View view, int localFieldCount, TextView positionText, ImageButton playButton, LinearLayout controlsLayout, TextView durationText, DefaultTimeBar timeBar) {
        super(bindingComponent, view, localFieldCount);
        this.positionText = positionText;
        this.playButton = playButton;
        this.controlsLayout = controlsLayout;
        this.durationText = durationText;
        this.timeBar = timeBar;
    }
}
