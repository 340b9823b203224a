/*
 * Abstract data-binding base for a list item layout that has an image, a text view and their
 * containing linear layout. It keeps public references to those three views for subclasses and
 * callers. The actual binding logic is left to concrete subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {


    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;

    protected ContentItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

}
