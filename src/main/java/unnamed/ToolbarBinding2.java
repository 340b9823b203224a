/*
 * Data-binding base class for a layout with an ImageView and a Toolbar, exposing both views as
 * fields. Subclasses implement setTitle to bind a title string, using the protected dirty and
 * title fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final Toolbar toolbar;
    protected boolean dirty;
    protected String title;

    protected ToolbarBinding2(Object $component$, View $root$, int $localFieldCount$, ImageView imageView, Toolbar toolbar) {
        super($component$, $root$, $localFieldCount$);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);
}
