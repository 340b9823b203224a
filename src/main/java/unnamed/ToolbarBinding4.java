/*
 * Abstract data-binding base for a toolbar layout with a start icon, an end icon and a Toolbar,
 * plus a bindable title. Subclasses implement setTitle to store the title and apply it to the
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    public final ImageView imageViewStart;

    public final ImageView imageViewEnd;

    public final Toolbar toolbar;

    /**
     * Last title passed to setTitle, stored for the subclass's binding logic.
     */
    protected String title;

    protected ToolbarBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewStart, ImageView imageViewEnd, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewStart = imageViewStart;
        this.imageViewEnd = imageViewEnd;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);
}
