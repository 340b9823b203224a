/*
 * Base binding holding an avatar image, a detail text and a quota usage container. The subclass
 * maps these views and passes them to the constructor, which stores them unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UsageLayoutBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final TextView detailText;
    public final LinearLayout quotaUsageLayout;

    protected UsageLayoutBinding(Object obj, View view, int i, ImageView imageView, TextView textView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.avatarImage = imageView;
        this.detailText = textView;
        this.quotaUsageLayout = linearLayout;
    }
}
