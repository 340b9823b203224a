/*
 * Glide ImageView target that casts each delivered resource to Bitmap and passes it to setBitmap,
 * which calls setImageBitmap on the view; subclasses can override setBitmap.
 */
package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapTarget extends ImageViewTarget {

    public BitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
