/*
 * Abstract binding exposing an image view and a toolbar, plus a title variable that subclasses
 * apply through setTitle.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
    protected String title;
    public final ImageView imageView;
    public final Toolbar toolbar;

    public abstract void setTitle(String str);

    protected ToolbarActivityBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView imageView, Toolbar toolbar) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
    }
}
